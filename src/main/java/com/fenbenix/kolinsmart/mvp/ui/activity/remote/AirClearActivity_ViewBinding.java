/*
 * Binds AirClearActivity's title view and back area to its onViewClicked handler, and its nine
 * air-cleaner keys to the long-press handler sayGetOffMe. Construction looks each view up by id
 * under a root view, attaches a listener, and keeps the view in a field of this binding. unbind
 * later removes those same listeners and drops the references, and it can run only once.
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

public class AirClearActivity_ViewBinding implements Unbinder {
  private AirClearActivity target;

  private View view2131297121;

  private View view2131297118;

  private View view2131297339;

  private View view2131297340;

  private View view2131297341;

  private View view2131297342;

  private View view2131297343;

  private View view2131297344;

  private View view2131297345;

  private View view2131297346;

  private View view2131297347;

  /**
   * Searches the whole window through its decor view, so every bound id must be somewhere in the
   * activity's layout.
   */
  @UiThread
  public AirClearActivity_ViewBinding(AirClearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a title that is not a TextView throws here.
   */
  @UiThread
  public AirClearActivity_ViewBinding(final AirClearActivity target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click target, so one lookup feeds both the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    view2131297121 = view;
    // Clicks on the title and the back area go through the debouncing listener, so a rapid double
    // tap is dispatched once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nine keys get only long-click listeners here; their short taps are not wired by this
    // binding.
    view = Utils.findRequiredView(source, R.id.yk_air_clear_1, "method 'sayGetOffMe'");
    view2131297339 = view;
    // A plain View.OnLongClickListener is used, not a debounced one, so every long press reaches
    // sayGetOffMe.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The handler's boolean is passed straight back to the view; true marks the long press as
        // consumed and stops the follow-up click.
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_air_clear_2, "method 'sayGetOffMe'");
    view2131297340 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_air_clear_3, "method 'sayGetOffMe'");
    view2131297341 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_air_clear_4, "method 'sayGetOffMe'");
    view2131297342 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_air_clear_5, "method 'sayGetOffMe'");
    view2131297343 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_air_clear_6, "method 'sayGetOffMe'");
    view2131297344 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_air_clear_7, "method 'sayGetOffMe'");
    view2131297345 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_air_clear_8, "method 'sayGetOffMe'");
    view2131297346 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_air_clear_9, "method 'sayGetOffMe'");
    view2131297347 = view;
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
    // Clearing target before the rest means a repeated call sees null and throws "Bindings already
    // cleared."
    AirClearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;

    // Title and back views lose their click listeners, since those hold the activity through the
    // final target.
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    // The nine keys had long-click listeners, so they are cleared with
    // setOnLongClickListener(null); clearing the click listener would leave the activity
    // reachable.
    view2131297339.setOnLongClickListener(null);
    view2131297339 = null;
    view2131297340.setOnLongClickListener(null);
    view2131297340 = null;
    view2131297341.setOnLongClickListener(null);
    view2131297341 = null;
    view2131297342.setOnLongClickListener(null);
    view2131297342 = null;
    view2131297343.setOnLongClickListener(null);
    view2131297343 = null;
    view2131297344.setOnLongClickListener(null);
    view2131297344 = null;
    view2131297345.setOnLongClickListener(null);
    view2131297345 = null;
    view2131297346.setOnLongClickListener(null);
    view2131297346 = null;
    view2131297347.setOnLongClickListener(null);
    view2131297347 = null;
  }
}
