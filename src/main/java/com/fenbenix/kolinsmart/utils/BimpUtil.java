/*
 * Shrinks a bitmap by re-encoding it as JPEG at falling quality until it fits a size cap, and
 * turns a bitmap into single-line Base64 JPEG text.
 */
package com.fenbenix.kolinsmart.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 头像图片处理
 */
public class BimpUtil {
    /* 压缩后的 JPEG 不超过 100 KB */
    private static final int MAX_KB = 100;

    /**
     * 逐步降低 JPEG 质量直到不超过 100 KB，返回压缩后的图片
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Sizes are whole KB by integer division, so 102,399 bytes counts as 99 and passes.
        // Quality steps 100, 90, … down to 10, and the loop stops at 10 even if the result is
        // still over the cap.
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The result is decoded from the last JPEG bytes, so it is a new bitmap that carries the
        // compression loss.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }

    /**
     * JPEG 的 Base64 文本，不带 "data:image/...;base64," 前缀，不换行
     */
    public static String bitmapToBase64NONseal(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }
}
