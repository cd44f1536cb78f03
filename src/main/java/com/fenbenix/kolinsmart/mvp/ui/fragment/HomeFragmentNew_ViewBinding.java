/*
 * Looks up the views of a HomeFragmentNew layout, stores them in the fragment's fields and wires
 * their click handlers, and unbind later undoes all of it. The constructor resolves each view
 * under the given root through ButterKnife's Utils, which throws if a required id is missing or
 * the view has the wrong type, so a layout that drops one of these ids fails as soon as it is
 * bound. Four clickable views are also kept in fields of this binding so that unbind can detach
 * their listeners. The constructor is marked for the UI thread, and unbind works only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  /**
   * The fragment while it is bound; unbind sets this to null and uses that null to reject a second
   * call.
   */
  private HomeFragmentNew target;

  /**
   * The four fields named by numbers hold the views that got a click listener, so that unbind can
   * remove each listener again.
   */
  private View view2131296669;

  private View view2131296323;

  private View view2131296960;

  private View view2131296668;

  @UiThread
  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    target.ivBigIcom = Utils.findRequiredViewAsType(source, R.id.iv_room_icon, "field 'ivBigIcom'", ImageView.class);
    target.ivSmallIcon = Utils.findRequiredViewAsType(source, R.id.iv_room_small_icon, "field 'ivSmallIcon'", ImageView.class);
    target.smallTitle = Utils.findRequiredViewAsType(source, R.id.rl_small_title, "field 'smallTitle'", RelativeLayout.class);
    target.bigTitle = Utils.findRequiredViewAsType(source, R.id.rl_big_title, "field 'bigTitle'", RelativeLayout.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    // The add-device button is both a field and a click source: findRequiredView fetches it
    // untyped, castView checks that it is a Button, and the same view is saved for unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_dev, "field 'centerAddDevice' and method 'onViewClicked'");
    target.centerAddDevice = Utils.castView(view, R.id.btn_add_dev, "field 'centerAddDevice'", Button.class);
    view2131296323 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The add-device button, the message icon and the add icon all call the same
        // onViewClicked, which has to tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_dev_list, "field 'recyclerView'", RecyclerView.class);
    // The room layout is the one clickable view that calls selectRoom instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_room_layout, "field 'roomLayout' and method 'selectRoom'");
    target.roomLayout = Utils.castView(view, R.id.rl_room_layout, "field 'roomLayout'", RelativeLayout.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRoom(p0);
      }
    });
    target.downicon = Utils.findRequiredViewAsType(source, R.id.tv_down_icon, "field 'downicon'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvSmallRoomName = Utils.findRequiredViewAsType(source, R.id.tv_small_room, "field 'tvSmallRoomName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_nav_msg, "field 'ivMsg'", ImageView.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSmallStatus = Utils.findRequiredViewAsType(source, R.id.tv_small_security, "field 'tvSmallStatus'", TextView.class);
    target.tvStartCount = Utils.findRequiredViewAsType(source, R.id.tv_starting_count, "field 'tvStartCount'", TextView.class);
    target.tvSmallStartCount = Utils.findRequiredViewAsType(source, R.id.tv_dev_count, "field 'tvSmallStartCount'", TextView.class);
    target.homeTitleTest = Utils.findRequiredViewAsType(source, R.id.change_server, "field 'homeTitleTest'", TextView.class);
    // The add icon is bound only for its click: no fragment field receives it, so this binding
    // holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_nav_add, "method 'onViewClicked'");
    view2131296668 = view;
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
    HomeFragmentNew target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to a view tree that is being torn down.
    target.ivBigIcom = null;
    target.ivSmallIcon = null;
    target.smallTitle = null;
    target.bigTitle = null;
    target.abl_bar = null;
    target.centerAddDevice = null;
    target.recyclerView = null;
    target.roomLayout = null;
    target.downicon = null;
    target.tvRoomName = null;
    target.tvSmallRoomName = null;
    target.tvCity = null;
    target.ivCity = null;
    target.ivMsg = null;
    target.tvStatus = null;
    target.tvSmallStatus = null;
    target.tvStartCount = null;
    target.tvSmallStartCount = null;
    target.homeTitleTest = null;

    // Each anonymous listener captures target, so removing the listeners also removes the last
    // path from these views back to the fragment.
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
  }
}
