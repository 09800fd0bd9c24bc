package com.selvatra.cristo.module.circular;

/**
 * The type of a list field CircularListFragment declares and never fills.
 */
public class CircularParentBean {
}
