package com.fenbenix.kolinsmart.jobs.orphan;

import android.app.Activity;
import android.content.Intent;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.StartActivity;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.jobs.aw.AwSession;

import org.robolectric.RuntimeEnvironment;

import standin.Accounts;

/** Steps the orphan-screen tests share: a signed-in user, then the screen Android starts with its extras. */
final class Orphan {
    static final String PHONE = "13800000077";
    static final String PASSWORD = "secret7";

    private Orphan() {
    }

    static ETSave save() {
        return ETSave.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A returning Kolin user: stored credentials, the start screen, the Kolin tabs. */
    static Activity kolinHome(AppHost host) {
        if (Accounts.find(PHONE) == null) Accounts.create(PHONE, PASSWORD);
        StandIns.storeLogin(PHONE, PASSWORD);
        host.start(StartActivity.class);
        return host.settleUntil(() -> host.top() instanceof MainActivity, 20000);
    }

    /** The AW session as the app opens it: a new user registers PHONE; the AW tabs. */
    static Activity awHome(AppHost host) {
        return AwSession.open(host, PHONE, PASSWORD);
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The laid-out row at this position of a list on screen. */
    static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Activity click(AppHost host, Activity screen, int id, long ms) {
        screen.findViewById(id).performClick();
        return host.settle(ms);
    }
}
