/*
 * Drops surrogate characters and other-symbol characters from typed or pasted text before it
 * enters a field.
 */
package com.fenbenix.kolinsmart.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤名称里不能提交的字符：表情符号（代理对）和其他符号类字符
 */
public class InputIllegalFilter implements InputFilter {

    /**
     * The context is not used.
     */
    public InputIllegalFilter(Context context) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            // Each half of a surrogate pair has type SURROGATE, so an emoji outside the BMP is
            // removed whole; symbols such as © are OTHER_SYMBOL.
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                changed = true;
            } else {
                sb.append(c);
            }
        }
        // null 表示原样接受
        return changed ? sb.toString() : null;
    }
}
