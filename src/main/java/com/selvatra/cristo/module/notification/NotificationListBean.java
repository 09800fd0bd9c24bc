/*
 * Immutable holder for one notification: id, title, description and date are final, set once and
 * returned unchanged.
 */
package com.selvatra.cristo.module.notification;

/**
 * One notification as the notification list shows it.
 */
public class NotificationListBean {
    private final int id;
    private final String title;
    private final String description;
    /**
     * Kept exactly as given; no parsing or formatting happens here.
     */
    private final String date;

    public NotificationListBean(int id, String title, String description, String date) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
