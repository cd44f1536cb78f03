/*
 * Shows a scene list with the same layout, empty-image switch, request codes and tap, long-press,
 * swipe-menu and add/edit flows as SceneFragment, but for a scene type read through getId,
 * getSceneName and a boolean home-view flag. Dagger injects mPresenter through a component and
 * module built for this fragment, and initData wires mAdapter and its listeners. Switch changes
 * and deletes by id both go through the presenter. Resuming, becoming visible and a successful add
 * or edit each call getSceneList(1), whose answer reaches showDatas.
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
import com.fenbenix.kolinsmart.bean.JpushMessageBean;
import com.fenbenix.kolinsmart.di.component.DaggerKolinSceneComponent;
import com.fenbenix.kolinsmart.di.module.KolinSceneModule;
import com.fenbenix.kolinsmart.kolinbean.KolinScene;
import com.fenbenix.kolinsmart.mvp.contract.KolinSceneContract;
import com.fenbenix.kolinsmart.mvp.presenter.KolinScenePresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinAddSceneActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.security.SceneRunErrorTipActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinSceneListViewAdapter;
import com.fenbenix.kolinsmart.mvp.ui.decoration.SceneItemDecoration;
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

public class SceneFragmentKolin extends BaseFragment<KolinScenePresenter> implements KolinSceneContract.View {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    /**
     * Shown only while mAdapter has items, in turn with ivNoScan.
     */
    @BindView(R.id.lv_scene_list)
    public SwipeMenuRecyclerView sceneList;
    /**
     * Built in initListView; showDatas and the list callbacks assume it exists.
     */
    private KolinSceneListViewAdapter mAdapter;
    @BindView(R.id.iv_no_scan)
    ImageView ivNoScan;

    /**
     * Matched in onActivityResult; add and edit returns are treated alike.
     */
    private static final int ADD_SCENE_REQUEST_CODE = 291;
    private static final int EDIT_SCENE_REQUEST_CODE = 292;

    public static SceneFragmentKolin newInstance() {
        return new SceneFragmentKolin();
    }

    /**
     * mPresenter stays null until this inject call; the component pairs the shared AppComponent
     * with a module holding this view.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerKolinSceneComponent.builder()
                .appComponent(appComponent)
                .kolinSceneModule(new KolinSceneModule(this))
                .build()
                .inject(this);
    }

    /**
     * Uses the same layout as the other scene list; attachToRoot is false because the fragment
     * manager attaches the view.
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
     * Each resume asks the presenter for getSceneList(1) so edits made elsewhere appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getSceneList(1);
    }

    /**
     * Fragment show and hide transactions skip onResume, so the reload happens here when the
     * fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            mPresenter.getSceneList(1);
        }
    }

    /**
     * Replaces the adapter data, then picks the list or the empty image from the new count.
     */
    @Override
    public void showDatas(ArrayList<KolinScene> mScenes) {
        mAdapter.setData(mScenes);
        accordingListShowEmptyView();
    }

    /**
     * A non-null message on this event-bus tag opens the error tip screen with the message
     * attached under scene_run_error_key.
     */
    @Subscriber(tag = "jpush_msg")
    public void recvJpushMsg(JpushMessageBean jpushMessageBean) {
        if (jpushMessageBean != null) {
            startActivity(new Intent(getActivity(), SceneRunErrorTipActivity.class)
                    .putExtra("scene_run_error_key", jpushMessageBean));
        }
    }

    /**
     * Everything is attached once, and the adapter is set last, after its switch listener and the
     * three list listeners.
     */
    private void initListView() {
        mAdapter = new KolinSceneListViewAdapter();
        sceneList.setLayoutManager(new LinearLayoutManager(getActivity()));// 布局管理器。
        SceneItemDecoration sceneItemDecoration = new SceneItemDecoration();
        sceneList.addItemDecoration(sceneItemDecoration);
        sceneList.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Taps pass the scene's getId value to ctrScene.
                KolinScene scene = mAdapter.getItem(position);
                mPresenter.ctrScene(scene.getId());
            }
        });
        sceneList.setSwipeItemLongClickListener(new SwipeItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                longClickDialog(position);
            }
        });

        mAdapter.setOnItemEditClickListener(new KolinSceneListViewAdapter.OnItemEditClickListener() {
            @Override
            public void onEditClick(KolinScene scene, int isChecked) {
                // Switch changes arrive here as the row's scene and an int state.
                updataScene(scene, isChecked);
            }
        });
        // 监听侧滑菜单的点击。
        sceneList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

                // Index 1 closes the menu and edits the row. Index 3 keeps the menu open,
                // remembers it in deleteMenuBridge and asks for confirmation. Other indexes are
                // ignored.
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
     * Null until the first swipe-menu delete; delDialog's confirm button closes this stored menu.
     */
    private SwipeMenuBridge deleteMenuBridge;

    /**
     * Leaves the status change to the presenter and passes it the whole scene.
     */
    private void updataScene(KolinScene scene, int tag) {
        mPresenter.updateScen(scene);
    }

    /**
     * The prompt shows getSceneName between two string resources. Confirming closes any stored
     * swipe menu and deletes by getId; cancel only dismisses.
     */
    private void delDialog(KolinScene scene) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RoundAlertDialog);
        builder.setMessage(getString(R.string.sure_delete_) + scene.getSceneName() + getString(R.string._scene_))
                .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (deleteMenuBridge != null) {
                            deleteMenuBridge.closeMenu();
                        }
                        mPresenter.delScene(scene.getId());
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).show();
    }

    /**
     * Zero items hides the list and shows ivNoScan; one or more does the reverse.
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

    /**
     * Throws on a null message before showing a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Throws on a null intent, then lets ArmsUtils start it.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    /**
     * Nothing happens unless resultCode is RESULT_OK. An add or edit return then reloads only if
     * its success extra is true, with false as the default. Every OK return redraws the current
     * data and rechecks the empty view at once, without waiting for the reload.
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

    /**
     * The new scene's scene_position is the current count, e.g. 0 for an empty list.
     */
    @OnClick({R.id.title_right_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_right_tv) {
            Intent intent = new Intent(getActivity(), KolinAddSceneActivity.class);
            intent.putExtra("scene_position", mAdapter.getItemCount());
            startActivityForResult(intent, ADD_SCENE_REQUEST_CODE);
        }
    }

    /**
     * The scene is fetched once for the long-pressed row and shared by all three buttons; a scene
     * already in home view gets the cancel label.
     */
    private void longClickDialog(int position) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity(),
                R.style.RoundAlertDialog);
        View promptView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_scene_item_long_click, null, false);
        builder.setView(promptView);
        final android.support.v7.app.AlertDialog dialog = builder.show();

        TextView homeShow = promptView.findViewById(R.id.home_show);

        KolinScene scene = mAdapter.getItem(position);
        if (scene.isInHomeView()) {
            homeShow.setText(R.string.scene_canel_home_show);
        }

        // Flips the boolean on the scene object, then sends the flipped value with getId; e.g. a
        // scene in home view is sent false.
        homeShow.setOnClickListener(view -> {
            dialog.dismiss();
            if (scene.isInHomeView()) {
                scene.setInHomeView(false);
            } else {
                scene.setInHomeView(true);
            }
            mPresenter.homeShow(scene.isInHomeView(), scene.getId());
        });

        // Both actions dismiss the dialog first; edit reuses editScene with the same position.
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
     * Edit mode is marked by modify=true with the row's scene as an extra, and uses the edit
     * request code so a successful return reloads.
     */
    private void editScene(int position) {
        Intent intent = new Intent(getActivity(), KolinAddSceneActivity.class);
        intent.putExtra("modify", true);
        intent.putExtra("scene", mAdapter.getItem(position));
        startActivityForResult(intent, EDIT_SCENE_REQUEST_CODE);
    }
}
