/*
 * Turns any request object into a JSON request body with a UTF-8 JSON content type.
 */
package com.fenbenix.netlib.retrofit;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * AW 接口的请求体：把请求对象（{"action":..., "data":...} 形式的 Map 或 bean）转成 JSON。
 */
public class MyRequestBody {
    private static MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody create(Object model) {
        // A new Gson is built on each call, and with default settings it leaves null fields out of
        // the JSON.
        return RequestBody.create(mediaType, new Gson().toJson(model));
    }
}
