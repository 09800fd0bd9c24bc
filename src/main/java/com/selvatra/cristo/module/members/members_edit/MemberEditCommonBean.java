package com.selvatra.cristo.module.members.members_edit;

/**
 * A row of a searchable picker; dropDownType tells the screen which field the pick fills.
 */
public class MemberEditCommonBean {
    private final int id;
    private final String name;
    private final String dropDownType;

    public MemberEditCommonBean(int id, String name, String dropDownType) {
        this.id = id;
        this.name = name;
        this.dropDownType = dropDownType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDropDownType() {
        return dropDownType;
    }
}
