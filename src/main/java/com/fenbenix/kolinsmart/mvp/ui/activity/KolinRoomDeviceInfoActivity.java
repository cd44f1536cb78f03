/*
 * Shows the settings of one device that arrives in the "DeviceRsp" intent extra: its name, its
 * room, an about entry and a delete button. The device object is read in initData and shared by
 * every click handler. Renaming and room rebinding go to the injected presenter, while deleting
 * calls the API directly after a confirmation dialog. An RxBus subscription fetches the device
 * again whenever an UpdateDeviceInfo event arrives, replaces the held object and refreshes the
 * title.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.di.component.DaggerKolinCoffeeSettingsComponent;
import com.fenbenix.kolinsmart.di.module.KolinCoffeeSettingsModule;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.kolinbean.KolinEvent;
import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeSettingsContract;
import com.fenbenix.kolinsmart.mvp.presenter.KolinCoffeSettingsPresenter;
import com.fenbenix.kolinsmart.mvp.ui.widget.MyDialog;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;

import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

public class KolinRoomDeviceInfoActivity extends BaseActivity<KolinCoffeSettingsPresenter> implements KolinCoffeeSettingsContract.View,View.OnClickListener {


    /**
     * Device being shown. It is set from the intent in initData and replaced after each successful
     * refetch, so later clicks act on the newest copy. initViews dereferences it directly, so a
     * missing extra throws a NullPointerException.
     */
    private KolinDevicesRsp devicesRsp;
    @BindView(R.id.title_left_ll)
    LinearLayout title_left;

    @BindView(R.id.title_middle_tv)
    TextView title_midele_tv;

    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;

    @BindView(R.id.tv_kolin_setting_name)
    TextView tv_kolin_setting_name;

    @BindView(R.id.tv_kolin_setting_location)
    TextView tv_kolin_setting_location;

    @BindView(R.id.settings_name_rl)
    RelativeLayout settings_name_rl;

    @BindView(R.id.settings_location_rl)
    RelativeLayout settings_location_rl;

    @BindView(R.id.settings_about_rl)
    RelativeLayout settings_about_rl;

    @BindView(R.id.btn_setting_del)
    Button btn_setting_del;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_kolin_room_device_info;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the contract view and injects mPresenter,
        // which the rename, room and subscription code all use.
        DaggerKolinCoffeeSettingsComponent
                .builder()
                .appComponent(appComponent)
                .kolinCoffeeSettingsModule(new KolinCoffeeSettingsModule(this))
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
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extra must be a KolinDevicesRsp, and it must be set before initViews and initdata,
        // which read it immediately.
        devicesRsp=(KolinDevicesRsp)getIntent().getSerializableExtra("DeviceRsp");
        initViews();
        initdata();

        // On each UpdateDeviceInfo event this fetches the device again by its current id. The
        // inner request is registered with RxBus.addSubscription under this activity, while the
        // outer event subscription is handed to the presenter below.
        Disposable disposable=RxBus.get().toObservable(KolinEvent.UpdateDeviceInfo.class)
                .compose(RxBus.subOnMain())
                .subscribe(e->RxBus.get().addSubscription(this,
                        KolinApi.getAPI()
                        .getOneDeviceInfo(devicesRsp.getId())
                        .compose(RxBus.subOnMain())
                        .subscribe(et->{
                            // The loading indicator is hidden on both the success path and the
                            // error path.
                            bsHideLoading();

                            // A response that is not OK, or that has null data, leaves the old
                            // device object and title in place.
                            if (et.isOk()&&et.data!=null){
                                devicesRsp=(KolinDevicesRsp)et.data;
                                // Only the title is refreshed here; the name and location rows
                                // keep whatever text they last showed.
                                title_midele_tv.setText(devicesRsp.getName());
                            }

                        },el->bsHideLoading())
                ));

        // The event subscription's Disposable goes to the presenter through addDispose; the inner
        // fetch is tracked separately by RxBus.
        mPresenter.addDispose(disposable);
    }

    private void initdata() {
        // Concatenating with "" turns a null name or room into the text "null" instead of
        // throwing.
        tv_kolin_setting_name.setText(""+devicesRsp.getName());
        tv_kolin_setting_location.setText(""+devicesRsp.getRoomName());

    }

    private void initViews() {
        title_left.setOnClickListener(this);
        title_right_iv.setOnClickListener(this);
        title_midele_tv.setText(devicesRsp.getName());
        title_right_iv.setImageResource(R.drawable.ic_add_btn_setting);

        btn_setting_del.setOnClickListener(this);
        settings_about_rl.setOnClickListener(this);

        // The bind type decides which rows are editable. "SHARE" hides the location row and leaves
        // the name row without a listener, and "HAVE" wires both rows. Any other value leaves both
        // rows visible but unclickable, and a null type throws here.
        if (devicesRsp.getBindType().equals("SHARE")){ //分享设备
            settings_location_rl.setVisibility(View.GONE);
        }else if (devicesRsp.getBindType().equals("HAVE")){ //自己设备
            settings_name_rl.setOnClickListener(this);
            settings_location_rl.setOnClickListener(this);
        }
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

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onClick(View v) {
        // Rows that got no listener in initViews never reach their cases here.
        switch (v.getId()){
            case R.id.title_left_ll:
                this.finish();
                break;
            case R.id.settings_name_rl:
                // The presenter receives the text views so it can update the shown name or room
                // itself.
                mPresenter.rename(this,devicesRsp,tv_kolin_setting_name);
                break;
            case R.id.settings_location_rl:
                mPresenter.reBandRoom(this,devicesRsp,tv_kolin_setting_location);
                break;
            case R.id.settings_about_rl: {
                // Passes the current devicesRsp on, including any copy that was refetched after an
                // update event.
                Intent intent = new Intent(this, KolinControlDeviceInfoActivity.class);
                intent.putExtra("DeviceRsp", devicesRsp);
                startActivity(intent);
                break;
            }
            case R.id.btn_setting_del://删除设备提示
                showDelDialog();
                break;


            default:
                break;
        }
    }


    /**
     * Asks for confirmation before deleting. On an OK response it sends AWEvent.UpdateData on
     * RxBus, posts 0 on EventBus with tag "home_refresh_data", finishes every activity except
     * MainActivity and then this one. A response that is not OK shows a toast and keeps the screen
     * open.
     */
    private void showDelDialog() {

        MyDialog delDialog = new MyDialog(this);
        delDialog.setTitle(getString(R.string.tip));
        delDialog.setMessage(getString(R.string.sure_delete)+getString(R.string.device));
        delDialog.setSureOnclickListener(getString(R.string.sure), new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                // The dialog closes before the request starts, so it is not on screen while the
                // request runs.
                delDialog.dismiss();

                KolinApi.getAPI()
                        .delOneDevice(devicesRsp.getId())
                        .compose(RxBus.subOnMain())
                        .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>(){
                            @Override
                            public void onNext(KolinWrapperRspEntity entity) {
                                if (entity.isOk()){
                                    // Listeners are notified before any activity is finished.
                                    RxBus.get().send(new AWEvent.UpdateData());
                                    EventBus.getDefault().post(0, "home_refresh_data");
                                    ActivityCollector.finishExceptActivity(MainActivity.class);
                                    // This screen is finished explicitly after the collector call.
                                    KolinRoomDeviceInfoActivity.this.finish();
                                } else {
                                    Toast.makeText(KolinRoomDeviceInfoActivity.this, R.string.delete_fail, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

            }
        });
        delDialog.setCancelOnclickListener(getString(R.string.cancel), new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                // Cancelling only closes the dialog; no request is made.
                delDialog.dismiss();
            }
        });
        delDialog.show();
    }




}
