package com.selvatra.cristo.module.circular;

import java.util.List;

/**
 * A year node of the circular tree: the year and its months.
 */
public class CircularYearNode {
    private String name;
    private List<CircularMonthNode> months;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CircularMonthNode> getMonths() {
        return months;
    }

    public void setMonths(List<CircularMonthNode> months) {
        this.months = months;
    }
}
