package com.selvatra.cristo.module.circular;

import java.util.List;

/**
 * A month node of the circular tree: the month's name and its circulars, each encoded as one
 * string.
 */
public class CircularMonthNode {
    private String maas;
    private List<String> massList;

    public String getMaas() {
        return maas;
    }

    public void setMaas(String maas) {
        this.maas = maas;
    }

    public List<String> getMassList() {
        return massList;
    }

    public void setMassList(List<String> massList) {
        this.massList = massList;
    }
}
