/*
 * Builds the long-press dialogs for sub-devices and remote controls, each offering edit and
 * delete. A first edit/delete dialog opens a second dialog: an edit dialog that lists cached areas
 * or infrared devices, or a confirm dialog that sends a delete request. For sub-devices that are
 * not curtains, the delete path first asks the server for related devices by fsid, so the confirm
 * dialog can list them and delete them together. Successful edits and deletes post an AWEvent on
 * RxBus so other screens reload.
 */
package com.fenbenix.kolinsmart.mvp.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWArea;
import com.fenbenix.kolinsmart.awbean.AWAreaForList;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.awbean.AWSubDevType;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.ui.widget.CustomDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.EditSubDevDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.RxGenericOnError;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.superlog.SLog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class OnLongClickDialogStyle {
    /**
     * Entry point for a long-press on a sub-device; the first dialog is closed either before the
     * next one opens or, on the delete path, when the fsid lookup finishes.
     */
    public static void setSubDevStyle(Context context, AWSubDevices data) {
        CustomDialog dialog = new CustomDialog(context, R.layout.dialog_edit_del);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnClickListener(R.id.tv_edit, view -> {
            dialog.dismiss();
            showEditDialog(context, data);
        });

        dialog.setOnClickListener(R.id.tv_del, view -> {
            // 查询是否有跟随此设备的子设备
            if (AWSubDevType.formType(data.subDevType) == AWSubDevType.AW_CURTAINS) {
                deldialog(context, data, null);
                dialog.dismiss();
            } else {
                // Whether the lookup succeeds, returns an error reply, or fails, deldialog is
                // always opened; only a successful reply with data passes a related-device list.
                AWApi.getAPI().getSubDevByFsid(new RequestBuilder("GetSubDeviceByFsidV2").putData("fsid", data.fsid).build())
                        .compose(RxBus.subOnMain())
                        .subscribe(entity -> {
                                    dialog.dismiss();
                                    ArrayList<AWSubDevices> subDevicesses = new ArrayList<>();
                                    if (entity.isOk() && entity.data != null) {
                                        subDevicesses = (ArrayList<AWSubDevices>) entity.data;
                                        deldialog(context, data, subDevicesses);
                                    } else {
                                        deldialog(context, data, null);
                                    }
                                }
                                , throwable -> {
                                    deldialog(context, data, null);
                                    dialog.dismiss();
                                });
            }
        });
        dialog.show();
    }


    /**
     * Renames a sub-device and moves it to another area, using two cached objects read through
     * SPUtils instead of a network call.
     */
    private static void showEditDialog(Context context, AWSubDevices subDev) {
        EditSubDevDialog editDialog = new EditSubDevDialog(context);
        String stringType = AWSubDevType.formType(subDev.subDevType).getStringType(context);
        ArrayList<String> strings = new ArrayList<>();
        editDialog.setDialogTitle(context.getString(R.string.edit_subdev_title, stringType));

        // The cached home data for the device's current place gives the area name that is
        // preselected.
        WrapperRspEntity<AWArea> area = (WrapperRspEntity<AWArea>) SPUtils.getObj("AppHomeData" + subDev.placeId);
        // The cached area list fills the picker; areaMap turns the picked name back into an area
        // id. If two areas share a name, the later id wins.
        final WrapperRspEntity<ArrayList<AWAreaForList>> spAreas = (WrapperRspEntity<ArrayList<AWAreaForList>>) SPUtils.getObj("PlacePageV2");
        HashMap<String, Object> areaMap = new HashMap<>();
        if (spAreas != null && spAreas.data != null) {
            for (int i = 0; i < spAreas.data.size(); i++) {
                AWAreaForList awAreaForList = spAreas.data.get(i);
                areaMap.put(awAreaForList.areaName, awAreaForList.id);
                strings.add(awAreaForList.areaName);
            }
            editDialog.setData(strings);
        }
        if (area != null) {
            editDialog.setSelect(area.data.areaName);
        }

        editDialog.setEditTextValue(subDev.subDevName);
        editDialog.setListener(v -> {
            editDialog.dismiss();
        }, v -> {
            String select = editDialog.getSelect();
            String name = editDialog.getEditTextValue();
            if (TextUtils.isEmpty(name)) {
                ToastUtill.showToast(R.string.please_input_device_name);
                return;
            }
            UIUtils.hideKeybroad(context, editDialog.getCurrentFocus());
            AWApi.getAPI().modifySubDev(
                    new RequestBuilder("UpdateSubDeviceV2")
                            .putData("id", subDev.id)
                            .putData("deviceName", name)
                            .putData("placeId", areaMap.get(select))
                            .build()
            ).compose(RxBus.subOnMain())
                    .subscribe(entity -> {
                        if (entity.isOk()) {
                            // UpdateData is posted only when the server reports success.
                            RxBus.get().send(new AWEvent.UpdateData());
                        }
                    }, RxGenericOnError::onError);
            // The dialog closes as soon as the request is sent, without waiting for the reply, so
            // a failure is only reported through RxGenericOnError.
            editDialog.dismiss();
        });
        editDialog.show();
    }

    /**
     * Same edit flow for a remote control, but the picker lists the infrared devices of the
     * remote's place, and the pick sets which device the remote is bound to.
     */
    private static void showRemoteEditDialog(Context context, RemoteControl remote) {
        EditSubDevDialog editDialog = new EditSubDevDialog(context);
        ArrayList<String> strings = new ArrayList<>();

        editDialog.setDialogTitle(context.getString(R.string.edit_subdev_title, AppContext.getContext().getResources().getString(R.string.remote)));
        WrapperRspEntity<AWArea> area = (WrapperRspEntity<AWArea>) SPUtils.getObj("AppHomeData" + remote.placeId);
        HashMap<String, Object> infraredDevices = new HashMap<>();
        if (area != null) {
            for (AWDevice awDevice : area.data.devices) {
                // Maps device name to deviceId for the confirm handler, and preselects the device
                // whose id matches the remote's current deviceId.
                infraredDevices.put(awDevice.deviceName, awDevice.deviceId);
                if (awDevice.deviceId.equals(remote.deviceId)) {
                    editDialog.setSelect(awDevice.deviceName);
                }
                strings.add(awDevice.deviceName);
            }
        }
        editDialog.setTip(context.getString(R.string.select_infrared_device));
        // Called even when no cached area exists, in which case the picker gets an empty list.
        editDialog.setData(strings);
        editDialog.setEditTextValue(remote.remoteName);
        editDialog.setListener(v -> {
            editDialog.dismiss();
        }, v -> {
            // Here the keyboard is hidden before the name check, so it is hidden even when the
            // empty-name toast stops the update.
            UIUtils.hideKeybroad(context, editDialog.getCurrentFocus());
            String select = editDialog.getSelect();
            String name = editDialog.getEditTextValue();
            if (TextUtils.isEmpty(name)) {
                ToastUtill.showToast(R.string.please_input_device_name);
                return;
            }
            AWApi.getAPI().modifyRemotes(
                    new RequestBuilder("UpdateRemoteControlV2")
                            .putData("id", remote.remoteId)
                            .putData("title", name)
                            .putData("device_id", infraredDevices.get(select))
                            .build()
            ).compose(RxBus.subOnMain())
                    .subscribe(entity -> {
                        if (entity.isOk()) {
                            // A successful rename posts UpdateArea rather than UpdateData.
                            RxBus.get().send(new AWEvent.UpdateArea());
                        }
                    }, RxGenericOnError::onError);
            editDialog.dismiss();
        });
        editDialog.show();
    }

    /**
     * 显示删除Dialog
     *
     * @param context    上下文
     * @param data       当前长按的子设备
     * @param subDevices 其余有联动关系的子设备
     */
    private static void deldialog(Context context, AWSubDevices data, ArrayList<AWSubDevices> subDevices) {
        // Builds the confirm-delete dialog. The title is "sure delete" plus the quoted device name
        // and its type string.
        MyDialog myDialog = new MyDialog(context, false);
        String stringType = AWSubDevType.formType(data.subDevType).getStringType(context);
        myDialog.setTitle(context.getString(R.string.sure_delete) + "“" + data.subDevName + "”" + stringType + "?");
        // A message is shown only when related devices exist; it lists every one except the
        // pressed device, matched by sid.
        if (subDevices != null && subDevices.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder(String.format(context.getString(R.string.if_del_subdev), stringType));
            stringBuilder.append("\n");
            for (int i = 0; i < subDevices.size(); i++) {
                if (!subDevices.get(i).sid.equals(data.sid)) {
                    stringBuilder.append("“");
                    stringBuilder.append(subDevices.get(i).subDevName).append("”").append("\n");
                }
            }
            // Only the header took stringType as a format argument; the names are added as they are.
            myDialog.setMessage(stringBuilder.toString());
        }

        myDialog.setSureOnclickListener(context.getString(R.string.confirm), () -> {
            // Builds the comma-joined sid list sent as "sids". For example, sids "a" and "b" give
            // "a,b," and deleting the last comma leaves "a,b". With no related devices, only the
            // pressed device's sid is sent.
            StringBuilder sids = new StringBuilder();
            if (subDevices != null && !subDevices.isEmpty()) {
                for (AWSubDevices subDevice : subDevices) {
                    sids.append(subDevice.sid).append(",");
                }
                sids.deleteCharAt(sids.lastIndexOf(","));
            } else {
                sids.append(data.sid);
            }
            RequestBody body = new RequestBuilder("DeleteSubDeviceV2").putData("sids", sids.toString()).build();
            AWApi.getAPI().delSubDevice(body)
                    .compose(RxBus.subOnMain())
                    .subscribe(entity -> {
                        if (entity.isOk()) {
                            RxBus.get().send(new AWEvent.UpdateData());
                        }
                    }, RxGenericOnError::onError);
            // Closes right after sending; UpdateData is posted only when the server reports
            // success.
            myDialog.dismiss();
        });
        myDialog.setCancelOnclickListener(context.getString(R.string.cancel), myDialog::dismiss);
        myDialog.show();
        myDialog.setMessageTextViewGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 长按遥控器触发的Dialog
     */
    public static void setRemoteStyle(Context context, RemoteControl remote) {
        // Long-press dialog for a RemoteControl: edit opens showRemoteEditDialog before this
        // dialog closes, and delete opens a confirm dialog.
        CustomDialog customDialog = new CustomDialog(context, R.layout.dialog_edit_del);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setOnClickListener(R.id.tv_edit, view -> {
            showRemoteEditDialog(context, remote);
            customDialog.dismiss();
        });
        customDialog.setOnClickListener(R.id.tv_del, view -> {
            MyDialog myDialog = new MyDialog(context, false);
            myDialog.setTitle(context.getString(R.string.sure_delete) + "“" + remote.remoteName + "”" + context.getString(R.string.remote_));
            myDialog.setCancelOnclickListener(context.getString(R.string.cancel), myDialog::dismiss);
            myDialog.setSureOnclickListener(context.getString(R.string.confirm), () -> {
                // The remote id is turned into a string to form the "ids" value. Here the reply is
                // logged and UpdateArea is posted for every reply, without an isOk check.
                AWApi.getAPI().delRemotes(new RequestBuilder("DeleteRemoteControlV2").putData("ids", remote.remoteId + "").build())
                        .compose(RxBus.subOnMain())
                        .subscribe(entity -> {
                            SLog.i(entity.toString());
                            RxBus.get().send(new AWEvent.UpdateArea());
                        }, RxGenericOnError::onError);
                myDialog.dismiss();
            });
            myDialog.show();
            customDialog.dismiss();
        });
        customDialog.show();
    }

    /**
     * Same dialog for a KolinDevicesRsp, using getName and getId in the delete title and request;
     * edit goes to showDeviceEditDialog.
     */
    public static void setRemoteStyle(Context context, KolinDevicesRsp remote) {
        CustomDialog customDialog = new CustomDialog(context, R.layout.dialog_edit_del);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setOnClickListener(R.id.tv_edit, view -> {
            showDeviceEditDialog(context, remote);
            customDialog.dismiss();
        });
        customDialog.setOnClickListener(R.id.tv_del, view -> {
            MyDialog myDialog = new MyDialog(context, false);
            myDialog.setTitle(context.getString(R.string.sure_delete) + "“" + remote.getName() + "”" + context.getString(R.string.remote_));
            myDialog.setCancelOnclickListener(context.getString(R.string.cancel), myDialog::dismiss);
            myDialog.setSureOnclickListener(context.getString(R.string.confirm), () -> {
                AWApi.getAPI().delRemotes(new RequestBuilder("DeleteRemoteControlV2").putData("ids", remote.getId() + "").build())
                        .compose(RxBus.subOnMain())
                        .subscribe(entity -> {
                            SLog.i(entity.toString());
                            RxBus.get().send(new AWEvent.UpdateArea());
                        }, RxGenericOnError::onError);
                myDialog.dismiss();
            });
            myDialog.show();
            customDialog.dismiss();
        });
        customDialog.show();
    }

    private static void showDeviceEditDialog(Context context, KolinDevicesRsp remote) {
    }
}
