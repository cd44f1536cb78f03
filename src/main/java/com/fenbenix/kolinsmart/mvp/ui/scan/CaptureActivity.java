/*
 * Runs a QR scanner on the old Camera API. Once the preview surface exists, it opens the default
 * camera, starts the preview and asks for a single preview frame. Each frame is decoded on a
 * dedicated HandlerThread, and the result is posted back to the main thread, which either requests
 * the next frame or finishes with the text. Only one frame is in flight at a time, because the
 * next one-shot callback is registered only after the previous decode has answered. The done flag
 * stops both new frame requests and a second finish.
 */
package com.fenbenix.kolinsmart.mvp.ui.scan;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fenbenix.kolinsmart.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码扫描: shows the back camera's preview and decodes its frames, one at a time on a
 * background thread, until a QR code reads. The text goes back in the "result" extra. If the
 * camera can't be used, "result" is SCAN_RESULT. Cancel (button or back) returns no data.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** "result" value for a scan that produced no usable text. */
    public static final String SCAN_RESULT = "scan_result_fail";

    /**
     * Null before surfaceCreated and after releaseCamera; requestFrame and releaseCamera both
     * check it.
     */
    private Camera camera;
    /**
     * Read once from the camera parameters after the preview display is set, and used as the
     * dimensions of every decoded frame.
     */
    private int previewWidth;
    private int previewHeight;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Created during field initialisation, so it is bound to the looper of the thread that builds
     * the activity, which is the main thread.
     */
    private final Handler mainHandler = new Handler();
    /**
     * Used only on decodeThread, so decodes never overlap, and reset after each frame.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    /**
     * Set once, by finishWith, and read only on the main thread.
     */
    private boolean done;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_capture;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // TRY_HARDER makes the reader spend more time on each frame in exchange for finding codes
        // it would otherwise miss.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        decodeThread = new HandlerThread("qr-decode");
        decodeThread.start();
        // getLooper waits until the started thread has its looper ready, so decodeHandler is
        // usable immediately.
        decodeHandler = new Handler(decodeThread.getLooper());
        SurfaceView surfaceView = findViewById(R.id.capture_preview);
        surfaceView.getHolder().addCallback(this);
        findViewById(R.id.capture_cancel).setOnClickListener(v -> finish());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera == null) {//没有后置摄像头
                finishWith(SCAN_RESULT);
                return;
            }
            // Rotates only the on-screen preview for portrait use. The frame bytes passed to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.startPreview();
            // This is the first request, and every later one comes from a decode result that found
            // no code.
            requestFrame();
        } catch (Exception e) {//相机被占用或无权限
            e.printStackTrace();
            // The camera is released here because open may have succeeded before setPreviewDisplay
            // or startPreview failed.
            releaseCamera();
            finishWith(SCAN_RESULT);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // After this, camera is null, so requestFrame stops asking for frames until a new surface
        // reopens the camera.
        releaseCamera();
    }

    private void requestFrame() {
        if (camera != null && !done) {
            // A one-shot callback fires for the next frame only and then unregisters itself, which
            // keeps decoding to one frame at a time.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // The sizes are copied into finals so the queued decode uses the values that held when
        // this frame arrived.
        final int width = previewWidth;
        final int height = previewHeight;
        decodeHandler.post(() -> {
            String text = decode(data, width, height);
            // The outcome goes back to the main thread, where camera and done are read and
            // changed.
            mainHandler.post(() -> {
                if (text == null) {
                    requestFrame();
                } else {
                    // An empty text is turned into SCAN_RESULT. For example, a code that decodes
                    // to "" finishes with RESULT_CANCELED.
                    finishWith(TextUtils.isEmpty(text) ? SCAN_RESULT : text);
                }
            });
        });
    }

    /** Returns the QR text of an NV21 frame, or null when the frame holds no readable code. */
    private String decode(byte[] data, int width, int height) {
        try {
            // Reads the whole frame with no crop, from left 0 and top 0 at full width and height.
            // The luminance source takes the Y plane at the start of the NV21 bytes.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    0, 0, width, height, false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText() == null ? "" : result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // reset runs in finally so no state from this frame carries into the next decode,
            // whether the decode succeeded or failed.
            reader.reset();
        }
    }

    private void finishWith(String text) {
        // Guards against finishing twice, for example when surfaceCreated fails after a result is
        // already on its way.
        if (done) {
            return;
        }
        done = true;
        Intent intent = new Intent();
        intent.putExtra("result", text);
        // SCAN_RESULT maps to RESULT_CANCELED, so a code whose text equals SCAN_RESULT also
        // reports canceled. The cancel button calls finish directly and sets no intent.
        setResult(SCAN_RESULT.equals(text) ? RESULT_CANCELED : RESULT_OK, intent);
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before release so that no frame arrives for a released
            // camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
        // Drops main-thread results that are still queued, so none of them requests a frame or
        // finishes after destroy.
        mainHandler.removeCallbacksAndMessages(null);
        // quit stops the decode looper, and decode tasks that are queued but not yet started are
        // discarded.
        decodeThread.quit();
    }
}
