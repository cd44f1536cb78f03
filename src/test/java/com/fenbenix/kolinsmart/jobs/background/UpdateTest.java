/*
 * Checks the update flow from the AW Me tab. Opening the AW home offers version 999, whose package
 * is not served yet, so the first download fails and a retry dialog appears. Once the package is
 * published, the retry downloads it to FileUtil.updateFile and hands an install intent to the
 * system. host.leftApp holds the intents that left the app.
 */
package com.fenbenix.kolinsmart.jobs.background;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.utils.FileUtil;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.aw.AwCloud;

/** B6: the AW Me tab offers a newer version; UpdateService downloads it and hands it to the installer through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The downloaded file must match these bytes exactly.
     */
    private static final byte[] APK = "PK new version of the app".getBytes();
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
    public void aFailedDownloadOffersARetryThatInstallsTheUpdate() throws Exception {
        AwCloud.publishVersion(999, null); // announced, its package not served yet: 404
        Background.awHome(host);
        // The offer is shown on opening the AW home, with no tap on the Me tab.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer != null && offer.isShowing());
        // In both the offer and the retry dialog, the negative button starts the download.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle(2000);
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(retry != offer && retry.isShowing());
        AwCloud.publishVersion(999, APK);
        retry.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The install intent is ACTION_VIEW; the download has up to 15 seconds to finish.
        assertTrue(Background.await(host, () -> host.leftApp.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())), 15000));
        Intent install = host.leftApp.stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).findFirst().get();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI carries the FileProvider authority, so the installer reads the package
        // through that provider.
        assertEquals("com.fenbenix.kolinsmart.fileProvider", install.getData().getAuthority());
        assertArrayEquals(APK, Files.readAllBytes(FileUtil.updateFile.toPath()));
    }
}
