/*
 * Binds the coffee machine screen's views into KolinCoffeeMakerActivity's fields, and clears them
 * again. By id, the views fall into these groups: the title bar; two ScrollViews for home and
 * progress; the home readouts and option labels, with a water-level bar and a cup-count SeekBar;
 * the progress readouts, with a round progress bar and a stop label; and a bottom row of actions.
 * Construction fills all twenty-nine fields in one pass, and unbind clears every one of them,
 * once.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.coffeeview.CoffeeNodeProgressBar;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.coffeeview.CoffeeRoundProgressBar;

/**
 * 简述：咖啡机
 */
public class KolinCoffeeMakerActivity_ViewBinding implements Unbinder {
  private KolinCoffeeMakerActivity target;

  @UiThread public KolinCoffeeMakerActivity_ViewBinding(KolinCoffeeMakerActivity target) {
    // Looks up views in the window's decor view, which holds these ids only once the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KolinCoffeeMakerActivity_ViewBinding(KolinCoffeeMakerActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, if the id is missing or the
    // view is of another class. One failure stops the whole binding, and the fields assigned
    // before it stay set.
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'title_left'", LinearLayout.class);
    target.title_midele_tv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'title_midele_tv'", TextView.class);
    target.title_middle_tip = Utils.findRequiredViewAsType(source, R.id.title_middle_tip, "field 'title_middle_tip'", TextView.class);
    target.title_right_iv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    // The home and progress ScrollViews are bound by their ids only. Binding sets no visibility or
    // content on any view.
    target.sl_coffee_layout_home = Utils.findRequiredViewAsType(source, R.id.sl_coffee_layout_home, "field 'sl_coffee_layout_home'", ScrollView.class);
    target.sl_coffee_layout_progress = Utils.findRequiredViewAsType(source, R.id.sl_coffee_layout_progress, "field 'sl_coffee_layout_progress'", ScrollView.class);
    target.ll_coffee_bottom = Utils.findRequiredViewAsType(source, R.id.ll_coffee_bottom, "field 'll_coffee_bottom'", LinearLayout.class);
    target.tv_coffee_state = Utils.findRequiredViewAsType(source, R.id.tv_coffee_state, "field 'tv_coffee_state'", TextView.class);
    target.tv_coffee_mode = Utils.findRequiredViewAsType(source, R.id.tv_coffee_mode, "field 'tv_coffee_mode'", TextView.class);
    target.tv_coffee_cup_num = Utils.findRequiredViewAsType(source, R.id.tv_coffee_cup_num, "field 'tv_coffee_cup_num'", TextView.class);
    target.tv_coffee_mic = Utils.findRequiredViewAsType(source, R.id.tv_coffee_mic, "field 'tv_coffee_mic'", TextView.class);
    target.tv_coffee_mode_grind = Utils.findRequiredViewAsType(source, R.id.tv_coffee_mode_grind, "field 'tv_coffee_mode_grind'", TextView.class);
    target.tv_coffee_mode_powder = Utils.findRequiredViewAsType(source, R.id.tv_coffee_mode_powder, "field 'tv_coffee_mode_powder'", TextView.class);
    target.tv_coffee_mic_1 = Utils.findRequiredViewAsType(source, R.id.tv_coffee_mic_1, "field 'tv_coffee_mic_1'", TextView.class);
    target.tv_coffee_mic_2 = Utils.findRequiredViewAsType(source, R.id.tv_coffee_mic_2, "field 'tv_coffee_mic_2'", TextView.class);
    target.tv_coffee_mic_3 = Utils.findRequiredViewAsType(source, R.id.tv_coffee_mic_3, "field 'tv_coffee_mic_3'", TextView.class);
    target.tv_coffee_cup_num_tip = Utils.findRequiredViewAsType(source, R.id.tv_coffee_cup_num_tip, "field 'tv_coffee_cup_num_tip'", TextView.class);
    // CoffeeNodeProgressBar is a custom view class, so the type check fails if the layout declares
    // a different class under this id.
    target.pb_coffee_water_level = Utils.findRequiredViewAsType(source, R.id.pb_coffee_water_level, "field 'pb_coffee_water_level'", CoffeeNodeProgressBar.class);
    // Binding only stores the SeekBar. No range or listener is set here.
    target.sb_coffee_cup_num_select = Utils.findRequiredViewAsType(source, R.id.sb_coffee_cup_num_select, "field 'sb_coffee_cup_num_select'", SeekBar.class);
    // As with the water-level bar, the layout must declare a CoffeeRoundProgressBar under this id.
    target.pb_progress_coffee_state = Utils.findRequiredViewAsType(source, R.id.pb_progress_coffee_state, "field 'pb_progress_coffee_state'", CoffeeRoundProgressBar.class);
    target.tv_coffee_progress_tip = Utils.findRequiredViewAsType(source, R.id.tv_coffee_progress_tip, "field 'tv_coffee_progress_tip'", TextView.class);
    target.tv_coffee_progress_mode = Utils.findRequiredViewAsType(source, R.id.tv_coffee_progress_mode, "field 'tv_coffee_progress_mode'", TextView.class);
    target.tv_coffee_progress_cup_num = Utils.findRequiredViewAsType(source, R.id.tv_coffee_progress_cup_num, "field 'tv_coffee_progress_cup_num'", TextView.class);
    target.tv_coffee_progress_mic = Utils.findRequiredViewAsType(source, R.id.tv_coffee_progress_mic, "field 'tv_coffee_progress_mic'", TextView.class);
    // The field is tv_coffee_progress_stop, but its id is tv_coffe_progress_stop. The message
    // string uses the field name, so errors name the field, not the id.
    target.tv_coffee_progress_stop = Utils.findRequiredViewAsType(source, R.id.tv_coffe_progress_stop, "field 'tv_coffee_progress_stop'", TextView.class);
    target.tv_coffee_appointment = Utils.findRequiredViewAsType(source, R.id.tv_coffee_appointment, "field 'tv_coffee_appointment'", TextView.class);
    target.tv_coffee_start_up = Utils.findRequiredViewAsType(source, R.id.tv_coffee_start_up, "field 'tv_coffee_start_up'", TextView.class);
    target.tv_coffee_clean = Utils.findRequiredViewAsType(source, R.id.tv_coffee_clean, "field 'tv_coffee_clean'", TextView.class);
    // Uses findRequiredView with no type, because the field holds a plain View. Only a missing id
    // fails here.
    target.view_coffee_clean = Utils.findRequiredView(source, R.id.view_coffee_clean, "field 'view_coffee_clean'");
  }

  @Override @CallSuper public void unbind() {
    KolinCoffeeMakerActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no view references
    // after unbind. A field added to the constructor must be cleared here too.
    target.title_left = null;
    target.title_midele_tv = null;
    target.title_middle_tip = null;
    target.title_right_iv = null;
    target.sl_coffee_layout_home = null;
    target.sl_coffee_layout_progress = null;
    target.ll_coffee_bottom = null;
    target.tv_coffee_state = null;
    target.tv_coffee_mode = null;
    target.tv_coffee_cup_num = null;
    target.tv_coffee_mic = null;
    target.tv_coffee_mode_grind = null;
    target.tv_coffee_mode_powder = null;
    target.tv_coffee_mic_1 = null;
    target.tv_coffee_mic_2 = null;
    target.tv_coffee_mic_3 = null;
    target.tv_coffee_cup_num_tip = null;
    target.pb_coffee_water_level = null;
    target.sb_coffee_cup_num_select = null;
    target.pb_progress_coffee_state = null;
    target.tv_coffee_progress_tip = null;
    target.tv_coffee_progress_mode = null;
    target.tv_coffee_progress_cup_num = null;
    target.tv_coffee_progress_mic = null;
    target.tv_coffee_progress_stop = null;
    target.tv_coffee_appointment = null;
    target.tv_coffee_start_up = null;
    target.tv_coffee_clean = null;
    target.view_coffee_clean = null;
  }
}
