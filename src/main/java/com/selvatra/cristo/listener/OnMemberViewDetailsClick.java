package com.selvatra.cristo.listener;

import com.selvatra.cristo.module.members.member.MemberBean;

/**
 * A tap on "view more" of a member row in the members list: the screen shows that member.
 */
public interface OnMemberViewDetailsClick {
    void onMemberViewMoreClick(MemberBean memberBean, int id);
}
