/*
 * Connects SysMsgActivity's annotated fields and click handlers to views under a layout root, and
 * undoes that in unbind. The constructor looks each view up by id and fails if a required one is
 * absent. It keeps the two clickable views so their listeners can be removed later.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class SysMsgActivity_ViewBinding implements Unbinder {
  private SysMsgActivity target;

  private View view2131297118;

  private View view2131297123;

  @UiThread
  public SysMsgActivity_ViewBinding(SysMsgActivity target) {
    // With only the activity given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysMsgActivity_ViewBinding(final SysMsgActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.ex_listview, "field 'listView'", ExpandableListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'tvTitle'", TextView.class);
    // title_right_tv serves both as the tvRight field and as the clear button, so one lookup feeds
    // both and the view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'tvRight' and method 'clearMsg'");
    target.tvRight = Utils.castView(view, R.id.title_right_tv, "field 'tvRight'", TextView.class);
    view2131297123 = view;
    // The debouncing wrapper ignores a quick repeated tap, so a double tap does not open the clear
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMsg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'back'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SysMsgActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on an already
    // cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so that neither the views nor the anonymous
    // listeners keep referencing the activity.
    target.listView = null;
    target.tvTitle = null;
    target.tvRight = null;

    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
  }
}
