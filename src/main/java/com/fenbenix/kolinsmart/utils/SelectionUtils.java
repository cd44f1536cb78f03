/*
 * Moves the cursor of an EditText to the end of its current text, with no range selected.
 */
package com.fenbenix.kolinsmart.utils;

import android.text.Selection;
import android.widget.EditText;

public class SelectionUtils {

    public static void setSelection(EditText e){
        Selection.setSelection(e.getEditableText(), e.getText().toString().length());
    }
}
