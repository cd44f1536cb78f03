package com.fenbenix.kolinsmart.jobs.remote;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import com.fenbenix.kolinsmart.AppHost;
import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.StandIns;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteSelectTypeActivityNew;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.aw.AwCloud;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    private final AppHost host = new AppHost();
    @Before public void setUp() throws Exception { StandIns.start(); }
    @After public void tearDown() { host.shutDown(); StandIns.stop(); }

    @Test public void look() {
        AwRemoteHome home = new AwRemoteHome();
        com.fenbenix.kolinsmart.utils.ETSave.getInstance(RuntimeEnvironment.getApplication()).put("token", home.token);
        AWDevice d = new AWDevice(); d.deviceId = AwRemoteHome.IR; d.pid = home.placeId; d.status = 1; d.type = 1;
        Activity a = host.start(new Intent(RuntimeEnvironment.getApplication(), AddRemoteSelectTypeActivityNew.class).putExtra("add_remote_with_device_msg_type", d));
        a = host.settle(500);
        System.out.println("DESCRIBE1 " + AppHost.describe(a));
        RecyclerView rv = a.findViewById(R.id.rv_select_type);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        a = host.settle(300);
        Dialog dlg = ShadowDialog.getLatestDialog();
        dlg.findViewById(R.id.dialog_brand).performClick();
        a = host.settle(1500);
        System.out.println("DESCRIBE2 " + AppHost.describe(a));
        ((EditText) a.findViewById(R.id.search_content)).setText("chang");
        a = host.settle(1000);
        System.out.println("DESCRIBE3 " + AppHost.describe(a));
        ListView lv = a.findViewById(R.id.list);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        a = host.settle(1500);
        System.out.println("DESCRIBE4 " + AppHost.describe(a));
        a.findViewById(R.id.down).performClick();
        a = host.settle(1000);
        System.out.println("DESCRIBE5 " + AppHost.describe(a) + AwCloud.commands());
        a.findViewById(R.id.next).performClick();
        a = host.settle(500);
        dlg = ShadowDialog.getLatestDialog();
        dlg.findViewById(R.id.dialog_test_remote_confirm).performClick();
        a = host.settle(500);
        dlg = ShadowDialog.getLatestDialog();
        ((EditText) dlg.findViewById(R.id.et_dialog_input)).setText("Bedroom TV");
        dlg.findViewById(R.id.tv_dialog_confirm).performClick();
        a = host.settle(2000);
        System.out.println("DESCRIBE6 " + AppHost.describe(a) + AwCloud.snapshot(AwRemoteHome.PHONE));
    }
}
