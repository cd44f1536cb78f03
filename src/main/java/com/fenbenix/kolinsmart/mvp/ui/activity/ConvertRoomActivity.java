/*
 * Lets the user pick a room from a two-column grid and hands the pick back. Dagger injects the
 * presenter, init asks it for the area list, and the presenter answers through showRoom, which
 * converts each AreaBean into the adapter's AWAreaForList. Tapping a room posts its position on
 * EventBus under the "room_item" tag and closes the screen.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.component.DaggerConvertRoomComponent;
import com.fenbenix.kolinsmart.di.module.ConvertRoomModule;
import com.fenbenix.kolinsmart.awbean.AWAreaForList;
import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.fenbenix.kolinsmart.mvp.contract.ConvertRoomContract;
import com.fenbenix.kolinsmart.mvp.presenter.ConvertRoomPresenter;
import com.fenbenix.kolinsmart.mvp.ui.adapter.RoomAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * description:convert the room
 */
public class ConvertRoomActivity extends BaseActivity<ConvertRoomPresenter> implements ConvertRoomContract.View {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.rv_item_room)
    RecyclerView rvItemRoom;
    private RoomAdapter adapter;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the contract view and injects mPresenter;
        // init calls the presenter, so this injection has to have happened by then.
        DaggerConvertRoomComponent
                .builder()
                .appComponent(appComponent)
                .convertRoomModule(new ConvertRoomModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_convert_room;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // init creates the adapter, so it must come before initListener, which attaches the click
        // listener to it.
        init();
        initListener();


    }

    private void init() {
        titleMiddleTv.setText(R.string.switch_room);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        rvItemRoom.setLayoutManager(layoutManager);
        adapter = new RoomAdapter(this, "ConvertRoomActivity");
        rvItemRoom.setAdapter(adapter);
        mPresenter.getAreaList();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<AWAreaForList>() {
            @Override
            public void onItemClick(View view, int viewType, AWAreaForList data, int position) {
                // Only the list position is sent, not the room id, so the receiver must read it
                // against the same room order that showRoom set.
                EventBus.getDefault().post(position, "room_item");
                finish();
            }
        });
    }

    @Override
    public void showLoading() {
        bsShowLoading();

    }

    @Override
    public void hideLoading() {
        bsHideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showRoom(List<AreaBean> data) {
        // Copies id, name, image and device count from each AreaBean in order, so grid positions
        // follow the order of data; empty data gives an empty grid. The id is cast down to int.
        List<AWAreaForList> rooms = new ArrayList<>();
        for (AreaBean bean : data) {
            AWAreaForList room = new AWAreaForList();
            room.id = (int) bean.getId();
            room.areaName = bean.getAreaName();
            room.img = bean.getImg();
            room.deviceCnt = bean.getDeviceCnt();
            rooms.add(room);
        }
        adapter.setData(rooms);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent is rejected before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @OnClick({R.id.title_left_ll})
    public void onViewClicked(View view) {
        // Only the back area is handled; it closes the screen without posting any room.
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            default:
                break;
        }

    }

}
