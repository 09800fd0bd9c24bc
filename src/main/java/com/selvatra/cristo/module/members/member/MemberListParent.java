package com.selvatra.cristo.module.members.member;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of the grouped members list: its name, the member count the server gives and the
 * members in it.
 */
public class MemberListParent {
    private final String type;
    private final int count;
    private List<MemberChildBean> values = new ArrayList<>();

    public MemberListParent(String type, int count) {
        this.type = type;
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public List<MemberChildBean> getValues() {
        return values;
    }

    public void setValues(List<MemberChildBean> values) {
        this.values = values;
    }
}
