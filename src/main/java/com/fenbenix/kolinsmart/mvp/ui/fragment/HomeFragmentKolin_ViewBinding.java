/*
 * Binds HomeFragmentKolin's @BindView fields to views in a given layout tree and routes clicks on
 * the add button, the message icon and the add icon to onViewClicked. The constructor does all the
 * lookups and listener wiring at once, keeping the three clickable views so that unbind can remove
 * their listeners. unbind then nulls every bound field and listener, and may run only once per
 * binding.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class HomeFragmentKolin_ViewBinding implements Unbinder {
  private HomeFragmentKolin target;

  private View centerAddDeviceView;

  private View ivMsgView;

  private View ivNavAddView;

  @UiThread
  public HomeFragmentKolin_ViewBinding(final HomeFragmentKolin target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the tree or the view has the wrong
    // type, so the layout must contain every bound id.
    target.ll_home_frag_no_device = Utils.findRequiredViewAsType(source, R.id.ll_home_frag_no_device, "field 'll_home_frag_no_device'", LinearLayout.class);
    target.cl_home_frag = Utils.findRequiredViewAsType(source, R.id.cl_home_frag, "field 'cl_home_frag'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_dev, "field 'centerAddDevice' and method 'onViewClicked'");
    target.centerAddDevice = Utils.castView(view, R.id.btn_add_dev, "field 'centerAddDevice'", Button.class);
    centerAddDeviceView = view;
    // A debouncing listener ignores a further click that arrives before its reset runs on the main
    // thread, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_dev_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_nav_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTitleTest = Utils.findRequiredViewAsType(source, R.id.change_server, "field 'homeTitleTest'", TextView.class);
    target.tv_user_home_name = Utils.findRequiredViewAsType(source, R.id.tv_user_home_name, "field 'tv_user_home_name'", TextView.class);
    target.iv_home_title = Utils.findRequiredViewAsType(source, R.id.iv_home_title, "field 'iv_home_title'", ImageView.class);
    target.recyclerView_scene = Utils.findRequiredViewAsType(source, R.id.rcv_scene_list, "field 'recyclerView_scene'", RecyclerView.class);
    // This icon has no field; it is looked up only to attach its click handler, and kept in
    // ivNavAddView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_nav_add, "method 'onViewClicked'");
    ivNavAddView = view;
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
    HomeFragmentKolin target = this.target;
    // A second unbind throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_home_frag_no_device = null;
    target.cl_home_frag = null;
    target.centerAddDevice = null;
    target.recyclerView = null;
    target.ivMsg = null;
    target.homeTitleTest = null;
    target.tv_user_home_name = null;
    target.iv_home_title = null;
    target.recyclerView_scene = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer hold
    // it once unbound.
    centerAddDeviceView.setOnClickListener(null);
    centerAddDeviceView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivNavAddView.setOnClickListener(null);
    ivNavAddView = null;
  }
}
