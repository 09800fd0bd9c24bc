package com.selvatra.cristo.module.obituary;

/**
 * One deceased member as the obituary list shows it. The death date is the day and month only,
 * as "dd - MMMM". The member type is received but not shown.
 */
public class ObituaryBean {
    private final String name;
    private final String deathDate;
    private final String image;

    public ObituaryBean(String name, String deathDate, String memberType, String image) {
        this.name = name;
        this.deathDate = deathDate;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getDeathDate() {
        return deathDate;
    }

    public String getImage() {
        return image;
    }
}
