/*
 * Hosts a single RoomFragment inside the fl_room_room container, adding it only when no fragment
 * tagged "home" is already in the fragment manager.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.fragment.RoomFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class RoomActivity extends BaseActivity {
    private RoomFragment roomFrag;
    @BindView(R.id.fl_room_room)
    FrameLayout flRoomRoom;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_room;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        // A fragment tagged "home" can already exist when the fragment manager restored it after
        // the activity was recreated; adding another would put a second copy in the container.
        roomFrag = (RoomFragment) fm.findFragmentByTag("home");
        if (roomFrag != null) {
            return;
        }
        roomFrag = RoomFragment.newInstance();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.fl_room_room,roomFrag,"home");
        // commit schedules the add rather than running it at once, so the fragment is not yet
        // attached when initData returns.
        fragmentTransaction.commit();
    }
}
