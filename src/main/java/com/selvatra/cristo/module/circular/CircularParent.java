package com.selvatra.cristo.module.circular;

/**
 * A month of the circular tree: its year, its number and its name.
 */
public class CircularParent {
    private final String year;
    private final String month;
    private final String monthName;

    public CircularParent(String year, String month, String monthName) {
        this.year = year;
        this.month = month;
        this.monthName = monthName;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getMonthName() {
        return monthName;
    }
}
