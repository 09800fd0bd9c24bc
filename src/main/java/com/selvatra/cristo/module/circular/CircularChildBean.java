/*
 * Immutable holder: nine strings set once by the constructor and read back through getters, with
 * no derived values.
 */
package com.selvatra.cristo.module.circular;

/**
 * One circular as the server lists it under its year and month. Every value is text, as read with
 * optString.
 */
public class CircularChildBean {
    private final String name;
    private final String code;
    private final String memberId;
    private final String theme;
    /**
     * Month and year are held as text, so sorting them sorts characters; for example, "10" comes
     * before "9".
     */
    private final String month;
    private final String year;
    private final String type;
    private final String content;
    private final String upload;

    /**
     * All nine parameters are Strings, so passing them in the wrong order still compiles; callers
     * must follow this order.
     */
    public CircularChildBean(String name, String code, String memberId, String theme, String month, String year,
                             String type, String content, String upload) {
        this.name = name;
        this.code = code;
        this.memberId = memberId;
        this.theme = theme;
        this.month = month;
        this.year = year;
        this.type = type;
        this.content = content;
        this.upload = upload;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getTheme() {
        return theme;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getUpload() {
        return upload;
    }
}
