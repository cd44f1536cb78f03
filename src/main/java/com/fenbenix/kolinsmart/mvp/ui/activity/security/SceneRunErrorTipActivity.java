/*
 * Shows a push message's text in a dialog-style window sized to 90% of the screen width. The
 * JpushMessageBean arrives as a Serializable extra under SCENE_RUN_ERROR_KEY. It is read again in
 * onNewIntent and written to the view in onResume, so a reused instance shows the newest message.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.security;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.JpushMessageBean;

public class SceneRunErrorTipActivity extends AppCompatActivity {

    public static final String SCENE_RUN_ERROR_KEY = "scene_run_error_key";
    TextView msg;
    JpushMessageBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secne_run_error);
        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
        Point size = new Point();
        d.getSize(size);
        // Example: a 1080 px wide screen gives a width of 972 px.
        p.width = (int) (size.x * 0.9); //宽度设置为屏幕的0.9
        this.getWindow().setAttributes(p);
        msg = findViewById(R.id.msg);
        bean = (JpushMessageBean) getIntent().getSerializableExtra(SCENE_RUN_ERROR_KEY);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so the following getIntent call returns the new intent, not the
        // original one.
        setIntent(intent);
        bean = (JpushMessageBean) getIntent().getSerializableExtra(SCENE_RUN_ERROR_KEY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing extra leaves the layout's default text in place.
        if (bean != null) {
            msg.setText(bean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void confirm(View view) {
        finish();
    }
}
