package com.selvatra.cristo.module.members.member;

import android.content.Context;

import com.selvatra.cristo.module.house_community.community.CommunityMemberModel;
import com.selvatra.cristo.module.house_community.community_detail.CommonParentBean;
import com.selvatra.cristo.module.house_community.community_detail.CommunityMemberListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The members of the user's community or institution: the community member list's groups by
 * name, each with the member's details.
 */
public class MemberListExpandableAdapter extends CommunityMemberListAdapter {

    public MemberListExpandableAdapter(Context mContext, ArrayList<MemberParentBean> mParentList,
                                       HashMap<String, List<CommunityMemberModel>> mChildMap, String mode) {
        super(mContext, new ArrayList<CommonParentBean>(mParentList), mChildMap);
    }
}
