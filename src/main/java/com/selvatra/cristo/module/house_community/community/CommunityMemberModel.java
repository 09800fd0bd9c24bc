/*
 * Immutable holder: nine strings set once by the constructor and read back only through getters.
 */
package com.selvatra.cristo.module.house_community.community;

/**
 * A member of a community or institution as its member lists show it.
 */
public class CommunityMemberModel {
    private final String name;
    private final String image;
    /**
     * Filled from the member row's "house" field after Utils.isData.
     */
    private final String house;
    private final String email;
    private final String mobile;
    /**
     * The dates are kept as the text CommunityDetailFragment passes after Utils.isData; they are
     * not parsed into dates.
     */
    private final String date_from;
    private final String date_to;
    /**
     * Filled from the server's "role" field.
     */
    private final String roles;
    private final String dob;

    public CommunityMemberModel(String name, String image, String house, String email, String mobile,
                                String date_from, String date_to, String roles, String dob) {
        this.name = name;
        this.image = image;
        this.house = house;
        this.email = email;
        this.mobile = mobile;
        this.date_from = date_from;
        this.date_to = date_to;
        this.roles = roles;
        this.dob = dob;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getHouse() {
        return house;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDate_from() {
        return date_from;
    }

    public String getDate_to() {
        return date_to;
    }

    public String getRoles() {
        return roles;
    }

    public String getDob() {
        return dob;
    }
}
