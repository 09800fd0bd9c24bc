package com.selvatra.cristo.module.members.province_members;

/**
 * A row of the other-members list: the member's id and name.
 */
public class ProvinceMemberListBean {
    private final int id;
    private final String memberName;

    public ProvinceMemberListBean(int id, String memberName) {
        this.id = id;
        this.memberName = memberName;
    }

    public int getId() {
        return id;
    }

    public String getMemberName() {
        return memberName;
    }
}
