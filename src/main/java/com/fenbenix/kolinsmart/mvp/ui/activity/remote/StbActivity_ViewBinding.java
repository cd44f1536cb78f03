/*
 * Connects a StbActivity instance to its inflated layout: each view is looked up by resource id
 * under a root view, four of them are stored in the activity's own fields, and listeners are
 * attached that forward user input into the activity. Eight views forward debounced taps to
 * onViewClicked, and the yk_stb views forward long presses to sayGetOffMe, whose boolean result
 * becomes the long-click result. Every view that receives a listener is also held in a private
 * field of this binder so that unbind can later detach that listener. The constructor must run
 * once the activity's content view exists, and unbind may succeed only once per binder.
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
 * Implements Unbinder, so the activity can keep this object and release every binding through one
 * unbind call.
 */
public class StbActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared in unbind, where its null
   * value also serves as the already-unbound flag.
   */
  private StbActivity target;

  /**
   * Views kept only so unbind can remove their listeners; the activity never sees these
   * references. The first eight carry click listeners and the yk_stb ones carry long-click
   * listeners.
   */
  private View titleMiddleTvView;
  private View titleLeftLlView;
  private View ivIptvMoreView;
  private View iv123View;
  private View iptvMoreShowMainView;
  private View iptvMoreShow123View;
  private View iptv123ShowMoreView;
  private View iptv123ShowMainView;
  private View ykStb1View;
  private View ykStb2View;
  private View ykStb3View;
  private View ykStb4View;
  private View ykStb5View;
  private View ykStb6View;
  private View ykStb7View;
  private View ykStb8View;
  private View ykStb9View;
  private View ykStb10View;
  private View ykStb11View;
  private View ykStb12View;
  private View ykStb13View;
  private View ykStb14View;
  private View ykStb15View;
  private View ykStb16View;
  private View ykStb17View;
  private View ykStb18View;
  private View ykStb19View;
  private View ykStb20View;
  private View ykStb21View;
  private View ykStb22View;
  private View ykStb23View;
  private View ykStb24View;
  private View ykStb25View;
  private View ykStb26View;
  private View ykStb27View;
  private View ykStb28View;
  private View ykStb29View;
  private View ykStb30View;
  private View ykStb31View;
  private View ykStb32View;
  private View ykStb33View;
  private View ykStb34View;
  private View ykStb35View;
  /**
   * The field list goes from 35 straight to 37, and the constructor and unbind follow the same
   * sequence, so each yk_stb binding appears in three places that must be changed together.
   */
  private View ykStb37View;
  private View ykStb38View;
  private View ykStb39View;
  private View ykStb40View;
  private View ykStb41View;
  private View ykStb42View;

  @UiThread
  public StbActivity_ViewBinding(StbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StbActivity_ViewBinding(final StbActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every lookup: each lookup overwrites it before its listener is
    // attached, so each listener lands on the view just found.
    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent. A layout lacking any of these ids therefore fails here during binding rather than
    // with a null later. The same view serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    // castView checks the type and throws IllegalStateException if the view is not a TextView, so
    // the layout must keep a TextView or subclass under this id.
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    titleMiddleTvView = view;
    // DebouncingOnClickListener routes taps into doClick. Its enabled flag is shared by every such
    // listener and is restored by a post to the main thread. As a result, two taps in the same
    // frame produce one onViewClicked call, even when they land on different views here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view itself, which is the only input onViewClicked gets for telling
        // the eight click sources apart.
        target.onViewClicked(v);
      }
    });
    // These three roots are stored as plain Views with no cast and no listener, so any view type
    // is accepted under these ids. They get no binder field because there is nothing to detach
    // later.
    target.iptvMoreRoot = Utils.findRequiredView(source, R.id.iptv_more_root, "field 'iptvMoreRoot'");
    target.iptvMainRoot = Utils.findRequiredView(source, R.id.iptv_main_root, "field 'iptvMainRoot'");
    target.iptvNumberRoot = Utils.findRequiredView(source, R.id.iptv_number_root, "field 'iptvNumberRoot'");
    // Bound for its click only: the activity gets no field for this view, and the description
    // names just the method, which is what appears in the exception if the id is gone.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_iptv_more, "method 'onViewClicked'");
    ivIptvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_123, "method 'onViewClicked'");
    iv123View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the three below, like the two before, all reach the same onViewClicked, so the
    // handler alone decides what each one does.
    view = Utils.findRequiredView(source, R.id.iptv_more_show_main, "method 'onViewClicked'");
    iptvMoreShowMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iptv_more_show_123, "method 'onViewClicked'");
    iptvMoreShow123View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iptv_123_show_more, "method 'onViewClicked'");
    iptv123ShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iptv_123_show_main, "method 'onViewClicked'");
    iptv123ShowMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The yk_stb views are wired for long presses, not taps, and these listeners are plain rather
    // than debounced. The boolean from sayGetOffMe is returned to Android: true consumes the press
    // so no click follows on release, while false lets normal handling continue.
    view = Utils.findRequiredView(source, R.id.yk_stb_1, "method 'sayGetOffMe'");
    ykStb1View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    // Each remaining yk_stb id repeats the same pattern: look up the view, keep it in a binder
    // field, and attach a long-click listener that forwards to sayGetOffMe.
    view = Utils.findRequiredView(source, R.id.yk_stb_2, "method 'sayGetOffMe'");
    ykStb2View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_3, "method 'sayGetOffMe'");
    ykStb3View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_4, "method 'sayGetOffMe'");
    ykStb4View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_5, "method 'sayGetOffMe'");
    ykStb5View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_6, "method 'sayGetOffMe'");
    ykStb6View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_7, "method 'sayGetOffMe'");
    ykStb7View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_8, "method 'sayGetOffMe'");
    ykStb8View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_9, "method 'sayGetOffMe'");
    ykStb9View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_10, "method 'sayGetOffMe'");
    ykStb10View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_11, "method 'sayGetOffMe'");
    ykStb11View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_12, "method 'sayGetOffMe'");
    ykStb12View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_13, "method 'sayGetOffMe'");
    ykStb13View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_14, "method 'sayGetOffMe'");
    ykStb14View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_15, "method 'sayGetOffMe'");
    ykStb15View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_16, "method 'sayGetOffMe'");
    ykStb16View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_17, "method 'sayGetOffMe'");
    ykStb17View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_18, "method 'sayGetOffMe'");
    ykStb18View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_19, "method 'sayGetOffMe'");
    ykStb19View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_20, "method 'sayGetOffMe'");
    ykStb20View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_21, "method 'sayGetOffMe'");
    ykStb21View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_22, "method 'sayGetOffMe'");
    ykStb22View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_23, "method 'sayGetOffMe'");
    ykStb23View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_24, "method 'sayGetOffMe'");
    ykStb24View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_25, "method 'sayGetOffMe'");
    ykStb25View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_26, "method 'sayGetOffMe'");
    ykStb26View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_27, "method 'sayGetOffMe'");
    ykStb27View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_28, "method 'sayGetOffMe'");
    ykStb28View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_29, "method 'sayGetOffMe'");
    ykStb29View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_30, "method 'sayGetOffMe'");
    ykStb30View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_31, "method 'sayGetOffMe'");
    ykStb31View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_32, "method 'sayGetOffMe'");
    ykStb32View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_33, "method 'sayGetOffMe'");
    ykStb33View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_34, "method 'sayGetOffMe'");
    ykStb34View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_35, "method 'sayGetOffMe'");
    ykStb35View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    // The sequence resumes at yk_stb_37. Every id from here through yk_stb_42 must still exist in
    // the layout, or binding throws.
    view = Utils.findRequiredView(source, R.id.yk_stb_37, "method 'sayGetOffMe'");
    ykStb37View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_38, "method 'sayGetOffMe'");
    ykStb38View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_39, "method 'sayGetOffMe'");
    ykStb39View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_40, "method 'sayGetOffMe'");
    ykStb40View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_41, "method 'sayGetOffMe'");
    ykStb41View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
    // Last binding. Once the constructor returns, all 49 listeners are live (8 click, 41
    // long-click) and the four activity fields are non-null.
    view = Utils.findRequiredView(source, R.id.yk_stb_42, "method 'sayGetOffMe'");
    ykStb42View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.sayGetOffMe(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the activity into a local before clearing the field, so the rest of the method can
    // still reach it while the binder already counts as unbound.
    StbActivity target = this.target;
    // A second call finds target null and throws, so callers must call unbind at most once per
    // binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder stops holding the activity as soon as unbinding begins.
    this.target = null;

    // Nulls the four fields the constructor filled, so the activity stops referencing these views;
    // any activity code reading them afterwards gets null.
    target.titleMiddleTv = null;
    target.iptvMoreRoot = null;
    target.iptvMainRoot = null;
    target.iptvNumberRoot = null;

    // Each stored view has its listener removed before the reference is dropped. Dropping the
    // reference alone would leave the view's anonymous listener still capturing the activity.
    titleMiddleTvView.setOnClickListener(null);
    titleMiddleTvView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    ivIptvMoreView.setOnClickListener(null);
    ivIptvMoreView = null;
    iv123View.setOnClickListener(null);
    iv123View = null;
    iptvMoreShowMainView.setOnClickListener(null);
    iptvMoreShowMainView = null;
    iptvMoreShow123View.setOnClickListener(null);
    iptvMoreShow123View = null;
    iptv123ShowMoreView.setOnClickListener(null);
    iptv123ShowMoreView = null;
    iptv123ShowMainView.setOnClickListener(null);
    iptv123ShowMainView = null;
    // Long-click views are cleared with setOnLongClickListener(null), matching how they were
    // wired; no click listener was set on them here.
    ykStb1View.setOnLongClickListener(null);
    ykStb1View = null;
    ykStb2View.setOnLongClickListener(null);
    ykStb2View = null;
    ykStb3View.setOnLongClickListener(null);
    ykStb3View = null;
    ykStb4View.setOnLongClickListener(null);
    ykStb4View = null;
    ykStb5View.setOnLongClickListener(null);
    ykStb5View = null;
    ykStb6View.setOnLongClickListener(null);
    ykStb6View = null;
    ykStb7View.setOnLongClickListener(null);
    ykStb7View = null;
    ykStb8View.setOnLongClickListener(null);
    ykStb8View = null;
    ykStb9View.setOnLongClickListener(null);
    ykStb9View = null;
    ykStb10View.setOnLongClickListener(null);
    ykStb10View = null;
    ykStb11View.setOnLongClickListener(null);
    ykStb11View = null;
    ykStb12View.setOnLongClickListener(null);
    ykStb12View = null;
    ykStb13View.setOnLongClickListener(null);
    ykStb13View = null;
    ykStb14View.setOnLongClickListener(null);
    ykStb14View = null;
    ykStb15View.setOnLongClickListener(null);
    ykStb15View = null;
    ykStb16View.setOnLongClickListener(null);
    ykStb16View = null;
    ykStb17View.setOnLongClickListener(null);
    ykStb17View = null;
    ykStb18View.setOnLongClickListener(null);
    ykStb18View = null;
    ykStb19View.setOnLongClickListener(null);
    ykStb19View = null;
    ykStb20View.setOnLongClickListener(null);
    ykStb20View = null;
    ykStb21View.setOnLongClickListener(null);
    ykStb21View = null;
    ykStb22View.setOnLongClickListener(null);
    ykStb22View = null;
    ykStb23View.setOnLongClickListener(null);
    ykStb23View = null;
    ykStb24View.setOnLongClickListener(null);
    ykStb24View = null;
    ykStb25View.setOnLongClickListener(null);
    ykStb25View = null;
    ykStb26View.setOnLongClickListener(null);
    ykStb26View = null;
    ykStb27View.setOnLongClickListener(null);
    ykStb27View = null;
    ykStb28View.setOnLongClickListener(null);
    ykStb28View = null;
    ykStb29View.setOnLongClickListener(null);
    ykStb29View = null;
    ykStb30View.setOnLongClickListener(null);
    ykStb30View = null;
    ykStb31View.setOnLongClickListener(null);
    ykStb31View = null;
    ykStb32View.setOnLongClickListener(null);
    ykStb32View = null;
    ykStb33View.setOnLongClickListener(null);
    ykStb33View = null;
    ykStb34View.setOnLongClickListener(null);
    ykStb34View = null;
    ykStb35View.setOnLongClickListener(null);
    ykStb35View = null;
    ykStb37View.setOnLongClickListener(null);
    ykStb37View = null;
    ykStb38View.setOnLongClickListener(null);
    ykStb38View = null;
    ykStb39View.setOnLongClickListener(null);
    ykStb39View = null;
    ykStb40View.setOnLongClickListener(null);
    ykStb40View = null;
    ykStb41View.setOnLongClickListener(null);
    ykStb41View = null;
    // Final pair. After this the binder holds no view and no activity, so rebinding the activity
    // needs a new binder.
    ykStb42View.setOnLongClickListener(null);
    ykStb42View = null;
  }
}
