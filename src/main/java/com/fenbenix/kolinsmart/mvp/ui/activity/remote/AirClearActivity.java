/*
 * Remote-control screen for an air cleaner with two modes chosen by the "isAddScene" intent extra.
 * In normal mode a key tap is sent through RemoteControlBiz for the RemoteControl read from the
 * intent, and a long press on one of nine keys stores that key as the one to learn and shows a tip
 * dialog. In scene mode a tap returns the key's name and command to the caller as a result, and
 * long presses do nothing. The key code for every action is the tapped view's tag.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.remote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.app.biz.RemoteControlBiz;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.RemoteKeyDetailResultBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.AirCleanSequence;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.di.component.AppComponent;

public class AirClearActivity extends RemoteBaseActivity {

  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @BindView(R.id.title_middle_tv)
  TextView titleMiddleTv;
  private boolean isAddScene;
  private String currentlearnKey = "";
  private RemoteControl device;
  private RemoteKeyDetailResultBean remoteKeyDetailResultBean;

  /**
   * isAddScene defaults to false when the extra is absent, which selects normal sending mode.
   */
  @Override
  public void initData(Bundle savedInstanceState) {
    titleMiddleTv.setText(AppContext.getContext().getResources().getString(R.string.air_cleaner));
    isAddScene = getIntent().getBooleanExtra("isAddScene", false);
  }

  private void getDetailMsg() {
    bsShowLoading();
    getRemoteDetail(String.valueOf(device.getId()), new KolinRxJavaObserver<WrapperRspEntity<RemoteKeyDetailResultBean>>() {
      @Override
      public void onNext(WrapperRspEntity<RemoteKeyDetailResultBean> wrapperRspEntity) {
        if (mPresenter == null) {
          return;
        }
        bsHideLoading();

        if (wrapperRspEntity.getStatus() == 1) {
            remoteKeyDetailResultBean = wrapperRspEntity.getData();
        } else {
          ToastUtill.showToast(AirClearActivity.this, wrapperRspEntity.getMsg());
        }
      }

      @Override
      public void onError(Throwable e) {
        if (mPresenter == null) {
          return;
        }
        bsHideLoading();
        ToastUtill.showToast(AirClearActivity.this, R.string.net_error);

      }
    });
  }

  /**
   * Returns the layout resource for the base class to inflate; the title view used in initData
   * must exist in it.
   */
  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.xr_fragment_air_clear;
  }

  /**
   * Dark status-bar icons suit a light title bar, and titleBar pads the toolbar so it sits below
   * the status bar.
   */
  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    mImmersionBar.statusBarDarkFont(true);
    mImmersionBar.titleBar(R.id.toolbar).init();
  }

  /**
   * Gives haptic feedback first, then either returns the key as a scene result or sends it,
   * depending on isAddScene.
   */
  public void sendOrder(View view) {
    ToastUtill.shake(this.getApplicationContext());

    if (isAddScene) {
      // AirCleanSequence maps the tag string to a key name; the raw tag is also returned as
      // "command", so the caller gets both.
      AirCleanSequence sequence = new AirCleanSequence();
      Intent data = new Intent();
      data.putExtra("keyName", sequence.getKey(view.getTag() + ""));
      data.putExtra("command", view.getTag() + "");

      // The caller must check for result code 74565 to read keyName and command from the returned
      // Intent.
      setResult(74565, data);
      finish();
    } else {
      // In normal mode the view is handed to throttleFirstSubject rather than sent directly.
      throttleFirstSubject.onNext(view);
    }
  }

  /**
   * Sends the tag of the tapped view as the command for device's id, so device must already be set
   * by getRemoteIdFromIntent.
   */
  @Override
  protected void sendCommandThrottle(View view) {
    RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), view.getTag() + "", this);
  }

  /**
   * Also stores the RemoteControl in device as a side effect; the "remoteControlId" extra must
   * hold a serialized RemoteControl, since a missing one makes getId throw NullPointerException.
   */
  @Override
  protected int getRemoteIdFromIntent() {
    device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");

    return device.getId();
  }

  /**
   * The back area closes the screen; a tap on the title is received but has no effect.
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

  /**
   * Returning true consumes the long press, so the key's normal click does not also fire; in scene
   * mode the press is consumed with no action.
   */
  @OnLongClick({R.id.yk_air_clear_1, R.id.yk_air_clear_2, R.id.yk_air_clear_3, R.id.yk_air_clear_4, R.id.yk_air_clear_5
      , R.id.yk_air_clear_6, R.id.yk_air_clear_7, R.id.yk_air_clear_8, R.id.yk_air_clear_9})
  boolean sayGetOffMe(View view) {
    if (isAddScene) {
      return true;
    }
    // The long-pressed key's tag becomes the learn key stored on device, which is then passed to
    // showTipDialog.
    device.setCurrentlearnKey((String) view.getTag());
    showTipDialog(device);
    return true;
  }

}
