/*
 * Runs the About screen. initData fills in the title, a "newest version" line and "V" plus the
 * installed version name, then asks the presenter for the latest version. If the presenter calls
 * updataVersion, the new-version marker becomes visible. The update row reads that marker's
 * visibility to choose between a download prompt and a "no new version" toast. The other rows go
 * back, open feedback or the service rules, or open the web view screen with a PRIVACY type.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.component.DaggerLoginComponent;
import com.fenbenix.kolinsmart.di.module.LoginModule;
import com.fenbenix.kolinsmart.mvp.contract.LoginContract;
import com.fenbenix.kolinsmart.mvp.presenter.LoginPresenter;
import com.fenbenix.kolinsmart.utils.APKVersionCodeUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

public class AboutActivity extends BaseActivity<LoginPresenter> implements LoginContract.View{

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;  //title
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.new_version_iv)
    ImageView newVersionIv;
    @BindView(R.id.big_code_tv)
    TextView bigCodeTv;

    @BindView(R.id.tv_service_rule1)
    public TextView rules1;
    @BindView(R.id.tv_service_rules)
    public TextView rules;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a LoginModule that wraps this view, then
        // injects mPresenter; initData and the update row call mPresenter, so this injection must
        // come first.
        DaggerLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);  //默认状态栏字体颜色为黑色
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_about; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.about);
        // Starts in the "latest version" state; only updataVersion changes this text.
        tv_update.setText(R.string.is_newest_version);
        // Concatenating with "" forces a String.
        String version = APKVersionCodeUtils.getVerName(this) + "";
        // For a version name of "1.2.0" this shows "V1.2.0"; a null name would show "Vnull"
        // because of the concatenation above.
        bigCodeTv.setText("V" + version);
        // Whether an update exists is reported back only through the view callback updataVersion.
        mPresenter.getVersion();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Messages from the presenter are dropped on this screen.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    /**
     * The marker's visibility is the only update flag kept here, and the update row's click
     * handler reads it.
     */
    @Override
    public void updataVersion() {
        newVersionIv.setVisibility(View.VISIBLE);
        tv_update.setText(R.string.there_is_new_version);
    }

    @Subscriber(tag = "updata")
    @OnClick( {R.id.tv_service_rules, R.id.rl_software_score,
            R.id.rl_feed_back, R.id.rl_software_updata, R.id.tv_service_rule1, R.id.title_left_ll})
    public void onViewClicked(View view) {
        Intent intent;
        // One handler serves all six bound views and dispatches on the clicked view's id.
        switch (view.getId()) {
            // 返回
            case R.id.title_left_ll:
                finish();
                break;
            //软件手分
            case R.id.rl_software_score:
                break;
            case R.id.rl_feed_back:
                intent = new Intent(AboutActivity.this, KolinFeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_software_updata:
                // Visible only after updataVersion ran, so the download prompt appears only once
                // the presenter has reported a new version.
                if (newVersionIv.getVisibility() == View.VISIBLE) {
                    // Passes the prompt text, the button label and this activity to the presenter,
                    // which shows the update dialog.
                    mPresenter.showUpdata(getString(R.string.there_is_new_version_download), getString(R.string.download), this);
                } else {
                    ToastUtill.showToast(this, R.string.no_new_version);
                }
                break;
            //服务协议
            case R.id.tv_service_rules:
                showProtocol();
                break;
            case R.id.tv_service_rule1:
                showRules();
                break;
            default:
                break;
        }
    }

    private void showRules() {
        startActivity(new Intent(this, KolinServiceRuleActivity.class));
    }

    /**
     * The view bound as tv_service_rules opens this web view page, while tv_service_rule1 opens
     * the separate rules screen.
     */
    private void showProtocol() {
        Intent intent = new Intent(this, KolinWebViewActivity.class);
        intent.putExtra("type", "PRIVACY");
        startActivity(intent);
    }
}
