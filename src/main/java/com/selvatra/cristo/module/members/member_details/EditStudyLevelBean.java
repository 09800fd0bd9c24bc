package com.selvatra.cristo.module.members.member_details;

/**
 * An id/name pair offered by a picker (study level, program, stage, house, role, ...).
 */
public class EditStudyLevelBean {
    private final int id;
    private final String name;

    public EditStudyLevelBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
