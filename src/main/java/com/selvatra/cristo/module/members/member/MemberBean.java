/*
 * Carries a member's record between screens. It implements Serializable, so it can be passed as an
 * extra. The constructor takes the full set of member fields, but only eight are stored: id, full
 * name, roles, community name, date of birth, mobile, email and community address. Every other
 * argument is dropped as soon as the bean is built. All stored fields are int or String and final,
 * so the bean does not change after construction and serializes with default Java serialization.
 */
package com.selvatra.cristo.module.members.member;

import java.io.Serializable;

/**
 * A member's record as the Members and member detail screens read it, handed to the member edit
 * screen. The constructor takes the record's fields in the server's order; the bean keeps those
 * the edit screen shows.
 */
public class MemberBean implements Serializable {
    /**
     * The member's server id, taken from the first constructor argument.
     */
    private final int id;
    private final String fullName;
    private final String roles;
    private final String communityName;
    private final String dob;
    private final String mobile;
    /**
     * Taken from the constructor's email parameter, not from personalEmail or parishEmail.
     */
    private final String email;
    /**
     * Taken as one string from the parameter after parishZip, with no parsing here.
     */
    private final String communityAddress;

    /**
     * Many neighbouring parameters share the type String or int, so callers must match the
     * positions exactly. For example, passing personalMobile in the mobile slot still compiles but
     * stores the wrong number. The values are stored without null checks or conversion.
     */
    public MemberBean(int id, String fullName, String name, String image, String lastName, String membershipType,
            String memberType, String roles, String placeOfBirth, String uniqueCode, String aadharProof,
            String gender, int communityId, String communityName, String age, String dob,
            String livingStatus, int physicalStatusId, String physicalStatusName, int motherTongueId,
            String motherTongueName, int citizenshipId, String citizenshipName, int dioceseId,
            String dioceseName, int vicariateId, String vicariateName, int parishId, String parishName,
            String personalMobile, String personalEmail, String street, String street2, String place,
            String city, int districtId, String districtName, int stateId, String stateName, int countryId,
            String countryName, String zip, String mobile, String email, String website, String baptDate,
            int baptismParishId, String baptismParishName, String cnfDate, int cnfParishId,
            String cnfParishName, String fhcDate, int fhcParishId, String fhcParishName, String middleName,
            String certificateName, String knownPopularlyAs, String isDobOrAge, int bloodGroupId,
            String bloodGroupName, String memberTagIds, String memberTagNames, String nativePlace,
            int nativeDistrictId, String nativeDistrictName, int nativeDioceseId, String nativeDioceseName,
            int nativeParishId, String nativeParishName, String pancardNo, String panProof,
            String twitterAccount, String fbAccount, String linkedinAccount, String whatsappNo,
            String passportNo, String passportProof, String voterId, String voterProof, String parishMobile,
            String parishEmail, String fax, int relParishId, String relParishName, String parishStreet,
            String parishStreet2, String parishPlace, String parishCity, int parishDistrictId,
            String parishDistrictName, int parishStateId, String parishStateName, int parishCountryId,
            String parishCountryName, String parishZip, String communityAddress, String emerName,
            int emerRelationshipId, String emerPhone, String emerRelationshipName, String knownLanguageIds,
            String knownLanguageNames) {
        this.id = id;
        this.fullName = fullName;
        this.roles = roles;
        this.communityName = communityName;
        this.dob = dob;
        this.mobile = mobile;
        this.email = email;
        this.communityAddress = communityAddress;
    }

    public int getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getRoles() {
        return roles;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getDob() {
        return dob;
    }

    /**
     * Returns the value passed as mobile, not personalMobile or parishMobile, which the
     * constructor drops.
     */
    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getCommunityAddress() {
        return communityAddress;
    }
}
