/*
 * Checks the system message screen opened from the home message icon. One message added to the
 * account's AW list must be shown, then the list is cleared and must stay empty when reopened.
 * setUp starts the app before adding the message, so the screen must load it when opened. shown
 * lays out the day list and expands its first day before describing the screen.
 */
package com.fenbenix.kolinsmart.jobs.kolin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.SysMsgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.aw.AwCloud;

/**
 * K23: system messages (home, message icon), an AW list in a Kolin session (the Kolin login also
 * opens the AW session).
 */
@RunWith(RobolectricTestRunner.class)
public class SysMsgTest {
    private final AppHost host = new AppHost();
    /**
     * Kept so the test can tap the message icon again after closing the message screen.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        main = Kolin2.start(host);
        AwCloud.addSystemMessage(Kolin2.PHONE, 1, "Firmware", "Firmware ready");
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    /** The screen with its first day's messages opened. */
    private String shown(Activity messages) {
        // Messages are grouped by day in an expandable list, so a message's text is only described
        // once its day is expanded and laid out.
        ExpandableListView days = messages.findViewById(R.id.ex_listview);
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1080, 1920);
        // The guard lets the helper run on an empty list, as after clearing.
        if (days.getExpandableListAdapter().getGroupCount() > 0) days.expandGroup(0);
        // Measured and laid out again after expanding, so the children get views.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1080, 1920);
        return AppHost.describe(messages);
    }

    @Test
    public void messagesAreListedAndCleared() {
        Kolin2.tap(main, R.id.iv_nav_msg);
        Activity messages = host.settle(1500);
        assertTrue(shown(messages), shown(messages).contains("Firmware ready"));
        Kolin2.tap(messages, R.id.title_right_tv);
        // The clear entry is in the dialog that the title's right button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_clera).performClick();
        host.settle(1500);
        // After clearing, the empty view must be visible on the same screen.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.empty_root).getVisibility());
        messages.finish();
        host.settle(500);
        Kolin2.tap(main, R.id.iv_nav_msg);
        // Reopened from home, the cleared message must not come back.
        assertFalse(shown(host.settle(1500)).contains("Firmware ready"));
    }
}
