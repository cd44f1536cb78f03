/*
 * Builds OkHttp request bodies marked as UTF-8 JSON, either by serializing an object with Gson or
 * by wrapping ready-made JSON text.
 */
package com.fenbenix.netlib.retrofit;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description :网络请求数据包装类
 */

public class KolinRequestBody {
    private static MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody create(Object model){
        Gson gson = new Gson();
        return RequestBody.create(mediaType, gson.toJson(model));
    }

    public static RequestBody create(String content){
        return RequestBody.create(mediaType, content);
    }
}
