/*
 * Draws a round button: a grey inner ring and a dark outer ring, a teal progress arc on top, and
 * centred text. setProgress and setContent store a value and invalidate, and onDraw repaints
 * everything from those fields. Clicks come only from onTouchEvent when the finger is released,
 * because setOnClickListener keeps the listener here instead of handing it to View.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.utils.DisplayUtil;

public class OneKeyPairView extends View {
    private Paint paint;
    RectF oval = new RectF();


    private int strokeWidth;
    /**
     * This is a sweep angle in degrees, not a percentage: 90 draws a quarter ring and 360 a full
     * one.
     */
    private int progress = 0;
    private float length;
    private String content;
    private OnClickListener myClickListener;

    public OneKeyPairView(Context context) {
        super(context);
        // Only this constructor gives content a default. The XML constructors leave it null until
        // setContent is called.
        content = AppContext.getContext().getResources().getString(R.string.start);
        init();
    }

    public OneKeyPairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OneKeyPairView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true); // 设置画笔的锯齿效果。
        paint.setStrokeCap(Paint.Cap.ROUND); // 设置线冒样式，画笔的结尾处呈半圆弧形状
        // Ring band width is 10 dp, for example 30 px at density 3. The ring insets below are
        // derived from it.
        strokeWidth = DisplayUtil.dip2px(getContext(), 10);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning true on DOWN is needed to receive the UP. DOWN dims the view and UP restores
        // it and fires the click. CANCEL restores it without a click. Other actions go to View.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setAlpha(0.5f);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            setAlpha(1f);
            if (myClickListener != null) {
                myClickListener.onClick(this);
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            setAlpha(1f);
            return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the progress arc is painted over both rings, and the text is painted last
        // so the arc never covers it.
        drawInCircle(canvas);
        drawOutCircle(canvas);
        drawProgress(canvas);
        drawText(canvas);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The listener is not passed to View, so View's own click handling never sees it;
        // onTouchEvent calls it on ACTION_UP.
        myClickListener = l;
    }

    public void setContent(String mContent) {
        content = mContent;
        invalidate();
    }

    public String getContent() {
        return content;
    }

    private void drawInCircle(Canvas canvas) {
        // The shared paint keeps the previous step's color, width and style, so each draw step
        // sets all three first. The shared oval likewise has all four edges overwritten.
        paint.setColor(Color.parseColor("#999999"));
        paint.setStrokeWidth(1); // 设置圆环的宽度

        paint.setStyle(Paint.Style.STROKE); // 设置空心

        // The inset is strokeWidth - 3. With strokeWidth 30, the inner ring sits 27 px from each
        // edge, inside the progress band.
        oval.left = 0 + strokeWidth - 3;
        oval.top = 0 + strokeWidth - 3;
        oval.right = getWidth() - (strokeWidth - 3);
        oval.bottom = getHeight() - (strokeWidth - 3);
        canvas.drawArc(oval, 0, 360, false, paint);
    }

    private void drawOutCircle(Canvas canvas) {
        paint.setColor(Color.parseColor("#444444"));
        paint.setStrokeWidth(1); // 设置圆环的宽度

        paint.setStyle(Paint.Style.STROKE); // 设置空心

        // A 1 px inset keeps the 1 px outer stroke from being clipped at the view edge.
        oval.left = 1;
        oval.top = 1;
        oval.right = getWidth() - 1;
        oval.bottom = getHeight() - 1;
        canvas.drawArc(oval, 0, 360, false, paint);
    }

    private void drawProgress(Canvas canvas) {
        paint.setColor(Color.parseColor("#27cdaf"));
        paint.setStrokeWidth(strokeWidth - 2); // 设置圆环的宽度

        paint.setStyle(Paint.Style.STROKE); // 设置空心

        // Insetting by half the stroke puts the band's outer edge at the view edge. With
        // strokeWidth 30, the stroke is 28 px wide and inset 14 px, so it covers 0 to 28 px.
        oval.left = 0 + (strokeWidth - 2) / 2;
        oval.top = 0 + (strokeWidth - 2) / 2;
        oval.right = getWidth() - (strokeWidth - 2) / 2;
        oval.bottom = getHeight() - (strokeWidth - 2) / 2;
        // The arc starts at -90 degrees, the top, and sweeps clockwise by progress degrees.
        canvas.drawArc(oval, -90, progress, false, paint); // 根据进度画圆弧
    }

    private void drawText(Canvas canvas) {
        paint.setColor(Color.parseColor("#333333"));
        paint.setStyle(Paint.Style.FILL);

        int sp = DisplayUtil.sp2px(getContext(), 16);
        paint.setTextSize(sp);

        length = paint.measureText(content);

        // Centres the text horizontally by its measured width. The baseline is 9 px below the
        // vertical centre, so a height of 300 gives y = 159.
        float x = (getWidth() - length) / 2;
        int y = getHeight() / 2 + 3; // 获取当前控件的高度的一半
        y += 6; // 距离中心点下面6个像素
        canvas.drawText(content, x, y, paint);
    }


}
