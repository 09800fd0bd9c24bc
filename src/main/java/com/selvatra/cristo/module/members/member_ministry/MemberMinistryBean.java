package com.selvatra.cristo.module.members.member_ministry;

/**
 * One role the member holds in the current ministry: the role, the institution it is held in and
 * the date it was taken up.
 */
public class MemberMinistryBean {
    private final int institutionId;
    private final String roleName;
    private final String institutionName;
    private final String dateFrom;

    public MemberMinistryBean(int institutionId, String roleName, String institutionName, String dateFrom) {
        this.institutionId = institutionId;
        this.roleName = roleName;
        this.institutionName = institutionName;
        this.dateFrom = dateFrom;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getDateFrom() {
        return dateFrom;
    }
}
