/*
 * Connects a TvBoxActivity to its layout at run time. The constructor looks up each required view
 * under a root view and stores the title text view into the activity. It forwards taps on the two
 * title views to onViewClicked and long presses on the eleven box keys to sayGetOffMe. Each
 * looked-up view is kept in a field so that unbind can later detach its listener, and unbind works
 * once per instance.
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

public class TvBoxActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private TvBoxActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; each view field below serves the
   * same purpose for its own listener.
   */
  private View titleMiddleView;
  private View titleLeftView;
  private View tvBox1View;
  private View tvBox2View;
  private View tvBox3View;
  private View tvBox4View;
  private View tvBox5View;
  private View tvBox6View;
  private View tvBox7View;
  private View tvBox8View;
  private View tvBox9View;
  private View tvBox10View;
  private View tvBox11View;

  @UiThread
  public TvBoxActivity_ViewBinding(TvBoxActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvBoxActivity_ViewBinding(final TvBoxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description names the field
    // and method so that error says what needed the view.
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    // castView checks the found view really is a TextView before writing it into the activity's
    // package-visible field.
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    titleMiddleView = view;
    // The debouncing listener drops a click that comes in while an earlier debounced click is
    // still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All eleven box keys share one handler, which tells them apart by the view passed in; its
    // boolean is returned unchanged, so true marks the long press as consumed.
    view = Utils.findRequiredView(source, R.id.yk_tv_box_1, "method 'sayGetOffMe'");
    tvBox1View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_2, "method 'sayGetOffMe'");
    tvBox2View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_3, "method 'sayGetOffMe'");
    tvBox3View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_4, "method 'sayGetOffMe'");
    tvBox4View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_5, "method 'sayGetOffMe'");
    tvBox5View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_6, "method 'sayGetOffMe'");
    tvBox6View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_7, "method 'sayGetOffMe'");
    tvBox7View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_8, "method 'sayGetOffMe'");
    tvBox8View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_9, "method 'sayGetOffMe'");
    tvBox9View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_10, "method 'sayGetOffMe'");
    tvBox10View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_11, "method 'sayGetOffMe'");
    tvBox11View = view;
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
    // Copied to a local before the field is cleared so the activity's own titleMiddleTv field can
    // still be reset below.
    TvBoxActivity target = this.target;
    // A second call finds target already null and fails here instead of touching views whose
    // fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;

    // The anonymous listeners capture the activity, so removing them as well as dropping the
    // references keeps the views from holding the activity reachable.
    titleMiddleView.setOnClickListener(null);
    titleMiddleView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tvBox1View.setOnLongClickListener(null);
    tvBox1View = null;
    tvBox2View.setOnLongClickListener(null);
    tvBox2View = null;
    tvBox3View.setOnLongClickListener(null);
    tvBox3View = null;
    tvBox4View.setOnLongClickListener(null);
    tvBox4View = null;
    tvBox5View.setOnLongClickListener(null);
    tvBox5View = null;
    tvBox6View.setOnLongClickListener(null);
    tvBox6View = null;
    tvBox7View.setOnLongClickListener(null);
    tvBox7View = null;
    tvBox8View.setOnLongClickListener(null);
    tvBox8View = null;
    tvBox9View.setOnLongClickListener(null);
    tvBox9View = null;
    tvBox10View.setOnLongClickListener(null);
    tvBox10View = null;
    tvBox11View.setOnLongClickListener(null);
    tvBox11View = null;
  }
}
