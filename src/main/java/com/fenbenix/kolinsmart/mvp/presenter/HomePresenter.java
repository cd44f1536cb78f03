/*
 * Drives the home screen's dialogs and navigation. It renames or deletes an infrared remote and
 * picks its controller device from a dropdown, offers adding a device or a remote, fetches weather
 * for the view and opens the control activity matching a remote's type. Every dialog uses the
 * context field, so getContext(Context) must be called first. The edit dialog, its dropdown and
 * the save handler share selectDeviceId. Successful edits and deletions post a "home_refresh_data"
 * event rather than changing the view directly.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.app.biz.RemoteControlBiz;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.WeatherInfo;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.entity.XEDeviceBean;
import com.fenbenix.kolinsmart.mvp.contract.HomeContract;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteSelectTypeActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.EasyDiyCtrlActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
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
import com.fenbenix.kolinsmart.mvp.ui.adapter.SelectControlDeviceAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.utils.DisplayUtil;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    private ImageLoader mImageLoader;
    /**
     * Replaced by a new popup on each dropdown open; the item-click handler dismisses whichever
     * popup is current.
     */
    private PopupWindow roomPopupWindow;
    private ListView listView;
    /**
     * Set only by getContext(Context); every dialog, popup, toast and activity start here uses it,
     * so it must be set before those methods run.
     */
    private Context context;
    /**
     * Device chosen for the remote being edited: seeded from the remote, overwritten by a dropdown
     * pick, and sent by the save button.
     */
    private String selectDeviceId;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Passes the requested permissions to PermissionUtils together with the view's permission
     * object and this presenter's error handler; the result arrives through callback.
     */
    public void getPermission(PermissionUtils.PermissionCallback callback, String... permission) {
        PermissionUtils.requestPermission(callback, mRootView.getPermissions()
                , mErrorHandler, permission);
    }

    /**
     * Despite its name this stores the context rather than returning one.
     */
    public void getContext(Context context) {
        this.context = context;
    }

    /**
     * Shows the edit dialog for one remote: a name field prefilled with its title, a dropdown
     * labelled with its current device, and delete, cancel and save buttons.
     */
    public void showSetETDeviceDialog(final RemoteControl etd, final List<XEDeviceBean> devices) {
        selectDeviceId = etd.getDevice_id();
        String name = "";
        // Looks up the display name of the remote's current device. The loop does not stop early,
        // so the last match wins; with no match the label stays empty, while selectDeviceId still
        // keeps the remote's own id.
        for (int i = 0; i < devices.size(); i++) {
            XEDeviceBean d = devices.get(i);
            if (!TextUtils.isEmpty(d.getDeviceId()) && d.getDeviceId().equals(selectDeviceId)) {
                name = d.getName();
            }

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialog);
        View inputView = LayoutInflater.from(context).inflate(R.layout.dialog_home_modify_device, null);
        builder.setView(inputView);
        final EditText input = inputView.findViewById(R.id.dialog_home_input);
        ImageButton del = inputView.findViewById(R.id.dialog_home_del);
        final TextView cancel = inputView.findViewById(R.id.dialog_home_cancel);
        final TextView sure = inputView.findViewById(R.id.dialog_home_save);
        final TextView title = inputView.findViewById(R.id.dialog_home_title_drop);
        final TextView drop = inputView.findViewById(R.id.dialog_home_drop);
        drop.setText(name);
        input.setText(etd.getTitle());
        title.setText(AppContext.getContext().getResources().getString(R.string.select_infrared_remote));
        title.setVisibility(View.VISIBLE);
        del.setVisibility(View.VISIBLE);
        builder.create();
        // The dialog returned by show() is the one the button handlers dismiss.
        final AlertDialog customAlert = builder.show();

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation dialog opens first, then this edit dialog closes; the delete
                // only happens if the user confirms there.
                showDelDialog(etd);
                customAlert.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.hideKeybroad(context, input);
                customAlert.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.hideKeybroad(context, input);
                String s = input.getText().toString().trim();
                // The name is trimmed, so a name of only spaces is rejected. The device check
                // comes second, so an empty name is reported first when both are missing.
                if (TextUtils.isEmpty(s)) {
                    ToastUtill.showToast(context, R.string.remote_name_is_null);
                } else if (TextUtils.isEmpty(selectDeviceId)) {
                    ToastUtill.showToast(context, R.string.please_select_infrared_remote);
                } else {
                    customAlert.dismiss();
                    mRootView.showLoading();
                    // The id is sent as a string by concatenating it with an empty string; the
                    // remote's place, type and model are passed through unchanged, so only the
                    // name and device can differ.
                    RemoteControlBiz.editRemoteControl(context, "" + etd.getId(), etd.getPlace_id(), selectDeviceId, s, etd.getType(), etd.getModel(), new KolinRxJavaObserver<WrapperRspEntity<Object>>() {
                        @Override
                        public void onNext(WrapperRspEntity<Object> entity) {
                            // The response may arrive after the view has been released; without
                            // this guard the calls below would dereference null.
                            if (mRootView == null) return;
                            mRootView.hideLoading();
                            // Other screens listening for this tag reload their data; this
                            // presenter does not update the list itself.
                            EventBus.getDefault().post(1, "home_refresh_data");
                            ToastUtill.showToast(context, R.string.modify_successful);
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (mRootView == null) return;
                            mRootView.hideLoading();
                            // The throwable's message is shown as is.
                            ToastUtill.showToast(context, t.getMessage());
                        }
                    });

                }
            }
        });
        drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopWindow(drop, devices);
            }
        });
    }

    /**
     * Opens a dropdown under the device label listing every device's name; position i in the list
     * matches devices.get(i).
     */
    private void showPopWindow(final TextView name, final List<XEDeviceBean> devices) {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            strings.add(devices.get(i).getName());
        }
        listView = new ListView(context);
        listView.setBackgroundResource(R.drawable.shape_stroke_gray_r5);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the picked device's id for the save button and shows its name in the
                // label that opened the popup.
                selectDeviceId = devices.get(i).getDeviceId();
                name.setText(devices.get(i).getName());
                roomPopupWindow.dismiss();
            }
        });
        // Same width as the label it drops from, and a fixed height of 150dp converted to pixels,
        // so long lists scroll.
        roomPopupWindow = new PopupWindow(listView, name.getWidth(), DisplayUtil.dip2px(context, 150));
        roomPopupWindow.setOutsideTouchable(true);
        roomPopupWindow.setFocusable(true);
        roomPopupWindow.setTouchable(true);
        // A non-null background is what makes outside touches dismiss a PopupWindow on older
        // Android versions.
        roomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context
                , R.layout.popup_room_item // 设置菜单特殊的item布局
                , strings);
        listView.setAdapter(adapter); // 设置数据源
        // 显示PopupWindow
        roomPopupWindow.showAsDropDown(name);
    }


    /**
     * Asks for confirmation before deleting a remote; the title joins two string resources around
     * the remote's title.
     */
    private void showDelDialog(final RemoteControl etd) {
        final MyDialog delDialog = new MyDialog(context);
        delDialog.setTitle(context.getString(R.string.sure_delete) + etd.getTitle() + context.getString(R.string.remote_));
        delDialog.setMessage("");
        delDialog.setSureOnclickListener(context.getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                delDialog.dismiss();
                mRootView.showLoading();
                // Only the remote's id is sent, as a string. On success a refresh event is posted
                // with no toast; on failure a fixed message is shown rather than the error's text.
                RemoteControlBiz.deleteRemoteControl(context, "" + etd.getId(), new KolinRxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> entity) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        EventBus.getDefault().post(1, "home_refresh_data");
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        ToastUtill.showToast(context, R.string.delete_remote_fail);
                    }
                });
            }
        });
        delDialog.setCancelOnclickListener(context.getString(R.string.cancel), new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                delDialog.dismiss();
            }
        });
        delDialog.show();
    }

    /**
     * Tells the user the current room has no infrared controller; confirming asks the given
     * activity to open its camera before closing the dialog.
     */
    public void showAddDevice(final MainActivity acitivty) {
        final MyDialog delDialog = new MyDialog(context);
        delDialog.setTitle(context.getString(R.string.current_room_no_infrared_contrl));
        delDialog.setMessage("");
        delDialog.setSureOnclickListener(context.getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                acitivty.openCamera();
                delDialog.dismiss();
            }
        });
        delDialog.setCancelOnclickListener(context.getString(R.string.cancel), new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                delDialog.dismiss();
            }
        });
        delDialog.show();
    }

    /**
     * Lists the given devices in a dialog as a single-column vertical grid, which behaves like a
     * plain list.
     */
    public void showSelectControlDevice(List<XEDeviceBean> list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialog);
        View inputView = LayoutInflater.from(context).inflate(R.layout.dialog_home_select_control, null);
        builder.setView(inputView);
        RecyclerView recyclerView = inputView.findViewById(R.id.rv_select_control_device);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        SelectControlDeviceAdapter adapter = new SelectControlDeviceAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setData(list);
        builder.create();
        final AlertDialog customAlert = builder.show();
        // The listener is attached after the dialog is shown, which still works because it only
        // runs on a later tap.
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<XEDeviceBean>() {
            @Override
            public void onItemClick(View view, int viewType, XEDeviceBean data, int position) {
                customAlert.dismiss();
                // Passes the tapped device under "add_remote_with_device_msg_type", which the next
                // screen reads to know which device the new remote belongs to.
                Intent intent1 = new Intent(context, AddRemoteSelectTypeActivity.class);
                intent1.putExtra("add_remote_with_device_msg_type", data);
                context.startActivity(intent1);

            }
        });
    }

    /**
     * Requests weather with action "weather" and a null data field, sent as a request body built
     * from the map.
     */
    public void getWeather() {
        Map<String, Object> param = new HashMap();
        param.put("action", "weather");
        param.put("data", null);
        // The network call runs on the io scheduler and results are delivered on the main thread;
        // binding to the view's lifecycle disposes the request when the view ends.
        AWApi.getAPI().getWeatherInfo(MyRequestBody.create(param))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<WeatherInfo>>() {
                    // onError is not overridden here, so failures are left to
                    // KolinRxJavaObserver's own handling and nothing is shown.
                    @Override
                    public void onNext(WrapperRspEntity<WeatherInfo> entity) {
                        // The weather is shown only when the status equals 1 and data is present;
                        // any other response is ignored.
                        if (1 == entity.getStatus() && entity.getData() != null) {
                            mRootView.showWeather(entity.getData());
                        }
                    }
                });
    }

    /**
     * Opens the control screen matching the remote's type.
     */
    public void enterRemoteControl(RemoteControl remote){
        // Each case puts the whole RemoteControl under the key "remoteControlId". For example,
        // type 2 opens TVActivity and type 10 opens HotWaterActivity.
        switch (remote.getType()) {
            case 0:
                Intent intent = new Intent(context, EasyDiyCtrlActivity.class);
                intent.putExtra("remoteControlId", remote);
                context.startActivity(intent);
                break;
            case 1:
                Intent intent2 = new Intent(context, AirActivity.class);
                intent2.putExtra("remoteControlId", remote);
                context.startActivity(intent2);
                break;
            case 2:
                Intent intent3 = new Intent(context, TVActivity.class);
                intent3.putExtra("remoteControlId", remote);
                context.startActivity(intent3);
                break;
            case 3:
                Intent intent4 = new Intent(context, StbActivity.class);
                intent4.putExtra("remoteControlId", remote);
                context.startActivity(intent4);
                break;
            case 4:
                Intent intent5 = new Intent(context, DvdActivity.class);
                intent5.putExtra("remoteControlId", remote);
                context.startActivity(intent5);
                break;
            case 5:
                Intent intent6 = new Intent(context, FanActivity.class);
                intent6.putExtra("remoteControlId", remote);
                context.startActivity(intent6);
                break;
            case 6:
                Intent intent7 = new Intent(context, AirClearActivity.class);
                intent7.putExtra("remoteControlId", remote);
                context.startActivity(intent7);
                break;
            case 7:
                Intent intent8 = new Intent(context, TvBoxActivity.class);
                intent8.putExtra("remoteControlId", remote);
                context.startActivity(intent8);
                break;
            case 8:
                Intent intent9 = new Intent(context, ProjectorActivity.class);
                intent9.putExtra("remoteControlId", remote);
                context.startActivity(intent9);
                break;
            case 9:
                Intent intent10 = new Intent(context, VoiceActivity.class);
                intent10.putExtra("remoteControlId", remote);
                context.startActivity(intent10);
                break;
            case 10:
                Intent intent11 = new Intent(context, HotWaterActivity.class);
                intent11.putExtra("remoteControlId", remote);
                context.startActivity(intent11);
                break;
            // Any type outside 0 to 10, negative ones included, opens nothing and only shows a
            // toast.
            default:
                ToastUtill.showToast(context, R.string.remote_type_exption);
        }
    }
}
