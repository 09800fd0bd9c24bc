/*
 * A holder of one section record whose fields are all final once built. The shown section
 * fragments create it in their adapter methods and read it back when a row's edit dialog opens.
 * Unused label and value slots are passed as empty strings and unused picker ids as 0.
 */
package com.selvatra.cristo.module.members.member;

/**
 * One record of a member section (education, profession, formation, ...) as up to six
 * label/value rows, with two picker ids, the section name (tabType) and the record id (tabId).
 */
public class FiveSetBean {
    private final String key1, key2, key3, key4, key5, key6;
    /**
     * Ids of the records chosen in picker rows, such as formation stage and house. 0 means none is
     * set.
     */
    private final int idOne, idTwo;
    private final String value1, value2, value3, value4, value5, value6;
    /**
     * Section name as the fragments pass it, such as "Family Info" or "Holy Order".
     */
    private final String tabType;
    /**
     * Server id of the record. The edit dialogs pass it to write as the record to update.
     */
    private final int tabId;

    /**
     * The order is keys 1 to 6, the two ids, values 1 to 6, then tabType and tabId. Most are
     * Strings, so a swapped pair still compiles but puts text in the wrong row.
     */
    public FiveSetBean(String key1, String key2, String key3, String key4, String key5, String key6,
                       int idOne, int idTwo, String value1, String value2, String value3, String value4,
                       String value5, String value6, String tabType, int tabId) {
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.idOne = idOne;
        this.idTwo = idTwo;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.tabType = tabType;
        this.tabId = tabId;
    }

    public String getKey1() { return key1; }
    public String getKey2() { return key2; }
    public String getKey3() { return key3; }
    public String getKey4() { return key4; }
    public String getKey5() { return key5; }
    public String getKey6() { return key6; }
    public int getIdOne() { return idOne; }
    public int getIdTwo() { return idTwo; }
    public String getValue1() { return value1; }
    public String getValue2() { return value2; }
    public String getValue3() { return value3; }
    public String getValue4() { return value4; }
    public String getValue5() { return value5; }
    public String getValue6() { return value6; }
    public String getTabType() { return tabType; }
    public int getTabId() { return tabId; }
}
