/*
 * Shows one of three web pages, chosen by the "type" extra: privacy policy, help, or a third-party
 * account-binding page. openUrl enables JavaScript, registers a bridge object, loads the URL and
 * installs clients that hide the loading indicator at full progress and hide the WebView on
 * main-frame errors. Only the binding page sends the saved token. For that page, each finished
 * load injects script that returns the page HTML through the bridge. loginResult pulls a JSON
 * object out of that HTML and, on an OK response, shows a dialog that closes the screen.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.ui.widget.KolinPictureDialogOneBtn;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.superlog.SLog;

import java.util.HashMap;
import java.util.Map;

public class KolinWebViewActivity extends BaseActivity {

    @BindView(R.id.wv_service_protocol)
    WebView wv_service_protocol;

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    /**
     * Read once in initData and reused by openUrl and onPageFinished, which compare it against the
     * same three literal values.
     */
    String type;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.kolin_xr_activity_service_protocol;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarDarkFont(true)
                .titleBar(R.id.toolbar)
                .init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        type=getIntent().getStringExtra("type");

        // A switch on a String throws a NullPointerException when the extra is missing. An unknown
        // value sets no title and loads nothing.
        switch (type) {
            case "PRIVACY":
                titleMiddleTv.setText(R.string.privacy_policy);
                openUrl(wv_service_protocol, "https://api.smarthome.example/web/pocliy/app/index.html");
                break;
            case "HELP":
                titleMiddleTv.setText(R.string.help);
                openUrl(wv_service_protocol, "https://api.smarthome.example/web/help/app/index.html");
                break;
            case "KKBOX":
                titleMiddleTv.setText(getString(R.string.login) + " | KKBOX");
                openUrl(wv_service_protocol, "https://api.smarthome.example/v1/app/platform/binding?platformType=KKBOX&operationType=BINDING_SERVICE");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class teardown runs, and the field is then
        // cleared.
        if (wv_service_protocol != null) {
            wv_service_protocol.destroy();
        }
        wv_service_protocol = null;
        super.onDestroy();
    }


    private void openUrl(WebView wView, String url) {
        bsShowLoading();

        // The bridge is registered before any load, so scripts on the page can reach local_obj.
        wView.getSettings().setJavaScriptEnabled(true);
        wView.addJavascriptInterface(new JavaScriptLocalObj(), "local_obj");

        switch (type) {
            case "PRIVACY":
            case "HELP":
                wView.loadUrl(url);
                break;
            case "KKBOX":
                Map<String, String> extraHeaders = new HashMap<>();//一些其他的头信息，需要可以放进去
                // Only the binding page sends the saved token, as the Authorization header of this
                // first request. Links followed later through loadUrl(url) in
                // shouldOverrideUrlLoading carry no extra headers.
                extraHeaders.put("Authorization", ETSave.getToken());
                wView.loadUrl(url, extraHeaders);
                break;
        }


        wView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On M and above this overload only logs, and the WebResourceRequest overload
                // decides visibility. Below M, any error hides the WebView.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    SLog.e("request code " + errorCode);
                    SLog.e("request des " + description);
                } else {
                    wv_service_protocol.setVisibility(View.GONE);
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                SLog.e("request url " + request.getUrl());
                SLog.e("request str " + request.toString());
                // Failures of subresources such as images or scripts are only logged.
                if (request.isForMainFrame()) { // 只有主界面发生错误时，才进行处理
                    wv_service_protocol.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After each load of the binding page, the script sends the whole document back
                // through local_obj.showSource, wrapped as '<html>' + innerHTML + '</html>'.
                if (type.equals("KKBOX")) {
                    view.loadUrl("javascript:window.local_obj.showSource('<html>'+" +
                            "document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                }
                super.onPageFinished(view, url);
            }

        });
        wView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The indicator shown at the start of openUrl is hidden only when progress reaches
                // 100.
                if (newProgress == 100) {
                    bsHideLoading();
                }
            }


        });

    }


    @OnClick({R.id.title_left_ll, R.id.tv_agree_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.tv_agree_rules:
                finish();
                break;
        }
    }

    /**
     * Looks for a JSON object in the returned page text and reports whether it parses to an OK
     * response. Text longer than 1000 characters returns false at once. The scan keeps the last
     * '{' and the last '}' it finds. For example, in <html><body>{"code":0}</body></html> each
     * brace occurs once, so the substring is {"code":0}. With no braces both indices stay 0 and
     * the substring is just the first character.
     */
    private boolean loginResult(String url) {

        SLog.e("--url-------------");
        if (url.length() > 1000) {
            return false;
        } else {

            int startIndex = 0;
            int endIndex =0;
            for (int i = 0; i < url.length(); i++) {  //提取json数据

                if (url.charAt(i) == '{') {

                    startIndex =i;
                }
                if (url.charAt(i) == '}') {
                    endIndex=i;

                }
            }
            String jsonStr=url.substring(startIndex,endIndex+1);

            SLog.e("json data:" + jsonStr);

            // The parsed wrapper's isOk decides whether the success dialog is shown.
            KolinWrapperRspEntity resData = new Gson().fromJson(jsonStr, KolinWrapperRspEntity.class);

            SLog.e(resData.toString());
            if (resData != null&&resData.isOk()){
                // The script bridge calls in on a background thread; the dialog needs the main one.
                runOnUiThread(this::showFinishDialog);
                return true;
            }

            return false;
        }

    }

    /**
     * Success dialog whose only button dismisses it and then finishes the activity.
     */
    private void showFinishDialog() {
        KolinPictureDialogOneBtn dialogOneBtn = new KolinPictureDialogOneBtn(this);
        dialogOneBtn.setTitle("提示");
        dialogOneBtn.setMessage("登录成功！");
        dialogOneBtn.setImageView(R.mipmap.ic_launcher);
        dialogOneBtn.setSureOnclickListener(getString(R.string.sure), new KolinPictureDialogOneBtn.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                dialogOneBtn.dismiss();
                finish();
            }
        });
        dialogOneBtn.show();
    }


    public class JavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) { //调用此方法，H5 将html 源码传到本地，在本地即可获取H5 的数据
            // The boolean that loginResult returns is not used.
            loginResult(html);
        }
    }
}
