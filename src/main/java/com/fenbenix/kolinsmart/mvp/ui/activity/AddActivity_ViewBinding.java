/*
 * Connects an AddActivity's fields and click handlers to its layout, and later removes those
 * connections. The constructor finds each required view by id under a source view, which is the
 * window's decor view by default, and stores it in the activity's field. Clickable views get a
 * debouncing listener that calls the activity's onClick or onIconClick. This object also keeps its
 * own reference to every view that has a listener, so unbind can detach it. unbind clears the
 * activity's fields and every listener. A second call throws.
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

public class AddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind checks it
   * for null to catch a repeated call.
   */
  private AddActivity target;

  /**
   * These fields hold each view that has a click listener, so unbind can still reach them after
   * the activity's fields are cleared. The title-left view and the six icon views have no activity
   * field at all.
   */
  private View titleRightView;

  private View addRemoteView;

  private View timerRootView;

  private View iconTimerArrowView;

  private View titleLeftLlView;

  private View icon1View;

  private View icon2View;

  private View icon3View;

  private View icon4View;

  private View icon5View;

  private View icon6View;

  @UiThread
  public AddActivity_ViewBinding(AddActivity target) {
    // Uses the decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddActivity_ViewBinding(final AddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of a different type. The
    // quoted text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rootView'", LinearLayout.class);
    target.barText = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'barText'", TextView.class);
    target.timerContent = Utils.findRequiredViewAsType(source, R.id.timer_content, "field 'timerContent'", TextView.class);
    // The view is looked up once and then used for the activity field, the kept reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'barRight' and method 'onClick'");
    target.barRight = Utils.castView(view, R.id.title_right_tv, "field 'barRight'", TextView.class);
    titleRightView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before it enables itself again
    // on the next main-loop pass, so a quick double tap reaches onClick once.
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
    addRemoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.showCtrlList = Utils.findRequiredViewAsType(source, R.id.ll_show_ctrl_list, "field 'showCtrlList'", LinearLayout.class);
    // vTimerRoot is stored as a plain View, so no type cast is checked for it.
    view = Utils.findRequiredView(source, R.id.timer_root, "field 'vTimerRoot' and method 'onClick'");
    target.vTimerRoot = view;
    timerRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_timer_arrow, "field 'iconTimerArrow' and method 'onClick'");
    target.iconTimerArrow = Utils.castView(view, R.id.icon_timer_arrow, "field 'iconTimerArrow'", ImageView.class);
    iconTimerArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title-left view only gets a click handler. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onClick'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All six icon ids go to onIconClick, which gets the tapped view and must use it to tell the
    // icons apart.
    view = Utils.findRequiredView(source, R.id.icon_1, "method 'onIconClick'");
    icon1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_2, "method 'onIconClick'");
    icon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_3, "method 'onIconClick'");
    icon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_4, "method 'onIconClick'");
    icon4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_5, "method 'onIconClick'");
    icon5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_6, "method 'onIconClick'");
    icon6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    // The same six ids are looked up again to build the icons list in order icon_1 to icon_6, so
    // index 0 is icon_1. These are the same views that carry the onIconClick listeners.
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
    AddActivity target = this.target;
    // A repeated unbind fails here, before it would call setOnClickListener on already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so the views can no longer be reached through it.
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

    // The listeners capture the activity, so each one is removed and its view reference dropped.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    addRemoteView.setOnClickListener(null);
    addRemoteView = null;
    timerRootView.setOnClickListener(null);
    timerRootView = null;
    iconTimerArrowView.setOnClickListener(null);
    iconTimerArrowView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    icon1View.setOnClickListener(null);
    icon1View = null;
    icon2View.setOnClickListener(null);
    icon2View = null;
    icon3View.setOnClickListener(null);
    icon3View = null;
    icon4View.setOnClickListener(null);
    icon4View = null;
    icon5View.setOnClickListener(null);
    icon5View = null;
    icon6View.setOnClickListener(null);
    icon6View = null;
  }
}
