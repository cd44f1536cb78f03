/*
 * Connects a FanActivity to its layout by finding views by id under a root view and storing the
 * title TextView and the fans_number_root view in the activity's fields. Clicks on the title,
 * title_left_ll, tv_123 and fans_number_show_main go through debounced listeners to onViewClicked,
 * and long presses on the twenty yk_fan views go to sayGetOffMe. Each view that gets a listener is
 * also kept in a private field, so unbind can detach every listener and release the activity.
 * Construction must run on the UI thread after the layout exists, and unbind may be called only
 * once.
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

public class FanActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound fields and events. It becomes null in unbind, and that
   * null is how a repeated unbind is detected.
   */
  private FanActivity target;

  /**
   * Each of these fields holds a view that got a listener. The activity keeps no reference to most
   * of them, and unbind needs them to detach the listeners.
   */
  private View titleMiddleTvView;
  private View titleLeftLlView;
  private View tv123View;
  private View fansNumberShowMainView;
  /**
   * There is one field for each long-pressable view, yk_fan_1 through yk_fan_20, twenty in all.
   */
  private View ykFan1View;
  private View ykFan2View;
  private View ykFan3View;
  private View ykFan4View;
  private View ykFan5View;
  private View ykFan6View;
  private View ykFan7View;
  private View ykFan8View;
  private View ykFan9View;
  private View ykFan10View;
  private View ykFan11View;
  private View ykFan12View;
  private View ykFan13View;
  private View ykFan14View;
  private View ykFan15View;
  private View ykFan16View;
  private View ykFan17View;
  private View ykFan18View;
  private View ykFan19View;
  private View ykFan20View;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window; the content view must already be set or the required lookups fail.
   */
  @UiThread
  public FanActivity_ViewBinding(FanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Every lookup is required: ButterKnife's findRequiredView throws
   * an exception quoting the description string when the id is absent, so a layout lacking any of
   * these ids makes construction fail.
   */
  @UiThread
  public FanActivity_ViewBinding(final FanActivity target, View source) {
    this.target = target;

    // The local view is reused for each lookup, so only the per-view field keeps each result.
    View view;
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it; any other widget type
    // under this id fails with an exception.
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    titleMiddleTvView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the previous
    // click has been dispatched, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    // fansNumberRoot is only stored and gets no listener, so unbind clears the activity field but
    // has nothing to detach from it.
    target.fansNumberRoot = Utils.findRequiredView(source, R.id.fans_number_root, "field 'fansNumberRoot'");
    // title_left_ll, tv_123 and fans_number_show_main are not stored on the activity. They only
    // forward clicks, all to the same onViewClicked, which receives the clicked view and so can
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_123, "method 'onViewClicked'");
    tv123View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_number_show_main, "method 'onViewClicked'");
    fansNumberShowMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Long presses use the plain Android listener with no debouncing, and the boolean from
    // sayGetOffMe is handed back to Android.
    view = Utils.findRequiredView(source, R.id.yk_fan_1, "method 'sayGetOffMe'");
    ykFan1View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // When sayGetOffMe returns true, Android treats the long press as consumed, so releasing
        // the press does not also fire a click on this view.
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_2, "method 'sayGetOffMe'");
    ykFan2View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_3, "method 'sayGetOffMe'");
    ykFan3View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_4, "method 'sayGetOffMe'");
    ykFan4View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_5, "method 'sayGetOffMe'");
    ykFan5View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_6, "method 'sayGetOffMe'");
    ykFan6View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_7, "method 'sayGetOffMe'");
    ykFan7View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_8, "method 'sayGetOffMe'");
    ykFan8View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_9, "method 'sayGetOffMe'");
    ykFan9View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_10, "method 'sayGetOffMe'");
    ykFan10View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_11, "method 'sayGetOffMe'");
    ykFan11View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_12, "method 'sayGetOffMe'");
    ykFan12View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_13, "method 'sayGetOffMe'");
    ykFan13View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_14, "method 'sayGetOffMe'");
    ykFan14View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_15, "method 'sayGetOffMe'");
    ykFan15View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_16, "method 'sayGetOffMe'");
    ykFan16View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_17, "method 'sayGetOffMe'");
    ykFan17View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_18, "method 'sayGetOffMe'");
    ykFan18View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_19, "method 'sayGetOffMe'");
    ykFan19View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    // This is the last of the twenty. Adding another yk_fan view needs a new field, a block like
    // this one and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.yk_fan_20, "method 'sayGetOffMe'");
    ykFan20View = view;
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
    FanActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the cleanup, so any later call fails the check above even if this
    // cleanup stops partway.
    this.target = null;

    // Only the two activity fields assigned in the constructor are cleared; after this the
    // activity must not read titleMiddleTv or fansNumberRoot.
    target.titleMiddleTv = null;
    target.fansNumberRoot = null;

    // Detaching a listener drops its captured reference to the activity, and nulling the field
    // then releases the view itself.
    titleMiddleTvView.setOnClickListener(null);
    titleMiddleTvView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    tv123View.setOnClickListener(null);
    tv123View = null;
    fansNumberShowMainView.setOnClickListener(null);
    fansNumberShowMainView = null;
    // Long-press views are cleared with setOnLongClickListener(null), matching how they were
    // wired. Clearing the click listener instead would leave the long-press listener and its
    // activity reference in place.
    ykFan1View.setOnLongClickListener(null);
    ykFan1View = null;
    ykFan2View.setOnLongClickListener(null);
    ykFan2View = null;
    ykFan3View.setOnLongClickListener(null);
    ykFan3View = null;
    ykFan4View.setOnLongClickListener(null);
    ykFan4View = null;
    ykFan5View.setOnLongClickListener(null);
    ykFan5View = null;
    ykFan6View.setOnLongClickListener(null);
    ykFan6View = null;
    ykFan7View.setOnLongClickListener(null);
    ykFan7View = null;
    ykFan8View.setOnLongClickListener(null);
    ykFan8View = null;
    ykFan9View.setOnLongClickListener(null);
    ykFan9View = null;
    ykFan10View.setOnLongClickListener(null);
    ykFan10View = null;
    ykFan11View.setOnLongClickListener(null);
    ykFan11View = null;
    ykFan12View.setOnLongClickListener(null);
    ykFan12View = null;
    ykFan13View.setOnLongClickListener(null);
    ykFan13View = null;
    ykFan14View.setOnLongClickListener(null);
    ykFan14View = null;
    ykFan15View.setOnLongClickListener(null);
    ykFan15View = null;
    ykFan16View.setOnLongClickListener(null);
    ykFan16View = null;
    ykFan17View.setOnLongClickListener(null);
    ykFan17View = null;
    ykFan18View.setOnLongClickListener(null);
    ykFan18View = null;
    ykFan19View.setOnLongClickListener(null);
    ykFan19View = null;
    ykFan20View.setOnLongClickListener(null);
    ykFan20View = null;
  }
}
