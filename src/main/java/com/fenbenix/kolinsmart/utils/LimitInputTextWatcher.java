/*
 * Keeps an EditText to ASCII letters and digits by rewriting its text after every change.
 */
package com.fenbenix.kolinsmart.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 只允许输入字母和数字，其他字符输入后立即去掉
 */
public class LimitInputTextWatcher implements TextWatcher {
    /**
     * Matches each character that is not an ASCII letter or digit, so "a-1 b" becomes "a1b".
     */
    private static final String REGEX = "[^a-zA-Z0-9]";
    private EditText et;

    public LimitInputTextWatcher(EditText et) {
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        String limited = str.replaceAll(REGEX, "");
        // The text is rewritten only when something was removed. The watcher is detached during
        // setText, which would otherwise call afterTextChanged on it again, and the cursor is
        // moved to the end.
        if (!str.equals(limited)) {
            et.removeTextChangedListener(this);
            et.setText(limited);
            et.setSelection(limited.length());
            et.addTextChangedListener(this);
        }
    }
}
