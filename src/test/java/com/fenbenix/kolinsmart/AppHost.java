package com.fenbenix.kolinsmart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbenix.kolinsmart.outsideremotelib.db.RemoteVCodeDB;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.serverdataconvert.devicestate.DeviceStateCache;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The part of Android that Robolectric leaves to the caller: it creates the activities and services
 * that the app starts, keeps the activity stack (pausing the one below, destroying finished ones,
 * handing back results) and lets the main looper and the app's background threads run.
 */
public final class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final List<Activity> forResult = new ArrayList<>();
    /** Implicit intents the app started (installer, market, browser, settings): they leave the app. */
    public final List<Intent> leftApp = new ArrayList<>();

    public AppHost() {
        // Robolectric plays no media: every sound the app loads is a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Robolectric keeps static fields from test to test; a new process starts without the
        // app's singletons of the last one.
        ReflectionHelpers.setStaticField(ETSave.class, "instance", null);
        ReflectionHelpers.setStaticField(RemoteVCodeDB.class, "instance", null);
        ReflectionHelpers.setStaticField(RxBus.class, "instance", null);
        ReflectionHelpers.setStaticField(DeviceStateCache.class, "instance", null);
        // FileProvider keeps its roots (this test's temp folders) per authority.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(android.support.v4.content.FileProvider.class, "sCache")).clear();
    }

    /** Ends the process: destroys every activity and service the app has running. */
    public void shutDown() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        stack.clear();
        for (ServiceController<? extends Service> service : services) service.destroy();
        services.clear();
    }

    public Activity start(Class<? extends Activity> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        launch(intent);
        return top();
    }

    /** Starts an activity with the intent (and its extras) another screen would send. */
    public Activity start(Intent intent) {
        launch(intent);
        return top();
    }

    /** Turns the phone: Android makes the top activity anew, restoring its saved state. */
    public Activity rotate() {
        stack.get(stack.size() - 1).recreate();
        return settle(1000);
    }

    /** How many screens of the type are open, the top one included. */
    public int open(Class<? extends Activity> type) {
        int count = 0;
        for (ActivityController<? extends Activity> controller : stack) if (type.isInstance(controller.get())) count++;
        return count;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Idles for about the given time, starting what the app starts, and on (for at most 10 s more)
     * until the stand-in servers have been quiet for 600 ms: a slow machine gets the time it needs.
     */
    public Activity settle(long millis) {
        settleUntil(() -> false, millis);
        return settleUntil(() -> standin.Traffic.quietMillis() >= 600, 10000);
    }

    /** Idles like settle until the condition holds (checked on the main thread) or the time is up. */
    public Activity settleUntil(BooleanSupplier done, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Application app = RuntimeEnvironment.getApplication();
            ShadowApplication shadowApp = shadowOf(app);
            List<Intent> resultRequests = new ArrayList<>();
            ShadowActivity.IntentForResult request;
            while (top() != null && (request = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                resultRequests.add(request.intent);
            }
            Intent next;
            while ((next = shadowApp.getNextStartedActivity()) != null) {
                launch(next);
                for (Intent requested : resultRequests) {
                    if (requested.filterEquals(next)) forResult.add(top());
                }
            }
            while ((next = shadowApp.getNextStartedService()) != null) startService(next);
            removeFinished();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return top();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            for (ServiceController<? extends Service> running : services) {
                // a service that stopped itself is created anew, as Android would
                if (running.get().getClass() == type && !shadowOf(running.get()).isStoppedBySelf()) {
                    running.withIntent(intent).startCommand(0, services.size());
                    return;
                }
            }
            ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create().startCommand(0, 1);
            services.add(controller);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last one of the type the app started. */
    public <T extends Service> T service(Class<T> type) {
        for (int i = services.size() - 1; i >= 0; i--) {
            if (type.isInstance(services.get(i).get())) return type.cast(services.get(i).get());
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) { leftApp.add(intent); return; } // an implicit intent (market, browser, settings) leaves the app
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.get().isFinishing()) below.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        if (below != null && !below.get().isFinishing()) below.stop();
    }

    private void removeFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity activity = controller.get();
            if (!activity.isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            controller.pause().stop().destroy();
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> under = stack.get(stack.size() - 1);
                if (forResult.remove(activity)) {
                    shadowOf(under.get()).receiveResult(activity.getIntent(),
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                // one finishing too (finishExceptActivity) is not shown again on its way out
                if (!under.get().isFinishing()) under.restart().start().resume();
            }
        }
    }

    /** The activity, its fragments and the texts a user sees. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) out.append(" [").append(fragment.getClass().getSimpleName()).append(']');
            }
        }
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        out.append(": ").append(String.join(" | ", texts));
        return out.toString();
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
