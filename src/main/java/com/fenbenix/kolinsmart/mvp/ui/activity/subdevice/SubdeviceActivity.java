/*
 * Shows, for one device type passed in the launching intent, either the remote controls or the
 * sub-devices, grouped by room. initData reads the "type" and "title" extras, and setStyle chooses
 * between the remote-list request and the sub-device request. Each response is flattened into
 * alternating room-name and device-list entries. setAdapter then builds an outer adapter whose
 * list rows each hold a nested RecyclerView with its own adapter. An RxBus UpdateData event reruns
 * setStyle with the stored type, and pushed sub-device status updates patch one matching device in
 * place. Every Rx subscription is registered with RxBus under this activity and released together
 * in onDestroy.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.subdevice;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.awbean.AWPushDevStatus;
import com.fenbenix.kolinsmart.awbean.AWSubDevListWapper;
import com.fenbenix.kolinsmart.awbean.AWSubDevType;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.bean.Page;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.mvp.ui.CantaiItemStyle;
import com.fenbenix.kolinsmart.mvp.ui.OnLongClickDialogStyle;
import com.fenbenix.kolinsmart.mvp.ui.RemoteItemStyle;
import com.fenbenix.kolinsmart.mvp.ui.SubDevItemStyle;
import com.fenbenix.kolinsmart.mvp.ui.widget.DevItem;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.serverdataconvert.devicestate.DeviceStateCache;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

public class SubdeviceActivity extends BaseActivity {

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.title_middle_tv)
    TextView tvTitle;

    /**
     * Paging argument sent unchanged by both list requests, so every refresh asks for the same
     * page.
     */
    Page page = new Page(400, 1);
    /**
     * Raw type from the intent (0 if the extra is absent), kept so that UpdateData refreshes
     * rebuild the same list.
     */
    int type;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be set before any list is built, because the nested adapters created in setAdapter
        // use ctx rather than this.
        ctx = this;
        type = getIntent().getIntExtra("type",0);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        setStyle(AWSubDevType.formType(type));
    }

    @OnClick(R.id.title_left_ll)
    public void back(View view){
        onBackPressed();
    }

    /**
     * AW_REMOTE loads remote controls; any other type loads sub-devices and sets isSubdev so
     * pushed status updates are applied. Nothing here resets isSubdev to false.
     */
    public void setStyle(AWSubDevType type){
        if(type == AWSubDevType.AW_REMOTE){
            getRemoteList();
        }else{
            isSubdev = true;
            getSubDeviceListByType(type);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        /**
         * 订阅事件
         */
        if (updateDataDisposable == null || updateDataDisposable.isDisposed()) {
            updateDataDisposable = RxBus.get().toObservable(AWEvent.UpdateData.class)
                    .compose(RxBus.subOnMain())
                    .subscribe(event-> setStyle(AWSubDevType.formType(type)));
            addDisposable(updateDataDisposable);
        }
    }
    private Disposable updateDataDisposable;
    Context ctx;

    /**
     * 获取子设备列表
     */
    private void getSubDeviceListByType(AWSubDevType subDevType) {
        // Sub-device request: the type code comes from the enum, with placeId -1, an empty
        // deviceId and the shared page.
        RequestBody body = new RequestBuilder("SubDevicePageV2")
                .putData("type", subDevType.getType())
                .putData("placeId", -1)
                .putData("deviceId","")
                .putData("page", page)
                .build();

        addDisposable(AWApi.getAPI().getSubDevList(body)
                .compose(RxBus.subOnMain())
                .subscribe(subDeviceEntity -> {
                    if (subDeviceEntity.isOk()) {
                        // A response that is not ok leaves the current list untouched, and errors
                        // at either stage are dropped silently. After an ok response, the list is
                        // built only once the DeviceStateCache call emits; its boolean is ignored
                        // and the rows come from subDeviceEntity on the main thread.
                        addDisposable(DeviceStateCache.getInstance().getSubDevListHttpG1SubStateUpdate(subDeviceEntity)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aBoolean -> {
                                    List<? extends AWSubDevListWapper> list = subDeviceEntity.data.list;
                                    List<Object> allList = new ArrayList<>();
                                    // Flattening example: rooms "Kitchen" with [a, b] and "Hall"
                                    // with [c] become ["Kitchen", [a, b], "Hall", [c]]. The String
                                    // rows become headers, and the list rows become nested lists
                                    // in setAdapter.
                                    int size = list.size();
                                    for (int i = 0; i < size; i++) {
                                        allList.add(list.get(i).roomName);
                                        allList.add(list.get(i).subList);
                                    }
                                    setAdapter(subDevType, allList);
                                }, throwable -> {
                                }));

                    }
                }, throwable -> {
                }));
    }

    /**
     * False until setStyle picks a non-remote type; while false, recvSubDevUpdate ignores pushes.
     */
    private boolean isSubdev;

    /**
     * 子设备状态推送，更新列表中对应设备的状态
     * @param data
     */
    @Subscriber(tag = "update_sub_dev")
    public void recvSubDevUpdate(AWPushDevStatus data) {
        // Does nothing before the first list has been shown, because there is then no adapter to
        // patch.
        if(!isSubdev)
            return;
        MultiItemTypeAdapter adapter = (MultiItemTypeAdapter) recyclerView.getAdapter();
        if(adapter == null)
            return;
        List<Object> datas = adapter.getDatas();
        List<AWPushDevStatus.DataBean.ChildBean> childs = data.data.Child;
        // Only the first Child entry is applied, so the push must carry at least one.
        AWPushDevStatus.DataBean.ChildBean childBean = childs.get(0);
        boolean flag = false;
       // Worked case: a device with sid "A", subDevType 1 and status 0 receives a push with sid
       // "A" and flag 1. Its status becomes 1, flag turns true, and the labelled break leaves both
       // loops, so later entries with the same sid are not touched. Devices whose subDevType is
       // not 0, 1 or 2 are never matched.
       out: for (Object o : datas) {
            if(o instanceof List){
                List items = (List) o;
                for (Object item : items) {
                   if(item instanceof AWSubDevices){
                       AWSubDevices dev = (AWSubDevices) item;
                       if((dev.subDevType == 0 || dev.subDevType == 1 || dev.subDevType == 2)
                               && dev.sid.equals(childBean.sid) && dev.subDevStatus != childBean.flag){
                           flag = true;
                           dev.subDevStatus = childBean.flag;
                           break out;
                       }
                   }
                }
            }
        }
       // A push that matches nothing, or repeats the current status, causes no redraw; a change
       // rebinds every row.
       if(flag){
           recyclerView.getAdapter().notifyDataSetChanged();
       }
    }

    /**
     * Each call replaces both the layout manager and the adapter, so a refresh rebuilds all rows
     * from items. Outer rows are dispatched by content: null gives an empty header, a String gives
     * a room header, and an ArrayList gives a nested list.
     */
    public void setAdapter(AWSubDevType subDevType, List<Object> items) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<Object>(this, items);
        // A null row uses the header layout with nothing bound.
        adapter.addItemViewDelegate(new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_subdevice_head;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                return item == null;
            }

            @Override
            public void convert(ViewHolder holder, Object s, int position) {

            }
        });
        adapter.addItemViewDelegate(new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_subdevice_head;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                return item instanceof String;
            }

            @Override
            public void convert(ViewHolder holder, Object s, int position) {
                holder.setText(R.id.tv_title, (String) s);
            }
        });
        adapter.addItemViewDelegate(new ItemViewDelegate<Object>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.single_recylerview;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                return item instanceof ArrayList;
            }

            @Override
            public void convert(ViewHolder holder, Object objItem, int position) {
                // The cast requires the root of single_recylerview to be a RecyclerView.
                RecyclerView rv = (RecyclerView) (holder.getConvertView());
                List items = (List) objItem;
                // The layout is chosen from the first item only, so each room list must hold at
                // least one item. A non-curtain AWSubDevices gives a 3-column grid; a curtain or a
                // remote gives a single column.
                Object item = items.get(0);
                if (item instanceof AWSubDevices && ((AWSubDevices) item).subDevType != AWSubDevType.AW_CURTAINS.getType()) {
                    rv.setLayoutManager(new GridLayoutManager(ctx, 3));
                } else {
                    rv.setLayoutManager(new LinearLayoutManager(ctx));
                }

                // A fresh inner adapter is created on every bind, including when a recycled row is
                // rebound.
                MultiItemTypeAdapter rvAdapter = new MultiItemTypeAdapter<Object>(ctx, items);

                // The three inner delegates split the items: a non-curtain sub-device gets a
                // DevItem tile, a curtain gets the curtain row, and a RemoteControl gets the
                // remote row.
                rvAdapter.addItemViewDelegate(new ItemViewDelegate<Object>() {
                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.single_subdevice_item;
                    }

                    @Override
                    public boolean isForViewType(Object item, int position) {
                        return item instanceof AWSubDevices
                                && (((AWSubDevices) item).subDevType != AWSubDevType.AW_CURTAINS.getType());
                    }

                    @Override
                    public void convert(ViewHolder holder, Object itemObj, int position) {
                        AWSubDevices item = (AWSubDevices) itemObj;
                        DevItem devItem = (DevItem) holder.getView(R.id.devitem);
                        SubDevItemStyle.setStyle(item, devItem, ctx);
                        // Returning true consumes the long press, so no ordinary click follows it.
                        devItem.setOnLongClickListener(v -> {
                            OnLongClickDialogStyle.setSubDevStyle(ctx, item);
                            return true;
                        });

                    }
                });

                rvAdapter.addItemViewDelegate(new ItemViewDelegate<Object>() {
                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.dev_type_item_curtain;
                    }

                    @Override
                    public boolean isForViewType(Object item, int position) {
                        return item instanceof AWSubDevices && ((AWSubDevices) item).subDevType == AWSubDevType.AW_CURTAINS.getType();
                    }

                    @Override
                    public void convert(ViewHolder holder, Object itemObj, int position) {
                        AWSubDevices item = (AWSubDevices) itemObj;
                        CantaiItemStyle.setStyle(item, holder.getConvertView(), ctx);
                        holder.getConvertView().setOnLongClickListener(view -> {
                            OnLongClickDialogStyle.setSubDevStyle(ctx, item);
                            return true;
                        });
                    }
                });

                rvAdapter.addItemViewDelegate(new ItemViewDelegate<Object>() {
                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.dev_type_item_remote;
                    }

                    @Override
                    public boolean isForViewType(Object item, int position) {
                        return item instanceof RemoteControl;
                    }

                    @Override
                    public void convert(ViewHolder holder, Object itemObj, int position) {
                        RemoteControl item = (RemoteControl) itemObj;
                        RemoteItemStyle.setStyle(item, holder.getConvertView(), ctx);
                        holder.getConvertView().setOnLongClickListener(view -> {
                            OnLongClickDialogStyle.setRemoteStyle(ctx, item);
                            return true;
                        });
                    }
                });

                rv.setAdapter(rvAdapter);

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Subscriptions are grouped in RxBus under this activity, which lets onDestroy release them
     * with one call.
     */
    public void addDisposable(Disposable d) {
        RxBus.get().addSubscription(this, d);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases everything added through addDisposable, including the UpdateData subscription
        // and the nested DeviceStateCache subscriptions.
        RxBus.get().unSubscribe(this);
    }

    /**
     * 获取遥控器列表
     */
    private void getRemoteList() {
        // The remote request sends no type and skips the DeviceStateCache step. Its response is
        // flattened the same way as the sub-device response.
        RequestBody body = new RequestBuilder("RemotesPageV2")
                .putData("placeId", -1)
                .putData("page", page)
                .build();
        addDisposable(AWApi.getAPI().getRemoteList(body)
                .compose(RxBus.subOnMain())
                .subscribe(remoteListEntity -> {
                    if (remoteListEntity.isOk()) {
                        List<? extends AWSubDevListWapper> list = remoteListEntity.data.list;
                        List<Object> allList = new ArrayList<>();
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            allList.add(list.get(i).roomName);
                            allList.add(list.get(i).subList);
                        }
                        setAdapter(AWSubDevType.AW_REMOTE, allList);
                    }
                }, throwable -> {
                }));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_subdevice;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
