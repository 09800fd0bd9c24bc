package com.selvatra.cristo.module.circular.expandablelistutils;

import android.view.View;

/**
 * A row holding any object, the row it sits under (null at the top) and the maker of its view.
 * It starts collapsed.
 */
public class NLevelItem implements NLevelListItem {
    private final Object wrappedObject;
    private final NLevelItem parent;
    private final NLevelView view;
    private boolean expanded = false;

    public NLevelItem(Object wrappedObject, NLevelItem parent, NLevelView view) {
        this.wrappedObject = wrappedObject;
        this.parent = parent;
        this.view = view;
    }

    public Object getWrappedObject() {
        return wrappedObject;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void toggle() {
        expanded = !expanded;
    }

    @Override
    public NLevelListItem getParent() {
        return parent;
    }

    @Override
    public View getView() {
        return view.getView(this);
    }
}
