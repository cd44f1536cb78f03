package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

/**
 * Fills the dialog's seven fields, sends tv_clear_title clicks to clearTitle and checkbox changes
 * to onChange. It keeps those two views so unbind can remove their listeners.
 */
public class EditSubDevDialog_ViewBinding implements Unbinder {
  private EditSubDevDialog target;

  private View tvClearTitleView;
  private View checkboxView;

  @UiThread
  public EditSubDevDialog_ViewBinding(EditSubDevDialog target) {
    // Searches the decor view, so it must be built after setContentView. The dialog itself binds
    // with its inflated content view, which uses the constructor below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSubDevDialog_ViewBinding(final EditSubDevDialog target, View source) {
    this.target = target;

    View view;
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'editText'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_select, "field 'listView'", ListView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_show_select, "field 'tvSelect'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_title, "method 'clearTitle'");
    tvClearTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTitle(p0);
      }
    });
    // The checkbox has no field; its view is cast to CompoundButton only to attach the listener.
    view = Utils.findRequiredView(source, R.id.checkbox, "method 'onChange'");
    checkboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChange(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSubDevDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.editText = null;
    target.listView = null;
    target.tvSelect = null;
    target.tvTip = null;

    tvClearTitleView.setOnClickListener(null);
    tvClearTitleView = null;
    ((CompoundButton) checkboxView).setOnCheckedChangeListener(null);
    checkboxView = null;
  }
}
