package com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.coffeeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * Water-level bar of the coffee maker: six nodes on a line, one per cup step (2, 4 ... 12 cups),
 * so progress runs 0..5. The line and the nodes up to the progress are drawn in the active colour,
 * the rest in grey.
 */
public class CoffeeNodeProgressBar extends BaseProgress {
    private static final int NODE_MAX = 5;
    private static final int ACTIVE_COLOR = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int IDLE_COLOR = Color.rgb(0xDD, 0xDD, 0xDD);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CoffeeNodeProgressBar(Context context) {
        this(context, null);
    }

    public CoffeeNodeProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoffeeNodeProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressMax = NODE_MAX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float radius = Math.min(height / 4, getWidth() / (NODE_MAX * 4f + 2));
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float y = height / 2;
        float step = (right - left) / NODE_MAX;
        float done = left + step * progress;

        paint.setStrokeWidth(radius / 2);
        paint.setColor(IDLE_COLOR);
        canvas.drawLine(done, y, right, y, paint);
        paint.setColor(ACTIVE_COLOR);
        canvas.drawLine(left, y, done, y, paint);
        for (int i = 0; i <= NODE_MAX; i++) {
            paint.setColor(i <= progress ? ACTIVE_COLOR : IDLE_COLOR);
            canvas.drawCircle(left + step * i, y, radius, paint);
        }
    }
}
