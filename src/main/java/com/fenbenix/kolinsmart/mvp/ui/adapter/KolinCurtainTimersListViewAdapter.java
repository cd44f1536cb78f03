/*
 * Lists curtain timers in a jess-arms DefaultAdapter, one xr_item_switch_timers row per
 * KolinCurtainTimerModel1. Callers replace or shrink the list through setData and delData, and
 * each call triggers a full rebind. The holder from getHolder fills a row with the time, the
 * repeat text from getDayShowText, the curtain action derived from the open value, and the enabled
 * switch icon. Taps on that switch icon go to the listener set through
 * setOnImageViewClickListener, which is read at tap time, so it may be attached after rows are
 * bound.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.curtainmanager.KolinCurtainTimerModel1;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.superlog.SLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KolinCurtainTimersListViewAdapter extends DefaultAdapter<KolinCurtainTimerModel1> {
    private Context mContext;

    public KolinCurtainTimersListViewAdapter(Context mContext){
        this.mContext = mContext;
    }
    /**
     * The caller's list itself becomes the backing list, so later edits the caller makes to it
     * appear at the next rebind.
     */
    public void setData(List<KolinCurtainTimerModel1> infos){
        this.mInfos = infos;
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to timer; if none matches, the list is unchanged but every
     * row is still redrawn.
     */
    public void delData(KolinCurtainTimerModel1 timer){
        mInfos.remove(timer);
        notifyDataSetChanged();
    }

    @Override
    public KolinCurtainTimerModel1 getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public BaseHolder<KolinCurtainTimerModel1> getHolder(View v, int viewType) {
        BaseHolder holder = new BaseHolder<KolinCurtainTimerModel1>(v) {
            @Override
            public void setData(KolinCurtainTimerModel1 data, int position) {
                SLog.e(data.toString());
                ImageView ivSwitchEnabled = (ImageView) itemView.findViewById(R.id.iv_switch_timer_enabled);
                TextView tvSwitchTime = (TextView) itemView.findViewById(R.id.tv_switch_time);
                TextView tvSwitchRepetition = (TextView) itemView.findViewById(R.id.tv_switch_repetition);
                TextView tvSwitchAction = (TextView) itemView.findViewById(R.id.tv_switch_action);
                // Only the minute is zero-padded: hour 7 with minute 5 shows as 7:05, hour 7 with
                // minute 30 shows as 7:30, and the hour is printed as a plain number.
                if (data.getMinute() < 10) {
                    tvSwitchTime.setText(data.getHour() + ":" + '0' + data.getMinute());
                } else {
                    tvSwitchTime.setText(data.getHour() + ":" + data.getMinute());
                }
                tvSwitchRepetition.setText(getDayShowText(data.getDays()));
                // The open value picks the label: 100 gives the on string, 0 gives the off string,
                // and anything else gives the open string followed by the number and a percent
                // sign, so 40 shows as the open text then 40%.
                if (data.getOpenFlag() == 100)
                {
                    tvSwitchAction.setText(R.string.curtain_on);
                }
                else if(data.getOpenFlag() == 0){
                    tvSwitchAction.setText(R.string.curtain_off);
                }
                else {
                    tvSwitchAction.setText(mContext.getString(R.string.open) + data.getOpenFlag() + "%");
                }
                if (data.isEnabledFlag()) {
                    ivSwitchEnabled.setImageResource(R.mipmap.btn_on);
                } else {
                    ivSwitchEnabled.setImageResource(R.mipmap.btn_off);
                }
                // A fresh listener is attached on each bind, so a recycled row reports the model
                // and position from its latest bind.
                ivSwitchEnabled.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIvClickListiener != null) {
                            mIvClickListiener.OnImageViewClickListener(data, position);
                        }
                    }
                });
            }
        };
        return holder;
    }

    private OnImageViewClickListener mIvClickListiener = null;

    public void setOnImageViewClickListener(OnImageViewClickListener mIvClickListiener) {
        this.mIvClickListiener = mIvClickListiener;
    }

    public interface OnImageViewClickListener {
        void OnImageViewClickListener(KolinCurtainTimerModel1 timer, int position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_switch_timers;
    }



    /**
     * Short weekday labels indexed 0 for Sunday through 6 for Saturday, matching the numbers
     * getDayShowText assigns; they are read from resources once, when the class is first loaded,
     * so AppContext must already hold a context by then.
     */
    private static String[] daysStrs=
            {AppContext.getContext().getResources().getString(R.string.sun_)
            ,AppContext.getContext().getResources().getString(R.string.mon_)
            ,AppContext.getContext().getResources().getString(R.string.tues_)
            ,AppContext.getContext().getResources().getString(R.string.wed_)
            ,AppContext.getContext().getResources().getString(R.string.thur_)
            ,AppContext.getContext().getResources().getString(R.string.fri_)
            ,AppContext.getContext().getResources().getString(R.string.sat_)};


    /**
     * Empty or null gives the one-time label, and exactly seven entries give the everyday label,
     * judged by size alone. Otherwise each known name maps to 0 to 6. Monday to Friday bump
     * workdaySize and fall through into the add, while Sunday and Saturday are only added and then
     * bump weekendSday. Five weekdays with no weekend day give the workday label; Saturday plus
     * Sunday with no weekday give the weekend label.
     */
    public static String getDayShowText(List<String> dayList){
        if(dayList==null || dayList.size()==0){
            return AppContext.getContext().getResources().getString(R.string.do_only_one);
        }
        if(dayList.size()==7){
            return AppContext.getContext().getResources().getString(R.string.everyday);
        }
        StringBuilder strBuil = new StringBuilder();
        int workdaySize = 0;
        int weekendSday = 0;
        List<Integer> sortedNums = new ArrayList<>();
        for (int i=0;i<dayList.size();i++){
            // unknown day names are skipped
            int day = -1;
            switch (dayList.get(i)){
                case "Sunday":
                    day = 0;
                    break;
                case "Monday":
                    day = 1;
                    break;
                case "Tuesday":
                    day = 2;
                    break;
                case "Wednesday":
                    day = 3;
                    break;
                case "Thursday":
                    day = 4;
                    break;
                case "Friday":
                    day = 5;
                    break;
                case "Saturday":
                    day = 6;
                    break;
            }
            switch (day){
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    workdaySize++;
                case 0:
                case 6:
                    sortedNums.add(day);
                    break;
            }
            if(day==0 || day==6)
                weekendSday++;
        }
        if(workdaySize==5 && weekendSday==0){
            return AppContext.getContext().getResources().getString(R.string.workday);
        }
        if(weekendSday==2 && workdaySize==0) {
            return AppContext.getContext().getResources().getString(R.string.weekend);
        }
        //对时间重排序
        Collections.sort(sortedNums);
        // Labels are joined with no separator in Sunday-first order: Friday and Monday sort to 1
        // and 5 and give the Monday label then the Friday label, and a repeated day repeats its
        // label.
        for (int num:sortedNums) {
            strBuil.append(daysStrs[num]);
        }
        return strBuil.toString().trim();
    }

    public static String getTimeShowText(int hour,int minute){
        return "";
    }
}
