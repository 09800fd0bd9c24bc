package com.selvatra.cristo.adapter;

/**
 * The dashboard's menu grid adapter; HomeFragment only declares a field of this type.
 */
public class MenuGridAdapter {
}
