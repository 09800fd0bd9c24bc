/*
 * Holds the details of one institution that InstituteFragment builds from each record of its
 * search response, so a group's expanded view can show them. Each one is put in a one-element list
 * filed under the institution's name, and the adapter reads it back through the getters. All
 * values are final and set once in the constructor.
 */
package com.selvatra.cristo.module.institutions.institute;

/**
 * The details of one institution, shown when its group is expanded.
 */
class InstituteChildBean {
    /**
     * The record's server id, read with getInt, so it is always present.
     */
    private final int id;
    private final String name;
    private final String imagePath;
    private final String community;
    private final String superiorName;
    private final String category;
    private final String dioceseName;
    private final String parishName;
    /**
     * The ministry names joined by ", ", or "-----" when the record lists none.
     */
    private final String ministryName;
    private final String mobile;
    private final String email;
    /**
     * The set address parts from street to country joined by ", ", or "-----" when none is set.
     */
    private final String address;

    /**
     * Argument order matters: the twelve values are positional, and several adjacent ones are
     * Strings, so a swap compiles silently.
     */
    InstituteChildBean(int id, String name, String imagePath, String community, String superiorName, String category,
                       String dioceseName, String parishName, String ministryName, String mobile, String email, String address) {
        this.id = id;
        this.name = name;
        this.imagePath = imagePath;
        this.community = community;
        this.superiorName = superiorName;
        this.category = category;
        this.dioceseName = dioceseName;
        this.parishName = parishName;
        this.ministryName = ministryName;
        this.mobile = mobile;
        this.email = email;
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getCommunity() {
        return community;
    }

    public String getSuperiorName() {
        return superiorName;
    }

    public String getCategory() {
        return category;
    }

    public String getDioceseName() {
        return dioceseName;
    }

    public String getParishName() {
        return parishName;
    }

    public String getMinistryName() {
        return ministryName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }
}
