/*
 * Connects AboutActivity to its layout. The constructor looks up each required view by id under
 * the source view, assigns six activity fields, and gives six views debouncing click listeners
 * that all forward to onViewClicked. unbind undoes this once: it clears the target, nulls the
 * fields and removes the listeners, and a second call throws.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept so that unbind can detach the listeners; four of these views have no matching field on
   * the activity.
   */
  private View viewRule1, viewRules, viewTitleLeft, viewSoftwareUpdata, viewSoftwareScore, viewFeedBack;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The decor view is the root of the whole window, so ids from the content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the field.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.newVersionIv = Utils.findRequiredViewAsType(source, R.id.new_version_iv, "field 'newVersionIv'", ImageView.class);
    target.bigCodeTv = Utils.findRequiredViewAsType(source, R.id.big_code_tv, "field 'bigCodeTv'", TextView.class);
    // Looked up once and used for both the rules1 field and the click listener.
    viewRule1 = Utils.findRequiredView(source, R.id.tv_service_rule1, "field 'rules1' and method 'onViewClicked'");
    target.rules1 = Utils.castView(viewRule1, R.id.tv_service_rule1, "field 'rules1'", TextView.class);
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches onViewClicked once.
    viewRule1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewRules = Utils.findRequiredView(source, R.id.tv_service_rules, "field 'rules' and method 'onViewClicked'");
    target.rules = Utils.castView(viewRules, R.id.tv_service_rules, "field 'rules'", TextView.class);
    viewRules.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewTitleLeft = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    viewTitleLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSoftwareUpdata = Utils.findRequiredView(source, R.id.rl_software_updata, "method 'onViewClicked'");
    viewSoftwareUpdata.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSoftwareScore = Utils.findRequiredView(source, R.id.rl_software_score, "method 'onViewClicked'");
    viewSoftwareScore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewFeedBack = Utils.findRequiredView(source, R.id.rl_feed_back, "method 'onViewClicked'");
    viewFeedBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.tv_update = null;
    target.newVersionIv = null;
    target.bigCodeTv = null;
    target.rules1 = null;
    target.rules = null;

    // Detaching matters because each anonymous listener captures target; a listener left in place
    // keeps the activity reachable.
    viewRule1.setOnClickListener(null);
    viewRule1 = null;
    viewRules.setOnClickListener(null);
    viewRules = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewSoftwareUpdata.setOnClickListener(null);
    viewSoftwareUpdata = null;
    viewSoftwareScore.setOnClickListener(null);
    viewSoftwareScore = null;
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
  }
}
