/*
 * Presenter for the room list that opens dialogs to add, edit or delete a room and sends the
 * matching request, broadcasting AWEvent.UpdateArea and refreshing the view on success. editRoom
 * shows an edit/delete menu that leads either into addRoom in edit mode or into showDelDialog.
 * addRoom keeps state across its dialog in selectIcon, et_input and the lazily loaded room_list,
 * and both the grid click handler and the save handler read this state. Every request is composed
 * with RxBus.subOnMain before subscribing.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentity.KolinAddRoomReq;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinGetRoomsRsp;
import com.fenbenix.kolinsmart.mvp.contract.RoomContract;
import com.fenbenix.kolinsmart.mvp.ui.adapter.AddRoomAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.ItemDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.net.KolinRequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.EditTextLengthFilter;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

@ActivityScope
public class RoomPresenter extends BasePresenter<RoomContract.Model, RoomContract.View> {
    /**
     * These are the mode strings for addRoom; any value other than TYPE_ADD is handled as an edit,
     * and TYPE_EDIT is never compared against.
     */
    public static final String TYPE_ADD = "add";
    public static final String TYPE_EDIT = "edit";
    /**
     * Holds the room type sent on save; each addRoom call resets it to the starting type, and
     * tapping a grid item overwrites it.
     */
    private String selectIcon = "WORKSHOP";
    /**
     * Area names from R.array.area_list, loaded on the first addRoom call and then reused; a
     * tapped grid item fills the name field with the entry at the same index.
     */
    private String[] room_list;
    /**
     * Shared with the dialog's listeners; each addRoom call replaces it with the field of the
     * newest dialog.
     */
    private EditText et_input;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public RoomPresenter(RoomContract.Model model, RoomContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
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
     * Shows the add or edit dialog for one room. roomRsp is read only in edit mode, where it
     * supplies the prefilled name, the starting type and the id sent with the update, so it may be
     * null when type is TYPE_ADD.
     */
    public void addRoom(final String type, final Context context, final KolinGetRoomsRsp roomRsp) {
        if (room_list == null) {
            room_list = context.getResources().getStringArray(R.array.area_list);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_room_add, null);
        builder.setView(view);
        et_input = view.findViewById(R.id.dialog_home_input);
        final TextView tv_cancel = view.findViewById(R.id.dialog_home_cancel);
        final TextView tv_save = view.findViewById(R.id.dialog_home_save);
        final TextView textView = view.findViewById(R.id.add_room_title);
        RecyclerView rv = view.findViewById(R.id.rv_add_room);

        // Limits the name field with an EditTextLengthFilter of 12; setFilters replaces any
        // filters the layout declared.
        InputFilter[] filters = {new EditTextLengthFilter(12)};
        et_input.setFilters(filters);

        String enType;
        if (TYPE_ADD.equals(type)) {
            textView.setText(R.string.creat_room);
            enType = "WORKSHOP";
        } else {
            textView.setText(R.string.edit_room);
            et_input.setText(roomRsp.getName());
            enType = roomRsp.getType();
        }
        // start from the type shown as selected in the adapter
        selectIcon = enType;

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        final AddRoomAdapter adapter = new AddRoomAdapter(enType);
        rv.setAdapter(adapter);

        builder.create();
        // The cancel and save listeners below dismiss the dialog instance that show() returns.
        final AlertDialog customAlert = builder.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.hideKeybroad(context, et_input);
                customAlert.dismiss();
            }
        });

        // Save checks the trimmed name: a blank name shows a toast and keeps the dialog open;
        // otherwise the request is sent and the dialog closes without waiting for the response.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.hideKeybroad(context, et_input);
                String name = et_input.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtill.showToast(context, R.string.room_name_null);
                } else {
                    if (TYPE_ADD.equals(type)) {
                        textView.setText(R.string.creat_room);
                        RequestBody requestBody = new KolinRequestBuilder().putParam("name", name).putParam("type", selectIcon).build();
                        // addDispose registers the subscription with BasePresenter so it is
                        // disposed along with the presenter, and the mRootView null check covers a
                        // response that arrives after the view has been released.
                        addDispose(KolinApi.getAPI().addRoom(requestBody).compose(RxBus.<KolinWrapperRspEntity>subOnMain()).subscribe(
                                entity -> {
                                    if (mRootView == null) return;
                                    // On success the event is broadcast first so other UpdateArea
                                    // listeners reload, then this view refreshes; a failed result
                                    // shows the server's message.
                                    if (entity.isOk()) {
                                        RxBus.get().send(new AWEvent.UpdateArea());
                                        mRootView.refreshRoom();
                                    } else {
                                        ToastUtill.showToast(entity.getMsg());
                                    }
                                }, e -> ToastUtill.showToast(context, R.string.net_error)
                        ));
                    } else {
                        textView.setText(R.string.edit_room);
                        // The update sends the room's id with the edited name and the current
                        // selectIcon, and both the failed result and a request error show the same
                        // edit_room_fail toast.
                        RequestBody requestBody = new KolinRequestBuilder().putParam("id", roomRsp.getId()).putParam("name", name).putParam("type", selectIcon).build();
                        addDispose(KolinApi.getAPI().updateRoom(requestBody).compose(RxBus.<KolinWrapperRspEntity>subOnMain()).subscribe(
                                entity -> {
                                    if (mRootView == null) return;
                                    if (entity.isOk()) {
                                        RxBus.get().send(new AWEvent.UpdateArea());
                                        mRootView.refreshRoom();
                                    } else {
                                        ToastUtill.showToast(context, R.string.edit_room_fail);
                                    }
                                }, e -> ToastUtill.showToast(context, R.string.edit_room_fail)
                        ));
                    }
                    customAlert.dismiss();
                }
            }
        });

        // Tapping a grid item marks it in the adapter, takes its type as selectIcon, and replaces
        // the name field with the area name at the same position; for example, tapping position 2
        // fills in room_list[2] and discards any typed name.
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<KolinAddRoomReq>() {
            @Override
            public void onItemClick(View view, int viewType, KolinAddRoomReq data, int position) {
                adapter.clickItem(position);
                selectIcon = data.getType();
                et_input.setText(room_list[position]);
            }
        });

    }

    /**
     * Shows a two-item menu whose positions map to actions: 0 reopens addRoom in edit mode for
     * roomRsp, 1 opens the delete confirmation, and any other position does nothing.
     */
    public void editRoom(final Context context, final KolinGetRoomsRsp roomRsp) {
        ItemDialog itemDialog = new ItemDialog(context);
        itemDialog.setItemsIcon(new int[]{R.mipmap.room_icon_edit_pop, R.mipmap.room_icon_del_pop});
        itemDialog.setItemsTv(new String[]{context.getResources().getString(R.string.edit), context.getResources().getString(R.string.delete)});
        itemDialog.show();
        itemDialog.setOnItemListener(new ItemDialog.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(int itemPos) {
                switch (itemPos) {
                    case 0://点击编辑
                        addRoom(TYPE_EDIT, context, roomRsp);
                        break;
                    case 1://点击删除
                        showDelDialog(context, roomRsp);
                        break;
                }
            }
        });
    }

    /**
     * 弹出删除提示框
     *
     * @param rsp 选项获取数据源
     */
    public void showDelDialog(Context context, final KolinGetRoomsRsp rsp) {
        // The device count chooses the message: above zero it shows cant_del_please_del_device,
        // otherwise a confirmation that names the room. In both branches, Sure sends delRoom with
        // the room id; an ok result broadcasts UpdateArea and refreshes the view if it is still
        // attached, a non-ok result shows nothing, and a request error shows delete_fail.
        if (rsp.getDeviceCount() > 0) {
            final MyDialog myDialog = new MyDialog(context);
            myDialog.setTitle(context.getString(R.string.tip));
            myDialog.setMessage(context.getString(R.string.cant_del_please_del_device));
            myDialog.setSureOnclickListener(context.getString(R.string.sure), () -> {
                KolinApi.getAPI().delRoom(rsp.getId()).compose(RxBus.<KolinWrapperRspEntity>subOnMain()).subscribe(
                        entity -> {
                            if (entity.isOk()) {
                                RxBus.get().send(new AWEvent.UpdateArea());
                                if (mRootView != null) mRootView.refreshRoom();
                            }
                        }, e -> ToastUtill.showToast(R.string.delete_fail));
                // The dialog closes right after subscribing, without waiting for the reply.
                myDialog.dismiss();
            });
            myDialog.setCancelOnclickListener(context.getString(R.string.cancel), () -> {
                myDialog.dismiss();
            });
            myDialog.show();
        } else {
            final MyDialog myDialog = new MyDialog(context);
            myDialog.setTitle(context.getString(R.string.tip));
            // The message is built as sure_delete_room, then the room name, then room_for_delete,
            // so those two strings have to read naturally around the name.
            myDialog.setMessage(context.getString(R.string.sure_delete_room) + rsp.getName() + context.getString(R.string.room_for_delete));
            myDialog.setSureOnclickListener(context.getString(R.string.sure), () -> {
                KolinApi.getAPI().delRoom(rsp.getId()).compose(RxBus.<KolinWrapperRspEntity>subOnMain()).subscribe(
                        entity -> {
                            if (entity.isOk()) {
                                RxBus.get().send(new AWEvent.UpdateArea());
                                if (mRootView != null) mRootView.refreshRoom();
                            }
                        }, e -> ToastUtill.showToast(R.string.delete_fail));
                myDialog.dismiss();
            });
            myDialog.setCancelOnclickListener(context.getString(R.string.cancel), () -> {
                myDialog.dismiss();
            });
            myDialog.show();
        }
    }
}
