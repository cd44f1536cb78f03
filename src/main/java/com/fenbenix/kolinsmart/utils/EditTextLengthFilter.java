/*
 * Caps an input field's text at a fixed number of characters by reusing the platform length filter
 * unchanged.
 */
package com.fenbenix.kolinsmart.utils;

import android.text.InputFilter;

/**
 * 限制输入框最多 max 个字符
 */
public class EditTextLengthFilter extends InputFilter.LengthFilter {

    public EditTextLengthFilter(int max) {
        super(max);
    }
}
