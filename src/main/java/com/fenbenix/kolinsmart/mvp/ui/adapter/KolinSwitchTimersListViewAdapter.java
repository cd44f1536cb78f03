/*
 * Shows a device's switch timers as list rows, each with its time, repeat days, on/off action and
 * an enable toggle. The hosting screen supplies the list through setData, removes entries with
 * delData, and receives toggle taps through OnImageViewClickListener. The static getDayShowText
 * turns a list of English weekday names into one display string and can be used without an adapter
 * instance.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.switchsmanager.KolinSwitchTimerModel1;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.superlog.SLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KolinSwitchTimersListViewAdapter extends DefaultAdapter<KolinSwitchTimerModel1> {

    /**
     * Short weekday labels read once, when the class loads, from the application context's
     * resources. The index order runs Sunday = 0 to Saturday = 6, which is the same numbering
     * getDayShowText uses to look them up.
     */
    private static String[] daysStrs = new String[]{
            AppContext.getContext().getResources().getString(R.string.sun_),
            AppContext.getContext().getResources().getString(R.string.mon_),
            AppContext.getContext().getResources().getString(R.string.tues_),
            AppContext.getContext().getResources().getString(R.string.wed_),
            AppContext.getContext().getResources().getString(R.string.thur_),
            AppContext.getContext().getResources().getString(R.string.fri_),
            AppContext.getContext().getResources().getString(R.string.sat_)};


    /**
     * Callback for a tap on a row's enable icon; it gets the row's model and adapter position so
     * the caller can flip the flag and refresh the row.
     */
    public interface OnImageViewClickListener {
        void OnImageViewClickListener(KolinSwitchTimerModel1 data, int position);
    }

    /**
     * Null until setOnImageViewClickListener is called; taps are ignored while it is null.
     */
    private OnImageViewClickListener mIvClickListiener = null;

    /**
     * Replaces the backing list reference rather than copying it, then redraws every row.
     */
    public void setData(List<KolinSwitchTimerModel1> mInfos) {
        this.mInfos = mInfos;
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to data using List.remove(Object), so it depends on the
     * model's equals; nothing changes if no element matches.
     */
    public void delData(KolinSwitchTimerModel1 data) {
        mInfos.remove(data);
        notifyDataSetChanged();
    }

    @Override
    public KolinSwitchTimerModel1 getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_switch_timers;
    }

    @Override
    public BaseHolder<KolinSwitchTimerModel1> getHolder(View v, int viewType) {
        return new BaseHolder<KolinSwitchTimerModel1>(v) {
            @Override
            public void setData(final KolinSwitchTimerModel1 data, final int position) {
                SLog.e(data.toString());
                ImageView ivSwitchTimerEnabled = (ImageView) itemView.findViewById(R.id.iv_switch_timer_enabled);
                TextView tvSwitchTime = (TextView) itemView.findViewById(R.id.tv_switch_time);
                TextView tvRepetition = (TextView) itemView.findViewById(R.id.tv_switch_repetition);
                TextView tvSwitchAction = (TextView) itemView.findViewById(R.id.tv_switch_action);
                // Pads only the minute to two digits, so hour 7 and minute 5 show as "7:05" while
                // the hour is never padded.
                if (data.getMinute() < 10) {
                    tvSwitchTime.setText(data.getHour() + ":0" + data.getMinute());
                } else {
                    tvSwitchTime.setText(data.getHour() + ":" + data.getMinute());
                }
                String dayShowText = getDayShowText(data.getDays());
                tvRepetition.setText(dayShowText);
                if (data.isOpenFlag()) {
                    tvSwitchAction.setText(R.string.switch_on);
                } else {
                    tvSwitchAction.setText(R.string.switch_off);
                }

                if (data.isEnabledFlag()) {
                    ivSwitchTimerEnabled.setImageResource(R.mipmap.btn_on);
                } else {
                    ivSwitchTimerEnabled.setImageResource(R.mipmap.btn_off);
                }

                // Set again on every bind so the click reports the model and position of the
                // current binding, not one left over from a reused view.
                ivSwitchTimerEnabled.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIvClickListiener != null) {
                            mIvClickListiener.OnImageViewClickListener(data, position);
                        }
                    }
                });
            }
        };
    }

    public void setOnImageViewClickListener(OnImageViewClickListener listiener) {
        this.mIvClickListiener = listiener;
    }

    /**
     * Yields "only once" for a null or empty list and "every day" for any seven entries. Otherwise
     * it maps each name to 0–6, counts weekdays and weekend days, and picks the workday label, the
     * weekend label or a joined list of short labels.
     */
    public static String getDayShowText(List<String> days) {
        if (days == null || days.size() == 0) {
            return AppContext.getContext().getResources().getString(R.string.do_only_one);
        }
        if (days.size() == 7) {
            return AppContext.getContext().getResources().getString(R.string.everyday);
        }
        StringBuilder builder = new StringBuilder();
        int workday = 0;
        int holidays = 0;

        List<Integer> showDays = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            String day = days.get(i);
            int iDay = -1;
            // Names other than the seven exact English spellings leave iDay at -1, and the next
            // switch then skips them entirely.
            switch (day) {
                case "Sunday":
                    iDay = 0;
                    break;
                case "Monday":
                    iDay = 1;
                    break;
                case "Tuesday":
                    iDay = 2;
                    break;
                case "Wednesday":
                    iDay = 3;
                    break;
                case "Thursday":
                    iDay = 4;
                    break;
                case "Friday":
                    iDay = 5;
                    break;
                case "Saturday":
                    iDay = 6;
                    break;
            }
            // Sunday (0) and Saturday (6) count as holidays and 1–5 as workdays; every matched day
            // is also kept for the fallback text.
            switch (iDay) {
                case 0:
                    holidays++;
                    showDays.add(0);
                    break;
                case 1:
                    workday++;
                    showDays.add(1);
                    break;
                case 2:
                    workday++;
                    showDays.add(2);
                    break;
                case 3:
                    workday++;
                    showDays.add(3);
                    break;
                case 4:
                    workday++;
                    showDays.add(4);
                    break;
                case 5:
                    workday++;
                    showDays.add(5);
                    break;
                case 6:
                    holidays++;
                    showDays.add(6);
                    break;
            }
        }
        // Five workdays and no weekend day gives the workday label, for example Monday through
        // Friday; Saturday plus Sunday alone gives the weekend label.
        if (workday == 5 && holidays == 0) {
            return AppContext.getContext().getResources().getString(R.string.workday);
        } else if (holidays == 2 && workday == 0) {
            return AppContext.getContext().getResources().getString(R.string.weekend);
        } else {
            // Sorting puts Sunday first, so ["Friday", "Monday"] becomes [1, 5] and shows the
            // Monday label followed by the Friday label, joined with no separator added.
            Collections.sort(showDays);
            for (Integer i : showDays) {
                builder.append(daysStrs[i]);
            }
            return builder.toString().trim();
        }
    }

    public static String getTimeShowText(int hour, int minute) {
        return "";
    }
}
