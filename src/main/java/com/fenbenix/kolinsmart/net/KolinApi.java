/*
 * Builds the shared Retrofit service for the Kolin request interface, using the same
 * cookie-keeping OkHttp setup with optional Stetho, but with an interceptor that adds a Bearer
 * token instead of a signature. getAPI builds the client lazily, and resetBaseUrl rebuilds it
 * against the current KolinNetGlobal base URL. The interceptor logs each request with its body cut
 * to 300 characters, then buffers and logs the response. For status 400 or 401 it broadcasts a
 * token-invalid intent through the application context that init stores. JSON dates use one fixed
 * pattern, with a shared formatter used under a lock.
 */
package com.fenbenix.kolinsmart.net;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.netlib.retrofit.global.KolinNetGlobal;
import com.fenbenix.netlib.retrofit.global.NetModuleInit;
import com.fenbenix.netlib.retrofit.utils.StechoUtil;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.superlog.SLog;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class KolinApi {
    private static final String TAG = "KolinApi";
    /**
     * Replaced on every init; references taken before resetBaseUrl keep pointing at the old base
     * URL.
     */
    private static KolinRxJavaRequestApi api;
    private static Retrofit retrofit = null;
    /**
     * Covers only the lazy first init in getAPI; resetBaseUrl does not set it.
     */
    private static boolean isinit = false;
    private static boolean debug;
    private static Context ctx;

    /**
     * ctx is set before anything else: the cookie persistor needs it here, and the interceptor
     * later sends its broadcasts through it.
     */
    public static void init() {
        ctx = AppContext.getContext();

        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(ctx));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (StechoUtil.isNeedStetho()) {
            builder.addNetworkInterceptor(new StethoInterceptor());
        }
        // LogInterceptor runs as an application interceptor, once per call even across connection
        // retries; connecting may take up to 15 s, and reading and writing up to 10 s each.
        OkHttpClient okHttpClient = builder
                .addInterceptor(new LogInterceptor())
                .cookieJar(cookieJar)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS).retryOnConnectionFailure(true).build();

        // KolinNetGlobal.RX_BASE_URL is read only at build time, so a new value needs
        // resetBaseUrl.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(KolinNetGlobal.RX_BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(createMatchServerJsonParse()))
                .build();
        api = retrofit.create(KolinRxJavaRequestApi.class);

    }

    /**
     * isinit becomes true only after init returns, so a failed init is retried on the next call.
     */
    public static KolinRxJavaRequestApi getAPI() {
        if (!isinit) {
            init();
            isinit = true;
        }
        return api;
    }

    /**
     * 重新设置请求baseurl的时候，需要重新init一下
     */
    public static void resetBaseUrl() {
        // Rebuilds the cookie jar, client and service in full; isinit keeps its current value.
        init();
    }


    /**
     * Sends the given text as-is with a UTF-8 JSON content type.
     */
    public static RequestBody getJsonRB(String param) {

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
    }

    /**
     * Form fields keep list order; repeated keys are sent repeatedly, and an empty list gives an
     * empty form.
     */
    public static RequestBody getFormRB(ArrayList<Pair<String, String>> params) {
        FormBody.Builder fb = new FormBody.Builder();
        for (Pair<String, String> p : params) {
            fb.add(p.first, p.second);
        }
        return fb.build();
    }

    /**
     * Gson that reads and writes dates as "yyyy-MM-dd HH:mm:ss".
     */
    private static Gson createMatchServerJsonParse() {
        // Rather than cloning per call, both adapters lock on this single formatter, so concurrent
        // Gson calls take turns using it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        final JsonSerializer serializer = (JsonSerializer<Date>) (src, typeOfSrc, context) -> {
            if (src == null) return null;
            synchronized (sdf) {
                return new JsonPrimitive(sdf.format(src));
            }
        };
        final JsonDeserializer deserializer = (json, typeOfT, context) -> {
            // A JSON null or an empty string gives a null Date. Unparseable text prints its stack
            // trace and also gives null.
            if (json == null || json.getAsString().length() == 0) return null;
            try {
                synchronized (sdf) {
                    return sdf.parse(json.getAsString());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return null;
        };

        // Serializer and deserializer are two separate Date adapters, one for writing and one for
        // reading.
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, serializer)
                .registerTypeAdapter(Date.class, deserializer)
                .create();
    }

    private static class LogInterceptor implements Interceptor {

        private static final Charset UTF8 = Charset.forName("UTF-8");
        private String address = "Kolin";

        public LogInterceptor() {
            super();
        }

        /**
         * Decodes at most the first 16 bytes as UTF-8. Any non-whitespace control character, or a
         * character split by the 16-byte cut, marks the body as binary. An empty buffer passes as
         * text.
         */
        private boolean isPlaintext(Buffer buffer) {
            try {
                Buffer prefix = new Buffer();
                long byteCount = buffer.size() < 16 ? buffer.size() : 16;
                buffer.copyTo(prefix, 0, byteCount);
                for (int i = 0; i < 16; i++) {
                    if (prefix.exhausted()) {
                        break;
                    }
                    int codePoint = prefix.readUtf8CodePoint();
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false;
                    }
                }
                return true;
            } catch (EOFException e) {
                return false; // Truncated UTF-8 sequence.
            }
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The same random id tags the request line and the response line so they can be
            // paired.
            int reqId = new Random().nextInt();
            String params = "";
            // Only POST and PUT bodies are read as text for the log; other methods log empty
            // params.
            if (request.method().equals("POST") || request.method().equals("PUT")) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                params = buffer.readUtf8();
            }

            long timestamp = System.currentTimeMillis();
            // The token is looked up under the auth key on every request, not at init. A null
            // value becomes the text 'Bearer null' through string concatenation.
            String token = ETSave.getInstance(AppContext.getContext()).get("auth");
            Request newRequest = request.newBuilder()
                    .addHeader("Authorization", "Bearer " + token)
                    .build();
            long t1 = System.nanoTime();
            // Logged params are cut at 300 characters, so a 450-character body shows only its
            // first 300 followed by a note.
            if (params.length() > 300)
                SLog.e("reqId: " + reqId + " method:" + request.method() + " url:  " + request.url() + " params: " + ((params.substring(0, 300))) + "\n更多参数不加载...");
            else
                SLog.e("reqId: " + reqId + " method:" + request.method() + " url:  " + request.url() + " params: " + params);
            Response response = chain.proceed(newRequest);
            long t2 = System.nanoTime();

            // Measures only the time spent in chain.proceed.
            long timeMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
            StringBuilder logString = new StringBuilder();
            logString.append("rspId:").append(" " + reqId + " ");

            ResponseBody responseBody = response.body();

            String bodyString = null;
            // -1 means the length is unknown, so such bodies are still logged below; only zero
            // skips them.
            long contentLength = responseBody.contentLength();

            String message = response.message();

            logString.append("[");
            logString.append(response.code());
            logString.append(" url:  " + request.url());
            logString.append(" , ");
            logString.append(timeMs + "ms");
            logString.append(message.isEmpty() ? "]" : " , " + message + "]  ");

            BufferedSource source = responseBody.source();
            // Buffers the full body; reading through a clone below leaves it intact for the Gson
            // converter.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            // This early return also skips the 400 and 401 broadcasts below, so they fire only for
            // bodies that pass as text, including empty ones.
            if (!isPlaintext(buffer)) {
                SLog.i(logString.toString());
                return response;
            }

            // A 400 response broadcasts the token-invalid action with error code 2, and a 401 with
            // code 4. Either way, the response still goes on to the caller unchanged.
            if (((response.code() == 400))) {
                ctx.sendBroadcast(new Intent(NetModuleInit.BRO_ACTION_TOKEN_INVALID).putExtra(NetModuleInit.ERRORCODE, 2));
            }
            if (((response.code() == 401))) {
                ctx.sendBroadcast(new Intent(NetModuleInit.BRO_ACTION_TOKEN_INVALID).putExtra(NetModuleInit.ERRORCODE, 4));
            }
            if (contentLength != 0L) {
                // The text is decoded from a clone with the charset chosen above, so the body
                // stays readable by Retrofit.
                bodyString = buffer.clone().readString(charset);
                logString.append(bodyString);
                SLog.e("lent: " + contentLength + "-------" + bodyString);

            }
            SLog.e(logString.toString());
            return response;
        }
    }
}
