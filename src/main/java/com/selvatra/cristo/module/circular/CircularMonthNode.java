package com.selvatra.cristo.module.circular;

import java.util.List;

/**
 * A month node of the circular tree: the month's name and its circulars, each encoded as one
 * string.
 */
public class CircularMonthNode {
    private String name;
    private List<String> circulars;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getCirculars() {
        return circulars;
    }

    public void setCirculars(List<String> circulars) {
        this.circulars = circulars;
    }
}
