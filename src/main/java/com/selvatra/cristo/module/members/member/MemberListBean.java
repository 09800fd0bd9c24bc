package com.selvatra.cristo.module.members.member;

/**
 * A row of the members map kept by the Members screen; the screen keeps the map but puts no row
 * in it.
 */
public class MemberListBean {
}
