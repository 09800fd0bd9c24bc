package com.selvatra.cristo.module.circular.expandablelistutils;

import android.view.View;

/**
 * A row of a list whose rows nest to any depth: a row shows while every row above it is expanded.
 */
public interface NLevelListItem {
    boolean isExpanded();

    void toggle();

    NLevelListItem getParent();

    View getView();
}
