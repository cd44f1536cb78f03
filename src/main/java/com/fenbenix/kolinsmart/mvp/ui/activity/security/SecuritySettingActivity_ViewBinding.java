/*
 * Connects SecuritySettingActivity's annotated fields and its onViewClicked handler to the views
 * of the inflated layout, and disconnects them again. The one-argument constructor uses the
 * window's decor view as the search root. The two-argument constructor looks up each id and casts
 * it to the field's type. For the seven clickable views, it also keeps the view in a field and
 * installs a listener that calls onViewClicked. unbind clears the activity's fields and those
 * listeners, and may run only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class SecuritySettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SecuritySettingActivity target;

  /**
   * Clickable views are kept in these fields only so unbind can remove their listeners.
   */
  private View view2131297118;

  private View view2131296868;

  private View view2131296856;

  private View view2131296524;

  private View view2131296494;

  private View view2131297052;

  private View view2131297039;

  @UiThread
  public SecuritySettingActivity_ViewBinding(SecuritySettingActivity target) {
    // Binding through the decor view means every bound id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecuritySettingActivity_ViewBinding(final SecuritySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is missing.
    // A layout change that drops one of these ids therefore breaks binding as soon as the screen
    // opens.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'barLeft' and method 'onViewClicked'");
    target.barLeft = view;
    view2131297118 = view;
    // Each listener forwards the clicked view to onViewClicked, which tells the switches apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barText = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'barText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.out_safe_iv, "field 'outSafeIv' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in the field.
    target.outSafeIv = Utils.castView(view, R.id.out_safe_iv, "field 'outSafeIv'", ImageView.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_safe_iv, "field 'notSafeIv' and method 'onViewClicked'");
    target.notSafeIv = Utils.castView(view, R.id.not_safe_iv, "field 'notSafeIv'", ImageView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_safe_iv, "field 'homeSafeIv' and method 'onViewClicked'");
    target.homeSafeIv = Utils.castView(view, R.id.home_safe_iv, "field 'homeSafeIv'", ImageView.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fake_security_notify_iv, "field 'fakeSecurityNotifyIv' and method 'onViewClicked'");
    target.fakeSecurityNotifyIv = Utils.castView(view, R.id.fake_security_notify_iv, "field 'fakeSecurityNotifyIv'", ImageView.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_iv, "field 'soundIv' and method 'onViewClicked'");
    target.soundIv = Utils.castView(view, R.id.sound_iv, "field 'soundIv'", ImageView.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shake_iv, "field 'shakeIv' and method 'onViewClicked'");
    target.shakeIv = Utils.castView(view, R.id.shake_iv, "field 'shakeIv'", ImageView.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The panel and the three time texts are bound without listeners, since onViewClicked does not
    // handle them.
    target.notifyDetailView = Utils.findRequiredView(source, R.id.notify_detail, "field 'notifyDetailView'");
    target.outSafeTimeTv = Utils.findRequiredViewAsType(source, R.id.out_safe_time, "field 'outSafeTimeTv'", TextView.class);
    target.homeSafeTimeTv = Utils.findRequiredViewAsType(source, R.id.home_safe_time, "field 'homeSafeTimeTv'", TextView.class);
    target.noSafeTimeTv = Utils.findRequiredViewAsType(source, R.id.no_safe_time, "field 'noSafeTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecuritySettingActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeft = null;
    target.barText = null;
    target.outSafeIv = null;
    target.notSafeIv = null;
    target.homeSafeIv = null;
    target.fakeSecurityNotifyIv = null;
    target.soundIv = null;
    target.shakeIv = null;
    target.notifyDetailView = null;
    target.outSafeTimeTv = null;
    target.homeSafeTimeTv = null;
    target.noSafeTimeTv = null;

    // Removing the listeners drops the reference to the activity that the anonymous listeners
    // captured.
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
  }
}
