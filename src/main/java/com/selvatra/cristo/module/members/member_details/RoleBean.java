package com.selvatra.cristo.module.members.member_details;

/**
 * A role of a member (id and name); the Members screen builds them while reading a record.
 */
public class RoleBean {
    private final int roleId;
    private final String roleName;

    public RoleBean(int roleId, String roleName) {
        this.roleId = roleId;
        this.roleName = roleName;
    }
}
