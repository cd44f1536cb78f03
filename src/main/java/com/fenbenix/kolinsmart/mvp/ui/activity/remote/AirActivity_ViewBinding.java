/*
 * Wires AirActivity's title bar, status icons and remote-control buttons to the activity, using
 * ButterKnife's Utils to look up each view by id and check its type. Construction assigns ten view
 * fields on the activity and attaches a click listener to twelve views, and every listener
 * forwards to the activity's single onViewClicked. Each clickable view is also kept in a field of
 * this binding, so unbind can detach its listener later. unbind must run at most once, after
 * construction; a second call throws.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.remote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class AirActivity_ViewBinding implements Unbinder {
  private AirActivity target;

  private View view2131297118;

  private View view2131297123;

  private View view2131296294;

  private View view2131296291;

  private View view2131296292;

  private View view2131296293;

  private View view2131297288;

  private View view2131296720;

  private View view2131296444;

  private View view2131296446;

  private View view2131296445;

  private View view2131296443;

  /**
   * Uses the window's decor view as the search root, so any view anywhere in the activity's
   * hierarchy can be found.
   */
  @UiThread
  public AirActivity_ViewBinding(AirActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source, or if the view is not of the
   * requested class, so layout and field types must agree before the activity can open.
   */
  @UiThread
  public AirActivity_ViewBinding(final AirActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    // title_right_tv is both a field and a click target, so it is looked up once and then cast,
    // giving the field and the listener the same view object.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.title_right_tv, "field 'rightTv'", TextView.class);
    // The view is kept here because unbind must call setOnClickListener(null) on the exact view
    // that received the listener.
    view2131297123 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another is still being
    // dispatched, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five icon views are display-only: they get fields on the activity but no listeners, so
    // unbind only nulls them.
    target.iconTop = Utils.findRequiredViewAsType(source, R.id.icon_top, "field 'iconTop'", TextView.class);
    target.textAir = Utils.findRequiredViewAsType(source, R.id.text_air, "field 'textAir'", TextView.class);
    target.textAirTemp = Utils.findRequiredViewAsType(source, R.id.text_air_temp, "field 'textAirTemp'", TextView.class);
    target.iconWindUpdown = Utils.findRequiredViewAsType(source, R.id.icon_wind_updown, "field 'iconWindUpdown'", ImageView.class);
    target.iconGale = Utils.findRequiredViewAsType(source, R.id.icon_gale, "field 'iconGale'", ImageView.class);
    target.iconWindDown = Utils.findRequiredViewAsType(source, R.id.icon_wind_down, "field 'iconWindDown'", ImageView.class);
    target.iconNigt = Utils.findRequiredViewAsType(source, R.id.icon_nigt, "field 'iconNigt'", ImageView.class);
    target.iconMute = Utils.findRequiredViewAsType(source, R.id.icon_mute, "field 'iconMute'", ImageView.class);
    // title_left_ll has no field on the activity; this binding's own field is the only reference
    // kept, and it exists only for unbind.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here every remote button calls the same onViewClicked, so the activity tells them apart
    // by view id; adding a button means adding both a case there and a lookup here.
    view = Utils.findRequiredView(source, R.id.air_power, "method 'onViewClicked'");
    view2131296294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.air_ch_add, "method 'onViewClicked'");
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.air_ch_down, "method 'onViewClicked'");
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.air_mode, "method 'onViewClicked'");
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_down_wind, "method 'onViewClicked'");
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_right_wind, "method 'onViewClicked'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_mode_wind_speed, "method 'onViewClicked'");
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_mode_wind_direction, "method 'onViewClicked'");
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_mode_nigt, "method 'onViewClicked'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_mode_mute, "method 'onViewClicked'");
    view2131296443 = view;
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
    // Reading target and then clearing it lets a second call find null and throw instead of
    // clearing twice.
    AirActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; code that reads them after
    // unbind gets null.
    target.titleMiddleTv = null;
    target.rightTv = null;
    target.iconTop = null;
    target.textAir = null;
    target.textAirTemp = null;
    target.iconWindUpdown = null;
    target.iconGale = null;
    target.iconWindDown = null;
    target.iconNigt = null;
    target.iconMute = null;

    // Each anonymous listener holds the final target, so removing the listeners keeps the views
    // from holding the activity after it is finished.
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
