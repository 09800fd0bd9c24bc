package com.selvatra.cristo.module.members.member_ministry;

import android.content.Context;

import com.selvatra.cristo.module.members.members_edit.MemberEditAdapter;
import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;

import java.util.List;

/**
 * Searchable list of house names for the ministry screen: the pick list of MemberEditAdapter,
 * whose tap passes the chosen bean and its position to the fragment's onClickFormation.
 */
class MinistrySearchHouseAdapter extends MemberEditAdapter {

    MinistrySearchHouseAdapter(List<MemberEditCommonBean> mSubmenusList, Context mContext, MemberMinistryFragment fragment) {
        super(mSubmenusList, mContext, fragment::onClickFormation);
    }
}
