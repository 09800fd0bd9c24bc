/*
 * Immutable holder: all five values are fixed by the constructor and only read back through
 * getters.
 */
package com.selvatra.cristo.module.birthday;

/**
 * A birthday or ordination row: the date as "dd - MMMM" and isBday "birthday" or "ordination".
 */
public class BirthdayBean {
    private final String name;
    private final String birthday;
    /**
     * Set by the caller for each request rather than read from the server row, so it tells which
     * of the two calls produced the row.
     */
    private final String isBday;
    private final String image;
    /**
     * An empty string when the member has no number.
     */
    private final String mobile;

    public BirthdayBean(String name, String birthday, String isBday, String image, String mobile) {
        this.name = name;
        this.birthday = birthday;
        this.isBday = isBday;
        this.image = image;
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIsBday() {
        return isBday;
    }

    public String getImage() {
        return image;
    }

    public String getMobile() {
        return mobile;
    }
}
