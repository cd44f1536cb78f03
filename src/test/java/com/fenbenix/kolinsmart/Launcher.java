package com.fenbenix.kolinsmart;

import android.app.Activity;

import com.fenbenix.kolinsmart.mvp.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Accounts;

/**
 * README's start command: runs the app in Robolectric, its host here. It starts the stand-ins of
 * stubs/ on loopback and points the app's server settings at them, builds StartActivity under the
 * app's Application, lets the app move on by itself and prints each screen it reaches. It types
 * and taps nothing. With -Dlauncher.account=phone:password it starts as a returning user: the
 * account is registered on the stand-in and its credentials are stored as a past login leaves
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() throws Exception {
        StandIns.start();
        StandIns.startDevices();
        String account = System.getProperty("launcher.account");
        if (account != null) {
            String[] parts = account.split(":", 2);
            Accounts.create(parts[0], parts[1]);
            StandIns.storeLogin(parts[0], parts[1]);
        }
        AppHost host = new AppHost();
        Activity shown = host.start(StartActivity.class);
        String last = "";
        long end = System.currentTimeMillis() + Long.getLong("launcher.seconds", 10) * 1000;
        while (System.currentTimeMillis() < end) {
            String screen = AppHost.describe(shown);
            if (!screen.equals(last)) System.out.println("SCREEN " + screen);
            last = screen;
            shown = host.settle(500);
        }
        for (Class<?> service : new Class<?>[]{com.fenbenix.kolinsmart.app.KolinService.class,
                com.fenbenix.kolinsmart.app.AWService.class}) {
            if (host.service(service.asSubclass(android.app.Service.class)) != null) {
                System.out.println("SERVICE " + service.getSimpleName() + " running");
            }
        }
        host.shutDown();
        StandIns.stop();
    }
}
