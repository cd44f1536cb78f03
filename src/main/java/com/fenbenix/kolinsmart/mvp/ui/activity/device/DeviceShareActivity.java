/*
 * Shows a sharing screen for one device: a QR code carrying a share key, and the count of people
 * the device is shared with. Each onResume calls initShare, which sends two independent requests
 * for the device id, one for the key, which creatQR encodes into a 500x500 bitmap with the
 * launcher icon stamped in the centre, and one for the share list, kept in kolinSharesList.
 * Tapping the share row forwards that list and the device record to DeviceSharedListActivity, but
 * only after the list request has succeeded.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.device;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.NetErrorCode;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinSharesKeyRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinSharesRsp;
import com.fenbenix.kolinsmart.kolinbean.KolinSharesList;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.superlog.SLog;

import java.util.ArrayList;
import java.util.Hashtable;

public class DeviceShareActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.title_left_ll)
    LinearLayout title_left;
    @BindView(R.id.title_middle_tv)
    TextView title_midele_tv;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;

    @BindView(R.id.rl_coffee_share)
    RelativeLayout rl_coffee_share;
    @BindView(R.id.iv_share_qr_code)
    ImageView iv_share_qr_code;
    @BindView(R.id.tv_coffee_share_num)
    TextView tv_coffee_share_num;

    /**
     * Null until the list request succeeds; replaced by a fresh object on each successful reload.
     */
    private KolinSharesList kolinSharesList;

    /**
     * Read from the intent in initData; initShare uses its id on every resume.
     */
    private KolinDevicesRsp devicesRsp;




    @Override
    public void initData(Bundle savedInstanceState) {
        devicesRsp = (KolinDevicesRsp) getIntent().getSerializableExtra("DeviceRsp");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the key and the count each time the screen returns to the
        // front, e.g. after shares have been removed in the list screen.
        initShare();
    }

    private void initShare(){
        // Both requests pass "DEVICE" and this device's id and are subscribed separately, so their
        // results may arrive in either order.
        KolinApi.getAPI().getSharesKey("DEVICE", devicesRsp.getId()).compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinSharesKeyRsp>>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity<KolinSharesKeyRsp> rspEntity) {
                        if (rspEntity.isOk()){
                            KolinSharesKeyRsp kolinSharesKeyRsp = rspEntity.getData();
                            // The QR payload is the prefix "shareKey=" followed by the returned
                            // key, drawn at 500x500 pixels.
                            iv_share_qr_code.setImageBitmap(creatQR("shareKey=" + kolinSharesKeyRsp.getKey(), 500, 500));
                        } else{
                            // The failure text is the generic message followed by the text mapped
                            // from the response code.
                            ToastUtill.showToast(getString(R.string.net_error_get_data_fail) + NetErrorCode.getErrorMsg(rspEntity.getCode()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtill.showToast(getString(R.string.net_error_get_data_fail));
                    }
                });
        KolinApi.getAPI().getShares("DEVICE", devicesRsp.getId()).compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<KolinWrapperRspEntity<ArrayList<KolinSharesRsp>>>() {
                    @Override
                    public void onNext(KolinWrapperRspEntity<ArrayList<KolinSharesRsp>> rspEntity) {
                        if (rspEntity.isOk()){
                            // Only set on a successful response; before that the field is null,
                            // and tapping the row does not open the list.
                            kolinSharesList = new KolinSharesList();
                            kolinSharesList.setSharesList(rspEntity.getData());
                            // The count shown is the list size, e.g. three shares give "3"; a null
                            // list in the response leaves the previous count on screen.
                            if (kolinSharesList != null && kolinSharesList.getSharesList()!= null ){
                                tv_coffee_share_num.setText(kolinSharesList.getSharesList().size() + "");
                            }
                        } else{
                            ToastUtill.showToast(getString(R.string.net_error_get_data_fail) + NetErrorCode.getErrorMsg(rspEntity.getCode()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Logs the error before the generic failure toast.
                        SLog.e(e.toString());
                        ToastUtill.showToast(getString(R.string.net_error_get_data_fail));
                    }
                });
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    /**
     * Sets the title and click handlers only; the QR image and count are filled in later by
     * initShare.
     */
    private void initView(){
        title_midele_tv.setText(R.string.device_share);
        title_left.setOnClickListener(this);
        rl_coffee_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.rl_coffee_share:
                // Taps are ignored until a list has loaded, because the next screen reads the
                // list's size immediately.
                if (kolinSharesList == null || kolinSharesList.getSharesList() == null) {
                    break;
                }
                Intent intent = new Intent(this, DeviceSharedListActivity.class);
                // The list and device record travel as extras under the keys
                // DeviceSharedListActivity reads.
                intent.putExtra("SharesList", kolinSharesList);
                intent.putExtra("DeviceRsp" , devicesRsp);
                startActivity(intent);
                break;
        }
    }

    /***
     * 生成二维码
     */
    private Bitmap creatQR(String str, int widthPix, int heightPix) {
        // 生成二维矩阵,编码时指定大小,不要生成了图片再进行缩放,这样会模糊导致识别失败
        Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
        // UTF-8 is requested so that non-ASCII characters in the payload are encoded as such.
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = null;
        try {
            // Encoding directly at the target size avoids scaling afterwards; on WriterException
            // the method returns null instead of a bitmap.
            matrix = new QRCodeWriter().encode(str,
                    BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // 二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[widthPix * heightPix];
        // Row-major fill: module (x, y) goes to index y * widthPix + x, e.g. x = 3, y = 2 at width
        // 500 is index 1003; set modules become opaque black, the rest opaque white.
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * widthPix + x] = 0xff000000;
                } else {
                    pixels[y * widthPix + x] = 0xffffffff;
                }

            }
        }

        // ARGB_8888 matches the 32-bit ARGB values written into pixels.
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix,
                Bitmap.Config.ARGB_8888);

        // The stride equals widthPix because each row of the array is exactly one bitmap row.
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        bitmap = addLogo(bitmap);
        return bitmap;
    }

    /**
     * Returns a copy of the QR bitmap with the launcher icon drawn over its centre; a null input
     * gives null, and if the icon fails to decode the code is returned without it.
     */
    private Bitmap addLogo(Bitmap qr_code){
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        if (qr_code == null) {
            return null;
        }
        if (logo == null) {
            return qr_code;
        }
        int qrCodeWidth = qr_code.getWidth();
        int qrCodeHeight = qr_code.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        Bitmap newQrCodeBitmap = Bitmap.createBitmap(qrCodeWidth,qrCodeHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(newQrCodeBitmap);
        // The QR code is drawn first and unscaled, so the logo lands on top of it.
        mCanvas.drawBitmap(qr_code, 0, 0, null);
        int centerX = qrCodeWidth / 2;
        int centerY = qrCodeHeight / 2;
        // 将logo缩放到二维码宽高的16%并居中
        mCanvas.scale(qrCodeWidth * 0.16f / logoWidth, qrCodeHeight * 0.16f / logoHeight, centerX, centerY);
        // The canvas is scaled about the centre, so the logo drawn centred at its own size ends up
        // 16% of the code's side, e.g. a 144-pixel icon on a 500-pixel code is scaled by 80/144 to
        // 80 pixels.
        mCanvas.drawBitmap(logo, centerX - logoWidth / 2, centerY - logoHeight / 2, null);
        return newQrCodeBitmap;
    }



    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain every id bound by the fields above.
        return R.layout.activity_coffee_share;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

}
