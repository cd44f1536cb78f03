/*
 * TextView that can append a drawable inline: insertDrawable wraps a placeholder string in an
 * ImageSpan, so the image is drawn in place of those characters after any existing text.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void insertDrawable(@DrawableRes int drawableRes) {
        //加载表情字符串
        SpannableString text = new SpannableString("image");
        //加载表情图标
        Drawable img = getResources().getDrawable(drawableRes);

        //设置表情图标大小
        img.setBounds(0, 0, 40, 40);
        ImageSpan span = new ImageSpan(img, ImageSpan.ALIGN_BASELINE);
        //输入框中的表情图标是根据spaned的start和end中的字符进行显示的，
        //所以需要在SpannableString中加载一些字符，这里加载的字符数最好和实际显示的表情图标数量一致
        //这样就可以显示多个表情图标，然后再将span加载到这些表情图标上。
        text.setSpan(span, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        append(text);
    }

}
