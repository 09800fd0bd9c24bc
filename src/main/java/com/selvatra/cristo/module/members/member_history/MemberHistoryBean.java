package com.selvatra.cristo.module.members.member_history;

/**
 * One house history row (a house.member record) of a member: the house, the dates and the roles
 * held there, as the history call answers them.
 */
class MemberHistoryBean {
    private final int id;
    private final int house_id;
    private final String house_name;
    private final String date_from;
    private final String date_to;
    private final String member_roles;

    MemberHistoryBean(int id, int house_id, String house_name, String date_from, String date_to, String member_roles) {
        this.id = id;
        this.house_id = house_id;
        this.house_name = house_name;
        this.date_from = date_from;
        this.date_to = date_to;
        this.member_roles = member_roles;
    }

    public int getId() {
        return id;
    }

    public int getHouse_id() {
        return house_id;
    }

    public String getHouse_name() {
        return house_name;
    }

    public String getDate_from() {
        return date_from;
    }

    public String getDate_to() {
        return date_to;
    }

    public String getMember_roles() {
        return member_roles;
    }
}
