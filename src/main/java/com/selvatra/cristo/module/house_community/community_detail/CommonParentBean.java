package com.selvatra.cristo.module.house_community.community_detail;

/**
 * A group row of the community member list: a member's name (the key of its children) and image.
 */
public class CommonParentBean {
    private final String name;
    private final String image;

    public CommonParentBean(String name, String image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
