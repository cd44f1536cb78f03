/*
 * Lets the user build a custom infrared remote for the device passed in the launch intent, and
 * save it. The user picks a text or image label through AddRemoteBtnDialog, and the presenter
 * starts a learning session. learnSuccess then appends the learned code to fuckdatas, which backs
 * a three-column grid where tapping a key sends its code straight to the device. Separately,
 * movable buttons in container carry DiyEntity tags that receive codes and are written to the
 * database after a save. save() asks for a name, confirmNameClick builds the request, and
 * saveSuccess stores the button tags, posts an event and closes the screen.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.AddRemoteBean;
import com.fenbenix.kolinsmart.bean.AddRemoteReqBean;
import com.fenbenix.kolinsmart.di.component.DaggerDiyComponent;
import com.fenbenix.kolinsmart.di.module.DiyModule;
import com.fenbenix.kolinsmart.di.module.entity.RemoteKeyDetailResultBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.DiyContract;
import com.fenbenix.kolinsmart.mvp.presenter.DiyPresenter;
import com.fenbenix.kolinsmart.mvp.ui.adapter.EasyDiyAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.AddRemoteBtnDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.LearnFailTipDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.LearnSuccessTipDialog;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.roomdb.AppDatabase;
import com.fenbenix.kolinsmart.roomdb.dao.DiyDao;
import com.fenbenix.kolinsmart.roomdb.entitys.DiyEntity;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.widget.LearnKeyDialog;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class DiyActivity extends BaseActivity<DiyPresenter> implements DiyContract.View, View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    private LearnSuccessTipDialog learnSuccessTipDialog;
    private LearnFailTipDialog learnFailTipDialog;
    @BindView(R.id.rootView)
    public LinearLayout rootView;

    @BindView(R.id.add_btn_tv)
    public TextView addBtnTv;

    @BindView(R.id.title_middle_tv)
    public TextView titleMiddleTv;

    @BindView(R.id.empty_root)
    public View emptyRoot;

    @BindView(R.id.container)
    public RelativeLayout container;

    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;

    /**
     * Learned keys in learning order, shared by reference with the adapter. Each entry's key
     * string is its position at the time it was added, so the first key is "0" and the second is
     * "1".
     */
    List<RemoteKeyDetailResultBean.KeyListBean> fuckdatas = new ArrayList<>();
    EasyDiyAdapter adapter;
    AddRemoteBean data;
    /**
     * The label choice for the next learned key, set by addBtnClick: an image resource, or -1 when
     * the label is currentText. Exactly one of the two is set per choice.
     */
    int currentImageIndex = -1;
    String currentText = null;

    /**
     * Drag state shared across onLongClick and successive onTouch calls. lastX and lastY hold the
     * previous raw pointer position, and mIsDel records whether the view was last dropped against
     * the container edge.
     */
    private boolean mIsLongPressed = false;
    private int lastX;
    private int lastY;
    private boolean mIsDel;

    private LearnKeyDialog learnKeyDialog;

    /**
     * The custom button most recently tapped; learnSuccess writes the learned code into its
     * DiyEntity tag.
     */
    private View diyLearnView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDiyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .diyModule(new DiyModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarDarkFont(true)
                .titleBar(R.id.toolbar)
                .init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_diy;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.diy_title);
        // Must run before any learning, save or send, since every one of those reads the device ID
        // from data.
        data = (AddRemoteBean) getIntent().getSerializableExtra("add_remote_with_device_msg_list");
        initRecylcView();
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
    public void showLoading(boolean isLoading) {
        showMyLearnKyDialog();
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
        finish();
    }

    private void initRecylcView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same list instance that learnSuccess appends to, and setInfos is
        // then called with that list to refresh the grid.
        adapter = new EasyDiyAdapter(fuckdatas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<RemoteKeyDetailResultBean.KeyListBean>() {
            @Override
            public void onItemClick(View view, int viewType, RemoteKeyDetailResultBean.KeyListBean data, int position) {
                // DiyActivity.this.data is the launch bean; the lambda's own data parameter is the
                // tapped key, whose val is the learned code to send.
                testIrCode(DiyActivity.this.data.getDeviceID(), data.getVal());
            }
        });
    }

    public void addButtonByImage(int imgIndex) {
        try {
            RelativeLayout mainLayout = (RelativeLayout) rootView.findViewById(R.id.container);
            ImageView addbutton = new ImageView(this);
            addbutton.setOnClickListener(this);
            addbutton.setOnLongClickListener(this);
            addbutton.setOnTouchListener(this);
            // Size comes from the container width, so this must run after layout. For example, a
            // 1080 px wide container gives (1080-80)/5 = 200 px wide and (1080-80)/7 = 142 px
            // high, using integer division. Any failure, including a missing container, is printed
            // and swallowed.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((container.getWidth() - 80) / 5,
                    (container.getWidth() - 80) / 7);
            params.leftMargin = 5;
            params.topMargin = 5;
            addbutton.setImageResource(imgIndex);
            addbutton.setBackgroundResource(R.drawable.select_diy_btn_bg);
            // The DiyEntity tag is what makes the view respond in onClick and what saveSuccess
            // persists. The current time in milliseconds is its constructor argument.
            addbutton.setTag(new DiyEntity(System.currentTimeMillis()));
            mainLayout.addView(addbutton, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as addButtonByImage, but labels the button with white centred text instead of an image.
     */
    public void addButtonByText(String text) {
        try {
            RelativeLayout mainLayout = (RelativeLayout) rootView.findViewById(R.id.container);
            TextView addbutton = new TextView(this);
            addbutton.setOnClickListener(this);
            addbutton.setOnLongClickListener(this);
            addbutton.setOnTouchListener(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((container.getWidth() - 80) / 5,
                    (container.getWidth() - 80) / 7);
            params.leftMargin = 5;
            params.topMargin = 5;
            addbutton.setText(text);
            addbutton.setBackgroundResource(R.drawable.select_diy_btn_bg);
            addbutton.setTextColor(Color.WHITE);
            addbutton.setGravity(Gravity.CENTER);
            addbutton.setTag(new DiyEntity(System.currentTimeMillis()));
            mainLayout.addView(addbutton, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Only views tagged with a DiyEntity start learning. The view is remembered first so that
        // learnSuccess knows whose tag gets the code.
        if ((DiyEntity) v.getTag() != null) {
            diyLearnView = v;
            mPresenter.diyLean(data.getDeviceID());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press so no click follows. The flag only lets later
        // ACTION_MOVE events move the view.
        mIsLongPressed = true;
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            // Moves the view by the pointer delta since the last event, clamped inside the
            // container. For example, left 10 and dx -30 gives l = -20, which is clamped to l = 0
            // and r = width. The last position is updated on every move, even without a long
            // press, so deltas stay relative.
            case MotionEvent.ACTION_MOVE:
                int tempX = (int) event.getRawX();
                int tempY = (int) event.getRawY();
                int dx = tempX - lastX;// 每次移动的相对偏移
                int dy = tempY - lastY;
                //控件会被移动到的位置：
                int l = dx + v.getLeft();
                int t = dy + v.getTop();
                int r = dx + v.getRight();
                int b = dy + v.getBottom();
                if (l < 0) {
                    l = 0;
                    r = l + v.getWidth();
                }
                if (r > container.getWidth()) {
                    r = container.getWidth();
                    l = r - v.getWidth();
                }
                if (t < 0) {
                    t = 0;
                    b = t + v.getHeight();
                }
                if (b > container.getHeight()) {
                    b = container.getHeight();
                    t = b - v.getHeight();
                }
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                if (mIsLongPressed) {
                    // Touching any container edge (always true once a side has been clamped) marks
                    // the button for deletion and tints it red; otherwise it is green. The margins
                    // are updated too, so the position survives the next layout pass instead of
                    // snapping back.
                    if (t < 1 || l < 1 || b > container.getHeight() - 1 || r > container.getWidth() - 1) {
                        v.setBackgroundResource(R.drawable.btn_style_red);
                        mIsDel = true;
                    } else {
                        v.setBackgroundResource(R.drawable.btn_style_green);
                        mIsDel = false;
                    }
                    v.layout(l, t, r, b);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    params.leftMargin = l;
                    params.topMargin = t;
                }
                break;
            // Dropping a button while it is marked red removes it from the container, and
            // showEmpty then decides between the empty hint and the container.
            case MotionEvent.ACTION_UP:
                mIsLongPressed = false;
                if (mIsDel) {
                    mIsDel = false;
                    container.removeView(v);
                    showEmpty();
                }

                break;
            default:
                break;
        }
        // Returning false lets the view still receive its click and long-click callbacks, which
        // depend on the same touch stream.
        return false;
    }

    @OnClick({R.id.title_left_ll, R.id.add_btn_tv, R.id.title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.add_btn_tv:
                addBtnClick();
                break;
            case R.id.title_right_tv:
                save();
                break;
        }
    }

    @Override
    public void learnSuccess(String code) {
        // A key can come from addBtnClick with no custom button tapped, so diyLearnView may be
        // null. Otherwise the tapped button keeps whatever earlier view was last set.
        if (diyLearnView != null) {
            DiyEntity diyEntity = (DiyEntity) diyLearnView.getTag();
            diyEntity.setCode(code);
        }
        emptyRoot.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The new key string is the list size before adding, the code is the learned value, and
        // the label is whichever of currentText or currentImageIndex was chosen. A text key's
        // image is stored as "-1".
        fuckdatas.add(new RemoteKeyDetailResultBean.KeyListBean(String.valueOf(fuckdatas.size()), code,
                currentText , String.valueOf(currentImageIndex)));
        adapter.setInfos(fuckdatas);
        showLeanScuccesDialog();
    }

    @Override
    public void learnFail() {
        showLeanFailDialog();
    }

    @Override
    public void saveSuccess(int id) {
        DiyDao diyDao = AppDatabase.getInstance().diyDao();
        for (int i = 0; i < container.getChildCount(); i++) {
            // Every child of container is assumed to carry a DiyEntity tag.
            DiyEntity diyEntity = (DiyEntity) container.getChildAt(i).getTag();
            // Each insert is queued on the single-thread scheduler and not awaited. The event is
            // posted and the activity finishes while the inserts may still be pending.
            Completable.fromAction(() -> {
                diyDao.insert(diyEntity);
            })
                    .subscribeOn(Schedulers.single())
                    .subscribe();
        }
        EventBus.getDefault().post(1, "save_remote_successful");
        finish();
    }

    private void showLeanScuccesDialog() {
        if (learnSuccessTipDialog == null) {
            learnSuccessTipDialog = new LearnSuccessTipDialog(this);
        }
        learnSuccessTipDialog.show();
    }

    private void hideLeanScuccesDialog() {
        if (learnSuccessTipDialog != null && learnSuccessTipDialog.isShowing()) {
            learnSuccessTipDialog.dismiss();
        }
    }

    /**
     * The dialog is created once and reused. Dismissing it by any route makes the presenter clear
     * its learning subscription, which ends the session.
     */
    @Override
    public void showLeanKeyDialog() {
        if (learnKeyDialog == null) {
            learnKeyDialog = new LearnKeyDialog(this);
        }
        learnKeyDialog.show();
        learnKeyDialog.setOnDismissListener(dialog -> mPresenter.clearDiySubsribe());
    }

    @Override
    public void hideLeanKeyDialog() {
        if (learnKeyDialog != null && learnKeyDialog.isShowing()) {
            learnKeyDialog.dismiss();
        }
    }

    private void showLeanFailDialog() {
        if (learnFailTipDialog == null) {
            learnFailTipDialog = new LearnFailTipDialog(this);
        }
        learnFailTipDialog.show();
        // Retrying reuses the same device and the untouched currentText and currentImageIndex, so
        // a retried key keeps the label the user picked.
        learnFailTipDialog.setListener(new LearnFailTipDialog.LearnFailTipDialogListener() {
            @Override
            public void onConfirmClick() {
                mPresenter.diyLean(data.getDeviceID());
            }
        });
    }

    private void hideLeanFailDialog() {
        if (learnFailTipDialog != null && learnFailTipDialog.isShowing()) {
            learnFailTipDialog.dismiss();
        }
    }

    private void save() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(R.string.remote_name)
                .input(0, 0, (dialog1, input) -> {
                })
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .show();
        View positive = dialog.getActionButton(DialogAction.POSITIVE);
        // Replacing the positive button's listener keeps the dialog open on empty input. It only
        // closes, and only continues to confirmNameClick, when a name was typed.
        positive.setOnClickListener(v -> {
            EditText editText = dialog.getInputEditText();
            String input = editText.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                dialog.dismiss();
                confirmNameClick(input);
            } else {
                ToastUtill.showToast(DiyActivity.this, R.string.input_can_not_empty);
            }
        });
    }

    /**
     * Builds the save request from the launch bean and the typed name, with an empty image, model
     * 0, place ID narrowed to int, and the first entry of IconGlobal.DB_DEVICE_ID_TO_NAME_INT as
     * the type. The key list is copied field by field from fuckdatas in learning order.
     */
    private void confirmNameClick(String name) {
        AddRemoteReqBean.DataBean dataBean = new AddRemoteReqBean.DataBean();
        AddRemoteReqBean.DataBean.ItemBean itemBean = new AddRemoteReqBean.DataBean.ItemBean();
        itemBean.setDevice_id(data.getDeviceID());
        itemBean.setImg("");
        itemBean.setModel(0);
        itemBean.setPlace_id((int) data.getPlaceID());
        itemBean.setTitle(name);
        itemBean.setType(IconGlobal.DB_DEVICE_ID_TO_NAME_INT[0]);

        List<AddRemoteReqBean.DataBean.ItemBean.KeyListBean> key_list = new ArrayList<>();
        for (RemoteKeyDetailResultBean.KeyListBean stu : fuckdatas) {
            AddRemoteReqBean.DataBean.ItemBean.KeyListBean keyListBean = new AddRemoteReqBean.DataBean.ItemBean.KeyListBean();
            keyListBean.setKey(stu.getKey());
            keyListBean.setVal(stu.getVal());
            keyListBean.setImg(stu.getImg());
            keyListBean.setTitle(stu.getTitle());
            key_list.add(keyListBean);
        }

        itemBean.setKey_list(key_list);
        dataBean.setItem(itemBean);
        mPresenter.save(dataBean);
    }

    private void addBtnClick() {
        AddRemoteBtnDialog addRemoteBtnDialog = new AddRemoteBtnDialog(DiyActivity.this);
        addRemoteBtnDialog.show();
        addRemoteBtnDialog.setListener(new AddRemoteBtnDialog.AddRemoteBtnDialogListener() {
            @Override
            public void onTextSelect(String text) {
                // Clearing the other field ensures learnSuccess records only one kind of label for
                // this key.
                currentImageIndex = -1;
                currentText = text;
                mPresenter.diyLean(data.getDeviceID());
            }

            @Override
            public void onImageSelect(int imageRes) {
                currentImageIndex = imageRes;
                currentText = null;
                mPresenter.diyLean(data.getDeviceID());
            }
        });
    }

    private void showEmpty() {
        if (container.getChildCount() > 0) {
            emptyRoot.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
        } else {
            emptyRoot.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Sends {"action":"sendIrCode","data":{"deviceId":..., "code":...}} and binds the call to this
     * view's lifecycle, so a response arriving after the activity ends is dropped.
     */
    private void testIrCode(String deviceID, String code) {
        Map<String, String> deviceMsg = new HashMap<>();
        deviceMsg.put("deviceId", deviceID);
        deviceMsg.put("code", code);

        Map<String, Object> reqPara = new HashMap<>();
        reqPara.put("action", "sendIrCode");
        reqPara.put("data", deviceMsg);
        AWApi.getAPI()
                .sendIrDeviceCodeBase(MyRequestBody.create(reqPara))
                .compose(RxGenericHelper.subIoObMain())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(rsp -> testRemoteResult(rsp), throwable -> onError(throwable));
    }

    private void onError(Throwable t) {
        // Send errors are printed and shown to the user.
        System.out.println(t.getMessage());
        ToastUtill.showToast(DiyActivity.this, R.string.send_command_faile);
    }

    private void testRemoteResult(WrapperRspEntity<Object> rsp) {
        // Status 1 counts as sent; any other status shows the server's message instead.
        if (1 == rsp.getStatus()) {
            ToastUtill.showToast(DiyActivity.this, R.string.send_cmd_success);
        } else {
            ToastUtill.showToast(DiyActivity.this, rsp.getMsg());
        }
    }
}
