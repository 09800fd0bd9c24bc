package com.selvatra.cristo.module.institutions.institute_details;

import com.selvatra.cristo.module.house_community.community.CommunityMemberModel;

/**
 * A member of an institution as its member list shows it: the same row as a community member's.
 */
class InstituteMemberBean extends CommunityMemberModel {

    InstituteMemberBean(String name, String image, String house, String email, String mobile,
                        String date_from, String date_to, String roles, String dob) {
        super(name, image, house, email, mobile, date_from, date_to, roles, dob);
    }
}
