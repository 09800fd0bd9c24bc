package com.selvatra.cristo.module.members.member;

/**
 * A member inside a category of the grouped members list: the name shown and the member's id.
 */
public class MemberChildBean {
    private final String image;
    private final String name;
    private final int id;

    public MemberChildBean(String image, String name, int id) {
        this.image = image;
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
