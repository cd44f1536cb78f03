/*
 * Collects top-level fields and a nested data map, and serializes them with Gson into a UTF-8 JSON
 * request body.
 */
package com.fenbenix.kolinsmart.net;

import com.fenbenix.kolinsmart.bean.Page;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class KolinRequestBuilder {
    private static MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

    private HashMap<String, Object> actionMap = new HashMap<>();
    /**
     * Created by the first putData or putPage call; stays null if neither is called.
     */
    private HashMap<String, Object> data;

    public KolinRequestBuilder putParam(String key, Object value) {
        actionMap.put(key, value);
        return this;
    }

    public KolinRequestBuilder putData(String key, Object value) {
        if (data == null) {
            data = new HashMap<>();
        }
        data.put(key, value);
        return this;
    }

    /**
     * Stores Page.createDefult() under the page key, replacing any page set earlier.
     */
    public KolinRequestBuilder putPage() {
        if (data == null) {
            data = new HashMap<>();
        }
        data.put("page", Page.createDefult());
        return this;
    }

    public RequestBody build() {
        return RequestBody.create(mediaType, toString());
    }

    @Override
    public String toString() {
        // Overwrites any data key given to putParam. While data is still null, Gson's default of
        // dropping null values leaves the key out, so putParam("a", 1) alone gives {"a":1}.
        actionMap.put("data", data);
        return new Gson().toJson(actionMap);
    }
}
