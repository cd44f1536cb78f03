/*
 * Connects an AddRemoteBtnDialog to its layout. The constructor looks up every annotated view by
 * id, assigns it to the dialog's package-visible fields, and routes clicks on confirm and cancel
 * to onViewClicked. unbind reverses this by nulling those fields and removing the two click
 * listeners, and it may be called only once.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class AddRemoteBtnDialog_ViewBinding implements Unbinder {
  private AddRemoteBtnDialog target;

  /**
   * Kept so unbind can detach the confirm click listener.
   */
  private View view2131296361;

  /**
   * Kept so unbind can detach the cancel click listener.
   */
  private View view2131296335;

  @UiThread
  public AddRemoteBtnDialog_ViewBinding(AddRemoteBtnDialog target) {
    // Without an explicit root, the lookup searches the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemoteBtnDialog_ViewBinding(final AddRemoteBtnDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or has the
    // wrong type, so the layout and the fields must stay in sync.
    target.rgRoot = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rgRoot'", RadioGroup.class);
    target.radioImage = Utils.findRequiredViewAsType(source, R.id.radio_image, "field 'radioImage'", RadioButton.class);
    target.radioText = Utils.findRequiredViewAsType(source, R.id.radio_text, "field 'radioText'", RadioButton.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.ivIconSelect = Utils.findRequiredViewAsType(source, R.id.icon_select, "field 'ivIconSelect'", ImageView.class);
    target.ivIconSelectDirector = Utils.findRequiredViewAsType(source, R.id.icon_select_director, "field 'ivIconSelectDirector'", ImageView.class);
    target.vIconRoot = Utils.findRequiredView(source, R.id.icon_root, "field 'vIconRoot'");
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view2131296361 = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // confirm does not report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRemoteBtnDialog target = this.target;
    // A second unbind is rejected because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgRoot = null;
    target.radioImage = null;
    target.radioText = null;
    target.editName = null;
    target.ivIconSelect = null;
    target.ivIconSelectDirector = null;
    target.vIconRoot = null;

    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
