package com.selvatra.cristo.module.institutions.institute;

/**
 * A group row of the institution lists: a name (the key of its children) and an image.
 */
public class InstituteParentBean {
    private final String name;
    private final String imagePath;

    public InstituteParentBean(String name, String imagePath) {
        this.name = name;
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }
}
