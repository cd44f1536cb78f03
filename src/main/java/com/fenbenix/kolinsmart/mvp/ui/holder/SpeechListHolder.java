package com.fenbenix.kolinsmart.mvp.ui.holder;

import android.widget.TextView;

/**
 * The text view of one SpeechListViewAdapter row (xr_speech_list_item), kept in the row's tag.
 */
public class SpeechListHolder {
    private TextView tv;

    public TextView getTv() {
        return tv;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }
}
