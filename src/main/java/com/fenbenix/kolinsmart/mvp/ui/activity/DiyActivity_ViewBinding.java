/*
 * Binds DiyActivity's layout: it looks up required views in source, assigns them to the activity's
 * public fields, and routes clicks on three views to onViewClicked through debouncing listeners.
 * The three click views are kept here only so unbind can detach their listeners. unbind clears
 * every field and listener, and it may run once only, because a second call throws
 * IllegalStateException.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class DiyActivity_ViewBinding implements Unbinder {
  private DiyActivity target;

  private View addBtnTvView;

  private View titleLeftLlView;

  private View titleRightTvView;

  @UiThread
  public DiyActivity_ViewBinding(DiyActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiyActivity_ViewBinding(final DiyActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    // This view is both a field and a click target, so it is fetched untyped, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.add_btn_tv, "field 'addBtnTv' and method 'onViewClicked'");
    target.addBtnTv = Utils.castView(view, R.id.add_btn_tv, "field 'addBtnTv'", TextView.class);
    addBtnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.emptyRoot = Utils.findRequiredView(source, R.id.empty_root, "field 'emptyRoot'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    // title_left_ll and title_right_tv have no field; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onViewClicked'");
    titleRightTvView = view;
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
    DiyActivity target = this.target;
    // target is nulled below, so a repeated unbind trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.addBtnTv = null;
    target.titleMiddleTv = null;
    target.emptyRoot = null;
    target.container = null;
    target.recyclerView = null;

    addBtnTvView.setOnClickListener(null);
    addBtnTvView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
  }
}
