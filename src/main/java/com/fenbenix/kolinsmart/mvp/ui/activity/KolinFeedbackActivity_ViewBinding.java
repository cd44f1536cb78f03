/*
 * Links KolinFeedbackActivity to its layout through ButterKnife. The constructor looks up each id
 * in the source view and casts the view into the activity's field where there is one. It attaches
 * a debouncing click listener to the three clickable views, and each listener forwards the clicked
 * view to onViewClicked. The clickable views are also kept in fields of this object because unbind
 * needs them to detach the listeners. After unbind the binding holds no views and its target is
 * null.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

/**
 * Binds the feedback screen's seven fields and sends the type row, back button and send button to
 * onViewClicked. unbind reverses every binding made in the constructor.
 */
public class KolinFeedbackActivity_ViewBinding implements Unbinder {
  private KolinFeedbackActivity target;

  private View btnSendView;
  private View settingsNameRlView;
  private View titleLeftLlView;

  @UiThread
  public KolinFeedbackActivity_ViewBinding(KolinFeedbackActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set; a
    // missing id throws when it is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinFeedbackActivity_ViewBinding(final KolinFeedbackActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a listener; its value is saved into its
    // own field before the next lookup overwrites it.
    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.tv_feedback_text_count = Utils.findRequiredViewAsType(source, R.id.tv_feedback_text_count, "field 'tv_feedback_text_count'", TextView.class);
    target.rv_feedback_pictures = Utils.findRequiredViewAsType(source, R.id.rv_feedback_pictures, "field 'rv_feedback_pictures'", RecyclerView.class);
    target.tv_kolin_feedback_contact = Utils.findRequiredViewAsType(source, R.id.tv_kolin_feedback_contact, "field 'tv_kolin_feedback_contact'", EditText.class);
    target.tv_kolin_feedback_type = Utils.findRequiredViewAsType(source, R.id.tv_kolin_feedback_type, "field 'tv_kolin_feedback_type'", TextView.class);
    // btn_send is both a field and a click target, so the found view is cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onViewClicked'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    // These ids get a listener only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.settings_name_rl, "method 'onViewClicked'");
    settingsNameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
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
    KolinFeedbackActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.tv_feedback_text_count = null;
    target.rv_feedback_pictures = null;
    target.tv_kolin_feedback_contact = null;
    target.tv_kolin_feedback_type = null;
    target.btn_send = null;
    target.et_feedback = null;

    // Listeners are removed through the kept views, because two of the three have no activity
    // field to reach them by.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    settingsNameRlView.setOnClickListener(null);
    settingsNameRlView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
