/*
 * Wires a HotWaterActivity to its layout by finding views by id under a root view and putting the
 * title TextView into the activity's titleMiddleTv field. Debounced clicks on the title and on
 * title_left_ll go to onViewClicked, and long presses on the nine yk_hot_water views go to
 * sayGetOffMe. Every view that gets a listener is also held here, so unbind can remove each
 * listener and let go of the activity. Build it on the UI thread once the content view is set;
 * unbind may run only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.remote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class HotWaterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null marks the bindings as cleared.
   */
  private HotWaterActivity target;

  /**
   * Each of these fields holds a view with a listener attached. titleMiddleTv is the only one the
   * activity also keeps, and unbind needs all of them to detach the listeners.
   */
  private View titleMiddleTvView;
  private View titleLeftLlView;
  private View ykHotWater1View;
  private View ykHotWater2View;
  private View ykHotWater3View;
  private View ykHotWater4View;
  private View ykHotWater5View;
  private View ykHotWater6View;
  private View ykHotWater7View;
  private View ykHotWater8View;
  private View ykHotWater9View;

  /**
   * Searches from the window's decor view, so the activity's layout must already be inflated or
   * the required lookups throw.
   */
  @UiThread
  public HotWaterActivity_ViewBinding(HotWaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredView throws with the quoted description when an id is
   * missing, so each of the eleven ids must exist under source.
   */
  @UiThread
  public HotWaterActivity_ViewBinding(final HotWaterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    // The title view is both assigned to the activity field and given a click listener; castView
    // throws if the view under this id is not a TextView.
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    titleMiddleTvView = view;
    // The debounced listener drops repeat clicks that arrive before the previous click is
    // dispatched; a double tap on the back area therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds target through the captured final parameter, which keeps the activity
        // reachable until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    // title_left_ll is not stored on the activity, only given a listener, so it exists here solely
    // to route clicks.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The long-press views use a plain Android listener without debouncing, and sayGetOffMe's
    // return value decides whether the press is consumed.
    view = Utils.findRequiredView(source, R.id.yk_hot_water_1, "method 'sayGetOffMe'");
    ykHotWater1View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // HotWaterActivity.sayGetOffMe always returns true, so a long press on these keys never
        // also produces a click on release.
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_2, "method 'sayGetOffMe'");
    ykHotWater2View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_3, "method 'sayGetOffMe'");
    ykHotWater3View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_4, "method 'sayGetOffMe'");
    ykHotWater4View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_5, "method 'sayGetOffMe'");
    ykHotWater5View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_6, "method 'sayGetOffMe'");
    ykHotWater6View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_7, "method 'sayGetOffMe'");
    ykHotWater7View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_8, "method 'sayGetOffMe'");
    ykHotWater8View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    // This is the last of the nine. Any new long-press key needs a field, a block like this one
    // and a clearing pair in unbind, and its id must also be listed in the activity's
    // @OnLongClick.
    view = Utils.findRequiredView(source, R.id.yk_hot_water_9, "method 'sayGetOffMe'");
    ykHotWater9View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so it can be nulled at once while the old activity is still
    // used to clear its fields.
    HotWaterActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's titleMiddleTv is null, so code running later must not touch it.
    target.titleMiddleTv = null;

    titleMiddleTvView.setOnClickListener(null);
    titleMiddleTvView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    // Each long-press view is cleared with the matching setter, setOnLongClickListener(null), and
    // then released.
    ykHotWater1View.setOnLongClickListener(null);
    ykHotWater1View = null;
    ykHotWater2View.setOnLongClickListener(null);
    ykHotWater2View = null;
    ykHotWater3View.setOnLongClickListener(null);
    ykHotWater3View = null;
    ykHotWater4View.setOnLongClickListener(null);
    ykHotWater4View = null;
    ykHotWater5View.setOnLongClickListener(null);
    ykHotWater5View = null;
    ykHotWater6View.setOnLongClickListener(null);
    ykHotWater6View = null;
    ykHotWater7View.setOnLongClickListener(null);
    ykHotWater7View = null;
    ykHotWater8View.setOnLongClickListener(null);
    ykHotWater8View = null;
    ykHotWater9View.setOnLongClickListener(null);
    ykHotWater9View = null;
  }
}
