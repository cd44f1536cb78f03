/*
 * Wraps one OkHttp WebSocket connection and turns its callbacks into RxBus events. The constructor
 * builds the listener and starts connecting immediately. The listener posts WebSocketStatus(1)
 * when the connection opens and WebSocketStatus(0) when it closes or fails. Every non-empty
 * incoming message is posted as a WebSocketMsg string. The two send overloads log and forward text
 * or bytes, and close cancels the connection.
 */
package com.fenbenix.kolinsmart.net;

import android.text.TextUtils;
import android.util.Log;

import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.kolinutils.BytesTools;
import com.superlog.SLog;

import javax.annotation.Nullable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * socket客户端
 */
public class KolinWebSocketClient {

    /**
     * Handle returned by newWebSocket, shared by both send overloads and close.
     */
    private WebSocket socket;

    private String url;

    WebSocketListener listener;

    public KolinWebSocketClient(String ws) {
        SLog.e(ws);
        url = ws;

        // The listener has to exist before newWebSocket runs, because the call takes it as its
        // callback target.
        initListener();

        Request request = new Request.Builder()
                .url(url)
                .build();
        // Each client creates its own OkHttpClient. Connecting is asynchronous, so the open event
        // reaches RxBus some time after the constructor returns.
        socket = new OkHttpClient().newWebSocket(request, listener);
    }


    /**
     * 发送文字消息
     *
     * @param msg
     * @return
     */
    public boolean send(String msg) {
        if (TextUtils.isEmpty(msg)) {
            SLog.w("发送的内容为空！！！");
            return false;
        }
        // Messages containing Ping are not logged, which keeps heartbeat traffic out of the log.
        if (!msg.contains("Ping")) {
            SLog.i(msg);
        }

        // Returns OkHttp's result: false when the message could not be enqueued, for example once
        // the socket is closing or has been cancelled.
        return socket.send(msg);
    }


    /**
     * 发送字节流
     *
     * @param b
     * @return
     */
    public boolean send(byte[] b) {
        if (b == null || b.length == 0) {

            SLog.w("发送的内容为空！！！");

            return false;
        }

        if (!new String(b).contains("Ping")) {
            SLog.i(new String(b));
        }


        // Bytes go through BytesTools as a hex string and back into a ByteString via decodeHex.
        // This depends on the helper producing even-length hex that decodeHex accepts; otherwise
        // decodeHex throws.
        ByteString byteString = ByteString.decodeHex(BytesTools.Bytes2HexString(b, b.length));


        return socket.send(byteString);
    }

    public void close() {
        // Cancel drops the connection at once, without a close handshake, and discards any queued
        // messages.
        socket.cancel();
    }


    private void initListener() {
        listener = new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                // 开始连接通知
                SLog.i(response.toString());
                RxBus.get().send(new AWEvent.WebSocketStatus(1));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                if (TextUtils.isEmpty(text))
                    return;
                //消息
                Log.e("socket text", text);
                RxBus.get().send(new AWEvent.WebSocketMsg(text));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                Log.e("socket bytes", bytes.toString());
                // Binary frames are forwarded as lowercase hex, so subscribers receive text and
                // binary messages through the same WebSocketMsg type.
                RxBus.get().send(new AWEvent.WebSocketMsg(bytes.hex()));

            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                //即将关闭通知
                SLog.w(reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                //已经关闭通知
                SLog.w(reason);
                RxBus.get().send(new AWEvent.WebSocketStatus(0));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                super.onFailure(webSocket, t, response);
                //连接错误
                t.printStackTrace();
                // Failure posts the same status 0 as onClosed, so subscribers cannot tell an
                // orderly close from a failed connection.
                RxBus.get().send(new AWEvent.WebSocketStatus(0));

                SLog.w(t.toString());
            }
        };

    }


}
