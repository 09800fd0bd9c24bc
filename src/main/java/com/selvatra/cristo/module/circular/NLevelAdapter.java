package com.selvatra.cristo.module.circular;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selvatra.cristo.module.circular.expandablelistutils.NLevelItem;
import com.selvatra.cristo.module.circular.expandablelistutils.NLevelListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rows of a nested list, given in depth-first order, whose rows above are all expanded.
 * Positions count the shown rows. Toggling changes no positions until the filter runs again.
 */
public class NLevelAdapter extends BaseAdapter {
    private final List<NLevelItem> list;
    private List<NLevelListItem> shown;
    private final NLevelFilter filter = new NLevelFilter();

    public NLevelAdapter(List<NLevelItem> list) {
        this.list = list;
        this.shown = visibleItems();
    }

    private List<NLevelListItem> visibleItems() {
        List<NLevelListItem> visible = new ArrayList<>();
        for (NLevelItem item : list) {
            boolean open = true;
            for (NLevelListItem above = item.getParent(); above != null && open; above = above.getParent()) {
                open = above.isExpanded();
            }
            if (open) {
                visible.add(item);
            }
        }
        return visible;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public NLevelListItem getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView();
    }

    public void toggle(int position) {
        shown.get(position).toggle();
    }

    public NLevelFilter getFilter() {
        return filter;
    }

    /**
     * Works out the shown rows again after the caller's current work on the main thread, so that
     * toggles made after filter() in the same click are shown as well.
     */
    public class NLevelFilter {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void filter() {
            handler.post(() -> {
                shown = visibleItems();
                notifyDataSetChanged();
            });
        }
    }
}
