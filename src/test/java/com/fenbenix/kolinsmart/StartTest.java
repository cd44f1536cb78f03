package com.fenbenix.kolinsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import com.fenbenix.kolinsmart.app.KolinService;
import com.fenbenix.kolinsmart.mvp.ui.activity.GuideActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.LoginActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.StartActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Accounts;
import standin.kolin.KolinCloud;

/** K1: the start screen routes a first run to the guide and logs a returning user in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * A new host per test clears the app singletons that static fields keep from the previous
     * test.
     */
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
    public void firstRunShowsTheGuide() {
        host.start(StartActivity.class);
        assertEquals(GuideActivity.class, host.settleUntil(() -> host.top() instanceof GuideActivity, 10000).getClass());
    }

    @Test
    public void storedCredentialsOpenTheKolinTabsAndTheIotLink() {
        Accounts.create("5550001", "secret1");
        StandIns.storeLogin("5550001", "secret1");
        // The flag is static and can stay true from an earlier test, so it is cleared before the
        // wait depends on it becoming true.
        KolinService.iotLoginFlag = false;
        host.start(StartActivity.class);
        Activity main = host.settleUntil(() -> KolinService.iotLoginFlag, 20000);
        assertEquals(MainActivity.class, main.getClass());
        // The describe text is the failure message, so a failure shows the screen that was
        // reached.
        assertTrue(AppHost.describe(main), AppHost.describe(main).startsWith("MainActivity [HomeFragmentKolin]"));
        assertTrue(KolinService.iotLoginFlag);

        // turned, the home keeps one page a tab, and only the home's shows
        Activity turned = host.rotate();
        List<Fragment> pages = ((FragmentActivity) turned).getSupportFragmentManager().getFragments();
        // One fragment per tab button is expected, so recreating the activity must not add a
        // second set.
        assertEquals(((RadioGroup) turned.findViewById(R.id.main_tabs)).getChildCount(), pages.size());
        assertEquals(1, pages.stream().filter(page -> !page.isHidden()).count());
        assertTrue(AppHost.describe(turned), AppHost.describe(turned).startsWith("MainActivity [HomeFragmentKolin]"));
    }

    @Test
    public void aWrongStoredPasswordOpensTheLoginScreen() {
        Accounts.create("5550001", "secret1");
        StandIns.storeLogin("5550001", "other");
        host.start(StartActivity.class);
        assertEquals(LoginActivity.class, host.settleUntil(() -> host.top() instanceof LoginActivity, 20000).getClass());
    }

    @Test
    public void aNewerVersionStopsAutoLogin() {
        Accounts.create("5550001", "secret1");
        StandIns.storeLogin("5550001", "secret1");
        KolinCloud.setLatestVersion(1000000, "");
        host.start(StartActivity.class);
        assertEquals(LoginActivity.class, host.settleUntil(() -> host.top() instanceof LoginActivity, 20000).getClass());
    }
}
