/*
 * Connects KolinAddDevice_ConnectTipsActivity to its layout. It fills the activity's four view
 * fields by id and routes clicks on the title's right text, the title's left area and the Next
 * button to onViewClicked through debouncing listeners. unbind undoes both steps and may run only
 * once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.widget.CustomTextView;

public class KolinAddDevice_ConnectTipsActivity_ViewBinding implements Unbinder {
  private KolinAddDevice_ConnectTipsActivity target;

  private View viewTitleRightTv;

  private View viewTitleLeftLl;

  private View viewConnectDeviceNext;

  @UiThread
  public KolinAddDevice_ConnectTipsActivity_ViewBinding(
      KolinAddDevice_ConnectTipsActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinAddDevice_ConnectTipsActivity_ViewBinding(
      final KolinAddDevice_ConnectTipsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout or the view has another
    // type, so the layout must contain every one of these views.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'onViewClicked'");
    target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    // The clickable views are kept in fields only so that unbind can remove their listeners.
    viewTitleRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConnectTips = Utils.findRequiredViewAsType(source, R.id.tv_connect_tips, "field 'tvConnectTips'", CustomTextView.class);
    target.ivConnectIcon = Utils.findRequiredViewAsType(source, R.id.iv_connect_icon, "field 'ivConnectIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    viewTitleLeftLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connect_device_next, "method 'onViewClicked'");
    viewConnectDeviceNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KolinAddDevice_ConnectTipsActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.title_right_tv = null;
    target.tvConnectTips = null;
    target.ivConnectIcon = null;

    // Removing the listeners as well as nulling the fields stops the views from calling back into
    // the activity.
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
    viewTitleLeftLl.setOnClickListener(null);
    viewTitleLeftLl = null;
    viewConnectDeviceNext.setOnClickListener(null);
    viewConnectDeviceNext = null;
  }
}
