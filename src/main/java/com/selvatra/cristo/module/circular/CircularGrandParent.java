package com.selvatra.cristo.module.circular;

/**
 * A year of the circular tree.
 */
public class CircularGrandParent {
    private final String yearName;

    public CircularGrandParent(String yearName) {
        this.yearName = yearName;
    }

    public String getYearName() {
        return yearName;
    }
}
