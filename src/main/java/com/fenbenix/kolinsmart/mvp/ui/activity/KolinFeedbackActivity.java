/*
 * Lets a user compose app feedback: free text with a live character count, a contact field
 * pre-filled from the saved phone number, a category picker whose choice is shown in a label, and
 * photos from the camera or gallery. Chosen photos are kept as file Uris in pictures and shown in
 * a grid. Pressing send uploads them one at a time: each success appends the server path to
 * uploadPictures and removes the head of pictures. Then send() posts the text, the joined paths
 * and device details. The injected presenter supplies the permission error handler, and every
 * network callback returns early when it is null.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.NetErrorCode;
import com.fenbenix.kolinsmart.di.component.DaggerGetBackPSWComponent;
import com.fenbenix.kolinsmart.di.module.GetBackPSWModule;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentity.KolinFeedbackRep;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinUploadRsp;
import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.fenbenix.kolinsmart.mvp.ui.adapter.KolinFeedbackPicturesAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.FeedBackItemDialog;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.utils.APKVersionCodeUtils;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.FileUtil;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRequestBody;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.superlog.SLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

public class KolinFeedbackActivity extends BaseActivity<GetBackPSWPresenter> implements GetBackPSWContract.View {

    /**
     * Request codes for startActivityForResult; onActivityResult branches on the first two.
     */
    private static final int PHOTO_REQUEST_CAREMA = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果

    /**
     * File the camera app is asked to write into; set by camera() and read in onActivityResult and
     * in the upload error path.
     */
    private File tempFile;
    /**
     * Given a random-number prefix before each capture, so successive photos get different names.
     */
    private String PHOTO_FILE_NAME = "feedback.jpg";

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.tv_feedback_text_count)
    TextView tv_feedback_text_count;
    @BindView(R.id.rv_feedback_pictures)
    RecyclerView rv_feedback_pictures;
    @BindView(R.id.tv_kolin_feedback_contact)
    EditText tv_kolin_feedback_contact;
    @BindView(R.id.tv_kolin_feedback_type)
    TextView tv_kolin_feedback_type;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    KolinFeedbackPicturesAdapter adapter;
    /**
     * Local Uris of photos waiting to be sent, in display order; uploads always take index 0 and
     * remove it on success.
     */
    List<Uri> pictures = new ArrayList<>();
    /**
     * Server paths returned by successful uploads, joined with '|' by send() and cleared after a
     * successful post.
     */
    List<String> uploadPictures = new ArrayList<>();
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph and injects this activity, which sets mPresenter through
        // KolinFeedbackActivity_MembersInjector; openCamera() and the network callbacks read that
        // field.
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
        // Dark status-bar icons, with the toolbar padded below the status bar.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar)
                .init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        titleMiddleTv.setText(R.string.feedback);
        // Pre-fills the contact field with the value stored under xr_userPhone.
        tv_kolin_feedback_contact.setText(ETSave.getInstance(this).get("xr_userPhone"));
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the length from the whole text on each change, e.g. 37 characters
                // show "37/200".
                tv_feedback_text_count.setText(et_feedback.getText().toString().length() + "/200");
            }
        });
        // Five thumbnails per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false);
        rv_feedback_pictures.setLayoutManager(layoutManager);
        adapter = new KolinFeedbackPicturesAdapter(this, new ArrayList<>());
        rv_feedback_pictures.setAdapter(adapter);
        adapter.setOnClickListener(new KolinFeedbackPicturesAdapter.OnClickListener() {
            @Override
            public void onItemIvDelClick(Uri uri, int position) {
                // Removes by adapter position, so that position must equal the index in pictures;
                // the whole list is then pushed to the adapter again.
                pictures.remove(position);
                adapter.setDatas(pictures);
            }

            @Override
            public void onItemIvClick(Uri uri, int position) {
                // Only the entry whose Uri string equals the add_picture text starts the photo
                // flow, and only while fewer than five photos are held.
                if (uri.toString().equals(getString(R.string.add_picture)) && pictures.size() < 5) {
                    openCamera();
                }
            }
        });
        adapter.setDatas(pictures);
    }

    /**
     * Besides the three click bindings, the method is registered as an event bus subscriber under
     * the tag "updata".
     */
    @Subscriber(tag = "updata")
    @OnClick({R.id.settings_name_rl, R.id.title_left_ll, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settings_name_rl:
                selectType();
                break;
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.btn_send:
                bsShowLoading();
                // With more than one entry the head photo is uploaded and send() follows at the
                // end of the upload chain; with zero or one entry the feedback is posted at once.
                // The flag is true when exactly two entries are held. E.g. three entries: upload
                // with flag false leaves two, upload with flag true leaves one, then send() runs.
                if (pictures.size() > 1) {
                    uploadFile(pictures.get(0), pictures.size() == 2);
                } else {
                    send();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        File tempFiles;
        // Picks the public Pictures folder when external storage is mounted, else the app's
        // internal files directory, and creates it if missing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断是否有SD卡
            tempFiles = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            tempFiles = this.getFilesDir();//获取手机内存
        }
        if (!tempFiles.exists()) {
            tempFiles.mkdirs();
        }
        if (requestCode == PHOTO_REQUEST_GALLERY) {//从相册中选择
            // The gallery branch does not check resultCode; a cancelled pick arrives with null
            // data and is ignored here.
            if (data != null) {
                String path = getRealPathFromUri(this, data.getData());
                if (path != null) {
                    Uri uri = Uri.parse("file://" + path);

                    SLog.e("图片选择:" + uri.toString());
                    pictures.add(uri);
                    adapter.setDatas(pictures);
                }
            }
        } else if (requestCode == PHOTO_REQUEST_CAREMA) {//拍照获得
            if (resultCode == RESULT_OK) {
                // The photo is added only if storage is still mounted; camera() set up tempFile
                // only when it found storage.
                if (hasSdcard()) {
                    pictures.add(Uri.fromFile(tempFile));
                    SLog.e("拍照" + Uri.fromFile(tempFile).toString());
                    adapter.setDatas(pictures);
                } else {
                    ToastUtill.showToast(this, R.string.unfind_storege_card);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads one photo as a multipart part named files with type APP_FEEDBACK and, on success,
     * continues the chain: the flag decides between calling send() and uploading the new head with
     * the flag recomputed. A null file from FileUtil.uriToFile ends the whole send with a failure
     * toast.
     */
    private void uploadFile(Uri uri, boolean flag) {
        bsShowLoading();
        SLog.e("文件URI：" + uri.toString());
        File file = FileUtil.uriToFile(uri, this);
        if (file == null) {
            bsHideLoading();
            ToastUtill.showToast(this, R.string.upload_fail);
            return;
        }


        KolinApi.getAPI()
                .uploadFile("APP_FEEDBACK",
                        MultipartBody.Part.createFormData("files", uri.toString(), RequestBody.create(MediaType.parse("image/jpg"), file))
                )
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinUploadRsp>>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity<KolinUploadRsp> rspEntity) {
                        if (mPresenter == null) {//进行使用控件与接收响应判断 ps:接受响应时已经结束使用界面UI层数据需要 这时再显示加载提示会一直存在
                            return;
                        }
                        // Loading is hidden after every upload; the next uploadFile or send() step
                        // shows it again.
                        KolinFeedbackActivity.this.bsHideLoading();
                        // A non-OK response ends the chain: entries already uploaded stay removed
                        // from pictures while their paths remain in uploadPictures.
                        if (rspEntity.isOk()) {
                            uploadPictures.add(rspEntity.getData().getPath());
                            pictures.remove(0);
                            adapter.setDatas(pictures);
                            if (flag) {
                                send();
                            } else {
                                uploadFile(pictures.get(0), pictures.size() == 2);
                            }

                        } else {
                            ToastUtill.showToast(KolinFeedbackActivity.this, getString(R.string.upload_fail) + NetErrorCode.getErrorMsg(rspEntity.getCode()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mPresenter == null) {//进行使用控件与接收响应判断 ps:接受响应时已经结束使用界面UI层数据需要 这时再显示加载提示会一直存在
                            return;
                        }
                        KolinFeedbackActivity.this.bsHideLoading();
                        ToastUtill.showToast(KolinFeedbackActivity.this, R.string.upload_fail);
                        Log.e(TAG, "图片提交失败！" + e.toString());
                        // 上传失败时删除临时文件
                        try {
                            // Deletes the capture file only when it is no longer listed in
                            // pictures, so a photo still waiting for upload keeps its file.
                            if (tempFile != null && !pictures.contains(Uri.fromFile(tempFile))) {
                                tempFile.delete();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    public void selectType() {
        // Seven unselected icons, one per entry in itemsText; the listener below indexes both
        // arrays with the same index.
        int[] itemsIcons = new int[]{//初始选项图片
                R.mipmap.feedback_icon_unselect,
                R.mipmap.feedback_icon_unselect,
                R.mipmap.feedback_icon_unselect,
                R.mipmap.feedback_icon_unselect,
                R.mipmap.feedback_icon_unselect,
                R.mipmap.feedback_icon_unselect,
                R.mipmap.feedback_icon_unselect
        };
        String[] itemsText = new String[]{//选项文字内容
                getString(R.string.device_connect_net),
                getString(R.string.device_use),
                getString(R.string.app_use),
                getString(R.string.fuction_design_suggest),
                getString(R.string.music_audio_content),
                getString(R.string.skill_problem),
                getString(R.string.other_problem)
        };
        FeedBackItemDialog feedBackItem = new FeedBackItemDialog(this);
        feedBackItem.setItemsTv(itemsText);
        feedBackItem.setItemsIcon(itemsIcons);
        feedBackItem.getWindow().setGravity(Gravity.BOTTOM);//可设置dialog的位置
        feedBackItem.show();
        feedBackItem.setOnItemListener(new FeedBackItemDialog.OnDialogItemClickListener() {//Dialog内容区监听回调
            @Override
            public void onDialogItemClick(int index) {
                // Resets all seven icons, then marks the tapped one, so at most one shows as
                // selected. The loop bound must stay equal to the arrays' length. The listener
                // mutates the captured arrays in place across clicks.
                for (int i = 0; i < 7; i++) {
                    itemsIcons[i] = R.mipmap.feedback_icon_unselect;
                }
                itemsIcons[index] = R.mipmap.feedback_icon_select;
                feedBackItem.setItemsIcon(itemsIcons);
                // The chosen category is only written to this label; send() does not read it.
                tv_kolin_feedback_type.setText(itemsText[index]);
            }
        });
        feedBackItem.setOnBtnOclickListener(new FeedBackItemDialog.OnDialogBtnClickListener() {//Dialog控制栏监听回调
            @Override
            public void onDialogBtnClick() {
                feedBackItem.dismiss();
            }
        });
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Storage and camera permissions are requested together. The source picker appears only
        // when the request reports success. mPresenter must already be injected for its error
        // handler.
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                KolinFeedbackActivity.this.setView();
            }
        }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler, permissions);

    }

    public void setView() {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_bottom, null);

        // The three rows of the bottom dialog: take a picture, pick from the gallery, and cancel;
        // each dismisses the dialog after its action.
        TextView tv1 = inflate.findViewById(R.id.dialog_bottom_one);
        TextView tv2 = inflate.findViewById(R.id.dialog_bottom_two);
        TextView tv3 = inflate.findViewById(R.id.dialog_bottom_cancel);

        tv1.setText(R.string.take_picture);
        tv2.setText(R.string.my_pictures);

        tv1.setOnClickListener(v -> {
            camera();
            dialog.dismiss();
        });

        tv2.setOnClickListener(v -> {
            gallery();
            dialog.dismiss();
        });

        tv3.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(inflate);
        // The view was inflated with no parent, so it has layout params only after setContentView
        // attaches it; the width is widened to the full screen afterwards.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 打开相册
     */
    public void gallery() {
        // ACTION_PICK for any image type; the result comes back to onActivityResult under
        // PHOTO_REQUEST_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    /**
     * Builds a name such as "123456feedback.jpg" from a random int, flipping the sign of negative
     * draws.
     */
    private void setPHOTO_FILE_NAME() {
        Random random = new Random();
        int integer = random.nextInt();
        if (integer < 0) {
            integer = -integer;
        }
        PHOTO_FILE_NAME = integer + "feedback.jpg";
    }

    /**
     * 打开相机
     */
    public void camera() {
        // 使用隐士构造器
        setPHOTO_FILE_NAME();
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断SD卡时可用
        if (hasSdcard()) {
            // The photo goes to the root of external storage. Without storage no EXTRA_OUTPUT is
            // set, and tempFile keeps whatever value it had before.
            tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
            // 数据源
            Uri uri = Uri.fromFile(tempFile);
            // 传递路径
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        if (tempFile != null) {
            SLog.e(tempFile.getPath());
        }
        // The capture activity starts either way; onActivityResult checks storage again before
        // using tempFile.
        startActivityForResult(intentFromCapture, PHOTO_REQUEST_CAREMA);
    }

    private boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private void send() {
        // Joins the uploaded paths with '|' and trims the trailing separator, e.g. [a, b] gives
        // "a|b|" and then "a|b". With no uploads the value stays empty.
        String paths = "";
        for (String path : uploadPictures) {
            paths += path + "|";
        }
        if (paths.length() > 0) {
            paths = paths.substring(0, paths.length() - 1);
        }
        KolinFeedbackRep rep = new KolinFeedbackRep();
        // Besides text and contact, the request carries the app version name, the Android release,
        // and the brand and model joined by a space.
        rep.setAppVersion("" + APKVersionCodeUtils.getVerName(this));
        rep.setFeedbackContact(tv_kolin_feedback_contact.getText().toString());
        rep.setFeedbackContent(et_feedback.getText().toString());
        rep.setFeedbackImgs(paths);
        rep.setOsVersion(Build.VERSION.RELEASE);
        rep.setPhoneModel(Build.BRAND + " " + Build.MODEL);
        SLog.e("反馈："+rep.toString());

        KolinApi.getAPI().feedback(KolinRequestBody.create(
                rep)
        ).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity rsp) {
                        if (mPresenter == null) {//进行使用控件与接收响应判断 ps:接受响应时已经结束使用界面UI层数据需要 这时再显示加载提示会一直存在
                            return;
                        }
                        KolinFeedbackActivity.this.bsHideLoading();
                        if (rsp.isOk()) {
                            ToastUtill.showToast(KolinFeedbackActivity.this, R.string.upload_success);
                            // After a successful send the photos, their uploaded paths and the
                            // text are cleared.
                            pictures.clear();
                            uploadPictures.clear();
                            adapter.setDatas(pictures);
                            et_feedback.setText("");

                        } else {
                            ToastUtill.showToast(KolinFeedbackActivity.this, R.string.upload_fail);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mPresenter == null) {//进行使用控件与接收响应判断 ps:接受响应时已经结束使用界面UI层数据需要 这时再显示加载提示会一直存在
                            return;
                        }
                        KolinFeedbackActivity.this.bsHideLoading();
                        ToastUtill.showToast(KolinFeedbackActivity.this, R.string.upload_fail);
                        Log.e(TAG, "提交失败！" + e.toString());

                    }
                });
    }

    /**
     * uri转物理地址
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Dispatches on API level 19, where document Uris appear; below that the Uri is queried
        // directly for its data column.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 19) { // api >= 19
            return getRealPathFromUriAboveApi19(context, contentUri);
        } else { // api < 19
            return getRealPathFromUriBelowAPI19(context, contentUri);
        }

    }

    /**
     * 适配api19以下(不包括api19),根据uri获取图片的绝对路径
     *
     * @param context 上下文对象
     * @param uri     图片的Uri
     * @return 如果Uri对应的图片存在, 那么返回该图片的绝对路径, 否则返回null
     */
    private static String getRealPathFromUriBelowAPI19(Context context, Uri uri) {
        return getDataColumn(context, uri, null, null);
    }

    /**
     * 适配api19及以上,根据uri获取图片的绝对路径
     *
     * @param context 上下文对象
     * @param uri     图片的Uri
     * @return 如果Uri对应的图片存在, 那么返回该图片的绝对路径, 否则返回null
     */
    @SuppressLint("NewApi")
    private static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        String filePath = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的 uri, 则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) { // MediaProvider
                // 使用':'分割
                String id = documentId.split(":")[1];

                // Media document ids have the form type:id, e.g. "image:42" gives "42", which is
                // matched against _ID in the external images table.
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                filePath = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                // The document id must be numeric here; otherwise filePath stays null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    filePath = getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    filePath = null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            filePath = uri.getPath();
        }
        // Document Uris from other providers, and schemes other than content or file, yield null.
        return filePath;
    }

    /**
     * Reads the DATA column of the first matching row. A null cursor, an empty result or any
     * exception during the query gives null, and the cursor is closed in every case.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(projection[0]);
                return cursor.getString(index);
            }
        } catch (Exception e) {
            // 查询失败时返回null
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Matches the authority of the platform's media documents provider; isDownloadsDocument does
     * the same for downloads. Any other document authority leaves the path null.
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * The contract's display callbacks do nothing here; this screen drives its progress indicator
     * through bsShowLoading and bsHideLoading directly.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout id handed to the base activity to inflate for this screen.
        return R.layout.activity_kolin_feedback;
    }
}
