/*
 * Connects a VoiceActivity to its layout at run time. The constructor finds each required view
 * under a root, writes the title text view into the activity, and installs listeners. Taps on the
 * two title views go to onViewClicked and long presses on the ten voice keys go to sayGetOffMe.
 * Every found view is kept in a field so unbind can detach its listener, and unbind may be called
 * only once.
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

public class VoiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; null after unbind, which is what lets a repeated unbind be
   * detected.
   */
  private VoiceActivity target;

  /**
   * Held only so unbind can clear this view's click listener; the voice fields below do the same
   * for their long-press listeners.
   */
  private View titleMiddleView;
  private View titleLeftView;
  private View voice1View;
  private View voice2View;
  private View voice3View;
  private View voice4View;
  private View voice5View;
  private View voice6View;
  private View voice7View;
  private View voice8View;
  private View voice9View;
  private View voice10View;

  @UiThread
  public VoiceActivity_ViewBinding(VoiceActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceActivity_ViewBinding(final VoiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; the description string names the field and method
    // so the error explains which binding needed the view.
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    // The cast is checked against TextView before the activity's package-visible field is
    // assigned.
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    titleMiddleView = view;
    // Debounced, so a click arriving while an earlier debounced click is still pending is dropped
    // and a double tap reaches onViewClicked once.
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
    // The ten voice keys share one handler that identifies the key from the view passed in; its
    // result is returned directly, and true consumes the long press.
    view = Utils.findRequiredView(source, R.id.yk_voice_1, "method 'sayGetOffMe'");
    voice1View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_2, "method 'sayGetOffMe'");
    voice2View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_3, "method 'sayGetOffMe'");
    voice3View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_4, "method 'sayGetOffMe'");
    voice4View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_5, "method 'sayGetOffMe'");
    voice5View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_6, "method 'sayGetOffMe'");
    voice6View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_7, "method 'sayGetOffMe'");
    voice7View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_8, "method 'sayGetOffMe'");
    voice8View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_9, "method 'sayGetOffMe'");
    voice9View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_10, "method 'sayGetOffMe'");
    voice10View = view;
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
    // Taken into a local before the field is cleared so the activity's titleMiddleTv can still be
    // reset.
    VoiceActivity target = this.target;
    // A second call fails here rather than dereferencing view fields that the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;

    // The anonymous listeners hold the activity, so they are removed from the views as well as the
    // view references being dropped.
    titleMiddleView.setOnClickListener(null);
    titleMiddleView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    voice1View.setOnLongClickListener(null);
    voice1View = null;
    voice2View.setOnLongClickListener(null);
    voice2View = null;
    voice3View.setOnLongClickListener(null);
    voice3View = null;
    voice4View.setOnLongClickListener(null);
    voice4View = null;
    voice5View.setOnLongClickListener(null);
    voice5View = null;
    voice6View.setOnLongClickListener(null);
    voice6View = null;
    voice7View.setOnLongClickListener(null);
    voice7View = null;
    voice8View.setOnLongClickListener(null);
    voice8View = null;
    voice9View.setOnLongClickListener(null);
    voice9View = null;
    voice10View.setOnLongClickListener(null);
    voice10View = null;
  }
}
