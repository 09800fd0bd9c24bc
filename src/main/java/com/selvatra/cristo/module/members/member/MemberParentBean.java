package com.selvatra.cristo.module.members.member;

import com.selvatra.cristo.module.house_community.community_detail.CommonParentBean;

/**
 * The group row of a members list: a member's name and photo, as the community member list's
 * group rows; the member's details are its child row, looked up by the name.
 */
public class MemberParentBean extends CommonParentBean {

    public MemberParentBean(int id, String name, String image) {
        super(name, image);
    }
}
