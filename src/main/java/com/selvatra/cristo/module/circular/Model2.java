package com.selvatra.cristo.module.circular;

import java.util.List;

/**
 * A year node of the circular tree: the year and its months.
 */
public class Model2 {
    private String maas;
    private List<Model> massList;

    public String getMaas() {
        return maas;
    }

    public void setMaas(String maas) {
        this.maas = maas;
    }

    public List<Model> getMassList() {
        return massList;
    }

    public void setMassList(List<Model> massList) {
        this.massList = massList;
    }
}
