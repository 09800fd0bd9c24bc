package com.selvatra.cristo.module.members.member_history;

import android.widget.TextView;

/**
 * The menu of a house history row: the screen opens View/Edit/Delete for that row.
 */
interface MemberHistoryOnClick {
    void memberHistoryOnClick(MemberHistoryBean bean, int position, TextView view);
}
