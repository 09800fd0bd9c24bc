package com.selvatra.cristo.module.members.member_history;

/**
 * Listener type MemberHistorySearchRolesAdapter keeps; the adapter calls nothing on it.
 */
interface OnclickMemberRoles {
}
