/*
 * Lists the people a device is shared with and lets the user remove a share. initData reads the
 * share list and the device record from the intent extras written by DeviceShareActivity;
 * initViews shows the count, device name and icon, then showList attaches a single-column adapter
 * over that list. Tapping a row opens a confirmation dialog; on confirm the share is deleted on
 * the server, and only on success is it removed from the local list, after which the adapter and
 * the count are refreshed.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.device;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.NetErrorCode;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.kolinbean.KolinSharesList;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinSharePeopleAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.Constant.KolinIconGlobal;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;

public class DeviceSharedListActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.title_left_ll)
    LinearLayout title_left;
    @BindView(R.id.title_middle_tv)
    TextView title_midele_tv;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;

    @BindView(R.id.rv_share)
    RecyclerView rv_share;
    @BindView(R.id.tv_share_list_num)
    TextView tv_share_list_num;
    @BindView(R.id.tv_share_name)
    TextView tv_share_name;
    @BindView(R.id.iv_share_icon)
    ImageView iv_share_icon;

    /**
     * Deletions remove entries from this list in place and then hand it to the adapter again.
     */
    private KolinSharesList kolinSharesList;
    private KolinSharePeopleAdapter adapter;

    private KolinDevicesRsp devicesRsp;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras must be present, because initViews dereferences each without a null check.
        kolinSharesList = (KolinSharesList) getIntent().getSerializableExtra("SharesList");
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");
        initViews();
    }

    private void showList(){
        // A GridLayoutManager with one span lays the rows out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rv_share.setLayoutManager(layoutManager);
        adapter = new KolinSharePeopleAdapter();
        rv_share.setAdapter(adapter);
        adapter.setData(this, kolinSharesList.getSharesList());
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<Object>() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only the row index is passed on; the dialog looks the share up again by that
                // index.
                showDelDialog(position);
            }
        });
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    private void initViews(){
        title_midele_tv.setText(R.string.share_people_list);
        title_left.setOnClickListener(this);
        // The count comes from the list passed in, e.g. three entries show "3".
        tv_share_list_num.setText(kolinSharesList.getSharesList().size() + "");
        tv_share_name.setText(devicesRsp.getName());
        // The icon is chosen from the device's type.
        iv_share_icon.setImageResource(KolinIconGlobal.getDeviceIcon(devicesRsp.getType()));
        showList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_ll:
                finish();
                break;
        }
    }



    /**
     * Builds and shows a confirm/cancel dialog for removing the share at position.
     */
    private void showDelDialog(final int position){
        final MyDialog delDialog = new MyDialog(this);
        delDialog.setTitle(getString(R.string.tip));
        delDialog.setMessage(getString(R.string.del_share_people_tip_msg));
        delDialog.setSureOnclickListener(getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                // The dialog closes before the request, and a loading indicator covers the wait
                // until onNext or onError hides it.
                delDialog.dismiss();
                bsShowLoading();
                // The share id is read by position at confirm time, so the index must still point
                // at the same row.
                KolinApi.getAPI().deleteShares("DEVICE", kolinSharesList.getSharesList().get(position).getShareId())
                        .compose(RxBus.subOnMain())
                        .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {
                            @Override
                            public void onNext(KolinWrapperRspEntity rspEntity) {
                                bsHideLoading();
                                if (rspEntity.isOk()){
                                    // The entry is removed by index only after the server
                                    // confirms; on failure the list stays as it was.
                                    kolinSharesList.getSharesList().remove(position);
                                    // The adapter and the count are refreshed from the same
                                    // shortened list so they stay in step.
                                    adapter.setData(DeviceSharedListActivity.this,kolinSharesList.getSharesList());
                                    tv_share_list_num.setText(kolinSharesList.getSharesList().size() + "");
                                } else{
                                    ToastUtill.showToast(getString(R.string.net_error_get_data_fail) + NetErrorCode.getErrorMsg(rspEntity.getCode()));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Loading is hidden on the error path too, so the indicator never
                                // outlives the request.
                                bsHideLoading();
                                super.onError(e);
                                ToastUtill.showToast(getString(R.string.net_error_get_data_fail));
                            }
                        });
            }
        });

        delDialog.setCancelOnclickListener(getString(R.string.cancel), new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                // Cancel only closes the dialog; no request is sent.
                delDialog.dismiss();
            }
        });
        delDialog.show();
    }



    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain every id bound by the fields above.
        return R.layout.activity_coffee_shared_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


}
