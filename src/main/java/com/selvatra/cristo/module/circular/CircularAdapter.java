package com.selvatra.cristo.module.circular;

/**
 * The type of an adapter field CircularListFragment declares and never sets.
 */
public class CircularAdapter {
}
