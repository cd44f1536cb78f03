package com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The country list's A-Z index: the same view as the remote lists' index
 * (mvp.ui.widget.SideBar); KolinAreaActivity scrolls its list from the letter listener.
 */
public class SideBar extends com.fenbenix.kolinsmart.mvp.ui.widget.SideBar {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
