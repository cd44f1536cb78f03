/*
 * Binds the fragment's four views by id and sends title-right clicks to onViewClicked, and unbind
 * reverses this. The constructor fills target's fields from source; unbind nulls them, drops the
 * click listener and may run only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SceneFragmentKolin_ViewBinding implements Unbinder {
  private SceneFragmentKolin target;

  private View titleRightView;

  @UiThread
  public SceneFragmentKolin_ViewBinding(final SceneFragmentKolin target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, naming the
    // field in the message.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    // Kept so unbind can remove the click listener later.
    titleRightView = view;
    // Debouncing ignores clicks that come too soon after an accepted one, so a double tap opens
    // the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sceneList = Utils.findRequiredViewAsType(source, R.id.lv_scene_list, "field 'sceneList'", SwipeMenuRecyclerView.class);
    target.ivNoScan = Utils.findRequiredViewAsType(source, R.id.iv_no_scan, "field 'ivNoScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneFragmentKolin target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.titleRightTv = null;
    target.sceneList = null;
    target.ivNoScan = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
