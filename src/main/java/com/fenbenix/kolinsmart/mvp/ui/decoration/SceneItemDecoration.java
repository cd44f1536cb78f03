/*
 * Adds vertical spacing to list items: 20 pixels above every item, plus 40 pixels below the last
 * one.
 */
package com.fenbenix.kolinsmart.mvp.ui.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SceneItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With 5 items, position 4 equals itemCount - 1, so only that item also gets the bottom
        // gap.
        if (parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1)) {
            outRect.top = 20;
            outRect.bottom = 40;
        } else {
            outRect.top = 20;
        }
    }
}
