/*
 * Shows the security screen: three mode tabs, a paged list of security devices loaded through
 * AWApi, and dialogs to switch a device's status, rename or move it, or delete it. Each mode has a
 * SecurityTitleBean holding its page index, no-more-data flag and loaded rows. currentTitleBean
 * picks which one feeds the adapter, and loadDataRsp may switch it to the mode the server reports.
 * Requests run off the main thread, deliver on main, and stop when the fragment is destroyed.
 * Replies with status 1 update rows in place and notify the adapter; other replies show the server
 * message as a toast. Event-bus tags trigger reloads and the unread red dot, whose flag is kept in
 * ETSave.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Selection;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWAreaForList;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.bean.JpushMessageBean;
import com.fenbenix.kolinsmart.bean.SecurityListBean;
import com.fenbenix.kolinsmart.bean.request.SecurityListRequestBean;
import com.fenbenix.kolinsmart.bean.ui.SecurityTitleBean;
import com.fenbenix.kolinsmart.di.component.DaggerSecurityComponent;
import com.fenbenix.kolinsmart.di.module.SecurityModule;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.SecurityContract;
import com.fenbenix.kolinsmart.mvp.presenter.SecurityPresenter;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.AddDeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.security.SecurityRecordActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.security.SecuritySettingActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.security.SenseTipActivity;
import com.fenbenix.kolinsmart.mvp.ui.adapter.SecurityAdapter;
import com.fenbenix.kolinsmart.mvp.ui.decoration.SceneItemDecoration;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.DisplayUtil;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.EditTextLengthFilter;
import com.fenbenix.kolinsmart.utils.InputMethodUtils;
import com.fenbenix.kolinsmart.utils.RxGenericOnError;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

public class SecurityFragment extends BaseFragment<SecurityPresenter> implements SecurityContract.View {

    /**
     * Created in init and read by the scroll listener to find the last visible row and the item
     * count.
     */
    LinearLayoutManager manager;

    private SecurityAdapter adapter;

    private PopupWindow roomPopupWindow;
    /**
     * Room list from the last roomListRsp; showCoupon builds the popup rows from it and the
     * popup's item clicks index into it, so both see the same list.
     */
    private List<AWAreaForList> areaList;
    /**
     * Place field of the edit dialog that is currently open; every showSetETDeviceDialog reassigns
     * it, and showCoupon anchors and sizes the popup from it.
     */
    private TextView drop;

    /**
     * Room picked in the popup for the open edit dialog; null means keep the row's current place.
     * It is reset each time the dialog opens and each time the room list is fetched.
     */
    private AWAreaForList selectArea;

    @BindView(R.id.iv_frag_bar_right)
    public ImageView fragBarRight;

    @BindView(R.id.tv_frag_bar_text)
    public TextView fragBarText;

    @BindView(R.id.rootView)
    public ViewGroup rootView;

    /**
     * Order matters: showTitleSelect indexes this list and both drawable arrays below with the
     * same serverType, so tab i uses titleBgSelect[i] and titleBgSelectNor[i].
     */
    @BindViews({R.id.out_security, R.id.home_security, R.id.no_security})
    public List<TextView> titleViews;

    @BindView(R.id.empty_root)
    public View emptyRootView;

    @BindView(R.id.recycleView)
    public RecyclerView recycleView;

    @BindView(R.id.red_dot)
    public View redDotView;

    int[] titleBgSelect = new int[]{R.drawable.security_btn_leave_sel, R.drawable.security_btn_at_home_sel, R.drawable.security_btn_removal_sel};
    int[] titleBgSelectNor = new int[]{R.drawable.security_btn_leave_nor, R.drawable.security_btn_at_home_nor, R.drawable.security_btn_removal_nor};

    /**
     * One bean per mode, each with its own page index, no-more-data flag and rows;
     * currentTitleBean picks which one feeds the adapter and starts as noTitleBean.
     */
    private SecurityTitleBean outTitleBean = new SecurityTitleBean(0, 0);
    private SecurityTitleBean homeTitleBean = new SecurityTitleBean(1, 1);
    private SecurityTitleBean noTitleBean = new SecurityTitleBean(2, 2);
    private SecurityTitleBean currentTitleBean = noTitleBean;


    @Override
    public void setData(Object data) {
    }

    public static SecurityFragment newInstance() {
        SecurityFragment fragment = new SecurityFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects the presenter through DaggerSecurityComponent and passes this fragment to
        // SecurityModule as the contract view.
        DaggerSecurityComponent
                .builder()
                .appComponent(appComponent)
                .securityModule(new SecurityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security, container, false);
        initBySubAfterBindView(view.findViewById(R.id.toolbar));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // init must run first, because refresh calls adapter.notifyDataSetChanged and the adapter
        // is created in init.
        init();
        initSp();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads page 1 each time the fragment becomes visible again after being hidden.
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Handler for the event-bus tag jpush_msg_security_record: shows the unread dot, opens
     * SenseTipActivity with the message under sense_tip_msg_key, then reloads the list.
     */
    @Subscriber(tag = "jpush_msg_security_record")
    private void redDot(JpushMessageBean msg) {
        redDotView.setVisibility(View.VISIBLE);
        Intent intent = new Intent(getActivity(), SenseTipActivity.class);
        intent.putExtra("sense_tip_msg_key", msg);
        startActivity(intent);
        refresh();
    }

    /**
     * The int payload is ignored; any post on refresh_security just reloads page 1.
     */
    @Subscriber(tag = "refresh_security")
    private void refreshSecurity(int type) {
        refresh();
    }

    public void onItemSubviewClick(View v, int status, int index, String sId) {
        // The row is captured before the request, so the reply updates that same object even if
        // the list changes meanwhile. index must be valid in adapter.getInfos().
        final SecurityListBean.DataBean.ListBean item = adapter.getInfos().get(index);
        // Sends the current mode's serverType, the row's sid and the new status as a string;
        // updateRes applies the status to the row only when the server returns status 1.
        RequestBody requestBody = new RequestBuilder("UpdateSecurityTaskV2")
                .putData("type", currentTitleBean.serverType)
                .putData("sid", sId)
                .putData("status", status + "")
                .build();
        // The same chain is used by the other list requests: work on a background thread, result
        // on main, and the subscription ends at the fragment's DESTROY event.
        AWApi.getAPI()
                .updateSecurityListState(requestBody)
                .compose(RxGenericHelper.subIoObMain())
                .compose(RxLifecycle.bindUntilEvent(provideLifecycleSubject(), FragmentEvent.DESTROY))
                .subscribe(entity -> updateRes(entity, status, item), RxGenericOnError::onError);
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
    public void showMessage(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
        // Finishes the host activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick({R.id.iv_frag_bar_right, R.id.iv_frag_bar_right_2, R.id.out_security, R.id.home_security, R.id.no_security, R.id.add_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_btn_tv:
                startActivity(new Intent(getActivity(), AddDeviceActivity.class));
                break;
            case R.id.out_security:
                typeClick(outTitleBean);
                break;
            case R.id.home_security:
                typeClick(homeTitleBean);
                break;
            case R.id.no_security:
                typeClick(noTitleBean);
                break;
            case R.id.iv_frag_bar_right:
                // The settings screen opens only when at least one mode bean holds rows; when all
                // three are empty, the add-device tip dialog is shown instead.
                if (outTitleBean.datas.size() == 0 && homeTitleBean.datas.size() == 0 && noTitleBean.datas.size() == 0) {
                    addSafeDeviceTip();
                } else {
                    startActivity(new Intent(getActivity(), SecuritySettingActivity.class));
                }
                break;
            case R.id.iv_frag_bar_right_2:
                // Clears the stored unread flag that initSp reads, so the dot also stays hidden
                // after a restart.
                ETSave.getInstance(getActivity()).putBoolean("jpush_security_record_un_read", false);
                redDotView.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), SecurityRecordActivity.class));
                break;
        }
    }

    private void init() {
        recycleView.addItemDecoration(new SceneItemDecoration());
        manager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(manager);
        adapter = new SecurityAdapter();
        recycleView.setAdapter(adapter);
        // Row toggles route back to onItemSubviewClick, and long-presses pass the row index
        // (pairs) to longClickDialog.
        adapter.setListener(this::onItemSubviewClick);
        adapter.setCurrentData(currentTitleBean.uiPosition);
        adapter.setOnItemLongClickListener((view, parentPostion, childPostion, pairs) -> longClickDialog(pairs));
        recycleView.addOnScrollListener(onScrollListener);
        showTitleSelect();
    }

    private void initSp() {
        // Restores the red dot from the flag stored under jpush_security_record_un_read; this
        // method only ever makes the dot visible and never hides it.
        boolean isUnRead = ETSave.getInstance(getActivity()).getBoolean("jpush_security_record_un_read", false);
        if (isUnRead) {
            redDotView.setVisibility(View.VISIBLE);
        }
    }

    private void refresh() {
        // Resets only the current bean, then requests type -1 rather than a mode; loadDataRsp
        // switches currentTitleBean to the securityType in the reply before it appends rows.
        currentTitleBean.pageIndex = 1;
        currentTitleBean.datas.clear();
        adapter.notifyDataSetChanged();
        loadByType(-1);
    }

    private void showTitleSelect() {
        // First sets every tab to its normal drawable, then sets the current tab to its selected
        // one. serverType must be 0 to 2, or the lookups throw.
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), titleBgSelectNor[i]), null, null);
        }
        titleViews.get(currentTitleBean.serverType)
                .setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), titleBgSelect[currentTitleBean.serverType]), null, null);
    }

    private void typeClick(SecurityTitleBean bean) {
        // Resets the chosen bean's paging and rows and hands its list to the adapter before
        // loading, so returning to a tab starts again from page 1.
        currentTitleBean = bean;
        adapter.setCurrentData(currentTitleBean.uiPosition);
        currentTitleBean.pageIndex = 1;
        currentTitleBean.isNoMoreData = false;
        currentTitleBean.datas.clear();
        adapter.setmInfos(currentTitleBean.datas);
        adapter.notifyDataSetChanged();
        showTitleSelect();
        loadByType(currentTitleBean.serverType);
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads the next page once scrolling stops with the last row visible. Example: with 10
            // rows, last visible position 9 gives 9 >= 9, so pageIndex goes from 1 to 2 and page 2
            // is requested. With no rows the position is NO_POSITION (-1), which also passes,
            // since -1 >= -1.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个可见的item位置
                int lastVisiblePosition = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部
                if (lastVisiblePosition >= totalItemCount - 1 && !currentTitleBean.isNoMoreData) {
                    // 加载更多功能的代码
                    currentTitleBean.pageIndex++;
                    loadByType(currentTitleBean.serverType);
                }
            }
        }
    };

    private void loadByType(int type) {
        SecurityListRequestBean requestBean = new SecurityListRequestBean();
        // type is -1 when called from refresh; the page number is read from currentTitleBean at
        // call time.
        requestBean.data.type = type;
        requestBean.data.page.pageNo = currentTitleBean.pageIndex;
        AWApi.getAPI()
                .securityList(MyRequestBody.create(requestBean))
                .compose(RxGenericHelper.subIoObMain())
                .compose(RxLifecycle.bindUntilEvent(provideLifecycleSubject(), FragmentEvent.DESTROY))
                .subscribe(this::loadDataRsp, RxGenericOnError::onError);
    }

    private void addSafeDeviceTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RoundAlertDialog);
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_safe_device_tip, null, false);
        builder.setView(layout);
        // The positive button opens AddDeviceActivity; the negative button only closes the dialog.
        builder.setPositiveButton(R.string.add_right_now, (dialog, which) -> startActivity(new Intent(getActivity(), AddDeviceActivity.class)));
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Buttons are styled after show, because getButton returns them only once the dialog has
        // been created.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#1fddc6"));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#1fddc6"));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    private void longClickDialog(final int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RoundAlertDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_security_item_long_click, null, false);
        builder.setView(view);
        // show creates and displays the dialog in one step; the returned dialog is kept so each
        // option can dismiss it before opening the next dialog.
        AlertDialog alertDialog = builder.show();
        view.findViewById(R.id.edit).setOnClickListener(v -> {
            alertDialog.dismiss();
            showSetETDeviceDialog(index);
        });

        view.findViewById(R.id.delete).setOnClickListener(v -> {
            alertDialog.dismiss();
            showDelDialog(index);
        });
    }

    private void showDelDialog(int index) {
        // The row object is kept rather than its index. The reply handler looks it up again with
        // indexOf, so rows that shifted while the request was pending are handled, and a missing
        // row gives -1, which deleteRes skips.
        final SecurityListBean.DataBean.ListBean item = adapter.getInfos().get(index);
        final MyDialog dialog = new MyDialog(getActivity());
        dialog.setTitle(
                getString(R.string.sure_delete_)
                        + item.deviceName
                        + getString(R.string._sensor_));
        dialog.setMessage("");
        dialog.setSureOnclickListener(getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("action", "DeleteSubDeviceV2");

                Map<String, Object> data_map = new HashMap<String, Object>();
                // The delete request carries the single sid of the row the dialog was opened for.
                data_map.put("sids", item.sid);
                param.put("data", data_map);

                AWApi.getAPI()
                        .deleteSecurityItem(MyRequestBody.create(param))
                        .compose(RxGenericHelper.subIoObMain())
                        .compose(RxLifecycle.bindUntilEvent(provideLifecycleSubject(), FragmentEvent.DESTROY))
                        .subscribe(entity -> deleteRes(entity, adapter.getInfos().indexOf(item)), RxGenericOnError::onError);
                dialog.dismiss();
            }
        });
        dialog.setCancelOnclickListener(getString(R.string.cancel), new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showSetETDeviceDialog(final int index) {
        final SecurityListBean.DataBean.ListBean item = adapter.getInfos().get(index);
        // Clears any room picked in an earlier edit dialog, so saving falls back to the row's own
        // place.
        selectArea = null;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), R.style.MyDialog);
        final View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_security_edit_device, null);
        builder.setView(layout);
        EditText etName = (EditText) layout.findViewById(R.id.dialog_home_input);
        ImageButton close = (ImageButton) layout.findViewById(R.id.dialog_home_del);
        TextView cancel = (TextView) layout.findViewById(R.id.dialog_home_cancel);
        TextView ok = (TextView) layout.findViewById(R.id.dialog_home_save);
        TextView titleDrop = (TextView) layout.findViewById(R.id.dialog_home_title_drop);
        // Stored in the drop field so showCoupon can anchor the room popup under it and match its
        // width.
        drop = (TextView) layout.findViewById(R.id.dialog_home_drop);
        drop.setText(item.placeName);
        String deviceName = item.deviceName;
        etName.setFilters(new InputFilter[]{new EditTextLengthFilter(20)});
        etName.setText(deviceName);
        // Moves the cursor to the end of the prefilled name.
        Selection.setSelection(etName.getText(), etName.getText().toString().length());
        builder.create();
        final android.app.AlertDialog customAlert = builder.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customAlert.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customAlert.dismiss();
            }
        });
        ok.setOnClickListener(view -> {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("action", "UpdateSubDeviceV2");

            Map<String, Object> data_map = new HashMap<String, Object>();
            data_map.put("id", item.id);

            String placeName = "";
            // With no room picked, the row's current placeId and placeName are sent and kept;
            // otherwise the selected area's id and areaName are used.
            if (selectArea == null) {
                placeName = item.placeName;
                data_map.put("placeId", item.placeId);
            } else {
                placeName = selectArea.areaName;
                data_map.put("placeId", selectArea.id);
            }
            String input = etName.getText().toString();
            // An empty name stops the save with a toast and leaves the dialog open.
            if (StringUtils.isEmpty(input)) {
                ToastUtill.showToast(R.string.input_can_not_empty);
                return;
            }
            data_map.put("deviceName", input);
            param.put("data", data_map);
            // Copied to an effectively final local so the reply lambda can use it.
            String finalPlaceName = placeName;
            AWApi.getAPI()
                    .modifySecurityItem(MyRequestBody.create(param))
                    .compose(RxGenericHelper.subIoObMain())
                    .compose(RxLifecycle.bindUntilEvent(provideLifecycleSubject(), FragmentEvent.DESTROY))
                    .subscribe(entity -> {
                        // Whatever the status, the reply hides the keyboard and closes the dialog;
                        // saveRes then updates the row only on status 1.
                        InputMethodUtils.showOrHideInputMethod(getActivity(), view, false);
                        customAlert.dismiss();
                        saveRes(entity, input, finalPlaceName, item);
                    }, RxGenericOnError::onError);

        });
        drop.setOnClickListener(view -> getRoomlist());
    }

    private void getRoomlist() {
        selectArea = null;
        bsShowLoading();
        // Uses the room list cached under PlacePageV2 when present and skips the network. Both
        // paths end in roomListRsp or roomListOnError, and each of those hides the loading shown
        // above.
        WrapperRspEntity<ArrayList<AWAreaForList>> rspEntity = (WrapperRspEntity<ArrayList<AWAreaForList>>) SPUtils.getObj("PlacePageV2");
        if (rspEntity != null) {
            roomListRsp(rspEntity);
        } else {
            AWApi.getAPI().getAreaList(new RequestBuilder("PlacePageV2").build())
                    .compose(RxBus.subOnMain())
                    .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                    .subscribe(this::roomListRsp, this::roomListOnError);
        }
    }

    private void roomListRsp(WrapperRspEntity<ArrayList<AWAreaForList>> entity) {
        bsHideLoading();
        if (entity.isOk()) {
            // An ok reply with no rooms shows a toast and does not open the popup.
            if (entity.data == null || entity.data.size() == 0) {
                ToastUtill.showToast(R.string.empty_room_list);
                return;
            }
            areaList = entity.getData();
            showCoupon();
        } else {
            ToastUtill.showToast(entity.getMsg());
        }
    }

    private void roomListOnError(Throwable e) {
        bsHideLoading();
        ToastUtill.showToast(R.string.get_room_list_fail);
    }

    private void loadDataRsp(SecurityListBean entity) {
        // Status 1 means success; the UpdateData event goes out on RxBus before the list is
        // updated.
        if (entity.getStatus() == 1) {
            RxBus.get().send(new AWEvent.UpdateData());
            // The server's securityType decides the selected tab; a value outside 0 to 2 leaves
            // currentTitleBean unchanged.
            switch (entity.getData().securityType) {
                case 1:
                    currentTitleBean = homeTitleBean;
                    break;
                case 0:
                    currentTitleBean = outTitleBean;
                    break;
                case 2:
                    currentTitleBean = noTitleBean;
                    break;
            }
            showTitleSelect();
            adapter.setCurrentData(currentTitleBean.uiPosition);
            List<SecurityListBean.DataBean.ListBean> list = entity.getData().getList();
            // A missing list is treated as an empty page, so addAll and the empty-view check still
            // run.
            if (list == null) {
                list = new ArrayList<>();
            }
            // Paging stops once the reply's page_no equals its total. For example, total 3 and
            // page_no 3 sets isNoMoreData; until then the scroll listener can request the next
            // page.
            if (entity.getData().getPage().getTotal() == entity.getData().getPage().getPage_no()) {
                currentTitleBean.isNoMoreData = true;
            }
            // Rows are appended, so page 2 follows page 1; refresh and typeClick clear the bean
            // before the first page.
            currentTitleBean.datas.addAll(list);
            adapter.setmInfos(currentTitleBean.datas);
            adapter.notifyDataSetChanged();
            showOrHideEmptyView();
        } else {
            ToastUtill.showToast(entity.getMsg());
        }
    }

    private void showOrHideEmptyView() {
        // Visibility is swapped only when the list state and the current view disagree.
        if (adapter.getInfos().size() == 0) {
            if (recycleView.getVisibility() == View.VISIBLE) {
                emptyRootView.setVisibility(View.VISIBLE);
                recycleView.setVisibility(View.GONE);
            }
        } else {
            if (recycleView.getVisibility() == View.GONE) {
                emptyRootView.setVisibility(View.GONE);
                recycleView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateRes(WrapperRspEntity entity, int status, SecurityListBean.DataBean.ListBean item) {
        if (entity.getStatus() == 1) {
            RxBus.get().send(new AWEvent.UpdateData());
            // The row is changed in place, so the new status shows without a reload.
            item.status = status;
            adapter.notifyDataSetChanged();
        } else {
            ToastUtill.showToast(entity.getMsg());
        }
    }

    /**
     * Removes the row at the given index if it is still in the list, then rechecks the empty view.
     */
    private void deleteRes(WrapperRspEntity entity, int index) {
        if (entity.getStatus() == 1) {
            if (index >= 0) {
                adapter.getInfos().remove(index);
            }
            adapter.notifyDataSetChanged();
            showOrHideEmptyView();
        } else {
            ToastUtill.showToast(entity.getMsg());
        }
    }

    private void saveRes(WrapperRspEntity entity, String input, String finalPlaceName, SecurityListBean.DataBean.ListBean item) {
        if (entity.getStatus() == 1) {
            // Writes the saved name and place into the row locally instead of reloading the list.
            item.deviceName = input;
            item.placeName = finalPlaceName;
            adapter.notifyDataSetChanged();
        } else {
            ToastUtill.showToast(entity.getMsg());
        }
    }

    public void showCoupon() {
        // Room names are rebuilt from areaList on every call and set as a fresh adapter below.
        List<String> coupons = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {
            coupons.add(areaList.get(i).areaName);
        }
        // The popup is built lazily. An item click dismisses it and sets it back to null, so the
        // next open builds a new one anchored to the current drop.
        if (roomPopupWindow == null) {
            ListView menu = new ListView(getActivity());
            menu.setBackgroundResource(R.drawable.shape_stroke_gray_r5);
            menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (roomPopupWindow != null) {
                        selectArea = areaList.get(i);
                        drop.setText(selectArea.areaName);
                        roomPopupWindow.dismiss();
                        roomPopupWindow = null;
                    }
                }
            });
            // Width matches the place field; height is 150 dp converted to pixels.
            roomPopupWindow = new PopupWindow(menu, drop.getWidth(), DisplayUtil.dip2px(getActivity(), 150));
            roomPopupWindow.setOutsideTouchable(true);
            roomPopupWindow.setFocusable(true);
            roomPopupWindow.setTouchable(true);
            // A background drawable is set so that outside touches dismiss the popup on older
            // Android versions.
            roomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        ListView menu = (ListView) roomPopupWindow.getContentView();
        menu.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.popup_room_item, coupons));
        roomPopupWindow.showAsDropDown(drop);
    }
}
