/*
 * Binds the title bar and room list views of a RoomFragment layout to its fields and routes the
 * left title area and the right icon to onViewClicked. Utils throws at bind time if a required id
 * is missing or has an unexpected type. Both clickable views are also stored here so that unbind
 * can remove their listeners, and unbind works only once because it nulls target and checks for
 * that.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class RoomFragment_ViewBinding implements Unbinder {
  private RoomFragment target;

  private View view2131297118;

  private View view2131297122;

  @UiThread
  public RoomFragment_ViewBinding(final RoomFragment target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first so that the same view can be cast for the field and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'titleLeftLl' and method 'onViewClicked'");
    target.titleLeftLl = Utils.castView(view, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.rvItemRoom = Utils.findRequiredViewAsType(source, R.id.rv_item_room, "field 'rvItemRoom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'titleRightIv' and method 'onViewClicked'");
    target.titleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    view2131297122 = view;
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
    RoomFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftLl = null;
    target.titleMiddleTv = null;
    target.titleRightTv = null;
    target.rvItemRoom = null;
    target.titleRightIv = null;

    // The listeners hold target, so removing them releases the fragment from these views.
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
  }
}
