/*
 * Helpers for OkHttp interceptors. They read a response body as JSON text without consuming it,
 * read a request body as a UTF-8 string, and rebuild a response around replacement content.
 */
package com.fenbenix.netlib.retrofit;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class InterceptorUtils {
    private final static Charset UTF8 = Charset.forName("UTF-8");

    /**
     * 获取服务器返回数据，解析为JSON字符串
     * @param body
     * @throws Exception
     */
    public static String getRspData(ResponseBody body) throws Exception{
        long contentLength = body.contentLength();
        BufferedSource source = body.source();
        // Requesting Long.MAX_VALUE buffers the whole body; reading a clone below leaves that
        // buffer intact, so the response can still be read downstream.
        source.request(Long.MAX_VALUE); // 请求全部
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            try {
                // A charset declared in the content type overrides UTF-8; an unknown charset name
                // makes the method return null.
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                return null;
            }
        }

        // contentLength is -1 when the length is unknown, so only an explicit zero skips parsing;
        // text that is not a JSON object throws JSONException to the caller.
        if (contentLength != 0) {
            JSONObject jsonObject = new JSONObject(buffer.clone().readString(charset));
            return jsonObject.toString();
        }
        return null;
    }

    /**
     * 获取请求数据
     * @param body
     * @throws IOException
     */
    public static String getReqData(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        // Decoded as UTF-8 whatever charset the body's content type declares.
        return buffer.readString(UTF8);
    }

    /**
     * 更改返回结果为统一的数据结构
     * @param response
     * @param content
     * @return
     */
    public static Response changeRspData(Response response, String content) {
        //创建一个新的Response.Builder
        ResponseBody responseBody = ResponseBody.create(response.body().contentType(), content);
        // Only the body changes; status, headers and everything else are copied from the original
        // response.
        Response newResponse = response.newBuilder().body(responseBody).build();
        return newResponse;
    }
}
