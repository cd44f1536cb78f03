/*
 * Steps the user through the candidate remote models of one brand, sending a test key to the
 * hardware for each so they can see which code their appliance answers to, then saves the chosen
 * one. The brand bean and model list arrive as intent extras, and currentIndex picks the model
 * that every display, test send and save reads. Up and down move the index with wrap-around,
 * redraw the counter and fire a power test. Next opens a dialog of more keys whose confirm leads
 * to a naming dialog and then to the presenter's saveRemote. A save-success event on the bus
 * closes the screen.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.AddRemoteByBrandBean;
import com.fenbenix.kolinsmart.bean.AddRemoteReqBean;
import com.fenbenix.kolinsmart.di.component.DaggerAddRemoteSelectBrandComponent;
import com.fenbenix.kolinsmart.di.module.AddRemoteSelectBrandModule;
import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectBrandContract;
import com.fenbenix.kolinsmart.mvp.presenter.AddRemoteSelectBrandPresenter;
import com.fenbenix.kolinsmart.mvp.ui.widget.InputDialog;
import com.fenbenix.kolinsmart.mvp.ui.widget.RemoteMoreKeyAlertDialog;
import com.fenbenix.kolinsmart.outsideremotelib.datautils.LocalAirDataWrapper;
import com.fenbenix.kolinsmart.outsideremotelib.Model;
import com.fenbenix.kolinsmart.bean.PressKeySequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.RemoteKeyTestUiConfig;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class AddRemoteSelectBrandActivity extends BaseActivity<AddRemoteSelectBrandPresenter> implements AddRemoteSelectBrandContract.View {


    @BindView(R.id.title_middle_tv)
    public TextView titleMiddleTv;
    @BindView(R.id.brand_title)
    TextView brandTitle;
    @BindView(R.id.current_and_total)
    TextView currentAndTotal;
    @BindView(R.id.specific_model)
    TextView specificModel;
    @BindView(R.id.tip)
    TextView tip;

    /**
     * Brand selection passed in from the list screen; its add-remote bean supplies the device ID,
     * place ID and device-type id used for sending and saving.
     */
    private AddRemoteByBrandBean data;
    List<Model> modelByBrands;
    /**
     * Stateful helper: the dialog's left, right and centre buttons call modeChange, temperatureAdd
     * and powerChange on it before sending, and getFIndexByRemoteKeySequence maps its state and a
     * model's key sequence to the key index string that gets sent.
     */
    LocalAirDataWrapper localAirDataWrapper = new LocalAirDataWrapper();

    /**
     * Size of modelByBrands, set once in initIntentData; the index wrap-around in both directions
     * uses it.
     */
    private int mTotal;
    /**
     * Kept as a field so the anonymous listener's cancel and confirm callbacks can dismiss it.
     */
    private RemoteMoreKeyAlertDialog dialog;
    private String typeName;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this view in its module and injects the presenter that
        // the send and save methods reach through mPresenter.
        DaggerAddRemoteSelectBrandComponent
                .builder()
                .appComponent(appComponent)
                .addRemoteSelectBrandModule(new AddRemoteSelectBrandModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        // The status bar gets dark icons and the toolbar is fitted beneath it.
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_remote_select_brand;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.select_brand_pair_title);
        // Reads the extras, shows the first model and sends its test power key straight away.
        initIntentData();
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

    @Override
    public void onSaveRemoteSuccessful() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Up and down change the index first, then refresh the text, then send, so the label on screen
     * and the code just tested always belong to the same model.
     */
    @OnClick({R.id.title_left_ll, R.id.up, R.id.down, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.up:
                currentIndexReduce();
                showCurrentIndex();
                sendPower();
                break;
            case R.id.down:
                currentIndexAdd();
                showCurrentIndex();
                sendPower();
                break;
            case R.id.next:
                showDetailRemoteDialog();
                break;
        }
    }

    /**
     * Runs when the bus posts an int under this tag; the value is ignored and the screen simply
     * closes.
     */
    @Subscriber(tag = "save_remote_successful")
    private void onSaveRemoteSuccessful(int result){
        finish();
    }

    /**
     * Position in modelByBrands of the model on show; starts at the first model and stays within
     * 0..mTotal-1 while mTotal is above zero.
     */
    private int currentIndex = 0;

    /**
     * Moves forward with wrap-around: with mTotal 3, index 2 becomes 3 and is reset to 0.
     */
    private void currentIndexAdd() {
        currentIndex++;
        if (currentIndex >= mTotal) {
            currentIndex = 0;
        }
    }

    /**
     * Moves back with wrap-around: index 0 becomes -1 and is set to mTotal-1, which is 2 for three
     * models; with mTotal 0 it stays at 0.
     */
    private void currentIndexReduce() {
        currentIndex--;
        if (currentIndex < 0) {
            currentIndex = mTotal == 0 ? 0 : mTotal - 1;
        }
    }
    private void initIntentData() {
        // Both extras must be present and of these types, or the following lines throw a
        // NullPointerException.
        data = (AddRemoteByBrandBean) getIntent().getSerializableExtra("add_remote_with_device_msg_brand");
        typeName = data.getAddRemoteBean().getTypeName();
        modelByBrands = (List<Model>) getIntent().getSerializableExtra("add_remote_with_device_msg_brand_list");
        // The list screen opens this one only with at least one model, which showCurrentIndex and
        // sendPower rely on when they read index 0.
        mTotal = modelByBrands.size();
        // Name, pinyin and type name are joined with no separator.
        brandTitle.setText(data.getItem().getName() + data.getItem().getPyin() + typeName);
        tip.setText(getString(R.string.select_brand_pair_tip));
        showCurrentIndex();
        sendPower();
    }

    /**
     * Device id 1 on the brand record takes the air path, where the key index comes from
     * localAirDataWrapper and the current model's key sequence; any other device sends key index
     * "1".
     */
    private void sendPower() {
        if (data.getItem().getBrands().getDevice_id() == 1) {
            sendCmdByKindex(localAirDataWrapper.getFIndexByRemoteKeySequence(modelByBrands.get(currentIndex).getM_key_squency()));
        } else {
            sendCmdByKindex("1");
        }
    }

    private void sendCmd() {
        mPresenter.testPower(data.getAddRemoteBean().getDeviceID(), modelByBrands.get(currentIndex).getM_testdata());
    }

    private void sendCmdByKindex(String kindex) {
        // Sends the key index with the current model's device id as a string and its key file,
        // plus the target device ID from the add-remote bean, through the presenter.
        Model brandsItem = modelByBrands.get(currentIndex);
        mPresenter.testRemoteKey(kindex, brandsItem.getDevice_id() + "", brandsItem.getM_keyfile(), data.getAddRemoteBean().getDeviceID());
    }

    private void airClick() {
        localAirDataWrapper.modeChange();
        Model brandsItem = modelByBrands.get(currentIndex);
        mPresenter.testRemoteKey(localAirDataWrapper.getFIndexByRemoteKeySequence(brandsItem.getM_key_squency()), brandsItem.getDevice_id() + "", brandsItem.getM_keyfile(), data.getAddRemoteBean().getDeviceID());
    }

    /**
     * 显示当前的index
     */
    private void showCurrentIndex() {
        // The counter is one-based: index 0 of 12 models shows 1/12.
        currentAndTotal.setText((currentIndex + 1) + "/" + mTotal);
        Model brandsItem = modelByBrands.get(currentIndex);
        // Prefer the model label; when it is empty, fall back to the search string joined with the
        // code.
        String showText = TextUtils.isEmpty(brandsItem.getM_label()) ? brandsItem.getM_search_string() + brandsItem.getM_code() : brandsItem.getM_label();
        specificModel.setText(showText);
    }

    /**
     * 详细遥控器弹框
     */
    private void showDetailRemoteDialog() {
        // A new dialog is created on each tap of next, replacing the one in the field.
        dialog = new RemoteMoreKeyAlertDialog(this);
        dialog.show();
        dialog.setTip(typeName);
        // The dialog's text is looked up in the static RemoteKeyTestUiConfig map under the
        // add-remote bean's device-type id.
        dialog.setTextName(RemoteKeyTestUiConfig.map.get(data.getAddRemoteBean().getDb_device_id()));
        dialog.setListener(new RemoteMoreKeyAlertDialog.RemoteMoreKeyAlertDialogListener() {
            @Override
            public void onLeftClick(TextView tv) {
                // Each button updates the air state first so the send that follows carries the new
                // mode, temperature or power.
                localAirDataWrapper.modeChange();
                sendCmdByViewClick(tv);
            }

            @Override
            public void onRightClick(TextView tv) {
                localAirDataWrapper.temperatureAdd();
                sendCmdByViewClick(tv);
            }

            @Override
            public void onCenterClick(TextView tv) {
                localAirDataWrapper.powerChange();
                sendCmdByViewClick(tv);
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                // Confirm means the current model works, so the key dialog closes and a naming
                // dialog opens.
                dialog.dismiss();
                commitNameDialog();
            }
        });
    }

    /**
     * Device type 1 sends the air state's key index as sendPower does; other types look up the row
     * for the tapped button's text with PressKeySequence.getRow and send it as a string, or show a
     * toast when the row is negative.
     */
    private void sendCmdByViewClick(TextView textView) {
        if (data.getAddRemoteBean().getDb_device_id() == 1) {
            sendCmdByKindex(localAirDataWrapper.getFIndexByRemoteKeySequence(modelByBrands.get(currentIndex).getM_key_squency()));
        } else {
            int actionKey = PressKeySequence.getRow(data.getAddRemoteBean().getDb_device_id(), textView.getText().toString());
            if (actionKey < 0) {
                ToastUtill.showToast(this, R.string.no_this_cmd_in_code_db);
            } else {
                sendCmdByKindex("" + actionKey);
            }
        }
    }

    private void commitNameDialog() {
        // This local dialog shadows the field, and the lambda below dismisses this one.
        InputDialog dialog = new InputDialog(this);
        dialog.show();
        dialog.setTitle(R.string.remote_name);
        // The name field is prefilled with the model text shown on screen.
        dialog.setEditContent(specificModel.getText().toString());
        dialog.setOnDialogBtnClickListener(deviceName -> {
            // An empty name is refused with a toast and the dialog stays open.
            if (!TextUtils.isEmpty(deviceName)) {
                dialog.dismiss();
                confirmNameClick(deviceName);
            } else {
                ToastUtill.showToast(this, R.string.input_can_not_empty);
            }
        });
    }

    /**
     * Builds the save request from the device-type id, the entered title, the place and device
     * IDs, and the model number taken from the current model's key file.
     */
    private void confirmNameClick(String deviceName) {
        AddRemoteReqBean.DataBean dataBean = new AddRemoteReqBean.DataBean();
        AddRemoteReqBean.DataBean.ItemBean item = new AddRemoteReqBean.DataBean.ItemBean();
        item.setType(data.getAddRemoteBean().getDb_device_id());
        item.setTitle(deviceName);
        // The place ID is narrowed to int by a cast.
        item.setPlace_id((int) data.getAddRemoteBean().getPlaceID());
        item.setDevice_id(data.getAddRemoteBean().getDeviceID());
        // getM_keyfile must hold a decimal integer; otherwise parseInt throws
        // NumberFormatException and saveRemote is never called.
        item.setModel(Integer.parseInt(modelByBrands.get(currentIndex).getM_keyfile()));
        dataBean.setItem(item);
        mPresenter.saveRemote(dataBean);
    }

}
