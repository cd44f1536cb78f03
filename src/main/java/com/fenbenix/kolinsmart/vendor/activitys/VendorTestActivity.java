/*
 * Test screen for one infrared device whose id arrives as an intent extra; on creation it shows
 * that id and registers the device with the server through an AddDevice request. Buttons send one
 * of two fixed comma-separated hex codes, send a power code looked up by device type name, or
 * start a one-key match. A successful match resolves a Model, and a dialog then fires mode,
 * temperature or power commands through that model. Every request goes through AWApi, is tracked
 * in compositeDisposable and reports its outcome as a toast. deviceid must be set before any
 * request, and key commands need modelByCode from a successful match.
 */
package com.fenbenix.kolinsmart.vendor.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.app.biz.RemoteKeyTestBiz;
import com.fenbenix.kolinsmart.bean.OnKeyPairResultBean;
import com.fenbenix.kolinsmart.bean.PressKeySequence;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.ui.widget.RemoteMoreKeyAlertDialog;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.outsideremotelib.Model;
import com.fenbenix.kolinsmart.outsideremotelib.OneKeyPairGetModel;
import com.fenbenix.kolinsmart.outsideremotelib.datautils.LocalAirDataWrapper;
import com.fenbenix.kolinsmart.outsideremotelib.db.NewGetid;
import com.fenbenix.kolinsmart.outsideremotelib.db.RemoteLocalDataSource;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.RemoteKeyTestUiConfig;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class VendorTestActivity extends AppCompatActivity {
    /**
     * Intent extra key read in onCreate to get the target device id.
     */
    private static final String DEVICE_ID = "deviceid";
    @BindView(R.id.device_id)
    TextView deviceIdTv;

    private String typeName = AppContext.getContext().getResources().getString(R.string.air_conditioner);
    /**
     * Set only by onResult when the matched code resolves to a model; sendCmdByKindex dereferences
     * it, so dialog commands work only after a successful match.
     */
    private Model modelByCode;
    private String deviceid;
    private RemoteMoreKeyAlertDialog dialog;

    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Fixed at 1, so sendCmdByViewClick always takes the air-conditioner branch, and the dialog
     * labels come from the map entry for 1.
     */
    private int db_device_id = 1;
    /**
     * Holds the current air state that the dialog clicks change before a key index is derived from
     * it.
     */
    LocalAirDataWrapper localAirDataWrapper = new LocalAirDataWrapper();
    /**
     * Fixed code sent by the device1 button; testByIrCode removes the commas before sending.
     */
    private String meidi0044 = "A7,79,7E,0C,4D,C9,8F,A9,EC,80,52,44,0A,53,E2,2C,7B,CE,A0,A9,EA,F8,9A,60,DC,0B,10,E3,2B,49,19,7A,44,53,68,9E,AF,4C,30,00,FA,8F,20,19,1A,89,A3,CD,C9,5A,79,8F";

    /**
     * Fixed code sent by the device2 button; its trailing comma is removed along with the others.
     */
    private String xinhuaShan0186 = "EF,CA,D2,60,B8,0D,33,FE,93,D2,1B,9E,81,A8,46,82,BE,D6,AD,F5,8D,F1,29,E8,83,9A,FA,8A,56,60,35,88,C4,5A,7C,BF,09,50,46,";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_test);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is missing, and that null is then shown and
        // sent unchanged in every request.
        deviceid = getIntent().getStringExtra(DEVICE_ID);
        deviceIdTv.setText(deviceid);
        // Runs after deviceid is assigned because the AddDevice request body reads it.
        connectDevice();
    }

    /**
     * Dispatches the four bound buttons; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.device1,R.id.oneKeyPair, R.id.device2, R.id.device3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.device1:
                testByIrCode(meidi0044);
                break;
            case R.id.device2:
                testByIrCode(xinhuaShan0186);
                break;
            case R.id.device3:
                // device3 sends no fixed string; it looks up a stored power code by the television
                // type name.
                String string = AppContext.getContext().getResources().getString(R.string.television);
                testIrCode(string);
                break;
            case R.id.oneKeyPair:
                start();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing pending requests stops their callbacks from showing toasts after the activity
        // is gone.
        compositeDisposable.clear();
    }

    /**
     * Builds {"action":"AddDevice","data":{deviceId, PlaceID "0", Title}}, runs the call on the io
     * scheduler and delivers the result on the main thread.
     */
    private void connectDevice() {

        Map<String, Object> value = new HashMap<>();
        value.put("deviceId", deviceid);
        value.put("PlaceID", "0");
        value.put("Title", AppContext.getContext().getResources().getString(R.string.infrared_devices));

        Map<String, Object> params = new HashMap<>();
        params.put("action", "AddDevice");
        params.put("data", value);

        compositeDisposable.add(AWApi.getAPI().AddDevice(MyRequestBody.create(params))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wrapperRspEntity -> addDeviceResult(wrapperRspEntity),
                        throwable -> onError(throwable)));
    }

    /**
     * Status 1 is success. A message equal to the device_had_bind string is also treated as an
     * acceptable outcome, and both cases post a home refresh. Any other response shows the server
     * message.
     */
    private void addDeviceResult(WrapperRspEntity resultEntity) {
        if (1 == resultEntity.getStatus()) {
            ToastUtill.showToast(this, R.string.add_device_success);
            // Posts 0 under the "home_refresh_data" tag so that subscribers reload their data.
            EventBus.getDefault().post(0, "home_refresh_data");
        } else if (getString(R.string.device_had_bind).equals(resultEntity.getMsg())) {
            ToastUtill.showToast(this, R.string.device_had_bind_room);
            EventBus.getDefault().post(0, "home_refresh_data");
        } else {
            ToastUtill.showToast(this, resultEntity.getMsg());
        }
    }

    /**
     * Sends "oneMatch" with only the deviceId; the response is handled by onResult.
     */
    private void start() {
        Map<String, Object> value = new HashMap<>();
        value.put("deviceId", deviceid);

        Map<String, Object> params = new HashMap<>();
        params.put("action", "oneMatch");
        params.put("data", value);

        compositeDisposable.add(AWApi.getAPI().starPair(MyRequestBody.create(params))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(obj -> onResult(obj), throwable -> onError(throwable)));
    }

    /**
     * Does nothing when the status is not 1 or when no model matches the returned code, so the
     * user sees no dialog and no toast in those cases.
     */
    private void onResult(WrapperRspEntity<OnKeyPairResultBean> entityWrapperRspEntity) {
        if (1 == entityWrapperRspEntity.getStatus()) {
            OnKeyPairResultBean bean = entityWrapperRspEntity.getData();
            String code = bean.getCode();
            // Resolves the model from the returned code and the device category db_device_id.
            modelByCode = OneKeyPairGetModel.get(new NewGetid(),code,db_device_id);
            if(modelByCode != null){
                dialog = new RemoteMoreKeyAlertDialog(this);
                dialog.show();
                // Dialog labels are chosen by db_device_id, so they stay consistent with the key
                // lookup in sendCmdByViewClick.
                String[] name = RemoteKeyTestUiConfig.map.get(db_device_id);
                dialog.setTextName(name);
                dialog.setListener(new RemoteMoreKeyAlertDialog.RemoteMoreKeyAlertDialogListener() {

                    @Override
                    public void onLeftClick(TextView textView) {
                        // Each click first updates localAirDataWrapper and then sends, so the
                        // derived key index reflects the new state, not the previous one.
                        localAirDataWrapper.modeChange();
                        sendCmdByViewClick(textView);
                    }

                    @Override
                    public void onRightClick(TextView textView) {
                        localAirDataWrapper.temperatureAdd();
                        sendCmdByViewClick(textView);
                    }

                    @Override
                    public void onCenterClick(TextView textView) {
                        localAirDataWrapper.powerChange();
                        sendCmdByViewClick(textView);
                    }

                    @Override
                    public void onCancelClick() {
                        // Cancel and confirm both only dismiss the dialog; the matched model stays
                        // in modelByCode.
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick() {
                        dialog.dismiss();
                    }
                });
            }
        }
    }
    private void sendCmdByViewClick(TextView textView){
        if(this.db_device_id == 1){
            // air conditioners: the key index comes from the current air state
            String fIndexByRemoteKeySequence = localAirDataWrapper.getFIndexByRemoteKeySequence(modelByCode.getM_key_squency());
            sendCmdByKindex(fIndexByRemoteKeySequence);
        }else {
            // other devices: the key index is looked up by the pressed key's name
            String name = textView.getText().toString();
            // A negative row means the pressed name has no entry for this device category.
            int row = PressKeySequence.getRow(db_device_id, name);
            if(row < 0){
                ToastUtill.showToast(this,R.string.no_this_cmd_in_code_db);
            }else {
                // The row is sent as a decimal string, for example row 3 becomes "3".
                String kindex =  row+"";
                sendCmdByKindex(kindex);
            }
        }
    }

    /**
     * Sends the key index together with the matched model's device id as a string, its key file,
     * and the target deviceid.
     */
    private void sendCmdByKindex(String kindex) {
        Model model = modelByCode;

        compositeDisposable.add(RemoteKeyTestBiz.testRemoteKey(kindex,model.getDevice_id()+"",model.getM_keyfile(),deviceid)
                .subscribe(obj -> testRemoteResult(obj), throwable -> onError(throwable)));
    }

    /**
     * Shared error path for every request; it shows the throwable's message as a toast and also
     * prints it.
     */
    private void onError(Throwable throwable) {
        ToastUtill.showToast(this,throwable.getMessage());
        System.out.println(throwable.getMessage());
    }
    /**
     * Shared result handler for every send path: status 1 shows the success toast, and any other
     * status shows the server message.
     */
    private void testRemoteResult(WrapperRspEntity resultEntity) {
        if (1 == resultEntity.getStatus()) {
            ToastUtill.showToast(this, R.string.send_cmd_success);
        } else {
            ToastUtill.showToast(this, resultEntity.getMsg());
        }
    }
    /**
     * The parameter shadows the typeName field. When no power code is stored for the given type
     * name, the method returns without sending anything or telling the user.
     */
    private void testIrCode(String typeName) {
        String powerStrByDeviceTypeName = RemoteLocalDataSource.getPowerStrByDeviceTypeName(typeName);
        if (StringUtils.isEmpty(powerStrByDeviceTypeName)) {
            return;
        }

        Map<String, Object> value = new HashMap<>();
        value.put("deviceId", deviceid);
        value.put("code", powerStrByDeviceTypeName);

        Map<String, Object> params = new HashMap<>();
        params.put("action", "sendIrCode");
        params.put("data", value);
        compositeDisposable.add(AWApi.getAPI().sendIrDeviceCodeBase(MyRequestBody.create(params))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(obj -> testRemoteResult(obj), throwable -> onError(throwable)));
    }
    private void testByIrCode(String irCode) {
        Map<String, Object> value = new HashMap<>();
        value.put("deviceId", deviceid);
        // Strips every comma, so "AB,CD," becomes "ABCD" before it is sent in the sendIrCode
        // action.
        value.put("code", irCode.replaceAll(",",""));
        Map<String, Object> params = new HashMap<>();
        params.put("action", "sendIrCode");
        params.put("data", value);
        compositeDisposable.add(AWApi.getAPI().sendIrDeviceCodeBase(MyRequestBody.create(params))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(obj -> testRemoteResult(obj), throwable -> onError(throwable)));
    }
}
