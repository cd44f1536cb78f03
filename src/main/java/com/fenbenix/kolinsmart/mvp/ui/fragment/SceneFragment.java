/*
 * Shows the scene list in a swipe-menu RecyclerView and turns taps, long presses, swipe-menu picks
 * and per-row switch changes into presenter calls, a status request, or the add and edit screen.
 * Dagger sets mPresenter in setupFragmentComponent, and initData builds mAdapter and its
 * listeners. Resuming, being shown again, a successful add or edit, and a successful status update
 * all call getSceneList(1). The presenter answers through showDatas, which refills mAdapter and
 * switches between the list and the empty image.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.biz.SceneBiz;
import com.fenbenix.kolinsmart.awbean.AWScenes;
import com.fenbenix.kolinsmart.bean.JpushMessageBean;
import com.fenbenix.kolinsmart.di.component.DaggerSceneComponent;
import com.fenbenix.kolinsmart.di.module.SceneModule;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.SceneContract;
import com.fenbenix.kolinsmart.mvp.presenter.ScenePresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.security.SceneRunErrorTipActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.SceneListViewAdapter;
import com.fenbenix.kolinsmart.mvp.ui.decoration.SceneItemDecoration;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemLongClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class SceneFragment extends BaseFragment<ScenePresenter> implements SceneContract.View {

    /**
     * Bound by ButterKnife; titleMiddleTv gets its text in initFragBar, and clicks on titleRightTv
     * reach onViewClicked.
     */
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    /**
     * Visible only while the adapter has items; accordingListShowEmptyView swaps its visibility
     * with ivNoScan.
     */
    @BindView(R.id.lv_scene_list)
    public SwipeMenuRecyclerView sceneList;
    /**
     * Created in initListView during initData; showDatas and every list callback read it, so none
     * of them may run before that.
     */
    private SceneListViewAdapter mAdapter;
    @BindView(R.id.iv_no_scan)
    ImageView ivNoScan;

    /**
     * Distinct codes let onActivityResult recognise a return from adding or from editing; both are
     * then handled alike.
     */
    private static final int ADD_SCENE_REQUEST_CODE = 291;
    private static final int EDIT_SCENE_REQUEST_CODE = 292;

    public static SceneFragment newInstance() {
        return new SceneFragment();
    }

    /**
     * Builds the Dagger component from the shared AppComponent and a SceneModule holding this
     * view. inject then sets mPresenter, which stays null until this runs.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSceneComponent.builder()
                .appComponent(appComponent)
                .sceneModule(new SceneModule(this))
                .build()
                .inject(this);
    }

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned view
     * itself; the layout's toolbar is handed to the base class.
     */
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xr_fragment_scene, container, false);
        initBySubAfterBindView(view.findViewById(R.id.toolbar));
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initFragBar();
        initListView();
    }

    /**
     * Reloads the list every time the fragment resumes, so changes made on other screens show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getSceneList(1);
    }

    /**
     * Showing a hidden fragment through a fragment transaction does not call onResume, so the list
     * is reloaded here when hidden becomes false; hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            mPresenter.getSceneList(1);
        }
    }

    /**
     * This is the presenter callback with the loaded scenes. After the data is replaced, the empty
     * check runs, so an empty list hides sceneList and shows ivNoScan.
     */
    @Override
    public void showDatas(ArrayList<AWScenes> mScenes) {
        mAdapter.setData(mScenes);
        accordingListShowEmptyView();
    }

    /**
     * A null event-bus message is ignored; any other one opens the error tip screen with the whole
     * message under scene_run_error_key.
     */
    @Subscriber(tag = "jpush_msg")
    public void recvJpushMsg(JpushMessageBean jpushMessageBean) {
        if (jpushMessageBean != null) {
            startActivity(new Intent(getActivity(), SceneRunErrorTipActivity.class)
                    .putExtra("scene_run_error_key", jpushMessageBean));
        }
    }

    /**
     * Sets a vertical layout, the divider decoration, three list listeners and the adapter's
     * switch listener, then attaches mAdapter last.
     */
    private void initListView() {
        mAdapter = new SceneListViewAdapter();
        sceneList.setLayoutManager(new LinearLayoutManager(getActivity()));// 布局管理器。
        SceneItemDecoration sceneItemDecoration = new SceneItemDecoration();
        sceneList.addItemDecoration(sceneItemDecoration);
        sceneList.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position is an adapter position, so getItem returns the tapped row's scene,
                // and its sid goes to ctrScene.
                AWScenes scene = mAdapter.getItem(position);
                mPresenter.ctrScene(scene.sid);
            }
        });
        sceneList.setSwipeItemLongClickListener(new SwipeItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                longClickDialog(position);
            }
        });

        mAdapter.setOnItemEditClickListener(new SceneListViewAdapter.OnItemEditClickListener() {
            @Override
            public void onEditClick(AWScenes scene, int isChecked) {
                // The adapter reports a switch change as the scene plus an int state, which
                // updataScene sends to the server.
                updataScene(scene, isChecked);
            }
        });
        // 监听侧滑菜单的点击。
        sceneList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

                // Menu index 1 closes the menu at once and opens the editor. Index 3 leaves the
                // menu open and stores its bridge so delDialog can close it once the user
                // confirms. Any other index does nothing.
                if (menuPosition == 1) {
                    menuBridge.closeMenu(); //关闭侧滑菜单
                    editScene(adapterPosition);
                } else if (menuPosition == 3) {
                    deleteMenuBridge = menuBridge;
                    delDialog(mAdapter.getItem(adapterPosition));
                }
            }
        });

        sceneList.setAdapter(mAdapter);
    }

    /**
     * Set only by the swipe menu's delete path and null before the first such delete; delDialog's
     * confirm button closes this menu.
     */
    private SwipeMenuBridge deleteMenuBridge;

    /**
     * Writes the state into scene.flag before the request, then sends sid and state as strings,
     * e.g. sid 12 and tag 1 become "12" and "1". Errors show as a toast, and success reloads the
     * list.
     */
    private void updataScene(AWScenes scene, int tag) {
        scene.flag = tag;

        SceneBiz.UpdateSceneTaskStatus(getActivity(), scene.sid + "", tag + "",
                new KolinRxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtill.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(WrapperRspEntity<Object> objectWrapperRspEntity) {
                        // If mPresenter is null when the response arrives, the reload is skipped
                        // instead of failing.
                        if (mPresenter == null) {
                            return;
                        }
                        mPresenter.getSceneList(1);
                    }
                });
    }

    /**
     * The prompt puts the scene name between two string resources. Only the positive button acts:
     * it closes any stored swipe menu and passes the whole scene to delScene.
     */
    private void delDialog(AWScenes scene) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RoundAlertDialog);
        builder.setMessage(getString(R.string.sure_delete_) + scene.sceneName + getString(R.string._scene_))
                .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (deleteMenuBridge != null) {
                            deleteMenuBridge.closeMenu();
                        }
                        mPresenter.delScene(scene);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).show();
    }

    /**
     * A count of 0 hides sceneList and shows ivNoScan, and any other count does the reverse, so
     * exactly one of the two is visible.
     */
    private void accordingListShowEmptyView() {
        if (mAdapter.getItemCount() == 0) {
            sceneList.setVisibility(View.GONE);
            ivNoScan.setVisibility(View.VISIBLE);
        } else {
            sceneList.setVisibility(View.VISIBLE);
            ivNoScan.setVisibility(View.GONE);
        }
    }

    private void initFragBar() {
        titleMiddleTv.setText(R.string.scene);
    }

    @Override
    public void setData(@Nullable Object data) {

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

    /**
     * Acts only on RESULT_OK. Add and edit returns reload the list only when the success extra is
     * true, and a missing extra counts as false. Every OK return then redraws the current data and
     * rechecks the empty view without waiting for the reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.i("scenedebug", "SceneActivity: onActivityResult");
        Log.i("scenedebug", "SceneActivity: onActivityResult: resultCode:" + requestCode);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ADD_SCENE_REQUEST_CODE || requestCode == EDIT_SCENE_REQUEST_CODE) {
                boolean b = intent.getBooleanExtra("success", false);
                if (b) {
                    mPresenter.getSceneList(1);
                }
            }

            mAdapter.notifyDataSetChanged();
            accordingListShowEmptyView();
        }
    }

    @OnClick({R.id.title_right_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_right_tv) {
            Intent intent = new Intent(getActivity(), AddActivity.class);
            // Passes the current item count as scene_position; with 4 scenes it sends 4, one past
            // the last index.
            intent.putExtra("scene_position", mAdapter.getItemCount());
            startActivityForResult(intent, ADD_SCENE_REQUEST_CODE);
        }
    }

    /**
     * The scene is read once, so all three buttons act on the long-pressed row; a homeView of 1
     * switches the label to the cancel text.
     */
    private void longClickDialog(int position) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity(),
                R.style.RoundAlertDialog);
        View promptView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_scene_item_long_click, null, false);
        builder.setView(promptView);
        final android.support.v7.app.AlertDialog dialog = builder.show();

        TextView homeShow = promptView.findViewById(R.id.home_show);

        AWScenes scene = mAdapter.getItem(position);
        if (scene.homeView == 1) {
            homeShow.setText(R.string.scene_canel_home_show);
        }

        // Toggles homeView on the scene object and sends the new value with sid: 1 becomes 0, and
        // any other value becomes 1. The list is not reloaded here.
        homeShow.setOnClickListener(view -> {
            dialog.dismiss();
            if (scene.homeView == 1) {
                scene.homeView = 0;
            } else {
                scene.homeView = 1;
            }
            mPresenter.homeShow(scene.homeView, scene.sid);
        });

        promptView.findViewById(R.id.edit).setOnClickListener(view -> {
            dialog.dismiss();
            editScene(position);
        });
        promptView.findViewById(R.id.delete).setOnClickListener(view -> {
            dialog.dismiss();
            delDialog(scene);
        });
    }

    /**
     * Opens the add screen in edit mode with modify set to true and the row's scene as an extra,
     * under the edit code so a successful return reloads.
     */
    private void editScene(int position) {
        Intent intent = new Intent(getActivity(), AddActivity.class);
        intent.putExtra("modify", true);
        intent.putExtra("scene", mAdapter.getItem(position));
        startActivityForResult(intent, EDIT_SCENE_REQUEST_CODE);
    }
}
