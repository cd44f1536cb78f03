/*
 * Wraps one OkHttp WebSocket connection and reports its life cycle to the rest of the app through
 * RxBus: status 1 when the connection opens, status 0 when it closes or fails, and each non-empty
 * text message as an event. Creating an instance starts the connection; send queues outgoing text
 * and close drops the socket.
 */
package com.fenbenix.kolinsmart.net;

import android.text.TextUtils;

import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.superlog.SLog;

import javax.annotation.Nullable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * 客户端WebSocket
 */
public class WebSocketClient {

    private String url;
    WebSocketListener listener;
    private WebSocket socket;

    /**
     * Connecting begins as soon as the object is built and runs on OkHttp's own threads, so status
     * events can arrive after the constructor returns. initListener must run first because its
     * listener is handed to newWebSocket.
     */
    public WebSocketClient(String url) {
        SLog.e(url);
        this.url = url;
        initListener();
        Request request = new Request.Builder().url(url).build();
        OkHttpClient client  = new OkHttpClient();
        this.socket = client.newWebSocket(request,listener);
    }

    /**
     * Returns false for null or empty text. Otherwise it returns OkHttp's send result, which is
     * false when the message cannot be queued, for example after close. Text containing "Ping" is
     * sent but not logged.
     */
    public boolean send(String text) {
        if (TextUtils.isEmpty(text)) {
            SLog.w("发送的内容为空！！！");
            return false;
        }
        if (!text.contains("Ping")){
            SLog.i(text);
        }
        return socket.send(text);
    }

    public void close(){
        // cancel drops the connection at once, without a close handshake, and discards queued
        // messages.
        socket.cancel();
    }

    private void initListener(){
        listener = new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                SLog.i(response.toString());
                RxBus.get().send(new AWEvent.WebSocketStatus(1));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // Empty text messages are dropped and never reach subscribers.
                if (TextUtils.isEmpty(text)) return;
                RxBus.get().send(new AWEvent.WebSocketMsg(text));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                SLog.w(reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                SLog.w(reason);
                RxBus.get().send(new AWEvent.WebSocketStatus(0));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                super.onFailure(webSocket, t, response);
                t.printStackTrace();
                RxBus.get().send(new AWEvent.WebSocketStatus(0));
                SLog.w(t.toString());
            }
        };
    }
}
