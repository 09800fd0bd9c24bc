package com.selvatra.cristo.adapter;

/**
 * The dashboard's menu pager adapter; HomeFragment only declares a field of this type.
 */
public class MenuViewPagerAdapter {
}
