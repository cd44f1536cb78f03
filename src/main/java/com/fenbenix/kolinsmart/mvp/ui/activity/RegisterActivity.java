/*
 * Drives the sign-up screen. It checks the phone number, SMS code and two password fields, then
 * sends a RegisterReq through the injected presenter. On success it saves the phone and password
 * with ETSave and logs in with them automatically. It also runs a 60-second countdown on the code
 * button, and it builds the avatar from a camera or gallery image that is cropped, compressed,
 * Base64-encoded and uploaded. The uploaded path is kept in the image view's tag for the register
 * request. Every network callback returns early when mPresenter is null and otherwise hides the
 * loading indicator it showed.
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

import cn.jpush.android.api.JPushInterface;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.component.DaggerRegisterComponent;
import com.fenbenix.kolinsmart.di.module.RegisterModule;
import com.fenbenix.kolinsmart.di.module.entity.RegisterReq;
import com.fenbenix.kolinsmart.di.module.entity.UserInfoBean;
import com.fenbenix.kolinsmart.di.module.entity.VersionInfo;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.callbacks.LoginCallback;
import com.fenbenix.kolinsmart.mvp.contract.RegisterContract;
import com.fenbenix.kolinsmart.mvp.presenter.RegisterPresenter;
import com.fenbenix.kolinsmart.mvp.ui.widget.CustomDialog;
import com.fenbenix.kolinsmart.utils.BimpUtil;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener, TextWatcher {

    /**
     * Shows the chosen country as "name(code)". A click opens the area picker, and it is also
     * watched by the TextWatcher.
     */
    @BindView(R.id.et_register_area)
    public EditText area;
    @BindView(R.id.et_register_phone_number)
    public EditText phoneNum;
    @BindView(R.id.et_register_code)
    public EditText identityCode;
    @BindView(R.id.et_register_psw)
    public EditText psw;
    @BindView(R.id.tv_register_btn)
    public TextView register;
    @BindView(R.id.tv_service_rules)
    public TextView rules;
    @BindView(R.id.tv_identity_code_btn)
    public TextView identityCodeBtn;

    @BindView(R.id.iv_user_head_pic)
    public ImageView headPic;
    @BindView(R.id.fl_user_head_pic_bg)
    public FrameLayout headArea;
    @BindView(R.id.iv_user_head_pic_change)
    public ImageView changeHeadPic;

    @BindView(R.id.iv_show_pwd)
    ImageView showPwd;
    @BindView(R.id.et_register_confirm_psw)
    public EditText confirmPsw;
    @BindView(R.id.iv_show_pwd_1)
    ImageView showPwd1;
    /**
     * Seconds left on the code-button countdown. It is reset to 60 on each successful code request
     * and decremented once per tick.
     */
    int maxTime = 60;

    @BindView(R.id.cb_rules_agree)
    public CheckBox checkBox;
    @BindView(R.id.tv_rules_agree)
    TextView tvRulesAgree;

    /**
     * Returns the object built in initViews(), so it is null until initData has run.
     */
    @Override
    public PermissionUtils.Permission getPermissions() {
        return mPermissions;
    }

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    PermissionUtils.Permission mPermissions;
    /**
     * Holds the most recently decoded cropped avatar. It is replaced on each crop result.
     */
    private Bitmap bitmap;

    /**
     * These three request codes and RequestCode (12) and SKIP_TO_RULES are all distinct, so
     * onActivityResult matches each result in exactly one branch.
     */
    private static final int PHOTO_REQUEST_CAREMA = 1;//拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;//图库
    private static final int PHOTO_REQUEST_CUT = 3;//剪切
    /* 头像名称 */
    private static final String PHOTO_FILE_NAME = "register_temp_photo.jpg";
    /**
     * Set only by camera() when external storage is mounted. The crop step reads it after a camera
     * result, and it is deleted once the crop result arrives.
     */
    private File tempFile;
    /**
     * Output location passed to the crop intent. The PHOTO_REQUEST_CUT branch reads the cropped
     * image back from here instead of from the result Intent.
     */
    private Uri uritempFile;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        // Lets the layout resize around the soft keyboard so the lower input fields stay reachable
        // while typing.
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.titleBar(R.id.toolbar).init();        //解决状态栏和布局重叠问题
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.kolin_xr_activity_register;
    }

    /**
     * Created lazily on the first successful code request. It is cleared in onDestroy so pending
     * countdown ticks stop.
     */
    private Handler mHandler;
    /**
     * Request code used by handleStartActivityForResult. The area-picker result is matched on it
     * together with RESULT_OK.
     */
    private final int RequestCode = 12;
    /**
     * Its result carries a boolean "agree" extra, which ticks the agreement checkbox when true.
     */
    private static int SKIP_TO_RULES = 0x123;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter through RegisterActivity_MembersInjector. The module receives
        // this activity as the contract view.
        DaggerRegisterComponent.builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 24) {                //判读版本是否在7.0以上
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        ActivityCollector.pushActivity(this);
        initActionBar();
        // Runs after initActionBar. It creates mPermissions and wires every click and text
        // listener.
        initViews();
    }

    private void initViews() {
        mPermissions = new PermissionUtils.Permission(this);

        changeHeadPic.setOnClickListener(this);
        identityCodeBtn.setOnClickListener(this);
        register.setOnClickListener(this);
        headArea.setOnClickListener(this);
        rules.setOnClickListener(this);
        tvRulesAgree.setOnClickListener(this);
        titleLeftLl.setOnClickListener(this);
        showPwd.setOnClickListener(this);
        showPwd1.setOnClickListener(this);
        area.setOnClickListener(this);
        // Each edit in these five fields re-evaluates the register button through onTextChanged.
        // Of these, area is the only field that setLoginBtnClickable does not check.
        area.addTextChangedListener(this);
        phoneNum.addTextChangedListener(this);
        identityCode.addTextChangedListener(this);
        psw.addTextChangedListener(this);
        confirmPsw.addTextChangedListener(this);
    }

    private void initActionBar() {
        titleMiddleTv.setText(getString(R.string.register));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    private void showOrHidePSW(EditText editText, ImageView imageView) {
        // Compares identity with the shared singleton. Only a currently visible field is switched
        // back to masked, so any other method, including the layout default, is treated as hidden
        // and the first tap reveals the text.
        if (editText.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.log_icon_display_default_unvi);
        } else {
            imageView.setImageResource(R.mipmap.log_icon_display_default_vi);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        editText.setSelection(editText.getText().length());//移动光标到末尾
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 所有需要点击触发的事件处理 都交由这里处理
     */
    @Override
    public void onClick(View v) {
        // Routes every listener registered in initViews. The two password-eye icons each toggle
        // their own field, and both the head image and its frame open the avatar chooser.
        switch (v.getId()) {
            case R.id.et_register_area:
                handleStartActivityForResult(KolinAreaActivity.class);
                break;
            case R.id.tv_identity_code_btn:
                aquireIdentityCode();
                break;
            case R.id.iv_user_head_pic_change:
            case R.id.fl_user_head_pic_bg:
                changeHeadPic();
                break;
            case R.id.tv_register_btn:
                register();
                break;
            case R.id.tv_service_rules:
                showRules();
                break;
            case R.id.tv_rules_agree:
                showRules();
                break;
            case R.id.iv_show_pwd:
                ImageView imageView = (ImageView) findViewById(R.id.iv_show_pwd);
                showOrHidePSW(psw, imageView);
                break;

            case R.id.iv_show_pwd_1:
                ImageView imageView1 = (ImageView) findViewById(R.id.iv_show_pwd_1);
                showOrHidePSW(confirmPsw, imageView1);
                break;
            case R.id.title_left_ll:
                // Hides the keyboard before closing, using the confirm-password field as the view
                // reference.
                UIUtils.hideKeybroad(RegisterActivity.this, confirmPsw);
                finish();
                break;
        }
    }

    /**
     * 更改用户头像
     */
    public void setView() {
        // Builds a full-width dialog anchored to the bottom of the screen with Cancel, Camera and
        // Gallery choices. Each choice dismisses the dialog after launching its intent.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(
                R.layout.kolin_dialog_select_picture, null);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        //相机拍照
        inflate.findViewById(R.id.tv_take_picture).setOnClickListener(v -> {
                    camera();
                    dialog.dismiss();
                }
        );

        //照片库选取
        inflate.findViewById(R.id.tv_my_photo).setOnClickListener(v -> {
                    gallery();
                    dialog.dismiss();
        });
        dialog.setContentView(inflate);
        // Touching outside does not close the sheet, so it is left through one of its three
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 选图片，从照片库选
     * 调用系统相册-选择图片
     */
    public void gallery() {
        // The picked image URI comes back in the result Intent's data and goes straight to crop().
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);//打开相册
    }

    /**
     * 拍照
     * 调用相机拍照
     */
    public void camera() {
        // When storage is not mounted, no EXTRA_OUTPUT is set and tempFile is left unchanged. The
        // result branch checks storage again and shows a toast instead of cropping.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储
        if (hasSdcard()) {
            tempFile = new File(Environment.getExternalStorageDirectory(),
                    PHOTO_FILE_NAME);
            //从文件中创建uri
            Uri uri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);//响应PHOTO_REQUEST_CAREMA
    }

    private boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts as usable. A read-only or missing card returns false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 注册
     */
    private void register() {
        // All four values are trimmed. For example, " abc123 " becomes "abc123", which has length
        // 6 and passes the password length rule.
        final String mobile = phoneNum.getText().toString().trim();
        final String autoCode = identityCode.getText().toString().trim();
        final String pwd = psw.getText().toString().trim();
        final String pwd1 = confirmPsw.getText().toString().trim();
        //验证手机号、验证码、密码
        if (TextUtils.isEmpty(mobile) || !UIUtils.isMobile(mobile)) {
            ToastUtill.showToast(RegisterActivity.this, R.string.please_input_right_phone_number);
            return;
        }
        if (TextUtils.isEmpty(autoCode)) {
            ToastUtill.showToast(RegisterActivity.this, R.string.auth_code_error);
            return;
        }
        // The code needs at least 6 characters, so "12345" is rejected with the same message as an
        // empty code.
        if (autoCode.length() < 6) {
            ToastUtill.showToast(RegisterActivity.this, R.string.auth_code_error);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtill.showToast(RegisterActivity.this, R.string.password_is_null);
            return;
        }
        if (pwd.length() < 6) {
            ToastUtill.showToast(RegisterActivity.this, R.string.password_make_be_more_6_words);
            return;
        }
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtill.showToast(RegisterActivity.this, R.string.please_input_confirm_password);
            return;
        }
        if (!pwd.equals(pwd1)) {
            ToastUtill.showToast(RegisterActivity.this, R.string.twice_input_inconformity);
            return;
        }

        // Each callback path below hides this indicator unless it returns early because mPresenter
        // is null.
        bsShowLoading();
        RegisterReq entity = new RegisterReq();
        // The tag holds the server file path set by commitAvatar after a successful upload.
        // Without an upload, the request goes out with no image.
        if (headPic.getTag() != null) {
            entity.setImg((String) headPic.getTag());
        }
        entity.setCode(autoCode);
        entity.setPassWord(pwd);
        entity.setSource("android");
        entity.setUserName(mobile);
        mPresenter.registerUser(entity, new KolinRxJavaObserver<WrapperRspEntity<Object>>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null == mPresenter) {
                    return;
                }
                bsHideLoading();
                ToastUtill.showToast(RegisterActivity.this, R.string.register_fail);
            }

            @Override
            public void onNext(WrapperRspEntity<Object> responseCommonEntity) {
                if (null == mPresenter) {
                    return;
                }
                bsHideLoading();
                // Status 1 means success. The stored phone and password are read back by login()
                // when the success dialog's button is tapped. pwd1 equals pwd here because of the
                // earlier match check.
                if (1 == responseCommonEntity.getStatus()) {
                    //注册成功，显示注册成功对话框
                    ETSave.getInstance(RegisterActivity.this).put("xr_userPhone", mobile);
                    ETSave.getInstance(RegisterActivity.this).put("password", pwd1);
                    showSuccessDialog();
                } else {
                    Log.i(TAG, "注册失败：" + responseCommonEntity.getMsg());
                    // Any other status is only logged. Only -2008 shows the server's message to
                    // the user.
                    if (responseCommonEntity.getStatus() == -2008) {
                        ToastUtill.showToast(RegisterActivity.this, responseCommonEntity.getMsg());
                    }
                }
            }
        });

    }

    private void showSuccessDialog() {
        // The dialog cannot be cancelled, so tv_experience is its only way forward, and that
        // button starts the automatic login.
        CustomDialog dialog = new CustomDialog(this, R.layout.register_success_dialog);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tv_experience).setOnClickListener((view) -> {
            dialog.dismiss();
            login();
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void login() {
        // Reads back the credentials saved in the registration onNext, so this depends on that
        // success path having run first.
        String username = ETSave.getInstance(this).get("xr_userPhone");
        String password = ETSave.getInstance(this).get("password");
        bsShowLoading();
        // The JPush registration ID of this device is sent with the credentials.
        mPresenter.login(username, password, JPushInterface.getRegistrationID(this), new LoginCallback() {
            @Override
            public void onSuccess(UserInfoBean responseCommonEntity) {
                if (null == mPresenter) {
                    return;
                }
                bsHideLoading();
                Log.e(TAG, "自动登陆成功:   ");

                //登录成功后返回的数据，根据需要自行保存
                String userId = responseCommonEntity.getKeyCode();//userId就是keyCode
                // The returned keyCode is stored under "token" and the avatar URL under
                // "xr_userAvatar". Then MainActivity opens with AW_SESSION set to true and this
                // screen finishes.
                ETSave.getInstance(RegisterActivity.this).put("token", userId);
                ETSave.getInstance(RegisterActivity.this).put("xr_userAvatar", responseCommonEntity.getImg());
                Intent intent = new Intent(RegisterActivity.this, MainActivity.class).putExtra(MainActivity.AW_SESSION, true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (null == mPresenter) {
                    return;
                }
                bsHideLoading();
                ToastUtill.showToast(RegisterActivity.this, " 自动登录失败");
                // If the automatic login fails, the user is sent to the normal login screen and
                // this activity still finishes.
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * 显示服务规则
     */
    private void showRules() {
        // Started without a request code, so no agreement result is delivered from here.
        startActivity(new Intent(this, ServiceRuleActivity.class));
    }

    /**
     * 获取验证码
     */
    private void aquireIdentityCode() {
        // Only the phone number is validated here. The other fields may still be empty when a code
        // is requested.
        final String mobile = phoneNum.getText().toString().trim();

        if (TextUtils.isEmpty(mobile) || !UIUtils.isMobile(mobile)) {
            ToastUtill.showToast(RegisterActivity.this, R.string.please_input_right_phone_number);
            return;
        }
        bsShowLoading();
        mPresenter.requestRegisterIdentityCode(mobile, new KolinRxJavaObserver<WrapperRspEntity<Object>>() {

            @Override
            public void onError(Throwable e) {
                if (null == mPresenter) {
                    return;
                }
                super.onError(e);
                bsHideLoading();
                ToastUtill.showToast(RegisterActivity.this, R.string.get_auth_code_fail);
            }

            @Override
            public void onNext(WrapperRspEntity<Object> responseCommonEntity) {
                if (null == mPresenter) {
                    return;
                }
                bsHideLoading();
                if (1 == responseCommonEntity.getStatus()) {
                    // removeCallbacksAndMessages(null) drops ticks still queued from an earlier
                    // request, so a repeated success restarts a single countdown at 60 instead of
                    // running two at once.
                    if (mHandler == null) {
                        mHandler = new Handler();
                    }
                    mHandler.removeCallbacksAndMessages(null);
                    maxTime = 60;
                    identityCodeBtn.setText("60" + getString(R.string.s_later_regain));
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            changeTextOnIdentityCodeBtn();
                        }
                    }, 1000);
                    // The button stays disabled and grey until the countdown reaches zero.
                    identityCodeBtn.setClickable(false);
                    identityCodeBtn.setTextColor(getResources().getColor(R.color.text_color_hint));
                } else {
                    Log.i(TAG, "获取验证码失败：" + responseCommonEntity.getMsg());
                    if (responseCommonEntity.getStatus() == -2008) {
                        ToastUtill.showToast(RegisterActivity.this, responseCommonEntity.getMsg());
                    }
                }
            }

        });
    }

    /**
     * 验证码按钮倒计时
     */
    private void changeTextOnIdentityCodeBtn() {
        // Worked example: the first tick turns 60 into 59 and shows "59" plus the suffix. Each
        // tick posts the next one after one second. After 60 ticks maxTime is 0, the normal label
        // and blue colour return and the button becomes clickable again, with nothing further
        // posted.
        maxTime--;
        if (maxTime == 0) {
            identityCodeBtn.setText(getString(R.string.get_auth_code));
            identityCodeBtn.setTextColor(getResources().getColor(R.color.text_color_blue));
            identityCodeBtn.setClickable(true);
        } else {
            identityCodeBtn.setText(maxTime + getString(R.string.s_later_regain));
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeTextOnIdentityCodeBtn();
                }
            }, 1000);
        }
    }

    /**
     * 更改头像
     */
    private void changeHeadPic() {
        // The avatar chooser is shown only after storage read/write and camera permissions are all
        // granted. Nothing happens here if they are refused.
        mPresenter.getPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                setView();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown ticks so none runs against the views after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        File photoDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// SD卡可以用
            photoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            photoDir = getFilesDir();
        }
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            if (data != null) {
                // A cancelled pick returns null data, and nothing happens.
                crop(data.getData());
            }
        } else if (requestCode == PHOTO_REQUEST_CAREMA) {
            // The camera writes its image to tempFile rather than into the result Intent, so only
            // RESULT_OK is checked before cropping that file.
            if (resultCode == RESULT_OK) {
                if (hasSdcard()) {
                    crop(Uri.fromFile(tempFile));
                } else {
                    ToastUtill.showToast(RegisterActivity.this, R.string.no_storage_card_cannot_save_photo);
                }
            }
        } else if (requestCode == PHOTO_REQUEST_CUT) {
            // data is only used as a sign that the crop finished. The image itself is decoded from
            // uritempFile.
            if (data != null) {
                InputStream in = null;
                try {
                    in = getContentResolver().openInputStream(uritempFile);
                    bitmap = BitmapFactory.decodeStream(in);
                    // The decoded bitmap is compressed, turned into Base64 text and uploaded. A
                    // missing crop file shows the failure toast instead.
                    commitAvatar(BimpUtil.bitmapToBase64NONseal(BimpUtil.compressImage(bitmap)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    ToastUtill.showToast(RegisterActivity.this, getString(R.string.head_portrait_sumbit_fail));
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Runs for every crop result, whether or not data came back. tempFile is null when no
            // camera photo has been taken.
            try {
                if (tempFile != null)
                    tempFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == SKIP_TO_RULES) {
            boolean agreed = data.getBooleanExtra("agree", false);
            if (agreed) {
                checkBox.setChecked(true);
            }
        }

        // This check sits outside the else-if chain. Because 12 matches none of the other codes,
        // it only handles the area picker. Example: countryName "A" with countryNumber "1" is
        // shown and saved as "A(1)", and "1" is also saved on its own.
        if (requestCode == RequestCode && resultCode == RESULT_OK) {
            Bundle b = data.getExtras();
            String countryNumber = b.getString("countryNumber");
            String countryName = b.getString("countryName");
            area.setText(countryName + "(" + countryNumber + ")");
            ETSave.getInstance(this).put("country_area", countryName + "(" + countryNumber + ")");
            ETSave.getInstance(this).put("country_area_code", countryNumber);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪图片方法实现
     */
    private void crop(Uri uri) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The cropper is asked for a square image: 1:1 aspect and 250 by 250 pixels of output.
        intent.setDataAndType(uri, "image/*");
        // 裁剪框的比例，1：1
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);

        intent.putExtra("outputFormat", "JPEG");// 图片格式
        intent.putExtra("noFaceDetection", true);// 取消人脸识别

        // Always the same file, "small.jpg", at the external storage root, so each crop overwrites
        // the previous one.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
        intent.putExtra("output", uritempFile);
        // Replaces the earlier outputFormat extra, since an Intent holds one value per key.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * 提交头像
     */
    private void commitAvatar(String path) {
        // The argument is the Base64 text of the compressed crop, not a file path.
        bsShowLoading();
        mPresenter.uploadHeadPic(path, new KolinRxJavaObserver<WrapperRspEntity<VersionInfo>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null == mPresenter) {
                    return;
                }
                bsHideLoading();
                ToastUtill.showToast(RegisterActivity.this, getString(R.string.head_portrait_sumbit_fail));
            }

            @Override
            public void onNext(WrapperRspEntity<VersionInfo> stringResponseCommonEntity) {
                if (null == mPresenter) {
                    return;
                }
                bsHideLoading();
                // Success needs status 1 and a non-null file path. That path becomes the head
                // image's tag, which register() sends, and Picasso loads it into the view.
                if (1 == stringResponseCommonEntity.getStatus() && stringResponseCommonEntity.getData().getFilePath() != null) {
                    Log.e(TAG, "头像提交成功");
                    headPic.setTag(stringResponseCommonEntity.getData().getFilePath());
                    Picasso.with(RegisterActivity.this).load(stringResponseCommonEntity.getData().getFilePath())
                            .into(headPic);
                } else {
                    ToastUtill.showToast(RegisterActivity.this, getString(R.string.head_portrait_sumbit_fail));
                }
            }
        });
    }


    /**
     * 处理startActivityForResult
     */
    private void handleStartActivityForResult(Class<?> clazz) {
        // Always uses RequestCode 12 whatever class is passed, so onActivityResult treats any
        // result with it as an area selection.
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, RequestCode);
    }

    /**
     * 设置注册按钮的状态
     */
    private void setLoginBtnClickable() {
        // The button is enabled only when phone, code, password and confirmation are all
        // non-empty. The text is not trimmed here, so a field holding only spaces still counts as
        // filled.
        if (phoneNum.getText().toString().equals("") || psw.getText().toString().equals("") || identityCode.getText().toString().equals("") || confirmPsw.getText().toString().equals("") || identityCode.getText().toString().equals("")) {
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

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called on every edit of any watched field, so the button state always follows the
        // current contents.
        setLoginBtnClickable();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
