/*
 * Binds a remote-control record to a home-page item view and opens the matching control screen.
 * setStyle sets the icon and name, wires the power button to send one key through
 * RemoteControlBiz, and wires the more button to enterRemoteControl. enterRemoteControl picks an
 * activity class from the remote's type number and passes the whole record to it as an intent
 * extra.
 */
package com.fenbenix.kolinsmart.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.biz.RemoteControlBiz;
import com.fenbenix.kolinsmart.awbean.AWRmoteType;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.mvp.ui.activity.EasyDiyCtrlActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.AirActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.AirClearActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.DvdActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.FanActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.HotWaterActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.ProjectorActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.StbActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.TVActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.TvBoxActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.remote.VoiceActivity;
import com.fenbenix.kolinsmart.outsideremotelib.datautils.LocalAirDataWrapper;
import com.fenbenix.kolinsmart.outsideremotelib.db.RemoteLocalDataSource;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.fenbenix.kolinsmart.utils.RxGenericOnError;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;

public class RemoteItemStyle {
    public static void setStyle(RemoteControl data, View view, Context context) {
        TextView iconTextView = (TextView) view.findViewById(R.id.tv_icon);
        // The icon is chosen by remote type and drawn above the text.
        iconTextView.setCompoundDrawablesWithIntrinsicBounds(null, IconGlobal.getHomepageRemoteIcon(context, data.type), null, null);
        iconTextView.setText(data.remoteName);
        ImageView powerImageView = (ImageView) view.findViewById(R.id.iv_close);
        // Created once per bound view and captured by the power listener, so whatever state it
        // keeps carries over from one press to the next.
        LocalAirDataWrapper airWrapper = new LocalAirDataWrapper();
        powerImageView.setOnClickListener(v -> {
            ToastUtill.shake(context);
            // Key "1" is sent for every remote type except air conditioners.
            String fkey = "1";

            if (AWRmoteType.fromType(data.type) == AWRmoteType.R_AIR_CON) {
                // For air conditioners, the key is computed: the server type and model are looked
                // up in the local database, powerChange is called on the wrapper, and the key is
                // then derived from that lookup result and the wrapper's state.
                int dbSequenceByServerRemoteKey = new RemoteLocalDataSource().getDbSequenceByServerRemoteKey(data.type, data.model);
                airWrapper.powerChange();
                fkey = airWrapper.getFIndexByRemoteKeySequence(dbSequenceByServerRemoteKey);
            }

            String finalFkey = fkey;
            RemoteControlBiz.sendOrder(data.remoteId + "", finalFkey)
                    .subscribe(
                            entity -> {
                                // A reply that is not OK shows its msg; a successful reply does
                                // nothing visible.
                                if (!entity.isOk()) {
                                    ToastUtill.showToast(entity.msg);
                                }
                            },
                            RxGenericOnError::onError
                    );
        });
        view.findViewById(R.id.iv_more).setOnClickListener(v -> {
            enterRemoteControl(context, data);
        });
        // Unlike the sub-device items, this item is enabled only when subDevStatus equals 1.
        UIUtils.setViewEnable(view, data.subDevStatus == 1);
    }

    /**
     * Public so other screens can open a remote's control page directly. The record travels under
     * the extra key "remoteControlId", so RemoteControl must be Serializable or Parcelable for
     * putExtra to accept it.
     */
    public static void enterRemoteControl(Context context, RemoteControl data) {
        Class clazz = null;
        // Type numbers 0 to 10 each map to one activity; any other value shows a type-error toast
        // and opens nothing, since clazz stays null.
        switch (data.getType()) {
            case 1:
                clazz = AirActivity.class;
                break;
            case 2:
                clazz = TVActivity.class;
                break;
            case 3:
                clazz = StbActivity.class;
                break;
            case 4:
                clazz = DvdActivity.class;
                break;
            case 5:
                clazz = FanActivity.class;
                break;
            case 6:
                clazz = AirClearActivity.class;
                break;
            case 7:
                clazz = TvBoxActivity.class;
                break;
            case 8:
                clazz = ProjectorActivity.class;
                break;
            case 9:
                clazz = VoiceActivity.class;
                break;
            case 10:
                clazz = HotWaterActivity.class;
                break;
            case 0:
                clazz = EasyDiyCtrlActivity.class;
                break;
            default:
                ToastUtill.showToast(context, R.string.remote_type_exception);
        }
        if (clazz != null) {
            context.startActivity(new Intent(context, clazz).putExtra("remoteControlId", data));
        }
    }
}
