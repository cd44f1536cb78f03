/*
 * Runs the device settings screen, where the user can rename a device or move it to another room.
 * onStart loads the room list from the server into areas, and the room dialog later receives that
 * list. rename and reBandRoom each open a dialog and build a KolinRebindDeviceReq holding the
 * device id, name and room id, then post it to the same rebindDevices endpoint. On an ok response
 * they update the given TextView and the device object, then announce the change on EventBus and
 * RxBus so other screens reload. If the room fetch has not finished, reBandRoom passes a null
 * areas to its dialog.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentity.KolinRebindDeviceReq;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinGetRoomsRsp;
import com.fenbenix.kolinsmart.kolinbean.KolinEvent;
import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeSettingsContract;
import com.fenbenix.kolinsmart.mvp.ui.widget.KolinDevRebandRoomDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.KolinEditDialog;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.fenbenix.netlib.retrofit.KolinRequestBody;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class KolinCoffeSettingsPresenter extends BasePresenter<KolinCoffeeSettingsContract.Model, KolinCoffeeSettingsContract.View> {

    /**
     * Room list for the rebind dialog. It is set only by a successful getRooms response with a
     * non-empty list, so it stays null until then, and a later empty response keeps the earlier
     * list.
     */
    private ArrayList<KolinGetRoomsRsp> areas;
    public RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;


    /**
     * Dagger builds this presenter through KolinCoffeSettingsPresenter_Factory, which passes each
     * argument from its own provider.
     */
    @Inject
    public KolinCoffeSettingsPresenter(KolinCoffeeSettingsContract.Model model,
                                       KolinCoffeeSettingsContract.View rootView,
                                       RxErrorHandler handler,
                                       Application application,
                                       ImageLoader imageLoader,
                                       AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the room fetch as soon as the presenter starts, so the list is usually ready
        // before the user opens the room dialog.
        getAreaList();

    }


    @Override
    public void onDestroy() {
        // Only the injected helpers are cleared here; areas and the model and view held by the
        // base class are left as they are.
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        this.mApplication = null;
    }

    //重命名
    public void rename(Context context, KolinDevicesRsp devicsItem, TextView showNameText) {
        // Opens the dialog with the current device name. The first listener only closes the
        // dialog, and the second validates the input and sends the rename.
        KolinEditDialog kolinEditDialog = new KolinEditDialog(context);
        kolinEditDialog.setEditTextValue(devicsItem.getName());
        kolinEditDialog.setListener(v -> kolinEditDialog.dismiss(), v -> {
            String editTextValue = kolinEditDialog.getEditTextValue();
            // Null or empty input keeps the dialog open and shows a toast, and no request is sent.
            if (!TextUtils.isEmpty(editTextValue)) {
                //隐藏键盘
                UIUtils.hideKeybroad(context, kolinEditDialog.getCurrentFocus());

                KolinRebindDeviceReq addDeviceReq = new KolinRebindDeviceReq();
                addDeviceReq.setDeviceId(devicsItem.getId());
                addDeviceReq.setDeviceName(editTextValue);
                // Sends the device's current room id, so this request changes only the name.
                addDeviceReq.setRoomId(devicsItem.getRoomId());
                KolinApi.getAPI().rebindDevices(KolinRequestBody.create(addDeviceReq)).compose(RxBus.subOnMain())
                        .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {
                            @Override
                            public void onNext(KolinWrapperRspEntity wrapperRspEntity) {
                                // Local state changes only when the server reports ok; a response
                                // that is not ok changes nothing and shows no message.
                                if (wrapperRspEntity.isOk()) {
                                    showNameText.setText(editTextValue);
                                    devicsItem.setName(editTextValue);
                                    // Tells other screens to reload. KolinCurtainPresenter listens
                                    // for UpdateDeviceInfo and then refetches the device to update
                                    // its title.
                                    EventBus.getDefault().post(0, "home_refresh_data");
                                    RxBus.get().send(new AWEvent.UpdateData());
                                    RxBus.get().send(new KolinEvent.UpdateDeviceInfo());

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The dialog is already closed when a failure arrives, so the only
                                // feedback is this toast.
                                ToastUtill.showToast(context,R.string.edit_fail);
                            }
                        });

                // Runs right after subscribing, not when the response arrives, so the dialog
                // closes whatever the server answers.
                kolinEditDialog.dismiss();
            } else {
                ToastUtill.showToast(R.string.please_input_device_name);
            }
        });
        kolinEditDialog.show();

    }

    //重新绑定房间
    public void reBandRoom(Context context, KolinDevicesRsp devicsItem, TextView showNameText) {

        // The dialog gets the cached room list and opens with the device's current room name.
        KolinDevRebandRoomDialog kolinEditDialog = new KolinDevRebandRoomDialog(context, areas);
        kolinEditDialog.setEditTextValue(devicsItem.getRoomName());
        kolinEditDialog.setListener(v -> kolinEditDialog.dismiss(), v -> {
            // If no room is selected, nothing is sent and the dialog stays open without a message.
            KolinGetRoomsRsp selectedRoom = kolinEditDialog.getSelectedRoom();
            KolinRebindDeviceReq addDeviceReq = new KolinRebindDeviceReq();
            addDeviceReq.setDeviceId(devicsItem.getId());
            // Sends the device's current name, so this request changes only the room.
            addDeviceReq.setDeviceName(devicsItem.getName());
            if (selectedRoom != null) {

                addDeviceReq.setRoomId(selectedRoom.getId());
                KolinApi.getAPI().rebindDevices(KolinRequestBody.create(addDeviceReq)).compose(RxBus.subOnMain())
                        .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {
                            @Override
                            public void onNext(KolinWrapperRspEntity wrapperRspEntity) {
                                if (wrapperRspEntity.isOk()) {
                                    // In this flow the TextView shows the room name. Both roomName
                                    // and roomId are updated so that a later rename sends the new
                                    // room id.
                                    showNameText.setText(selectedRoom.getName());
                                    devicsItem.setRoomName(selectedRoom.getName());
                                    devicsItem.setRoomId(selectedRoom.getId());
                                    EventBus.getDefault().post(0, "home_refresh_data");
                                    RxBus.get().send(new AWEvent.UpdateData());
                                    RxBus.get().send(new KolinEvent.UpdateDeviceInfo());

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtill.showToast(context,R.string.edit_fail);
                            }
                        });
                kolinEditDialog.dismiss();

            }


        });
        kolinEditDialog.show();

    }

    private void getAreaList() {
        // The subscription is registered with RxBus under this presenter. The error callback is
        // empty, so a failed load leaves areas unchanged and shows nothing.
        RxBus.get().addSubscription(this, KolinApi.getAPI().getRooms().compose(RxBus.subOnMain())
                .subscribe(getRoomsRspWrapperRspEntity -> {
                            if (getRoomsRspWrapperRspEntity.isOk()) {
                                // A null or empty room list takes this branch and leaves areas as
                                // it was; only a non-empty list replaces it.
                                if (getRoomsRspWrapperRspEntity.data == null || getRoomsRspWrapperRspEntity.data.size() == 0) {
                                    if (getRoomsRspWrapperRspEntity.data != null)
                                        getRoomsRspWrapperRspEntity.data.size();
                                } else {
                                    areas = getRoomsRspWrapperRspEntity.data;
                                }
                            }
                        },
                        throwable -> {
                        }));
    }
}
