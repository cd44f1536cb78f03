/*
 * Looks up the edit-profile screen's views in EditUserActivity's layout, stores them in the
 * activity's fields, and sends clicks on six of them to the activity's single onViewClicked
 * method. Each view that gets a listener is also kept in a private field here, so that unbind can
 * detach the listener later. This includes views the activity has no field for. After unbind, the
 * activity's fields and this object's references are all null, and a second unbind throws.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EditUserActivity_ViewBinding implements Unbinder {
  private EditUserActivity target;

  private View sexRlView;
  private View birthdayRlView;
  private View titleLeftLlView;
  private View avatarRlView;
  private View exitTvView;
  private View usernameRlView;

  @UiThread
  public EditUserActivity_ViewBinding(EditUserActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window;
    // the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // change that drops one of these ids fails here rather than later with a null field.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", RoundedImageView.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The sex row is looked up once and then used twice: it is cast into the activity's field and
    // it gets a click listener.
    view = Utils.findRequiredView(source, R.id.sex_rl, "field 'sexRl' and method 'onViewClicked'");
    target.sexRl = Utils.castView(view, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
    sexRlView = view;
    // All six listeners forward the clicked view to the same method, so onViewClicked must tell
    // them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_rl, "field 'birthdayRl' and method 'onViewClicked'");
    target.birthdayRl = Utils.castView(view, R.id.birthday_rl, "field 'birthdayRl'", RelativeLayout.class);
    birthdayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'email_tv'", TextView.class);
    // The activity has no field for the title's back area, so this is its only reference; it is
    // kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_rl, "method 'onViewClicked'");
    avatarRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_tv, "method 'onViewClicked'");
    exitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.username_rl, "method 'onViewClicked'");
    usernameRlView = view;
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
    EditUserActivity target = this.target;
    // The target is cleared first, so a second call reaches this check and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.titleMiddleTv = null;
    target.nameTv = null;
    target.sexRl = null;
    target.birthdayRl = null;
    target.sexTv = null;
    target.birthdayTv = null;
    target.email_tv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable after unbinding.
    sexRlView.setOnClickListener(null);
    sexRlView = null;
    birthdayRlView.setOnClickListener(null);
    birthdayRlView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    avatarRlView.setOnClickListener(null);
    avatarRlView = null;
    exitTvView.setOnClickListener(null);
    exitTvView = null;
    usernameRlView.setOnClickListener(null);
    usernameRlView = null;
  }
}
