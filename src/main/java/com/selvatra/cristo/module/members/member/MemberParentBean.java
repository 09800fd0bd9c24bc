package com.selvatra.cristo.module.members.member;

/**
 * The group row of a members list: a member's id, name and photo; the member's details are its
 * child row, looked up by the name.
 */
public class MemberParentBean {
    private final int id;
    private final String name;
    private final String image;

    public MemberParentBean(int id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }
}
