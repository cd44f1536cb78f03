/*
 * Lists the user's rooms in a single column, reloads them from KolinApi on each resume, and opens
 * the device control screen for a tapped room. setupFragmentComponent builds the Dagger component
 * that injects the RoomPresenter, initView inflates the layout, and initData then sets up the
 * title bar and adapter and attaches the item listeners. getRoomlist is the one load path:
 * onResume, the "home_refresh_data" event and refreshRoom all call it, and each request is
 * registered with RxBus under this fragment so onDestroy can drop it. The areas field holds the
 * rooms from the last successful load and is shared with the tap handler.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.component.DaggerRoomComponent;
import com.fenbenix.kolinsmart.di.module.RoomModule;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinGetRoomsRsp;
import com.fenbenix.kolinsmart.mvp.contract.RoomContract;
import com.fenbenix.kolinsmart.mvp.presenter.RoomPresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinControlDeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinRoomAdapter;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class RoomFragment extends BaseFragment<RoomPresenter> implements RoomContract.View {
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.rv_item_room)
    RecyclerView rvItemRoom;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    private KolinRoomAdapter adapter;
    /**
     * Null until the first ok response; each later ok response replaces the whole list.
     */
    private ArrayList<KolinGetRoomsRsp> areas;
    public static RoomFragment newInstance() {
        RoomFragment fragment = new RoomFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerRoomComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .roomModule(new RoomModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_room, container, false);
        initBySubAfterBindView(view.findViewById(R.id.toolbar));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // init has to run first because initListener sets its listeners on the adapter that init
        // creates.
        init();
        initListener();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows rooms that were added, renamed or deleted while this
        // fragment was not visible.
        getRoomlist();
    }

    private void init() {
        titleMiddleTv.setText(R.string.room);
        titleRightIv.setVisibility(View.VISIBLE);
        titleRightIv.setImageResource(R.drawable.nav_btn_add);
        // A span count of 1 with vertical orientation makes the grid a plain one-column list.
        GridLayoutManager  gridlayout = new GridLayoutManager(getActivity(),1, GridLayoutManager.VERTICAL,false);
        rvItemRoom.setLayoutManager(gridlayout);
        // The adapter starts without rooms; getRoomlist fills it through setData.
        adapter = new KolinRoomAdapter(getActivity(),"");
        rvItemRoom.setAdapter(adapter);
    }

    private void getRoomlist() {
        // Registering the request under this fragment lets unSubscribe(this) in onDestroy find it.
        RxBus.get().addSubscription(this, KolinApi.getAPI().getRooms().compose(RxBus.subOnMain())
                .subscribe(entity -> {
                    bsHideLoading();
                    // An ok response replaces the list, even when it has no rooms. A failed
                    // result keeps the previous rooms and areas.
                    if (entity.isOk()){
                        areas = entity.data!=null ? entity.data : new ArrayList<>();
                        adapter.setData(areas);
                    }
                },e->{
                    // On an error only the loading state is hidden, so the list keeps showing the
                    // rooms it had.
                    bsHideLoading();
                }));
    }

    private void initListener(){
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<KolinGetRoomsRsp>() {
            @Override
            public void onItemClick(View view, int viewType, KolinGetRoomsRsp data, int position) {
                Intent intent = new Intent(getActivity(),KolinControlDeviceActivity.class);
                // The control screen gets both the tapped room and the full list from the last
                // load.
                intent.putExtra("area",data);
                intent.putExtra("area_list",areas);
                startActivity(intent);
            }
        });
        adapter.setOnItemLongClickListener(new DefaultAdapter.OnRecyclerViewItemLongClickListener<KolinGetRoomsRsp>() {
            @Override
            public void onItemLongClick(View view, int viewType, KolinGetRoomsRsp data, int position) {
                // A long press only asks the presenter for a delete dialog; the list is reloaded
                // through refreshRoom or an event, not here.
                mPresenter.showDelDialog(getActivity(),data);
            }
        });
    }
    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any room request still registered for this fragment so that no late result reaches
        // the adapter.
        RxBus.get().unSubscribe(this);
    }
    /**
     * Any "home_refresh_data" event triggers a reload; its int argument is not read.
     */
    @Subscriber(tag = "home_refresh_data")
    private void refreshData(int agr){
        getRoomlist();
    }

    @Override
    public void refreshRoom() {
        getRoomlist();
    }

    @Override
    public void showLoading() {

    }

    @OnClick({R.id.title_left_ll, R.id.title_right_iv})
    public void onViewClicked(View view) {
        // Both title bar views share this handler: the left area closes the host activity, and the
        // add icon asks the presenter to add a room with the "add" mode and no existing room.
        switch (view.getId()) {
            case R.id.title_left_ll:
                getActivity().finish();
                break;
            case R.id.title_right_iv:
                mPresenter.addRoom("add",getActivity(),null);
                break;
        }
    }
    @Override
    public void hideLoading() {

    }
}
