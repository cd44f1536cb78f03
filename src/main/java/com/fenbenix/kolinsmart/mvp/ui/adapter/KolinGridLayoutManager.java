/*
 * Behaves like GridLayoutManager, except that an IndexOutOfBoundsException thrown during a layout
 * pass is caught and logged instead of propagating.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.superlog.SLog;

public class KolinGridLayoutManager extends GridLayoutManager {
    public KolinGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public KolinGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public KolinGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When that exception occurs, the layout pass ends early and is logged through SLog rather
        // than crashing the app.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            SLog.e("抓取到Google Bug一个！"+e.toString());
        }
    }
}
