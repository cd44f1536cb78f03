/*
 * Assembles a JSON request of the form {"action": ..., other params..., "data": {...}} and
 * serializes it with Gson into an application/json RequestBody.
 */
package com.fenbenix.kolinsmart.net;

import com.fenbenix.kolinsmart.bean.Page;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBuilder {
    private static MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
    private HashMap<String, Object> actionMap;

    private HashMap<String, Object> data;

    public RequestBuilder(String action) {

        actionMap = new HashMap<>();
        // The action key is written first, so a later putParam with key action replaces it.
        actionMap.put("action", action);
    }

    public RequestBuilder putParam(String key, Object o) {
        actionMap.put(key, o);
        return this;
    }

    public RequestBuilder putData(String key, Object o) {
        if (data == null) {
            data = new HashMap<>();
        }
        data.put(key, o);
        return this;
    }

    /**
     * Puts the default Page object under data.page, creating the data map if it does not exist
     * yet.
     */
    public RequestBuilder putPage() {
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

        // Writes the data map into the top-level map on every call, replacing any param stored
        // under data. When no data was added the value is null, and Gson's default settings leave
        // the key out.
        actionMap.put("data", data);

        return new Gson().toJson(actionMap);
    }
}
