/*
 * Binds the views of a HomeFragment layout to its fields and routes four clickable views to the
 * fragment's onViewClicked, and unbind later reverses this. Utils throws at bind time if a
 * required id is missing from the layout or has an unexpected view type. The clickable views are
 * also stored in this binding so that unbind can clear their listeners, and unbind may be called
 * only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the binding as already cleared.
   */
  private HomeFragment target;

  private View view2131296528;

  private View view2131297189;

  private View view2131296754;

  private View view2131296758;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeTitleEare = Utils.findRequiredViewAsType(source, R.id.home_title_eare, "field 'homeTitleEare'", TextView.class);
    // Every clickable view here uses the same onViewClicked, so that method has to tell them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.home_title_add, "field 'homeTitleAdd' and method 'onViewClicked'");
    target.homeTitleAdd = Utils.castView(view, R.id.home_title_add, "field 'homeTitleAdd'", ImageView.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deviceContain = Utils.findRequiredViewAsType(source, R.id.vp_home_device_list, "field 'deviceContain'", ViewPager.class);
    target.welcomeUseXE = Utils.findRequiredViewAsType(source, R.id.ll_home_welcome_use_xe, "field 'welcomeUseXE'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home_add_xedevice, "field 'addXEDevice' and method 'onViewClicked'");
    target.addXEDevice = Utils.castView(view, R.id.tv_home_add_xedevice, "field 'addXEDevice'", TextView.class);
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error, "field 'llError' and method 'onViewClicked'");
    target.llError = Utils.castView(view, R.id.ll_error, "field 'llError'", LinearLayout.class);
    view2131296754 = view;
    // The error layout is clickable as well, so tapping it calls onViewClicked like the other
    // buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTitleTest = Utils.findRequiredViewAsType(source, R.id.home_title_test, "field 'homeTitleTest'", TextView.class);
    // The area title row gets only a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_home_title_eare, "method 'onViewClicked'");
    view2131296758 = view;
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
    HomeFragment target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTitleEare = null;
    target.homeTitleAdd = null;
    target.deviceContain = null;
    target.welcomeUseXE = null;
    target.addXEDevice = null;
    target.llError = null;
    target.homeTitleTest = null;

    // The listeners capture target, so they are removed to release the fragment from the views.
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
  }
}
