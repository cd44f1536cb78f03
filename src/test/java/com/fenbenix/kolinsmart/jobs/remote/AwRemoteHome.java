package com.fenbenix.kolinsmart.jobs.remote;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.mvp.ui.RemoteItemStyle;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteSelectTypeActivityNew;
import com.fenbenix.kolinsmart.jobs.aw.AwSession;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.aw.AwCloud;
import standin.kolin.KolinCloud;

/**
 * The AW session registration opens, with a room (made on the Kolin rooms screen of another phone)
 * and an online IR controller bound to it; remotes are made through the AW API as the app's own
 * calls make them.
 * The AW home hands the IR controller to the add-remote screen and a remote to its key screen.
 */
final class AwRemoteHome {
    static final String PHONE = AwSession.PHONE;
    static final String IR = "IR0001";
    final AppHost host;
    final int placeId;

    AwRemoteHome(AppHost host) {
        this.host = host;
        AwSession.open(host);
        placeId = (int) KolinCloud.newRoom(PHONE, "Living", null);
        AwCloud.registerDevice(IR, 1);
        AwCloud.bindDevice(PHONE, IR, placeId, "IR controller");
    }

    /** The type grid, as the home's host picker opens it for the IR controller. */
    Activity addRemote() {
        AWDevice device = new AWDevice();
        device.deviceId = IR;
        device.pid = placeId;
        device.status = 1;
        host.start(new Intent(RuntimeEnvironment.getApplication(), AddRemoteSelectTypeActivityNew.class)
                .putExtra("add_remote_with_device_msg_type", device));
        return host.settle(300);
    }

    /** Adds a remote of the code library (type, model) to the room; returns it as the home lists it. */
    RemoteControl remote(int type, int model) {
        String item = "{\"device_id\":\"" + IR + "\",\"place_id\":" + placeId + ",\"type\":" + type + ",\"model\":" + model
                + ",\"title\":\"Remote " + type + "\",\"img\":\"\"}";
        RemoteControl remote = new RemoteControl();
        remote.setId(call("AddRemoteControl", "{\"Item\":" + item + "}").getAsJsonObject("data").get("id").getAsInt());
        remote.setType(type);
        remote.model = model;
        remote.setTitle("Remote " + type);
        remote.setDevice_id(IR);
        remote.setPlace_id(placeId);
        return remote;
    }

    /** The remote's key screen, as the home's remote tile opens it (RemoteItemStyle). */
    Activity open(RemoteControl remote) {
        // the home passes its activity; from the application the new screen needs a task of its own
        RemoteItemStyle.enterRemoteControl(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }, remote);
        return host.settle(500);
    }

    Activity click(View view, long ms) {
        view.performClick();
        return host.settle(ms);
    }

    /** A finger down and up on the view (for views that take touches rather than clicks). */
    Activity tap(View view, long ms) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        return host.settle(ms);
    }

    Activity clickInDialog(int id, long ms) {
        return click(ShadowDialog.getLatestDialog().findViewById(id), ms);
    }

    Activity clickItem(RecyclerView list, int position, long ms) {
        return click(list.findViewHolderForAdapterPosition(position).itemView, ms);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    AwCloud.Command lastCommand() {
        java.util.List<AwCloud.Command> sent = AwCloud.commands(IR);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    private JsonObject call(String action, String data) {
        try {
            return StandIns.awAction(PHONE, action, data);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
