package com.selvatra.cristo.listener;

import android.widget.TextView;

import com.selvatra.cristo.module.members.member.FiveSetBean;

/**
 * The menu of a member-section row: the screen opens Edit/Delete for that record.
 */
public interface MembersDetailsEditOnClick {
    void onSubMenuClick(FiveSetBean fiveSetBean, int position, TextView view);
}
