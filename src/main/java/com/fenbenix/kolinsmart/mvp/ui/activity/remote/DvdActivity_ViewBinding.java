/*
 * Binds a DvdActivity to its views. The constructor finds four views by id and stores them in the
 * activity's fields. It attaches click listeners that call onViewClicked to seven views, and
 * long-click listeners that call sayGetOffMe to 39 views. Each of those 46 views is also kept in a
 * field of its own, so that unbind can later detach exactly the listener it received. unbind
 * reverses all of this in a single pass; a binding can be cleared only once, and a second call
 * throws IllegalStateException.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.remote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class DvdActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose handlers are called; it stays non-null from
   * construction until unbind, which uses null here as its "already cleared" marker.
   */
  private DvdActivity target;

  /**
   * Holds the title_left_ll view only so unbind can remove its click listener; every other view
   * field below exists for the same reason.
   */
  private View view2131297118;

  private View view2131297224;

  private View view2131297226;

  private View view2131297215;

  private View view2131297217;

  private View view2131297228;

  private View view2131297230;

  /**
   * The fields from here down hold the 39 long-pressed yk_dvd views, but their declaration order
   * does not follow the yk_dvd numbering; match a field to its id by the assignment in the
   * constructor, not by position.
   */
  private View view2131297348;

  private View view2131297358;

  private View view2131297369;

  private View view2131297380;

  private View view2131297382;

  private View view2131297383;

  private View view2131297384;

  private View view2131297385;

  private View view2131297386;

  private View view2131297349;

  private View view2131297350;

  private View view2131297351;

  private View view2131297352;

  private View view2131297353;

  private View view2131297354;

  private View view2131297355;

  private View view2131297356;

  private View view2131297357;

  private View view2131297359;

  private View view2131297360;

  private View view2131297361;

  private View view2131297362;

  private View view2131297363;

  private View view2131297364;

  private View view2131297365;

  private View view2131297366;

  private View view2131297367;

  private View view2131297368;

  private View view2131297370;

  private View view2131297371;

  private View view2131297372;

  private View view2131297373;

  private View view2131297374;

  private View view2131297375;

  private View view2131297376;

  private View view2131297377;

  private View view2131297378;

  private View view2131297379;

  private View view2131297381;

  /**
   * Convenience form that searches the activity's whole window; the lookups in the two-argument
   * constructor throw unless the layout holding all these ids is already in that window when this
   * runs.
   */
  @UiThread
  public DvdActivity_ViewBinding(DvdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DvdActivity_ViewBinding(final DvdActivity target, View source) {
    // Stored before any lookup so that the object already refers to its activity while the
    // listeners below are being created.
    this.target = target;

    // One local is reused for every listener lookup; its value is copied into the matching field
    // right after each find, because unbind needs each view separately.
    View view;
    // Throws if the view is absent or is not a TextView; the quoted text only names the requesting
    // field in that error message.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.tvNormalLl = Utils.findRequiredViewAsType(source, R.id.tv_normal_ll, "field 'tvNormalLl'", ConstraintLayout.class);
    target.tvMenuLl = Utils.findRequiredViewAsType(source, R.id.tv_menu_ll, "field 'tvMenuLl'", ConstraintLayout.class);
    target.tvNumLl = Utils.findRequiredViewAsType(source, R.id.tv_num_ll, "field 'tvNumLl'", ConstraintLayout.class);
    // The quoted "method 'onViewClicked'" text is used only in the error message when the id is
    // missing; it does not select the handler.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view2131297118 = view;
    // The debouncing listener filters rapid repeat clicks and then calls doClick, so onViewClicked
    // is not run for every tap of a fast burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share one handler and p0 is the clicked view itself, so
        // onViewClicked has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // The six switch views from here to the last click binding follow the same pattern: find,
    // remember in a field, and route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_normal_left_switch, "method 'onViewClicked'");
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal_right_switch, "method 'onViewClicked'");
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_left_switch, "method 'onViewClicked'");
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_right_switch, "method 'onViewClicked'");
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_left_switch, "method 'onViewClicked'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_right_switch, "method 'onViewClicked'");
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Long presses use a plain listener with no debouncing, and each of the 39 yk_dvd views passes
    // itself to sayGetOffMe.
    view = Utils.findRequiredView(source, R.id.yk_dvd_1, "method 'sayGetOffMe'");
    view2131297348 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean from sayGetOffMe goes straight back to the framework, where true marks the
        // long press as consumed.
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_2, "method 'sayGetOffMe'");
    view2131297358 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_3, "method 'sayGetOffMe'");
    view2131297369 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_4, "method 'sayGetOffMe'");
    view2131297380 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_5, "method 'sayGetOffMe'");
    view2131297382 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_6, "method 'sayGetOffMe'");
    view2131297383 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_7, "method 'sayGetOffMe'");
    view2131297384 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_8, "method 'sayGetOffMe'");
    view2131297385 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_9, "method 'sayGetOffMe'");
    view2131297386 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    // Each binding here is independent of the others, so the yk_dvd views can be attached in any
    // order as long as every one gets its own field.
    view = Utils.findRequiredView(source, R.id.yk_dvd_10, "method 'sayGetOffMe'");
    view2131297349 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_12, "method 'sayGetOffMe'");
    view2131297350 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_13, "method 'sayGetOffMe'");
    view2131297351 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_14, "method 'sayGetOffMe'");
    view2131297352 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_15, "method 'sayGetOffMe'");
    view2131297353 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_16, "method 'sayGetOffMe'");
    view2131297354 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_17, "method 'sayGetOffMe'");
    view2131297355 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_18, "method 'sayGetOffMe'");
    view2131297356 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_19, "method 'sayGetOffMe'");
    view2131297357 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_20, "method 'sayGetOffMe'");
    view2131297359 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_21, "method 'sayGetOffMe'");
    view2131297360 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_22, "method 'sayGetOffMe'");
    view2131297361 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_23, "method 'sayGetOffMe'");
    view2131297362 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_24, "method 'sayGetOffMe'");
    view2131297363 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_25, "method 'sayGetOffMe'");
    view2131297364 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_26, "method 'sayGetOffMe'");
    view2131297365 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_27, "method 'sayGetOffMe'");
    view2131297366 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_28, "method 'sayGetOffMe'");
    view2131297367 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_29, "method 'sayGetOffMe'");
    view2131297368 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_30, "method 'sayGetOffMe'");
    view2131297370 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_31, "method 'sayGetOffMe'");
    view2131297371 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_32, "method 'sayGetOffMe'");
    view2131297372 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_33, "method 'sayGetOffMe'");
    view2131297373 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_34, "method 'sayGetOffMe'");
    view2131297374 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_35, "method 'sayGetOffMe'");
    view2131297375 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_36, "method 'sayGetOffMe'");
    view2131297376 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_37, "method 'sayGetOffMe'");
    view2131297377 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_38, "method 'sayGetOffMe'");
    view2131297378 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_39, "method 'sayGetOffMe'");
    view2131297379 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    // Last long-press binding. Any binding added here needs a new field, and also a matching reset
    // in unbind; otherwise its listener keeps a reference to target after unbinding.
    view = Utils.findRequiredView(source, R.id.yk_dvd_40, "method 'sayGetOffMe'");
    view2131297381 = view;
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
    // The field is read into a local first because it is nulled below, while the local is still
    // needed to clear the activity's fields.
    DvdActivity target = this.target;
    // A second call, or a call after a failed clear, finds null here and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the detailed teardown, so the object counts as unbound from this point on.
    this.target = null;

    // Drops the activity's references to the four looked-up views; they become null, so the
    // activity must not use them after unbinding.
    target.titleMiddleTv = null;
    target.tvNormalLl = null;
    target.tvMenuLl = null;
    target.tvNumLl = null;

    // Each anonymous listener captures target, so removing it cuts the view's path to the
    // activity, and nulling the field then releases the view from this object.
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    // Long-pressed views must be cleared with setOnLongClickListener; clearing them with
    // setOnClickListener would leave the long-click listener attached.
    view2131297348.setOnLongClickListener(null);
    view2131297348 = null;
    view2131297358.setOnLongClickListener(null);
    view2131297358 = null;
    view2131297369.setOnLongClickListener(null);
    view2131297369 = null;
    view2131297380.setOnLongClickListener(null);
    view2131297380 = null;
    view2131297382.setOnLongClickListener(null);
    view2131297382 = null;
    view2131297383.setOnLongClickListener(null);
    view2131297383 = null;
    view2131297384.setOnLongClickListener(null);
    view2131297384 = null;
    view2131297385.setOnLongClickListener(null);
    view2131297385 = null;
    view2131297386.setOnLongClickListener(null);
    view2131297386 = null;
    view2131297349.setOnLongClickListener(null);
    view2131297349 = null;
    view2131297350.setOnLongClickListener(null);
    view2131297350 = null;
    view2131297351.setOnLongClickListener(null);
    view2131297351 = null;
    view2131297352.setOnLongClickListener(null);
    view2131297352 = null;
    view2131297353.setOnLongClickListener(null);
    view2131297353 = null;
    view2131297354.setOnLongClickListener(null);
    view2131297354 = null;
    view2131297355.setOnLongClickListener(null);
    view2131297355 = null;
    view2131297356.setOnLongClickListener(null);
    view2131297356 = null;
    view2131297357.setOnLongClickListener(null);
    view2131297357 = null;
    view2131297359.setOnLongClickListener(null);
    view2131297359 = null;
    view2131297360.setOnLongClickListener(null);
    view2131297360 = null;
    view2131297361.setOnLongClickListener(null);
    view2131297361 = null;
    view2131297362.setOnLongClickListener(null);
    view2131297362 = null;
    view2131297363.setOnLongClickListener(null);
    view2131297363 = null;
    view2131297364.setOnLongClickListener(null);
    view2131297364 = null;
    view2131297365.setOnLongClickListener(null);
    view2131297365 = null;
    view2131297366.setOnLongClickListener(null);
    view2131297366 = null;
    view2131297367.setOnLongClickListener(null);
    view2131297367 = null;
    view2131297368.setOnLongClickListener(null);
    view2131297368 = null;
    view2131297370.setOnLongClickListener(null);
    view2131297370 = null;
    view2131297371.setOnLongClickListener(null);
    view2131297371 = null;
    view2131297372.setOnLongClickListener(null);
    view2131297372 = null;
    view2131297373.setOnLongClickListener(null);
    view2131297373 = null;
    view2131297374.setOnLongClickListener(null);
    view2131297374 = null;
    view2131297375.setOnLongClickListener(null);
    view2131297375 = null;
    view2131297376.setOnLongClickListener(null);
    view2131297376 = null;
    view2131297377.setOnLongClickListener(null);
    view2131297377 = null;
    view2131297378.setOnLongClickListener(null);
    view2131297378 = null;
    view2131297379.setOnLongClickListener(null);
    view2131297379 = null;
    view2131297381.setOnLongClickListener(null);
    // Last reset; after it, the activity and every view used here have all been released by this
    // object.
    view2131297381 = null;
  }
}
