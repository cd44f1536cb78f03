/*
 * Shows and edits the user's profile. On start it fetches user info from KolinApi and fills in the
 * name, identity, avatar, birthday and sex views. Each row click opens a dialog or a system
 * picker, and the result goes through commit. commit posts the one changed field to
 * updateUserInfo; on success it updates that view, caches the name or avatar in ETSave and sends
 * KolinEvent.UpdateUserInfo on RxBus. An avatar change runs as permission request, camera or
 * gallery, system crop into uritempFile, upload, then commit with the returned path. The fields
 * tempFile and uritempFile carry file locations between these asynchronous steps.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.di.component.DaggerGetBackPSWComponent;
import com.fenbenix.kolinsmart.di.module.GetBackPSWModule;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentity.KolinUserInfoReq;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinUploadRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinUserInfoRsp;
import com.fenbenix.kolinsmart.kolinbean.KolinEvent;
import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.fenbenix.kolinsmart.mvp.ui.widget.KolinEditDialog;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.FileUtil;
import com.fenbenix.kolinsmart.utils.InputIllegalFilter;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.fenbenix.netlib.retrofit.KolinRequestBody;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.global.KolinNetGlobal;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.superlog.SLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description:修改个人信息界面
 */
public class EditUserActivity extends BaseActivity<GetBackPSWPresenter> implements GetBackPSWContract.View {


    private Bitmap bitmap;
    /**
     * Camera output file set by camera(); onActivityResult reads it to start the crop, and both
     * upload callbacks delete it.
     */
    private File tempFile;
    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Where the system crop writes its result; set in crop() and read by uploadFile() once
     * PHOTO_REQUEST_CUT returns.
     */
    private Uri   uritempFile;
    private File  outFile       = null;
    /**
     * Request codes that route each startActivityForResult reply to its branch in
     * onActivityResult.
     */
    private static final int PHOTO_REQUEST_CAREMA  = 1;
    private static final int PHOTO_REQUEST_GALLERY = 2;
    private static final int PHOTO_REQUEST_CUT     = 3;
    private static final String TAG                = EditUserActivity.class.getSimpleName();
    @BindView(R.id.avatar_iv)
    RoundedImageView avatarIv;
    @BindView(R.id.title_middle_tv)
    TextView         titleMiddleTv;
    @BindView(R.id.name_tv)
    TextView         nameTv;
    @BindView(R.id.email_tv)
    TextView         email_tv;
    @BindView(R.id.birthday_tv)
    TextView         birthdayTv;
    @BindView(R.id.sex_tv)
    TextView         sexTv;
    /**
     * Date string built by the picker listener in selectBirthday; stays null until the user moves
     * the picker.
     */
    private String   birthday;
    @BindView(R.id.birthday_rl)
    RelativeLayout   birthdayRl;
    @BindView(R.id.sex_rl)
    RelativeLayout   sexRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter through the module built with this view; the response callbacks use
        // it as a liveness check and openCamera reads its mErrorHandler, so injection must run
        // first.
        DaggerGetBackPSWComponent
                .builder()
                .appComponent(appComponent)
                .getBackPSWModule(new GetBackPSWModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons, with the view whose id is toolbar marked as the title bar.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Supplies the layout resource id for this screen.
        return R.layout.xr_activity_edit_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        titleMiddleTv.setText(R.string.personal_information);
        // Loads the profile from the server as soon as the screen's data is set up.
        getUser_2();
    }


    /**
     * Bottom sheet that offers camera or gallery; each choice dismisses the sheet after launching
     * its picker.
     */
    public void setView() {

        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_bottom, null);

        TextView tv_one = layout.findViewById(R.id.dialog_bottom_one);
        TextView tv_two = layout.findViewById(R.id.dialog_bottom_two);
        TextView tv_cancel = layout.findViewById(R.id.dialog_bottom_cancel);

        tv_one.setText(R.string.take_picture);
        tv_two.setText(R.string.my_pictures);

        tv_one.setOnClickListener(v -> {
            camera();
            dialog.dismiss();
        });

        tv_two.setOnClickListener(v -> {
            gallery();
            dialog.dismiss();
        });

        tv_cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setContentView(layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Stretches the sheet to the full screen width; the layout params exist only after
        // setContentView, which is why this comes after it.
        params.width = getResources().getDisplayMetrics().widthPixels;
        layout.setLayoutParams(params);

        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.show();

    }

    //从图库获取
    public void gallery() {
        // The picked image comes back as data.getData() in the PHOTO_REQUEST_GALLERY branch.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    //拍照
    public void camera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The output Uri is added only when external storage is mounted; the camera then writes
        // the full photo to temp_photo.jpg in the storage root.
        if (hasSdcard()) {
            tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
            Uri photoUri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }

        if (tempFile != null) {
            SLog.e(tempFile.getPath());
        }

        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
    }


    /**
     * 调用系统裁剪，裁剪结果写到 uritempFile，
     * 在 onActivityResult 中通过该路径获取图片。
     */
    private void crop(Uri uri) {


        // 系统自带的裁图
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Requests a square 250×250 JPEG crop of the given image and writes it to small.jpg in the
        // external storage root, replacing any earlier file there.
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的VIew可裁剪
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("noFaceDetection", true); //去除人脸检测
        // Stored in a field because the crop reply may carry no usable data; uploadFile reads the
        // image back from this path.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }


    private boolean hasSdcard() {
        return Environment.getExternalStorageState()
                          .equals(Environment.MEDIA_MOUNTED);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 此处判断保存图片路径是否存在
         */
        File dir;
        // Picks the public Pictures folder when storage is mounted, otherwise the app's private
        // files folder, and creates it if absent.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        } else {
            dir = getFilesDir();
        }
        if (!dir.exists()) dir.mkdirs();
        //从相册选择
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            // The gallery branch checks only for reply data, not resultCode; a cancelled pick
            // normally returns null data and is ignored.
            if (data != null) {
                Uri uri = data.getData();
                crop(uri);
            }
        }
        //拍照
        else if (requestCode == PHOTO_REQUEST_CAREMA) {
            // The camera reply carries no image, since it was written to tempFile, so only
            // RESULT_OK is checked before cropping that file.
            if (resultCode == RESULT_OK) {
                if (hasSdcard()) {
                    Uri uri = Uri.fromFile(tempFile);
                    crop(uri);
                } else {
                    ToastUtill.showToast(this, R.string.unfind_storege_card);
                }
            }
        }
        //剪切
        else if (requestCode == PHOTO_REQUEST_CUT) {
            // A non-null reply means the crop finished; the image is then read from uritempFile,
            // not from data.
            if (data != null) {
                uploadFile();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadFile() {
        // Converts the crop output path to a File; null means nothing readable was written, so the
        // user gets a failure toast and no request is sent.
        File file = FileUtil.uriToFile(uritempFile, this);
        if (file == null) {
            ToastUtill.showToast(this, R.string.head_portrait_sumbit_fail);
            return;
        }
        // Sends the image as one multipart part named files with type image/jpg, tagged
        // HEAD_PORTRAIT; the request runs on the io scheduler and the callbacks run on the main
        // thread.
        KolinApi.getAPI()
                .uploadFile("HEAD_PORTRAIT", MultipartBody.Part.createFormData("files", "temp.jpg", RequestBody.create(MediaType.parse("image/jpg"), file)))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinUploadRsp>>() {
            @Override
            public void onNext(KolinWrapperRspEntity<KolinUploadRsp> entity) {
                // A null presenter means the screen is no longer usable, so the reply is dropped
                // before any view is touched.
                if (mPresenter == null) return;
                bsHideLoading();
                if (entity.isOk()) {
                    Log.e(TAG, "头像提交成功");
                    // The server returns a stored path rather than a full URL; commit turns it
                    // into a URL by prefixing RX_BASE_URL and a slash.
                    commit(null, entity.getData().getPath(), null, null);
                } else {
                    ToastUtill.showToast(EditUserActivity.this, R.string.head_portrait_sumbit_fail);
                }
                //删除临时文件
                try {
                    // The camera photo is deleted whether the upload succeeds or fails.
                    if (tempFile != null) {
                        tempFile.delete();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mPresenter == null) return;
                bsHideLoading();
                ToastUtill.showToast(EditUserActivity.this, R.string.submit_fail);
                Log.e(TAG, "头像提交失败！" + e.toString());
                {
                    try {
                        if (tempFile != null) {
                            tempFile.delete();
                        }
                    } catch (Exception ex) {

                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    private void commitNameDialog() {
        // Field for a new nickname, limited to 15 characters and filtered by InputIllegalFilter.
        LinearLayout ll = new LinearLayout(this);
        ll.setPadding(40, 10, 40, 0);
        EditText et = new EditText(this);
        et.setPadding(10, 20, 15, 20);
        et.setMaxLines(16);
        et.setBackgroundResource(R.drawable.shape_stroke_gray_r5);
        et.setHint(R.string.user_name);
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), new InputIllegalFilter(this)});
        et.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ll.addView(et);

        KolinEditDialog d = new KolinEditDialog(this);
        d.setDialogTitle(getString(R.string.please_input_new_user_name));
        d.setEditTextValue("");
        // First listener hides the keyboard and dismisses the dialog. Second listener commits the
        // entered name, and does nothing when the name is empty.
        d.setListener(view -> {
            UIUtils.hideKeybroad(EditUserActivity.this, et);
            d.dismiss();
        }, view -> {
            UIUtils.hideKeybroad(EditUserActivity.this, et);
            String newName = d.getEditTextValue();
            if (!TextUtils.isEmpty(newName)) {
                commit(newName, null, null, null);
            }
            d.dismiss();
        });
        d.show();
    }


    /**
     * Each caller passes exactly one non-null argument. Empty arguments are left unset on the
     * request, and sex is always written, as null when none was given. On success the else-if
     * chain updates only the first non-empty field's view, in the order name, avatar, birthday,
     * sex.
     */
    private void commit(final String name, final String url, final String sex, final String birthday) {
        KolinUserInfoReq req = new KolinUserInfoReq();
        if (!TextUtils.isEmpty(birthday)) {
            req.setBirthday(birthday);
        }
        if (!TextUtils.isEmpty(url)) {
            req.setHeadPortrait(url);
        }
        if (!TextUtils.isEmpty(name)) {
            req.setNickName(name);
        }
        String s = null;
        if (!TextUtils.isEmpty(sex)) {
            // Maps the displayed label to the server value. For example, the text of R.string.men
            // becomes MAN; any label other than men or women becomes SECRECY.
            if (sex.equals(getString(R.string.men))) {
                s = "MAN";
            } else if (sex.equals(getString(R.string.women))) {
                s = "WOMAN";
            } else {
                s = "SECRECY";
            }
        }
        req.setSex(s);
        // The inner class needs an effectively final copy, because s is reassigned above.
        final String sexForUpdate = s;
        RequestBody requestBody = KolinRequestBody.create(req);
        KolinApi.getAPI().updateUserInfo(requestBody)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity entity) {
                        if (mPresenter == null) return;
                        if (entity.isOk()) {
                            if (!TextUtils.isEmpty(name)) {
                                ETSave.getInstance(EditUserActivity.this).put("xr_userName", name);
                                nameTv.setText(name);
                            } else if (!TextUtils.isEmpty(url)) {
                                // The cached and displayed avatar is a full URL. For example, a
                                // path p becomes RX_BASE_URL + "/" + p.
                                ETSave.getInstance(EditUserActivity.this).put("xr_userAvatar", KolinNetGlobal.RX_BASE_URL + "/" + url);
                                Picasso.with(EditUserActivity.this).load(KolinNetGlobal.RX_BASE_URL + "/" + url).into(avatarIv);
                            } else if (!TextUtils.isEmpty(birthday)) {
                                birthdayTv.setText(birthday);
                            } else if (!TextUtils.isEmpty(sex)) {
                                switch (sexForUpdate) {
                                    case "MAN":
                                        sexTv.setText(R.string.men);
                                        break;
                                    case "WOMAN":
                                        sexTv.setText(R.string.women);
                                        break;
                                    case "SECRECY":
                                        sexTv.setText(R.string.secrecy);
                                        break;
                                }
                            }
                            // Other screens listening on RxBus are told the profile changed after
                            // any successful update.
                            RxBus.get().send(new KolinEvent.UpdateUserInfo());
                        } else {
                            ToastUtill.showToast(EditUserActivity.this, R.string.submit_fail);
                        }
                    }
                });
    }


    private void getUser_2() {
        // The loading indicator is hidden in both onNext and onError, unless the presenter is
        // already gone.
        bsShowLoading();
        KolinApi.getAPI().getUserInfo()
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinUserInfoRsp>>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity<KolinUserInfoRsp> entity) {
                        if (mPresenter == null) return;
                        bsHideLoading();
                        if (entity.isOk()) {
                            KolinUserInfoRsp userInfoRsp = entity.getData();
                            if (userInfoRsp != null) {
                                // identity is shown in the email row, and nickname, avatar,
                                // birthday and sex are applied only when present. A sex value
                                // other than MAN, WOMAN or SECRECY leaves the sex view unchanged.
                                email_tv.setText(userInfoRsp.getIdentity());
                                if (userInfoRsp.getNickName() != null) {
                                    nameTv.setText(userInfoRsp.getNickName());
                                }
                                if (!TextUtils.isEmpty(userInfoRsp.getHeadPortrait())) {
                                    Picasso.with(EditUserActivity.this).load(KolinNetGlobal.RX_BASE_URL + "/" + userInfoRsp.getHeadPortrait()).into(avatarIv);
                                }
                                if (userInfoRsp.getBirthday() != null) {
                                    birthdayTv.setText(userInfoRsp.getBirthday());
                                }
                                if (userInfoRsp.getSex() != null) {
                                    String sex = userInfoRsp.getSex();
                                    switch (sex) {
                                        case "MAN":
                                            sexTv.setText(R.string.men);
                                            break;
                                        case "WOMAN":
                                            sexTv.setText(R.string.women);
                                            break;
                                        case "SECRECY":
                                            sexTv.setText(R.string.secrecy);
                                            break;
                                    }
                                }
                            }


                        } else {
                            ToastUtill.showToast(R.string.get_data_fail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mPresenter == null) return;
                        bsHideLoading();
                        ToastUtill.showToast(AppContext.getContext()
                                                       .getResources()
                                                       .getString(R.string.net_error_get_data_fail));
                    }
                });
    }


    private void selectBirthday() {
        // Cleared on each opening, so confirming without moving the picker sends nothing.
        birthday = null;
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_birthday, null);
        final TextView tvSure = layout.findViewById(R.id.dialog_bottom_sure);
        final DatePicker dialogBottomData = (DatePicker) layout.findViewById(R.id.dialog_bottom_data);

        // The picker opens at today's date.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        dialogBottomData.init(calendar.get(Calendar.YEAR),
                              calendar.get(Calendar.MONTH),
                              calendar.get(Calendar.DAY_OF_MONTH),
                              new DatePicker.OnDateChangedListener() {

                                  @Override
                                  public void onDateChanged(DatePicker view, int year,
                                                            int month, int day) {

                                      String sMonth = "" + (month + 1);
                                      String sDay = "" + day;

                                      // month is zero-based, so month < 9 means month + 1 is one
                                      // digit. For example, year 1990, month 0, day 5 gives
                                      // 1990-01-05.
                                      if (month < 9) {
                                          sMonth = "0" + sMonth;
                                      }
                                      if (day < 10) {
                                          sDay = "0" + sDay;
                                      }
                                      birthday = "" + year + "-" + sMonth + "-" + sDay;
                                  }
                              });
        tvSure.setOnClickListener(v -> {
            dialog.dismiss();
            if (!TextUtils.isEmpty(birthday)) {
                commit(null, null, null, birthday);
            }
        });

        dialog.setContentView(layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        layout.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }


    private void openCamera() {
        // Needs storage read/write and camera permissions before the picker sheet is shown;
        // mPresenter must be injected, since its mErrorHandler is passed in.
        PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                setView();
            }
        }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler,
                                          Manifest.permission.READ_EXTERNAL_STORAGE,
                                          Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                          Manifest.permission.CAMERA);
    }

    /**
     * Contract callbacks with no effect: this screen calls KolinApi directly instead of through
     * the presenter.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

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

    @OnClick({R.id.avatar_rl, R.id.birthday_rl, R.id.sex_rl, R.id.username_rl, R.id.exit_tv, R.id.title_left_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.avatar_rl:
                openCamera();
                break;
            case R.id.birthday_rl:
                selectBirthday();
                break;
            case R.id.sex_rl:
                selectSex();
                break;
            case R.id.username_rl:
                commitNameDialog();
                // The keyboard is opened straight after the name dialog is shown.
                UIUtils.openKeybroad(this);
                break;
            case R.id.exit_tv:
                // Logs out: closes the tracked activities, clears the saved password, starts
                // LoginActivity as the root of a fresh task and sends a logged-out event on RxBus.
                ActivityCollector.appExit();
                ETSave.getInstance(this).put("password", "");
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                RxBus.get().send(new AWEvent.Login(false));
                break;
        }
    }

    /**
     * Same bottom-sheet layout as setView, with the two options reused as men and women. Only
     * these two labels are offered, so commit's SECRECY branch is never reached from here.
     */
    private void selectSex() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_bottom, null);

        TextView tv_one = layout.findViewById(R.id.dialog_bottom_one);
        TextView tv_two = layout.findViewById(R.id.dialog_bottom_two);
        TextView tv_cancel = layout.findViewById(R.id.dialog_bottom_cancel);

        tv_one.setText(getString(R.string.men));
        tv_two.setText(getString(R.string.women));

        tv_one.setOnClickListener(v -> {
            dialog.dismiss();
            commit(null, null, getString(R.string.men), null);
        });

        tv_two.setOnClickListener(v -> {
            dialog.dismiss();
            commit(null, null, getString(R.string.women), null);
        });

        tv_cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setContentView(layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        layout.setLayoutParams(params);

        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.show();
    }
}
