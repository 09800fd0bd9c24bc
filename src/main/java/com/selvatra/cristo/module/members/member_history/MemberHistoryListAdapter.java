package com.selvatra.cristo.module.members.member_history;

/**
 * Type of a field MemberHistoryFragment declares and never uses.
 */
class MemberHistoryListAdapter {
}
