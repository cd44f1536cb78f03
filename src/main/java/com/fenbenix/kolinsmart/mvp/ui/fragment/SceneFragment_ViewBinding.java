/*
 * Binds a SceneFragment's views: the constructor finds the title views, swipe-menu list and image
 * in the source view, stores them in the fragment and sends right-title clicks to onViewClicked.
 * unbind undoes this once.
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

public class SceneFragment_ViewBinding implements Unbinder {
  private SceneFragment target;

  private View titleRightView;

  @UiThread
  public SceneFragment_ViewBinding(final SceneFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or of another type; the quoted text names the field in that
    // error.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    // Kept here because unbind nulls the fragment's field yet must still remove this listener.
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sceneList = Utils.findRequiredViewAsType(source, R.id.lv_scene_list, "field 'sceneList'", SwipeMenuRecyclerView.class);
    target.ivNoScan = Utils.findRequiredViewAsType(source, R.id.iv_no_scan, "field 'ivNoScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneFragment target = this.target;
    // A null target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.titleRightTv = null;
    target.sceneList = null;
    target.ivNoScan = null;

    // Drops the listener so the view no longer holds the fragment.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
