/*
 * Delivers push messages through JPushInterface and checks where they land. A security alert (type
 * 0) sent before any session changes nothing. After an AW session opens, the same alert opens
 * SenseTipActivity, sets the unread flag in ETSave and posts a notification on an existing
 * channel. A scene message (type 1) in a Kolin session opens SceneRunErrorTipActivity with its
 * text.
 */
package com.fenbenix.kolinsmart.jobs.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.jobs.aw.AwSession;
import com.fenbenix.kolinsmart.mvp.ui.activity.security.SceneRunErrorTipActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.security.SenseTipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** B4: push messages reach the session once the app registered (type 0 a security alert, type 1 a scene message). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final AppHost host = new AppHost();
    private final Context app = RuntimeEnvironment.getApplication();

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
    public void aSecurityAlertNotifiesAndMarksTheRecordsUnread() {
        JPushInterface.deliver(app, "Kolin", "{\"type\":0,\"msg\":\"Front door opened\"}", "{}"); // the app has not registered yet
        // The unread flag stays false, so the early message was not handled.
        host.settle(300);
        assertFalse(Background.save().getBoolean("jpush_security_record_un_read"));
        // Opening the AW session registers the app for pushes.
        AwSession.open(host);
        JPushInterface.deliver(app, "Kolin", "{\"type\":0,\"msg\":\"Front door opened\"}", "{}");
        Activity tip = host.settle(1000);
        assertEquals(AppHost.describe(tip), SenseTipActivity.class, tip.getClass());
        assertTrue(AppHost.describe(tip).contains("Front door opened"));
        // Once registered, the alert marks the security records unread in ETSave.
        assertTrue(Background.save().getBoolean("jpush_security_record_un_read"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted with id 0 carries the alert text as its content.
        Notification shown = shadowOf(nm).getNotification(0);
        assertEquals("Front door opened", shadowOf(shown).getContentText());
        // Its channel must exist in the NotificationManager, since from Android 8 on a
        // notification posted to a missing channel is not shown.
        assertNotNull(nm.getNotificationChannel(shown.getChannelId()));
    }

    @Test
    public void aSceneMessageOpensItsTip() {
        Background.kolinHome(host);
        // Here the session is a Kolin one, opened from stored credentials.
        JPushInterface.deliver(app, "Kolin", "{\"type\":1,\"msg\":\"Scene Night could not run\"}", "{}");
        Activity tip = host.settle(1000);
        assertEquals(AppHost.describe(tip), SceneRunErrorTipActivity.class, tip.getClass());
        assertTrue(AppHost.describe(tip).contains("Scene Night could not run"));
    }
}
