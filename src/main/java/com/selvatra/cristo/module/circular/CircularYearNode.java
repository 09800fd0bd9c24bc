package com.selvatra.cristo.module.circular;

import java.util.List;

/**
 * A year node of the circular tree: the year and its months.
 */
public class CircularYearNode {
    private String maas;
    private List<CircularMonthNode> massList;

    public String getMaas() {
        return maas;
    }

    public void setMaas(String maas) {
        this.maas = maas;
    }

    public List<CircularMonthNode> getMassList() {
        return massList;
    }

    public void setMassList(List<CircularMonthNode> massList) {
        this.massList = massList;
    }
}
