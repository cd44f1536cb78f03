/*
 * Runs the account registration screen, which validates an email or mobile number, a verification
 * code and a password typed twice, then sends a KolinRegisterReq through the presenter. A code
 * request starts a 60-second countdown on the code button, driven by mHandler and maxTime and
 * stopped in onDestroy. When registration succeeds, the phone and password are saved in ETSave and
 * a success dialog is shown; its button reads them back to log in and opens MainActivity, or
 * LoginActivity on failure. A separate avatar path goes from permission request to bottom sheet to
 * camera or gallery, then crop, compression, Base64 and upload, with tempFile and uritempFile
 * carrying paths between activity results. The area code is picked in KolinAreaActivity, saved in
 * ETSave and prefilled on the next visit.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.component.DaggerKolinRegisterComponent;
import com.fenbenix.kolinsmart.di.module.KolinRegisterModule;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.entity.VersionInfo;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentity.KolinRegisterReq;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLoginRsp;
import com.fenbenix.kolinsmart.mvp.contract.KolinRegisterContract;
import com.fenbenix.kolinsmart.mvp.kolincallbacks.KolinLoginCallback;
import com.fenbenix.kolinsmart.mvp.presenter.KolinRegisterPresenter;
import com.fenbenix.kolinsmart.mvp.ui.widget.CustomDialog;
import com.fenbenix.kolinsmart.net.KolinNetErrorCode;
import com.fenbenix.kolinsmart.utils.BimpUtil;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.fenbenix.kolinsmart.utils.WifiUtil;
import com.fenbenix.kolinsmart.utils.kolinutils.Validator;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 注册界面
 */
public class KolinRegisterActivity extends BaseActivity<KolinRegisterPresenter> implements KolinRegisterContract.View,
        View.OnClickListener, TextWatcher {
    /**
     * Back area in the title bar; its click hides the keyboard and finishes the screen.
     */
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    /**
     * Area-code field, clickable to open the area picker; it shows the code followed by '>', and
     * '+' and '>' are stripped before the code is sent.
     */
    @BindView(R.id.et_register_area)
    public EditText area;
    @BindView(R.id.et_register_phone_number)
    public EditText phoneNum;
    @BindView(R.id.et_register_psw)
    public EditText psw;
    @BindView(R.id.et_register_confirm_psw)
    public EditText confirmPsw;
    @BindView(R.id.et_register_code)
    public EditText identityCode;
    @BindView(R.id.fl_user_head_pic_bg)
    public FrameLayout headArea;
    @BindView(R.id.iv_user_head_pic)
    public ImageView headPic;
    @BindView(R.id.iv_user_head_pic_change)
    public ImageView changeHeadPic;
    @BindView(R.id.tv_identity_code_btn)
    public TextView identityCodeBtn;
    @BindView(R.id.tv_register_btn)
    public TextView register;
    @BindView(R.id.cb_rules_agree)
    public CheckBox checkBox;
    @BindView(R.id.tv_service_rules)
    public TextView rules;
    @BindView(R.id.tv_service_rule1)
    public TextView rules1;

    @BindView(R.id.tv_rules_agree)
    TextView tvRulesAgree;
    @BindView(R.id.iv_show_pwd)
    ImageView showPwd;
    @BindView(R.id.iv_show_pwd_1)
    ImageView showPwd1;
    /**
     * Created in initViews and returned by getPermissions, so it is null until initViews has run.
     */
    PermissionUtils.Permission mPermissions;
    /**
     * Request code for the area picker; its result is checked after the photo branches in
     * onActivityResult, against resultCode RESULT_OK.
     */
    private final int RequestCode = 12;
    /**
     * Created on the first successful code request and used again for later ones; onDestroy clears
     * its queue and sets it to null.
     */
    private Handler mHandler;
    /**
     * Seconds left on the code-button countdown, reset to 60 for each successful request and
     * lowered by one per tick.
     */
    int maxTime = 60;

    private static final int PHOTO_REQUEST_CAREMA = 1; // 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2; // 从相册中选择
    /**
     * Result code of the crop activity, whose output is read from uritempFile.
     */
    private static final int PHOTO_REQUEST_CUT = 3; // 结果
    private static final String PHOTO_FILE_NAME = "register_temp_photo.jpg";// 照片名字
    /**
     * When a result for this code carries a true "agree" extra, the rules checkbox is ticked.
     */
    private static int SKIP_TO_RULES = 0x123;
    /**
     * Camera output file, set only when external storage is mounted, and deleted once the crop
     * result comes back.
     */
    private File tempFile;
    private Bitmap bitmap;
    /**
     * Where the crop activity writes its 250x250 JPEG; set in crop() and read back when
     * PHOTO_REQUEST_CUT returns.
     */
    private Uri uritempFile;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module wrapping this view,
        // then injects this activity.
        DaggerKolinRegisterComponent
                .builder()
                .appComponent(appComponent)
                .kolinRegisterModule(new KolinRegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons, layout adjustment for the soft keyboard, and toolbar padding
        // below the status bar.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns only the layout id; the base class does the inflating.
        return R.layout.kolin_1_activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 24) {
            //设置了无视文件URI暴露，才能用file URI拍照和裁剪
            StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(vmPolicy);
        }
        // Registers the screen with ActivityCollector.
        ActivityCollector.pushActivity(this);
        initActionBar();
        initViews();
    }

    private void initViews() {
        // The hint asks for an email, but register and aquireIdentityCode accept a mobile number
        // as well.
        phoneNum.setHint(R.string.please_input_email);
        mPermissions = new PermissionUtils.Permission(this);
        changeHeadPic.setOnClickListener(this);
        identityCodeBtn.setOnClickListener(this);
        register.setOnClickListener(this);
        headArea.setOnClickListener(this);
        rules.setOnClickListener(this);
        rules1.setOnClickListener(this);
        tvRulesAgree.setOnClickListener(this);
        titleLeftLl.setOnClickListener(this);
        showPwd.setOnClickListener(this);
        showPwd1.setOnClickListener(this);
        area.setOnClickListener(this);
        // Every one of these five fields reruns setLoginBtnClickable on each change, the area
        // field included.
        area.addTextChangedListener(this);
        phoneNum.addTextChangedListener(this);
        identityCode.addTextChangedListener(this);
        psw.addTextChangedListener(this);
        confirmPsw.addTextChangedListener(this);
        // Restores the last picked area code; '>' is appended to match the text set after a picker
        // result, and this setText also fires the watcher once.
        String country_area_code = ETSave.getInstance(this).get("country_area_code");
        if (!TextUtils.isEmpty(country_area_code)) {
            area.setText(country_area_code + ">");
        }
    }

    private void initActionBar() {
        titleMiddleTv.setText(getString(R.string.register));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Compares by identity, which works because both transformation methods are shared instances
     * from getInstance; visible text becomes masked and masked text becomes visible, with the eye
     * icon swapped to match.
     */
    private void showOrHidePSW(EditText editText, ImageView imageView) {
        if (editText.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            //切换为隐藏状态
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.log_icon_display_default_unvi);
        } else {
            //切换为可见状态
            imageView.setImageResource(R.mipmap.log_icon_display_default_vi);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Moves the cursor back to the end after the toggle so typing continues after the last
        // character; empty text puts it at 0.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the head picture and its change icon share one case, and ids not
        // listed are ignored.
        switch (v.getId()) {
            case R.id.title_left_ll:
                // Uses confirmPsw only as a window-token source to close the keyboard before
                // leaving.
                UIUtils.hideKeybroad(this, confirmPsw);
                finish();
                break;
            case R.id.tv_register_btn://注册
                register();
                break;
            case R.id.tv_identity_code_btn://获取验证码
                aquireIdentityCode();
                break;
            case R.id.tv_service_rule1://服务规则
                showRules();
                break;
            case R.id.tv_service_rules://服务条款
                showProtocol();
                break;
            case R.id.iv_user_head_pic_change://修改头像
            case R.id.fl_user_head_pic_bg:
                changeHeadPic();
                break;

            case R.id.iv_show_pwd:
                showOrHidePSW(psw, (ImageView) findViewById(R.id.iv_show_pwd));
                break;
            case R.id.iv_show_pwd_1:
                showOrHidePSW(confirmPsw, (ImageView) findViewById(R.id.iv_show_pwd_1));
                break;
            case R.id.et_register_area:
                // Opens the area picker under RequestCode 12; the picked code comes back in
                // onActivityResult.
                handleStartActivityForResult(KolinAreaActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * 底部弹框  设置
     */
    public void setView() {
        // Bottom sheet with camera, gallery and cancel choices; gravity BOTTOM, zero decor padding
        // and MATCH_PARENT width make it span the full screen width at the bottom edge.
        final Dialog dlg = new Dialog(this, R.style.ActionSheetDialogStyle);
        // 获取Dialog窗口
        Window window = dlg.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        View view = LayoutInflater.from(this).
                inflate(R.layout.kolin_dialog_select_picture, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {// 取消
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        view.findViewById(R.id.tv_take_picture).setOnClickListener(new View.OnClickListener() { //拍照
            @Override
            public void onClick(View v) {
                // The camera is started before the sheet is dismissed; the result still arrives in
                // onActivityResult.
                camera();
                dlg.dismiss();

            }
        });
        view.findViewById(R.id.tv_my_photo).setOnClickListener(new View.OnClickListener() {// 图库
            @Override
            public void onClick(View v) {
                gallery();
                dlg.dismiss();

            }
        });
        //将布局设置给Dialog
        dlg.setContentView(view);
        dlg.setCanceledOnTouchOutside(false);//点击外面区域不会让dialog消失
        dlg.show();
    }

    /*
 * 从相册获取
 */
    public void gallery() {
        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Any image MIME type is accepted; the chosen image's content URI comes back in the result
        // intent's data.
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    /*
     * 从相机获取
     */
    public void camera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储
        if (hasSdcard()) {
            // Fixed name at the external storage root, so each capture overwrites the previous
            // one.
            tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
    }


    private boolean hasSdcard() {
        // True only for the fully mounted state; read-only or removed storage gives false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 提交注册信息
     */
    private void register() {
        // All values are trimmed; psw2 is final because the response callback stores it.
        String phoneNumStr = phoneNum.getText().toString().trim();
        String identityCodeStr = identityCode.getText().toString().trim();
        String psw1 = psw.getText().toString().trim();
        final String psw2 = confirmPsw.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure, so with an empty code and an
        // empty password only the code error is shown.
        if (TextUtils.isEmpty(phoneNumStr) ||
                (!Validator.isEmail(phoneNumStr) && !Validator.isMobile(phoneNumStr))) {
            ToastUtill.showToast(this, R.string.please_input_right_email);
            return;
        }
        if (TextUtils.isEmpty(identityCodeStr)) {
            ToastUtill.showToast(this, R.string.auth_code_error);
            return;
        }
        if (TextUtils.isEmpty(psw1)) {
            ToastUtill.showToast(this, R.string.password_is_null);
            return;
        }
        // Passwords shorter than 8 characters after trimming are rejected: "abc1234" (7) fails and
        // "abc12345" (8) passes.
        if (psw1.length() < 8){
            ToastUtill.showToast(this, R.string.password_make_be_more_6_words);
            return;
        }
        if (TextUtils.isEmpty(psw2)) {
            ToastUtill.showToast(this, R.string.please_input_confirm_password);
            return;
        }
        if (!psw1.equals(psw2)) {
            ToastUtill.showToast(this, R.string.twice_input_inconformity);
            return;
        }
        // The loading indicator appears only after every check has passed, and each callback
        // branch below hides it.
        bsShowLoading();
        KolinRegisterReq model = new KolinRegisterReq();
        model.setCaptcha(identityCodeStr);
        model.setCredential(psw1);
        // Email is tested first, so an input that passes both validators is sent as EMAIL.
        if (Validator.isEmail(phoneNumStr)) {
            model.setIdentityType("EMAIL");
        } else if (Validator.isMobile(phoneNumStr)) {
            model.setIdentityType("PHONE");
        }
        // Identity is the bare area code in parentheses followed by the account, e.g. area text
        // "+86>" and account "5551234" give "(86)5551234"; an empty area field gives "()5551234".
        model.setIdentity("(" + area.getText().toString().replace("+", "").replace(">", "") + ")" + phoneNumStr);
        model.setOsType("ANDROID");
        model.setRegisterMac(WifiUtil.getMacAddr());
        mPresenter.registerUser(model, new KolinRxJavaObserver<KolinWrapperRspEntity>() {
            @Override
            public void onNext(KolinWrapperRspEntity rsp) {
                // A null presenter is taken to mean the screen is gone, so no view is touched.
                if (mPresenter == null) {
                    return;
                }
                bsHideLoading();
                if (rsp.isOk()) {
                    // Saved under the keys that login() reads back after the success dialog.
                    ETSave.getInstance(KolinRegisterActivity.this).put("xr_userPhone", phoneNumStr);
                    ETSave.getInstance(KolinRegisterActivity.this).put("password", psw2);
                    showSuccessDialog();
                } else {
                    Log.i(TAG, "注册失败：" + rsp.getMsg());
                    // The server's code is mapped to a message by KolinNetErrorCode; the raw
                    // message goes only to the log.
                    ToastUtill.showToast(KolinRegisterActivity.this, KolinNetErrorCode.getError(rsp.getCode()));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mPresenter == null) {
                    return;
                }
                bsHideLoading();
                ToastUtill.showToast(KolinRegisterActivity.this, R.string.register_fail);
            }
        });
    }

    private void showSuccessDialog() {
        // Not cancelable, so its button, which starts login(), is the only way to close it.
        CustomDialog dialog1 = new CustomDialog(this, R.layout.register_success_dialog);
        dialog1.setCancelable(false);
        dialog1.findViewById(R.id.tv_experience).setOnClickListener(v -> {
            dialog1.dismiss();
            login();

        });
        if (!dialog1.isShowing()) {
            dialog1.show();
        }
    }

    //注册过后直接进行登录
    private void login() {
        // Credentials come from ETSave rather than the fields; the area code is stripped of '+'
        // and '>' the same way as in register.
        String user = ETSave.getInstance(this).get("xr_userPhone");
        String password = ETSave.getInstance(this).get("password");
        String country_area_code = area.getText().toString().replace("+", "").replace(">", "");
        bsShowLoading();
        mPresenter.login(country_area_code, user, password, new KolinLoginCallback() {
            @Override
            public void onSuccess(KolinLoginRsp rspEntity) {
                if (mPresenter == null) {
                    return;
                }
                bsHideLoading();
                Log.e(TAG, "自动登陆成功:   ");
                // The access token is saved under "auth" before MainActivity opens, and finish()
                // keeps this screen off the back stack.
                ETSave.getInstance(KolinRegisterActivity.this).put("auth", rspEntity.getAccess_token());
                Intent intent = new Intent(KolinRegisterActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (mPresenter == null) {
                    return;
                }
                bsHideLoading();
                // A failed automatic login still leaves this screen, sending the user to the
                // normal login page.
                Intent intent = new Intent(KolinRegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 显示服务规则
     */
    private void showRules() {
        Intent intent = new Intent(this, KolinServiceRuleActivity.class);
        startActivity(intent);
    }

    /**
     * 显示协议
     */
    private void showProtocol() {
        Intent intent = new Intent(this, KolinWebViewActivity.class);
        // The "type" extra tells the web view which document to show.
        intent.putExtra("type", "PRIVACY");
        startActivity(intent);
    }

    /**
     * 获取验证码
     */
    private void aquireIdentityCode() {
        // Same account check as register, so the code is requested only for a valid email or
        // mobile number.
        String phone = phoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phone) ||
                (!Validator.isEmail(phone) && !Validator.isMobile(phone))) {
            ToastUtill.showToast(this, R.string.please_input_right_email);
            return;
        }
        String country_area_code = area.getText().toString().replace("+", "").replace(">", "");
        bsShowLoading();
        // On success the countdown starts; on failure the button stays clickable so the user can
        // retry.
        mPresenter.requestRegisterIdentityCode(country_area_code, phone, new KolinRxJavaObserver<KolinWrapperRspEntity>() {
            @Override
            public void onNext(KolinWrapperRspEntity rsp) {
                if (mPresenter == null) {
                    return;
                }
                bsHideLoading();
                if (!rsp.isOk()) {
                    Log.i(TAG, "获取验证码失败：" + rsp.getMsg());
                    ToastUtill.showToast(KolinRegisterActivity.this, KolinNetErrorCode.getError(rsp.getCode()));
                } else {
                    if (mHandler==null){
                        mHandler = new Handler();
                    }
                    // Clears any pending tick so two countdowns never run at once on the same
                    // handler.
                    mHandler.removeCallbacksAndMessages(null);
                    maxTime = 60;
                    // Shows 60 right away; the first tick a second later shows 59.
                    identityCodeBtn.setText(maxTime + getString(R.string.s_later_regain));
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            changeTextOnIdentityCodeBtn();
                        }
                    }, 1000);
                    // The button stays unclickable until the countdown reaches 0, which blocks
                    // repeat requests.
                    identityCodeBtn.setClickable(false);
                    identityCodeBtn.setTextColor(getResources().getColor(R.color.text_color_hint));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mPresenter == null) {
                    return;
                }
                super.onError(e);
                bsHideLoading();
                ToastUtill.showToast(KolinRegisterActivity.this, R.string.get_auth_code_fail);
            }
        });

    }

    // 每秒更新一次倒计时，到0时恢复按钮
    private void changeTextOnIdentityCodeBtn() {
        // Starting from 60, the 60th tick, about 60 seconds later, reaches 0, restores the label
        // and blue color, and posts nothing more; every other tick posts the next one.
        maxTime--;
        if (maxTime == 0) {
            identityCodeBtn.setText(getString(R.string.get_auth_code));
            identityCodeBtn.setTextColor(getResources().getColor(R.color.text_color_blue));
            identityCodeBtn.setClickable(true);
        } else {
            identityCodeBtn.setText(maxTime + getString(R.string.s_later_regain));
            // Depends on mHandler being non-null; onDestroy clears the queue before nulling it, so
            // no tick is left to run after that.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeTextOnIdentityCodeBtn();
                }
            }, 1000);
        }
    }

    /**
     * 修改头像
     */
    private void changeHeadPic() {
        // The picture sheet opens only from the success callback; no denial handling is given
        // here.
        mPresenter.getPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                setView();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick updates views after destruction.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        File picturesDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            picturesDir = getFilesDir();
        }
        if (!picturesDir.exists()) {
            picturesDir.mkdirs();
        }
        // Gallery results are handled whatever the resultCode, as long as an intent came back; its
        // data URI goes straight to crop.
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            // 从相册返回的数据
            if (data != null) {
                // 得到图片的全路径
                Uri uri = data.getData();
                crop(uri);
            }

        } else if (requestCode == PHOTO_REQUEST_CAREMA) {
            // The camera needs RESULT_OK, and the crop input is the tempFile path passed to the
            // camera as EXTRA_OUTPUT.
            if (resultCode == RESULT_OK) {
                // 从相机返回的数据
                if (hasSdcard()) {
                    crop(Uri.fromFile(tempFile));
                } else {
                    ToastUtill.showToast(this, R.string.no_storage_card_cannot_save_photo);
                }
            }

        } else if (requestCode == PHOTO_REQUEST_CUT) {
            // 从剪切图片返回的数据
            if (data != null) {
                // The image is read from uritempFile, not from the result intent, then compressed,
                // Base64-encoded and uploaded; try-with-resources closes the stream even when
                // decoding fails.
                try (InputStream in = getContentResolver().openInputStream(uritempFile)) {
                    bitmap = BitmapFactory.decodeStream(in);

                    bitmap = BimpUtil.compressImage(bitmap);

                    String imageBase64String = BimpUtil.bitmapToBase64NONseal(bitmap);
                    commitAvatar(imageBase64String);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            // The camera temp file is deleted after every crop result, whether or not data came
            // back.
            try {
                if (tempFile != null) {
                    tempFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == SKIP_TO_RULES) {
            if (data.getBooleanExtra("agree", false)) {
                checkBox.setChecked(true);
            }
        }
        // The picked code is shown with '>' and saved twice: with '>' under "country_area", and
        // bare under "country_area_code", which initViews reads.
        if (requestCode == RequestCode && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String country = bundle.getString("countryName");
            String number = bundle.getString("countryNumber");
            area.setText(number + ">");
            ETSave.getInstance(this).put("country_area", number + ">");
            ETSave.getInstance(this).put("country_area_code", number);

        }
        // The base class is called last, after every branch here has run.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks a crop activity for a 1:1 square scaled to 250x250 JPEG and written to uritempFile; the
     * output comes back under PHOTO_REQUEST_CUT.
     */
    private void crop(Uri uri) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);// 去除黑边

        // A fixed file name, so each crop overwrites the last one.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small" + ".jpg");

        intent.putExtra("output", uritempFile);
        // Puts "outputFormat" again with the enum's name; this replaces the earlier value.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * Sends the Base64 image and, when the status is 1 and a file path is returned, keeps that
     * path on the head view's tag and loads it into the view with Picasso.
     */
    private void commitAvatar(String imageBase64String) {
        bsShowLoading();
        mPresenter.uploadHeadPic(imageBase64String, new KolinRxJavaObserver<WrapperRspEntity<VersionInfo>>() {
            @Override
            public void onNext(WrapperRspEntity<VersionInfo> rsp) {
                if (mPresenter == null) {
                    return;
                }
                bsHideLoading();
                // Both conditions are needed; a status of 1 with no file path is treated as a
                // failure.
                if (1 == rsp.getStatus() && rsp.getData().getFilePath() != null) {
                    Log.e(TAG, "头像提交成功");
                    headPic.setTag(rsp.getData().getFilePath());
                    Picasso.with(KolinRegisterActivity.this).load(rsp.getData().getFilePath()).into(headPic);
                } else {
                    ToastUtill.showToast(KolinRegisterActivity.this, getString(R.string.head_portrait_sumbit_fail));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mPresenter == null) {
                    return;
                }
                bsHideLoading();
                ToastUtill.showToast(KolinRegisterActivity.this, getString(R.string.head_portrait_sumbit_fail));
            }
        });
    }

    @Override
    public PermissionUtils.Permission getPermissions() {
        // Returns the helper created in initViews.
        return mPermissions;
    }

    /**
     * Every activity started here uses RequestCode, so its result goes to the area-code branch of
     * onActivityResult.
     */
    private void handleStartActivityForResult(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivityForResult(intent, RequestCode);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each change in any watched field, so the register button's state follows the
        // text live.
        setLoginBtnClickable();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    private void setLoginBtnClickable() {
        // The button is enabled only when account, code, password and confirmation are all
        // non-empty; values are not trimmed here, so a single space counts as input, and the area
        // field is not checked.
        if (phoneNum.getText().toString().equals("")
                || psw.getText().toString().equals("")
                || identityCode.getText().toString().equals("")
                || confirmPsw.getText().toString().equals("")
                || identityCode.getText().toString().equals("")
        ) {
            register.setClickable(false);
            register.setTextColor(getResources().getColor(R.color.text_color_black1_false));
            register.setBackgroundResource(R.drawable.shape_bg_yellow_clickable_false_r90);
        } else {
            register.setClickable(true);
            register.setTextColor(getResources().getColor(R.color.text_color_black1));
            register.setBackgroundResource(R.drawable.shape_bg_yellow_clickable_true_r90);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
