/*
 * Binds a SecurityFragment's views from a source view hierarchy, connects six clickable views to
 * the fragment's onViewClicked, and undoes all of it in unbind. The constructor looks up each
 * required view and assigns the fragment's fields. It keeps each clickable view in its own field
 * so that unbind can later remove that view's listener. unbind can succeed only once per binding,
 * because it clears target and a second call then throws.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class SecurityFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; the null left afterwards marks the binding as cleared.
   */
  private SecurityFragment target;

  private View view2131296630;

  private View view2131296631;

  private View view2131296870;

  private View view2131296526;

  private View view2131296853;

  private View view2131296287;

  @UiThread
  public SecurityFragment_ViewBinding(final SecurityFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that need this view, so a failed
    // lookup can say which binding asked for it.
    view = Utils.findRequiredView(source, R.id.iv_frag_bar_right, "field 'fragBarRight' and method 'onViewClicked'");
    target.fragBarRight = Utils.castView(view, R.id.iv_frag_bar_right, "field 'fragBarRight'", ImageView.class);
    view2131296630 = view;
    // The debouncing listener forwards each click to doClick, and the fragment tells the source
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragBarText = Utils.findRequiredViewAsType(source, R.id.tv_frag_bar_text, "field 'fragBarText'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.emptyRootView = Utils.findRequiredView(source, R.id.empty_root, "field 'emptyRootView'");
    target.redDotView = Utils.findRequiredView(source, R.id.red_dot, "field 'redDotView'");
    // This view is bound only for its click; no field on the fragment receives it.
    view = Utils.findRequiredView(source, R.id.iv_frag_bar_right_2, "method 'onViewClicked'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_security, "method 'onViewClicked'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_security, "method 'onViewClicked'");
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_security, "method 'onViewClicked'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn_tv, "method 'onViewClicked'");
    view2131296287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // out_security, home_security and no_security are looked up a second time here as TextViews.
    // The same three views therefore carry click listeners and also make up titleViews, in that
    // order.
    target.titleViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.out_security, "field 'titleViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_security, "field 'titleViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.no_security, "field 'titleViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view hierarchy.
    target.fragBarRight = null;
    target.fragBarText = null;
    target.recycleView = null;
    target.rootView = null;
    target.emptyRootView = null;
    target.redDotView = null;
    target.titleViews = null;

    // Listeners are removed from the stored views so they stop pointing back at the fragment, and
    // then the stored views are released.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296287.setOnClickListener(null);
    view2131296287 = null;
  }
}
