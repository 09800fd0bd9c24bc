package com.selvatra.cristo.Model;

/**
 * A dashboard menu entry; HomeFragment only declares fields of this type.
 */
public class MenuModel {
}
