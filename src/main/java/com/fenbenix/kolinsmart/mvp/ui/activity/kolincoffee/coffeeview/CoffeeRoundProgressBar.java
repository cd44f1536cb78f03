/*
 * Draws a circular progress indicator made of a light ring, an icon and a caption chosen by the
 * tip text, and a coloured arc whose length follows currentProgress out of maxProgress. Callers
 * set the maximum, set the texts with setText and push the current value with setCurrentProgress,
 * which requests the redraw. On each pass, onDraw converts the pair to degrees through
 * getProgress. The view takes a size only when its layout gives an exact width and height.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.coffeeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.fenbenix.kolinsmart.R;

public class CoffeeRoundProgressBar extends View {
    String TAG = "CustomRoundProgressBar";
    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * 画笔的颜色和宽度,文本颜色//
     */
    private int drawWidth, drawColor, textSize, textColor;
    // 总进度和当前进度
    private int maxProgress, currentProgress;
    /**
     * 进度描述
     */
    private String progressText = "";
    private String tipText = "";

    /**
     * 文字高度
     */
    private float mTxtHeight;

    /**
     * 获取自定义的属性,得到画笔
     */
    public CoffeeRoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
//获得自定义属性。
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CoffeeRoundProgressBar, defStyle, 0);
        // Attributes are read by index into the CoffeeRoundProgressBar styleable array: 0 is the
        // arc colour, 1 the stroke width, 2 the text colour and 3 the text size, each with the
        // fallback shown.
        drawWidth = a.getDimensionPixelSize(1, 1);
        drawColor = a.getInt(0, Color.LTGRAY);
        textColor = a.getColor(2, Color.BLACK);
        textSize = a.getDimensionPixelSize(3, 2);
        a.recycle();

//设置画笔。
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

//计算文字高度
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Measured before any text size is set on the paint, so it reflects the paint's default
        // size.
        mTxtHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * Only stores the texts, which appear on the next redraw, such as one requested by
     * setCurrentProgress. tipText must not be null, since onDraw calls equals on it.
     */
    public void setText(String progressText, String tipText) {
        this.progressText = progressText;
        this.tipText = tipText;
    }

    public CoffeeRoundProgressBar(Context context) {
        this(context, null);
    }

    public CoffeeRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /*
      * (non-Javadoc)
      *
      * @see android.view.View#onMeasure(int, int)
      */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only an EXACTLY spec yields a size; UNSPECIFIED and AT_MOST (as with wrap_content)
        // measure as 0, so the view needs fixed or match_parent dimensions.
        int measurewidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureheightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measurewidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int measureheightSize = MeasureSpec.getSize(heightMeasureSpec);
        int mwidth = 0;
        int mheight = 0;
        switch (measurewidthMode) {
            case MeasureSpec.UNSPECIFIED:
                mwidth = 0;
                break;
            case MeasureSpec.AT_MOST:
                mwidth = 0;
                break;
            case MeasureSpec.EXACTLY:
                mwidth = measurewidthSize;
                break;
        }
        switch (measureheightMode) {
            case MeasureSpec.UNSPECIFIED:
                mheight = 0;
                break;
            case MeasureSpec.AT_MOST:
                mheight = 0;
                break;
            case MeasureSpec.EXACTLY:
                mheight = measureheightSize;
                break;
        }
        setMeasuredDimension(mwidth, mheight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int centre = getWidth() / 2; // 获取圆心的x坐标
        int center_Y = getHeight() / 2; // 获取圆心的y坐标
        // The radius scales with stroke width rather than view size: a 20 px stroke gives a 100 px
        // radius.
        int radius = drawWidth * 5; // 半径
        /**
         * 画圆圈
         */
//设置灰色
        mPaint.setColor(Color.rgb(249, 249, 249)); // 设置圆环的颜色
        mPaint.setStrokeWidth(drawWidth); // 设置圆环的宽度
        mPaint.setStyle(Paint.Style.STROKE); // 设置空心
//清除画布
        canvas.drawColor(Color.WHITE);
//画外边圆
        canvas.drawCircle(centre, center_Y, radius, mPaint); // 画出圆环

        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL); // 设置实心
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体

        Bitmap image = null;
        // The icon is chosen by comparing tipText with three string resources; any other text
        // draws no icon.
        if (tipText.equals(getResources().getString(R.string.appointmenting_by))) {
            image = BitmapFactory.decodeResource(getResources(), R.mipmap.reservation_coffee);
        } else if (tipText.equals(getResources().getString(R.string.making_by))) {
            image = BitmapFactory.decodeResource(getResources(), R.mipmap.production_coffee);
        } else if (tipText.equals(getResources().getString(R.string.keepwarming_by))) {
            image = BitmapFactory.decodeResource(getResources(), R.mipmap.insulation_coffee);
        }
        //画中间图片
        if (image != null) {
            // Centres the icon horizontally and raises it by a third of textSize above the centre.
            canvas.drawBitmap(image, centre - image.getWidth() / 2, center_Y - image.getHeight() / 2 - textSize / 3, null);
        }
//画文本
        mPaint.setColor(Color.parseColor("#A9A8A8"));
        // The caption uses a fixed 40 px size, while its baseline sits textSize below the centre.
        mPaint.setTextSize(40);
        float textWidth2 = mPaint.measureText(tipText);
        canvas.drawText(tipText, centre - (textWidth2 / 2), center_Y + textSize, mPaint);

        Paint paint = new Paint();
        paint.setColor(drawColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(drawWidth);
        paint.setAntiAlias(true); // 消除锯齿
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND); //把每段圆弧改成圆角

        RectF mRectF = new RectF(centre - radius, center_Y - radius, centre + radius, center_Y + radius);
        int mVihColor = 228;
        int mWhiColor = 104;

//获取百分比  getProgress()/2 绘制圆弧
        for (int i = 0; i < getProgress() / 2 + 1; i++) {
            paint.setColor(drawColor); // 设置进度的颜色
            // Zero progress draws nothing, which also keeps the colour formula from dividing by
            // zero.
            if (getProgress() != 0) {
//渐变色
                paint.setColor(Color.rgb(mVihColor + i * (0 - 80) * 2 / getProgress(), mWhiColor + i * (0 - 43) * 2 / getProgress(), 255));
                canvas.drawArc(mRectF, i + 180, i + 1, false, paint); // 根据进度画圆弧
            }
        }
    }

    public void setMaxProgress(int maxprogress) {
        this.maxProgress = maxprogress;
    }

    /**
     * postInvalidate lets this be called off the UI thread, and unlike setText it triggers the
     * redraw.
     */
    public void setCurrentProgress(int currentprogress) {
        this.currentProgress = currentprogress;
        this.postInvalidate();

    }

    private int getMyProgress(int curProgress) {
        int tempProgress = -1;
//		设置progress的值在0到360之间。
        if (currentProgress < maxProgress) {
            tempProgress = currentProgress * 360 / maxProgress;
        } else {
            tempProgress = 360;
        }
        return tempProgress;
    }

    /**
     * 弧线的进度
     */
    private int getProgress() {
        int tempProgress = -1;
        if (currentProgress < maxProgress) {
            tempProgress = currentProgress * 360 / maxProgress;
        } else {
            tempProgress = 360;
        }
        return tempProgress;
    }
}
