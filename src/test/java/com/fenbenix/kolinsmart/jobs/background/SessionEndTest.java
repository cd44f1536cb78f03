/*
 * Ends a Kolin session from the server side in two ways: a logout pushed over the IoT socket, and
 * tokens expired before the next API call. Both tests check the same outcome through
 * assertLoggedOut.
 */
package com.fenbenix.kolinsmart.jobs.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioGroup;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.app.KolinService;
import com.fenbenix.kolinsmart.mvp.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.kolin.KolinCloud;

/** B1/B5: the servers end a session; the app closes its screens, forgets the password and asks for a login. */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {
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

    /**
     * Within 2 seconds the login screen is on top, the stored password is the empty string and
     * KolinService has stopped itself.
     */
    private void assertLoggedOut() {
        assertEquals(LoginActivity.class, host.settle(2000).getClass());
        assertEquals("", Background.save().get("password"));
        assertTrue(shadowOf(host.service(KolinService.class)).isStoppedBySelf());
    }

    @Test
    public void loggedOutElsewhereOpensTheLoginScreen() {
        Background.kolinHome(host);
        // The logout travels over the socket, so the socket login comes first; the wait's result
        // is not checked.
        Background.await(host, () -> KolinService.iotLoginFlag, 15000);
        KolinCloud.pushLogout(Background.PHONE);
        assertLoggedOut();
    }

    @Test
    public void aTokenNoLongerValidOpensTheLoginScreen() {
        Activity main = Background.kolinHome(host);
        // The tokens expire in the cloud; the app learns of it on its next request, which the tab
        // change makes.
        KolinCloud.expireTokens(Background.PHONE);
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        tabs.getChildAt(1).performClick(); // the scenes tab reloads its list
        assertLoggedOut();
    }
}
