/*
 * Gives an ItemTouchHelper its drag and swipe rules and its drawing; a subclass supplies onSwiped.
 * One ColorDrawable is reused and repositioned behind whichever row is moving.
 */
package com.selvatra.cristo.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

/**
 * Lets a row be swiped to the left, over a red background; what a swipe does is left to
 * onSwiped. Rows cannot be dragged.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    private final ColorDrawable background;

    public SwipeToDeleteCallback(Context context) {
        // No drag directions, and a swipe to the left only.
        super(0, ItemTouchHelper.LEFT);
        background = new ColorDrawable(ContextCompat.getColor(context, R.color.bulletin_swipe_delete));
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Refusing every move keeps rows in place, even if a drag were started.
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View row = viewHolder.itemView;
        // dX is negative while swiping left, so the band spans from row.getRight()+dX to the right
        // edge. With right 1080 and dX -300 it covers x 780 to 1080, and it widens as the row
        // slides.
        background.setBounds(row.getRight() + (int) dX, row.getTop(), row.getRight(), row.getBottom());
        background.draw(c);
        // The background is drawn first, so super, which translates the row, paints the row on top
        // of it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
