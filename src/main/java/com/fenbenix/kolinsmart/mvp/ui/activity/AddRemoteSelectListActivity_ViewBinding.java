/*
 * Binds the views of AddRemoteSelectListActivity's layout to its public fields and routes clicks
 * on the search button and the left title area to its onViewClicked. The constructor looks up
 * every view, fails if one is missing, and attaches the click listeners. unbind reverses that work
 * once: it nulls the fields and detaches the two listeners.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.widget.SideBar;

public class AddRemoteSelectListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private AddRemoteSelectListActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View viewSearchStart;

  private View viewTitleLeft;

  @UiThread
  public AddRemoteSelectListActivity_ViewBinding(AddRemoteSelectListActivity target) {
    // With no root given, the window's decor view is the root, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemoteSelectListActivity_ViewBinding(final AddRemoteSelectListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mIndexBar'", SideBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    target.dialogText = Utils.findRequiredViewAsType(source, R.id.text_az, "field 'dialogText'", TextView.class);
    target.searchContentEt = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContentEt'", EditText.class);
    // One lookup serves both the field and the click listener, and the description names both so a
    // failure message says what needed the view.
    view = Utils.findRequiredView(source, R.id.search_start, "field 'search_start' and method 'onViewClicked'");
    target.search_start = Utils.castView(view, R.id.search_start, "field 'search_start'", ImageView.class);
    viewSearchStart = view;
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // so one tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptySearch = Utils.findRequiredViewAsType(source, R.id.empty_search, "field 'emptySearch'", TextView.class);
    // The left title area has no field, only a listener, so it is stored just for unbind.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    viewTitleLeft = view;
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
    AddRemoteSelectListActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.mIndexBar = null;
    target.mListView = null;
    target.dialogText = null;
    target.searchContentEt = null;
    target.search_start = null;
    target.emptySearch = null;

    // The listeners are detached here because they hold the activity, and views that outlive it
    // would otherwise keep it reachable.
    viewSearchStart.setOnClickListener(null);
    viewSearchStart = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
