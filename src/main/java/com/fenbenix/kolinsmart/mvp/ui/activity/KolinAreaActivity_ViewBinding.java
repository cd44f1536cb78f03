/*
 * Connects the annotated view fields of KolinAreaActivity to views found under a root view, and
 * clears them again. The one-argument constructor searches the activity's window decor view. Each
 * lookup fails with an exception naming the field when the id is missing or the view is of another
 * type. unbind may run only once: it drops the target first, so a second call throws
 * IllegalStateException, and then it sets all five fields to null.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools.SideBar;

public class KolinAreaActivity_ViewBinding implements Unbinder {
  private KolinAreaActivity target;

  @UiThread
  public KolinAreaActivity_ViewBinding(KolinAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinAreaActivity_ViewBinding(KolinAreaActivity target, View source) {
    this.target = target;

    // The quoted field names only appear in the exception message when a lookup fails.
    target.country_edt_search = Utils.findRequiredViewAsType(source, R.id.country_et_search, "field 'country_edt_search'", EditText.class);
    target.country_lv_countryList = Utils.findRequiredViewAsType(source, R.id.country_lv_list, "field 'country_lv_countryList'", ListView.class);
    target.country_iv_clearText = Utils.findRequiredViewAsType(source, R.id.country_iv_cleartext, "field 'country_iv_clearText'", ImageView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.country_sidebar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.country_dialog, "field 'dialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KolinAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.country_edt_search = null;
    target.country_lv_countryList = null;
    target.country_iv_clearText = null;
    target.sideBar = null;
    target.dialog = null;
  }
}
