/*
 * Callback that passes the institution picked in a list and its row position to the screen.
 */
package com.selvatra.cristo.module.members.member_history;

import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;

/**
 * An institution picked in MemberHistorySearchInstitutionAdapter.
 */
interface OnClickMemberInstitution {
    void onClickMemberInstitutions(MemberEditCommonBean bean, int position);
}
