/*
 * A horizontal row of three page-indicator dots, where one dot shows the selected image and the
 * rest show the other image. init builds the dots with the first one selected, and setSection
 * moves the selection.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.utils.DisplayUtil;

public class PointWidget extends LinearLayout {
    /**
     * Index 1 is the selected-dot image and index 0 the unselected one.
     */
    private int[] imgResId = new int[]{R.mipmap.pages_icon_point_one, R.mipmap.pages_icon_point_two};
    private int count = 3; // 指示点数量

    public PointWidget(Context context) {
        // This constructor skips init, so the row has no dots and setSection does nothing.
        super(context);
    }

    public PointWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context mContext) {
        ImageView iv = null;
        for (int i = 0; i < count; i++) {
            iv = new ImageView(getContext());
            int dip = DisplayUtil.dip2px(mContext, 20);
            iv.setMinimumWidth(dip);
            iv.setBackgroundColor(Color.TRANSPARENT);
            if (i == 0) {
                iv.setImageResource(imgResId[1]);
            } else {
                iv.setImageResource(imgResId[0]);
            }
            this.addView(iv);
        }
        this.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Selects the dot at index section, so 2 selects the third dot. An index outside 0 to 2 leaves
     * every dot unselected.
     */
    public void setSection(int section) {
        ImageView imageView;
        for (int i = 0; i < this.getChildCount(); i++) {
            imageView = (ImageView) this.getChildAt(i);
            if (i == section) {
                imageView.setImageResource(imgResId[1]);
            } else {
                imageView.setImageResource(imgResId[0]);
            }
        }
    }
}
