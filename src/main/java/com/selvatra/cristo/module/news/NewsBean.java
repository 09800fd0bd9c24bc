/*
 * Immutable value object: all five fields are final, set only in the constructor, and returned
 * unchanged for the list rows and the edit bundle.
 */
package com.selvatra.cristo.module.news;

/**
 * One res.news row as the news screens show it.
 */
public class NewsBean {
    private final int id;
    private final String name;
    private final String state;
    /**
     * Holds raw server text; the list adapter strips '<...>' tags before showing it.
     */
    private final String description;
    private final String date;

    public NewsBean(int id, String name, String state, String description, String date) {
        this.id = id;
        this.name = name;
        this.state = state;
        this.description = description;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
