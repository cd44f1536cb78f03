/*
 * Stand-in for com.facebook.stetho.okhttp3.StethoInterceptor, which no registry serves. Stetho shows
 * network traffic in a desktop browser's developer tools; with no such bridge here the interceptor
 * hands each request on unchanged.
 */
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
