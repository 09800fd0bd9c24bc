package com.selvatra.cristo.module.members.member_history;

/**
 * A role in MemberHistorySearchRolesAdapter's multi-select list; selected holds the choice.
 */
class MemberHistoryRolesBean {
    private int id;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
