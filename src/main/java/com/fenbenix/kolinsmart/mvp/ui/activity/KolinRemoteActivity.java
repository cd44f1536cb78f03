/*
 * Shows the user's remote controls in a two-column grid, where a tile can be opened, switched or
 * restyled, or used to add a new remote through a host picker. initData builds the list, loads the
 * data, then subscribes to area and data update events, and each event repeats the load. A load
 * clears the shared remotes and devices lists, requests the home data for area -1, refreshes
 * sub-device states, then refills both lists, sorts the remotes and notifies the adapter. Every
 * subscription goes into one CompositeDisposable, which is disposed in onDestroy.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWArea;
import com.fenbenix.kolinsmart.awbean.AWAreaForList;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.di.component.DaggerKolinRemoteComponent;
import com.fenbenix.kolinsmart.di.module.KolinRemoteModule;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.KolinRemoteContract;
import com.fenbenix.kolinsmart.mvp.presenter.KolinRemotePresenter;
import com.fenbenix.kolinsmart.mvp.ui.OnLongClickDialogStyle;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinRemoteAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.CustomDialog;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.fenbenix.kolinsmart.utils.serverdataconvert.devicestate.DeviceStateCache;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KolinRemoteActivity extends BaseActivity<KolinRemotePresenter> implements KolinRemoteContract.View,View.OnClickListener {

    private static final String TAG = "KolinRemoteActivity";
    @BindView(R.id.title_left_ll)
    LinearLayout title_left_ll;
    @BindView(R.id.title_middle_tv)
    TextView title_middle_tv;
    @BindView(R.id.rcv_remote_list)
    RecyclerView recyclerView;
    private boolean hasDevice = true;
    private ArrayList<AWAreaForList> areas = new ArrayList<>();
    KolinRemoteAdapter adapter;
    /**
     * The adapter is handed this list by setDatas. Loads rewrite it in place and the long-click
     * handler reads its size, so after each notify its contents are the rows on screen.
     */
    List<RemoteControl> remotes = new ArrayList<>();
    /**
     * Hosts from the last response; a copy of this list is shown in the picker when the add-remote
     * tile is tapped.
     */
    ArrayList<AWDevice> devices = new ArrayList<>();
    Context ctx;
    /**
     * Holds the bus subscriptions and every request started by a load. Disposing it stops
     * callbacks from touching views after the screen is gone.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onClick(View v) {
        // Only the title bar's back area is handled; any other view id falls through and does
        // nothing.
        switch (v.getId()){
            case R.id.title_left_ll:
                this.finish();
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app component and a module bound to this view,
        // then injects the presenter field.
        DaggerKolinRemoteComponent
                .builder()
                .appComponent(appComponent)
                .kolinRemoteModule(new KolinRemoteModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar
                .titleBar(R.id.toolbar)
                .init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_kolin_remote;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters. initViews creates the adapter that updateArea hands the lists to.
        // updateArea runs before the bus is subscribed, so the first load comes from here and not
        // from an event.
        initViews();
        updateArea();
        register();
    }

    @Override
    protected void onDestroy() {
        // Disposing first cancels pending requests and bus subscriptions before the base class
        // tears the screen down.
        disposables.dispose();
        super.onDestroy();
    }

    private void register() {
        // Both area and data update events lead to the same reload; the subscriptions are kept in
        // disposables, which end with the screen.
        disposables.add(RxBus.get().toObservable(AWEvent.UpdateArea.class)
                .subscribe((AWEvent.UpdateArea updateArea) -> updateArea()
                ));

        disposables.add(RxBus.get().toObservable(AWEvent.UpdateData.class)
                .subscribe((AWEvent.UpdateData updateData) -> updateArea()
                ));
    }

    /**
     *It inits views
     */
    private void initViews() {
        title_middle_tv.setText(R.string.remote);
        title_left_ll.setOnClickListener(this);
        ctx = this;
        GridLayoutManager manager = new GridLayoutManager(ctx, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new KolinRemoteAdapter(ctx, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyItemDecoration());
        adapter.setOnClickListener(new KolinRemoteAdapter.OnClickListener() {
            @Override
            public void onLongClick(RemoteControl remote, int position) {
                Log.e("longclick","long"+position+":"+remotes.size());
                // The last position in remotes never opens the style dialog. With 5 remotes,
                // positions 0 to 3 open it and position 4 is only logged.
                if(position!=remotes.size()-1)
                    OnLongClickDialogStyle.setRemoteStyle(ctx,remote);
            }

            @Override
            public void onItemIvClick(RemoteControl remote, int position) {
                // The tile is matched by its title against localized strings. The add-remote title
                // opens the host picker with the current devices, and the remote title opens a new
                // instance of this screen. Any other title enters that remote's control page.
                if(remote.getTitle().equals(AppContext.getContext().getResources().getString(R.string.add_remote)))
                    showSelectControlDevice(ctx, devices);
                else if(remote.getTitle().equals(AppContext.getContext().getResources().getString(R.string.remote))){
                    Intent intent = new Intent(KolinRemoteActivity.this,KolinRemoteActivity.class);
                    startActivity(intent);
                }else
                    KolinRemotePresenter.enterRemoteControl(ctx,remote);
            }

            @Override
            public void onItemIvSwitchClick(RemoteControl remote, int position) {
                KolinRemotePresenter.switchFuction(ctx,remote);
            }
        });
    }

    /**
     * Update the remote interface data
     */
    private void updateArea() {
        // Both lists are emptied and the adapter is given the same remotes list, then the current
        // area's data is appended when it arrives.
        remotes.clear();
        devices.clear();
        adapter.setDatas(remotes);
        // Notifying at once makes the old rows disappear while the request is pending.
        recyclerView.getAdapter().notifyDataSetChanged();
        disposables.add(getCurrentAreaData(-1, false)); // -1: every room's, the user's remotes
    }

    /**
     * Get the current area data
     * @param areaId
     * @param bsWifi
     */
    private Disposable getCurrentAreaData(final int areaId, final boolean bsWifi) {
        // The area id is saved before the call, so currentPid changes even if the request fails.
        SPUtils.putInt("currentPid", areaId);
        // The request sends flush set to true and placeId set to areaId. The caller keeps the
        // returned Disposable.
        return AWApi.getAPI().getAllDataByArea(
                new RequestBuilder("AppHomeData").putData("flush", true).putData("placeId", areaId).build()
        ).compose(RxBus.subOnMain()).subscribe(new Consumer<WrapperRspEntity<AWArea>>() {
            @Override
            public void accept(WrapperRspEntity<AWArea> entity) throws Exception {
                bsHideLoading();
                // Loading is hidden on every outcome. A response that is not ok, or that has no
                // data, leaves the lists empty from the earlier clear.
                if (entity.isOk() && entity.data != null) {
                    setMainRecycleViewAdapter(areaId, entity, bsWifi);
                }
            }
        }, throwable -> {
            bsHideLoading();
            Log.e(TAG, "load area data failed", throwable);
        });
    }

    /**
     * Refreshes the sub-device states, then fills the list on the main thread.
     */
    private void setMainRecycleViewAdapter(int aeraId, WrapperRspEntity<AWArea> entity, boolean bsWifi) {
        // The response passes through the device state cache first, and only the result it emits,
        // observed on the main thread, fills the list. If that step fails, the error is logged and
        // the list stays cleared.
        Disposable subscribe = DeviceStateCache.getInstance()
                .httpG1SubStateUpdate(entity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WrapperRspEntity<AWArea>>() {
                    @Override
                    public void accept(WrapperRspEntity<AWArea> entity1) throws Exception {
                        setMainRecycleViewAdapter3(aeraId,entity1,bsWifi);
                    }
                }, throwable -> Log.e(TAG, "sub-device state update failed", throwable));

        disposables.add(subscribe);
    }

    /**
     * Change the device list
     * @param mAeraId
     * @param entity
     */
    private void setMainRecycleViewAdapter3(int mAeraId,WrapperRspEntity<AWArea> entity, boolean bsWifi) {
        // Caches the response under a key built from the area id, such as AppHomeData-1 for the
        // default load of -1.
        SPUtils.putObj("AppHomeData" + mAeraId, entity);
        devices.clear();
        remotes.clear();
        if(entity.data.devices!=null) {
            // The lists are cleared before the items are added, so a later response replaces
            // earlier entries.
            devices.addAll(entity.data.devices);
        }
        // A null device or remote array is skipped, which leaves that list empty.
        if(entity.data.remotes!=null)
            remotes.addAll(entity.data.remotes);
        // sort the remotes by type, then by place id
        Collections.sort(remotes,(r1,r2)->{
            if(r1.getType()==-1)
                return r2.getType()==-1?0:1;
            if(r2.getType()==-1)
                return -1;
            return r1.getType()<r2.getType()?-1:(r1.getType()>r2.getType()?1:0);
        });
        // This bubble pass swaps only when place ids are strictly out of order, so it is stable:
        // the final order is by place id, and remotes that share a place id keep the type order
        // from above. For example, (place 2, type 1), (place 1, type 3), (place 1, type 1) ends as
        // place 1 type 1, then place 1 type 3, then place 2 type 1.
        for (int i = 0; i < remotes.size(); i++) {
            for (int j = 0; j < remotes.size() - i - 1; j++) {
                if (remotes.get(j).getPlace_id() > remotes.get(j + 1).getPlace_id()) {
                    RemoteControl item = remotes.get(j);
                    remotes.set(j, remotes.get(j + 1));
                    remotes.set(j + 1, item);
                }
            }
        }
        adapter.setDatas(remotes);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * The adapter
     */
    class HostAdapter extends BaseAdapter{
        List<AWDevice> list;
        Context ctx;
        public HostAdapter(List<AWDevice> list, Context ctx) {
            this.list = list;
            this.ctx = ctx;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, and convertView is not reused.
            View contentView = LayoutInflater.from(ctx).inflate(R.layout.dialog_item_host, null, false);
            // Rows whose status is not 1 are drawn disabled, which matches the click handler that
            // ignores them.
            contentView.setEnabled(list.get(position).status == 1);
            ((TextView) contentView.findViewById(R.id.tv_name)).setText(list.get(position).deviceName);
            ((TextView) contentView.findViewById(R.id.tv_id)).setText(list.get(position).deviceId);
            return contentView;
        }
    }

    /**
     * Pop-up host
     */
    public void showSelectControlDevice(final Context context, ArrayList<AWDevice> devices) {
        CustomDialog dialog = new CustomDialog(context, R.layout.dialog_select_host);
        ListView lv = (ListView)dialog.findViewById(R.id.lv_host);
        // The dialog uses a copy of the activity's devices list, so a reload while it is open does
        // not change what the rows read.
        List<AWDevice> list = new ArrayList<>(devices);
        HostAdapter adapter = new HostAdapter(list, context);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            AWDevice o = list.get(position);
            // Tapping a host whose status is not 1 does nothing and keeps the dialog open.
            // Otherwise the chosen host is passed to the add-remote type screen and the dialog
            // closes.
            if (o.status != 1) return;
            context.startActivity(new Intent(context, AddRemoteSelectTypeActivityNew.class).putExtra("add_remote_with_device_msg_type", o));
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    class MyItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds a 10-pixel gap below each grid item and none on the other sides.
            outRect.set(0, 0, 0, 10);
        }
    }
}
