package com.selvatra.cristo.listener;

import android.widget.TextView;

import com.selvatra.cristo.module.members.member_ministry.MemberMinistryBean;

/**
 * The menu of a ministry role row: the screen opens its popup at the tapped view.
 */
public interface OnClickMemberMinistry {
    void onClickMemberMinistry(int position, MemberMinistryBean bean, TextView view);
}
