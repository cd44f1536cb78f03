/*
 * Reads the list divider drawable from the context's theme once, then works in two passes per
 * layout: getItemOffsets reserves space after each row that gets a divider, and onDraw paints the
 * drawable after those rows. Both passes ask hasDivider, so the same rule decides which rows get
 * space and which get paint, and orientation picks whether size() means height or width.
 */
package com.fenbenix.kolinsmart.mvp.ui.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of the theme's android:listDivider between list rows: below each row for a VERTICAL
 * list, right of each row for a HORIZONTAL one. Mode 0 draws it after every row; any other mode
 * leaves it off the last row.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;
    private int dividerMode = 0;

    public RecycleViewDivider(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    public void setDividerMode(int dividerMode) {
        this.dividerMode = dividerMode;
    }

    /**
     * 0 when the theme has no divider, so no space is reserved; a drawable reporting no intrinsic
     * size (-1) or 0 still gets 1 pixel.
     */
    private int size() {
        if (divider == null) {
            return 0;
        }
        int s = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return s > 0 ? s : 1;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        if (dividerMode == 0) {
            return true;
        }
        int position = parent.getChildAdapterPosition(child);
        // A row with no adapter position, as while it is being removed, gets none; with 5 items,
        // positions 0 to 3 get a divider and 4 does not.
        return position != RecyclerView.NO_POSITION && position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts past the row's bottom margin and spans the list's width minus its
                // padding, size() tall.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                // Any orientation other than VERTICAL is handled here, with the divider placed
                // right of the row's right margin and spanning the height minus padding.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
