package com.selvatra.cristo.module.circular.expandablelistutils;

import android.view.View;

/**
 * Makes the view of one row.
 */
public interface NLevelView {
    View getView(NLevelItem item);
}
