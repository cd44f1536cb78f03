/*
 * EditText that every constructor sets up the same way. Input passes through a length filter of 24
 * and an illegal-character filter. The done action closes the soft keyboard through
 * InputMethodUtils, using the activity supplied by setHideSoftListenerEnable.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.fenbenix.kolinsmart.utils.EditTextLengthFilter;
import com.fenbenix.kolinsmart.utils.InputIllegalFilter;
import com.fenbenix.kolinsmart.utils.InputMethodUtils;

public class DefaultLimitEditTextView extends AppCompatEditText {
    public DefaultLimitEditTextView(Context context) {
        super(context);

        init();
    }

    public DefaultLimitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefaultLimitEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // setFilters replaces any filters set from XML attributes, so these two are the only ones
        // active.
        setFilters(new InputFilter[]{new EditTextLengthFilter(24), new InputIllegalFilter(this.getContext())});

        setImeActionLabel(null, EditorInfo.IME_ACTION_DONE);

        setOnEditorActionListener((v, actionId, event) -> {
            // Done always consumes the action. A plain enter (IME_NULL) is handled only once an
            // activity has been set; otherwise it is returned as unhandled.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (actionId == EditorInfo.IME_NULL && activity != null)) {
                InputMethodUtils.showOrHideInputMethod(activity, this, false);
                return true;
            }
            return false;
        });
    }

    Activity activity;

    public void setHideSoftListenerEnable(Activity activity) {
        this.activity = activity;
    }

}
