/*
 * Connects a ProjectorActivity to views in its layout. The constructor looks up each view by
 * resource id, stores two of them in the activity's fields, and attaches listeners that send short
 * clicks to onViewClicked and long presses to sayGetOffMe. Every view that gets a listener is also
 * kept in a private field, so that unbind can later detach that listener and drop the reference.
 * The constructor needs the activity's layout already in place, because any lookup that finds
 * nothing throws. unbind may be called only once.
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

/**
 * Implements the library's Unbinder contract: whoever creates this object keeps it and calls
 * unbind to release everything the constructor attached.
 */
public class ProjectorActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound fields and callbacks. unbind sets it to null, and that null
   * is how a second unbind call is detected.
   */
  private ProjectorActivity target;

  /**
   * Holds the title_middle_tv view so unbind can remove its click listener. Each similarly named
   * field below does the same for one other view, with either a click or a long-click listener.
   */
  private View view2131297121;

  private View view2131297118;

  private View view2131297138;

  private View view2131296666;

  private View view2131297416;

  private View view2131297427;

  private View view2131297434;

  private View view2131297435;

  private View view2131297436;

  private View view2131297437;

  private View view2131297438;

  private View view2131297439;

  private View view2131297440;

  /**
   * The numeric field names do not run in the same order as the yk_projector ids, so match each
   * field to its view through the findRequiredView call that fills it. For example,
   * yk_projector_10 goes into view2131297417.
   */
  private View view2131297417;

  private View view2131297418;

  private View view2131297419;

  private View view2131297420;

  private View view2131297421;

  private View view2131297422;

  private View view2131297423;

  private View view2131297424;

  private View view2131297425;

  private View view2131297426;

  private View view2131297428;

  private View view2131297429;

  private View view2131297430;

  private View view2131297431;

  private View view2131297432;

  private View view2131297433;

  /**
   * Convenience form for an activity: it uses the window's decor view as the root, so lookups
   * search the whole window.
   */
  @UiThread
  public ProjectorActivity_ViewBinding(ProjectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup and every listener hookup in one pass. If the source lacks any required id,
   * findRequiredView throws IllegalStateException with the description string in its message. A
   * layout edit that drops or renames one of these ids therefore fails at bind time, not later.
   */
  @UiThread
  public ProjectorActivity_ViewBinding(final ProjectorActivity target, View source) {
    this.target = target;

    // One local variable is reused for every lookup. Each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // The description names both a field and a method because this one view serves both. The
    // string is used only in error messages.
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView. A different widget type under this
    // id throws instead of being assigned.
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    view2131297121 = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onViewClicked once. The clicked view is passed through so
    // onViewClicked can tell its four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // numberRoot is only stored, with no cast and no listener. unbind just nulls it, and no
    // private field is kept for it.
    target.numberRoot = Utils.findRequiredView(source, R.id.xr_fragment_pjt_number, "field 'numberRoot'");
    // This view has no field in the activity. It is looked up only to attach the click handler,
    // which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_123, "method 'onViewClicked'");
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the four views whose short clicks go to onViewClicked. From here on, only long
    // presses are wired.
    view = Utils.findRequiredView(source, R.id.iv_main, "method 'onViewClicked'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // yk_projector_1 through yk_projector_25 all get this same long-press handler and no click
    // handler, so sayGetOffMe tells them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.yk_projector_1, "method 'sayGetOffMe'");
    view2131297416 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean from sayGetOffMe is Android's long-click result: true consumes the press,
        // while false lets the touch still end in an ordinary click.
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_2, "method 'sayGetOffMe'");
    view2131297427 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_3, "method 'sayGetOffMe'");
    view2131297434 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_4, "method 'sayGetOffMe'");
    view2131297435 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_5, "method 'sayGetOffMe'");
    view2131297436 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_6, "method 'sayGetOffMe'");
    view2131297437 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_7, "method 'sayGetOffMe'");
    view2131297438 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_8, "method 'sayGetOffMe'");
    view2131297439 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_9, "method 'sayGetOffMe'");
    view2131297440 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    // yk_projector_10 is stored in view2131297417, the field right after the one holding
    // yk_projector_1. This is why field order differs from button order.
    view = Utils.findRequiredView(source, R.id.yk_projector_10, "method 'sayGetOffMe'");
    view2131297417 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_11, "method 'sayGetOffMe'");
    view2131297418 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_12, "method 'sayGetOffMe'");
    view2131297419 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_13, "method 'sayGetOffMe'");
    view2131297420 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_14, "method 'sayGetOffMe'");
    view2131297421 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_15, "method 'sayGetOffMe'");
    view2131297422 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_16, "method 'sayGetOffMe'");
    view2131297423 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_17, "method 'sayGetOffMe'");
    view2131297424 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_18, "method 'sayGetOffMe'");
    view2131297425 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_19, "method 'sayGetOffMe'");
    view2131297426 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    // yk_projector_20 goes into view2131297428. view2131297427 was already taken by
    // yk_projector_2.
    view = Utils.findRequiredView(source, R.id.yk_projector_20, "method 'sayGetOffMe'");
    view2131297428 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_21, "method 'sayGetOffMe'");
    view2131297429 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_22, "method 'sayGetOffMe'");
    view2131297430 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_23, "method 'sayGetOffMe'");
    view2131297431 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_24, "method 'sayGetOffMe'");
    view2131297432 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    // Last long-press binding. A button added to the layout needs its own lookup here, a new
    // field, and a matching clear in unbind; otherwise its listener is never detached.
    view = Utils.findRequiredView(source, R.id.yk_projector_25, "method 'sayGetOffMe'");
    view2131297433 = view;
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
    // target is read into a local first so the field can be cleared before the rest of the work
    // runs.
    ProjectorActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two activity fields assigned in the constructor are nulled. Views that were wired
    // only for a method have no activity field.
    target.titleMiddleTv = null;
    target.numberRoot = null;

    // Each removal must match the kind of listener that was set: the first four views got click
    // listeners, and the rest got long-click listeners.
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    // Clearing the listener releases the anonymous listener object, which holds the activity as
    // its target.
    view2131297416.setOnLongClickListener(null);
    view2131297416 = null;
    view2131297427.setOnLongClickListener(null);
    view2131297427 = null;
    view2131297434.setOnLongClickListener(null);
    view2131297434 = null;
    view2131297435.setOnLongClickListener(null);
    view2131297435 = null;
    view2131297436.setOnLongClickListener(null);
    view2131297436 = null;
    view2131297437.setOnLongClickListener(null);
    view2131297437 = null;
    view2131297438.setOnLongClickListener(null);
    view2131297438 = null;
    view2131297439.setOnLongClickListener(null);
    view2131297439 = null;
    view2131297440.setOnLongClickListener(null);
    view2131297440 = null;
    view2131297417.setOnLongClickListener(null);
    view2131297417 = null;
    view2131297418.setOnLongClickListener(null);
    view2131297418 = null;
    view2131297419.setOnLongClickListener(null);
    view2131297419 = null;
    view2131297420.setOnLongClickListener(null);
    view2131297420 = null;
    view2131297421.setOnLongClickListener(null);
    view2131297421 = null;
    view2131297422.setOnLongClickListener(null);
    view2131297422 = null;
    view2131297423.setOnLongClickListener(null);
    view2131297423 = null;
    view2131297424.setOnLongClickListener(null);
    view2131297424 = null;
    view2131297425.setOnLongClickListener(null);
    view2131297425 = null;
    view2131297426.setOnLongClickListener(null);
    view2131297426 = null;
    view2131297428.setOnLongClickListener(null);
    view2131297428 = null;
    view2131297429.setOnLongClickListener(null);
    view2131297429 = null;
    view2131297430.setOnLongClickListener(null);
    view2131297430 = null;
    view2131297431.setOnLongClickListener(null);
    view2131297431 = null;
    view2131297432.setOnLongClickListener(null);
    view2131297432 = null;
    // Last stored view. After this line the binding holds no references to the activity or its
    // views.
    view2131297433.setOnLongClickListener(null);
    view2131297433 = null;
  }
}
