/*
 * Covers the About screen opened from the User tab, row 2. With the cloud's default version the
 * screen says the app is the newest and the update row answers with a toast. With a newer version
 * set in KolinCloud the screen says a new one exists, and the feedback screen sends typed text
 * that KolinCloud then holds under PHONE.
 */
package com.fenbenix.kolinsmart.jobs.kolin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.AboutActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinFeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.kolin.KolinCloud;

/** K22: About (User tab, item 2): version check and feedback. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        host.shutDown();
        StandIns.stop();
    }

    @Test
    public void theAppsOwnVersionIsTheNewest() {
        Activity main = Kolin2.start(host);
        // Tab 2 is the User tab, and row 2 of its list opens About.
        Kolin2.tab(host, main, 2);
        Kolin2.row(main.findViewById(R.id.rv_item_user), 2).performClick();
        Activity about = host.settle(1500);
        // V1.0 is the version label the screen shows for the app itself.
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.big_code_tv)).getText().toString());
        String newest = RuntimeEnvironment.getApplication().getString(R.string.is_newest_version);
        // AppHost.describe gives the screen's text; it serves both as the text searched and as the
        // failure message.
        assertTrue(AppHost.describe(about), AppHost.describe(about).contains(newest));
        Kolin2.tap(about, R.id.rl_software_updata);
        // The no-new-version toast appears without a settle, so it is read at once.
        assertEquals(about.getString(R.string.no_new_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionIsShownAndFeedbackIsSent() {
        Activity main = Kolin2.start(host);
        // Set after the app starts but before About opens, so About's version check sees this
        // large number above the app's own.
        KolinCloud.setLatestVersion(1000000, "");
        Kolin2.tab(host, main, 2);
        Kolin2.row(main.findViewById(R.id.rv_item_user), 2).performClick();
        Activity about = host.settle(1500);
        assertEquals(AboutActivity.class, about.getClass());
        String newer = RuntimeEnvironment.getApplication().getString(R.string.there_is_new_version);
        assertTrue(AppHost.describe(about), AppHost.describe(about).contains(newer));

        Kolin2.tap(about, R.id.rl_feed_back);
        Activity feedback = host.settle(1500);
        assertEquals(KolinFeedbackActivity.class, feedback.getClass());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("The lamp is slow");
        Kolin2.tap(feedback, R.id.btn_send);
        host.settle(1500);
        // Index 0 is the only feedback sent, and its feedbackContent holds the typed text.
        assertEquals("The lamp is slow", KolinCloud.feedbacks(Kolin2.PHONE).get(0).get("feedbackContent").getAsString());
    }
}
