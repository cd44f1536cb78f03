/*
 * Curtain remote screen that sends the tapped key's tag as a command through RemoteControlBiz for
 * the id taken from the intent. A key with no tag shows a tip and sends nothing. The title bar's
 * back area closes the screen.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.remote;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.app.biz.RemoteControlBiz;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class CurtainActivity extends BaseActivity {

  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @BindView(R.id.title_middle_tv)
  TextView titleMiddleTv;

  private boolean isAddScene;
  private String remoteControlId;

  @Override
  public void initData(Bundle savedInstanceState) {
    titleMiddleTv.setText(AppContext.getContext().getResources().getString(R.string.curtain));
    isAddScene = getIntent().getBooleanExtra("isAddScene",false);
    // The id comes from an int extra turned into a string, so a missing extra gives the string
    // "-1".
    remoteControlId = getIntent().getIntExtra("remoteControlId",-1)+"";
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.xr_fragment_curtain;
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    mImmersionBar.statusBarDarkFont(true);
    mImmersionBar.titleBar(R.id.toolbar).init();
  }
  /**
   * Sends right away on every tap, with no throttling, after the haptic shake.
   */
  public void sendOrder(View view){
    ToastUtill.shake(this.getApplicationContext());
      if(view.getTag() == null){
        ToastUtill.showToast(this,getString(R.string.no_key_tips));
      }else
      {
        RemoteControlBiz.sendOrder(CurtainActivity.this, remoteControlId, view.getTag() + "",CurtainActivity.this);
      }
  }

  /**
   * Only the back area acts; a tap on the title does nothing.
   */
  @OnClick({R.id.title_left_ll, R.id.title_middle_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_left_ll:
        finish();
        break;
      case R.id.title_middle_tv:

        break;
      default:
        break;

    }
  }

}
