/*
 * Connects the add-scene screen's layout views to its fields and click handlers. The constructor
 * looks up each view by id, assigns the matching field, and installs a debouncing listener that
 * forwards to onClick or onIconClick. Every clickable view is also kept in its own field so unbind
 * can remove its listener. unbind clears the activity's fields and every listener, then drops the
 * target, so a second unbind throws.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.widget.DefaultLimitEditTextView;

public class KolinAddSceneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private KolinAddSceneActivity target;

  /**
   * Each of these fields keeps one clickable view, only so that unbind can remove its listener.
   */
  private View view2131297123;

  private View view2131296942;

  private View view2131297113;

  private View view2131296554;

  private View view2131297118;

  private View view2131296540;

  private View view2131296541;

  private View view2131296542;

  private View view2131296543;

  private View view2131296544;

  private View view2131296545;

  @UiThread
  public KolinAddSceneActivity_ViewBinding(KolinAddSceneActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinAddSceneActivity_ViewBinding(final KolinAddSceneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has a different type, so a layout
    // change shows up when the screen opens.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rootView'", LinearLayout.class);
    target.barText = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'barText'", TextView.class);
    target.timerContent = Utils.findRequiredViewAsType(source, R.id.timer_content, "field 'timerContent'", TextView.class);
    // The save button is both a field and a click target, so it is found once, then cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'barRight' and method 'onClick'");
    target.barRight = Utils.castView(view, R.id.title_right_tv, "field 'barRight'", TextView.class);
    view2131297123 = view;
    // The debouncing listener ignores rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSceneCtrlList = Utils.findRequiredViewAsType(source, R.id.rv_scene_ctrl_list, "field 'rvSceneCtrlList'", RecyclerView.class);
    target.sceneName = Utils.findRequiredViewAsType(source, R.id.et_scene_name, "field 'sceneName'", DefaultLimitEditTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_remote, "field 'addRemote' and method 'onClick'");
    target.addRemote = Utils.castView(view, R.id.rl_add_remote, "field 'addRemote'", RelativeLayout.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.showCtrlList = Utils.findRequiredViewAsType(source, R.id.ll_show_ctrl_list, "field 'showCtrlList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.timer_root, "field 'vTimerRoot' and method 'onClick'");
    target.vTimerRoot = view;
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_timer_arrow, "field 'iconTimerArrow' and method 'onClick'");
    target.iconTimerArrow = Utils.castView(view, R.id.icon_timer_arrow, "field 'iconTimerArrow'", ImageView.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area has no field, only a listener routed to onClick.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onClick'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each icon is looked up here for its click listener and again below for the icons list.
    view = Utils.findRequiredView(source, R.id.icon_1, "method 'onIconClick'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_2, "method 'onIconClick'");
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_3, "method 'onIconClick'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_4, "method 'onIconClick'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_5, "method 'onIconClick'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_6, "method 'onIconClick'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    // The list order icon_1 to icon_6 gives indices 0 to 5, which match selectedIconPosition in
    // onIconClick and showIconView.
    target.icons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_4, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_5, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_6, "field 'icons'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    KolinAddSceneActivity target = this.target;
    // Running unbind a second time fails here because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field on the activity, including the icons list.
    target.rootView = null;
    target.barText = null;
    target.timerContent = null;
    target.barRight = null;
    target.rvSceneCtrlList = null;
    target.sceneName = null;
    target.addRemote = null;
    target.showCtrlList = null;
    target.vTimerRoot = null;
    target.iconTimerArrow = null;
    target.icons = null;

    // Removing each listener drops the reference from the view back to the activity through the
    // handler.
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
