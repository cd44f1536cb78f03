/*
 * Binds scene entries into list rows that show the name, schedule time, repeat days, a count of
 * online over linked devices, and an on/off toggle. Taps on the toggle go to an
 * OnItemEditClickListener, together with the flag value the scene should switch to. The list is
 * replaced with setData or shrunk with delData, and both refresh the whole list. The static
 * getDayShowText turns English day names into a localized repeat label built from the same day
 * abbreviations.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWScenes;
import com.fenbenix.kolinsmart.utils.Constant.SceneIconRelate;
import com.fenbenix.kolinsmart.utils.serverdataconvert.HourMinute;
import com.fenbenix.kolinsmart.utils.serverdataconvert.WeekenToShow;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SceneListViewAdapter extends DefaultAdapter<AWScenes> {

    private OnItemEditClickListener mOnItemEditClickListener = null;

    /**
     * Index 0 is Sunday and 6 is Saturday, which matches the dayIndex values in getDayShowText.
     * The strings are resolved once, when the class loads, so AppContext must already hold a
     * context by then, and a later language change does not update them.
     */
    private static String[] daysStrs = {
            AppContext.getContext().getResources().getString(R.string.sun_),
            AppContext.getContext().getResources().getString(R.string.mon_),
            AppContext.getContext().getResources().getString(R.string.tues_),
            AppContext.getContext().getResources().getString(R.string.wed_),
            AppContext.getContext().getResources().getString(R.string.thur_),
            AppContext.getContext().getResources().getString(R.string.fri_),
            AppContext.getContext().getResources().getString(R.string.sat_)
    };

    public SceneListViewAdapter() {
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_scene_2;
    }

    @Override
    public BaseHolder<AWScenes> getHolder(View v, int viewType) {
        return new BaseHolder<AWScenes>(v){
            @Override
            public void setData(final AWScenes scenes, int position) {
                ImageView iv =  itemView.findViewById(R.id.iv_scene_item_icon);
                TextView tv =  itemView.findViewById(R.id.tv_scene_item_text);
                ImageView edit =  itemView.findViewById(R.id.tv_scene_item_edit);
                TextView time =  itemView.findViewById(R.id.tv_time);
                TextView repeat =  itemView.findViewById(R.id.tv_repeat);
                TextView devCount =  itemView.findViewById(R.id.tv_dev_count);

                // Device count text has three cases. Zero commands shows the empty text in red.
                // Commands with none online shows the offline text in red. Otherwise, with for
                // example 3 online of 5, it shows the relate_device label followed by "3/5" in
                // grey.
                if(scenes.cmdCount < 1){
                    devCount.setText(R.string.empty_relate_device);
                    devCount.setTextColor(Color.parseColor("#e26969"));
                }else if (scenes.onlineCmdCount < 1){
                    devCount.setText(R.string.offline_relate_device);
                    devCount.setTextColor(Color.parseColor("#e26969"));
                }else {
                    devCount.setText(AppContext.getContext().getResources().getString(R.string.relate_device) + scenes.onlineCmdCount + "/" + scenes.cmdCount);
                    devCount.setTextColor(Color.parseColor("#666666"));
                }
                time.setText(HourMinute.convert(scenes.taskTime));
                repeat.setText(WeekenToShow.singleWord(scenes.taskDay));
                tv.setText(scenes.sceneName);
                // The toggle is hidden only when the scene has neither repeat days nor a time.
                // Both branches are needed because a recycled row may carry the visibility set by
                // an earlier item.
                if(WeekenToShow.isEmptyDay(scenes.taskDay) && HourMinute.isEmptyHourMinute(scenes.taskTime)){
                    if(edit.getVisibility() == View.VISIBLE){
                        edit.setVisibility(View.GONE);
                    }
                }else{
                    if(edit.getVisibility() == View.GONE){
                        edit.setVisibility(View.VISIBLE);
                    }
                }
                // -1 means no icon was chosen. For a flag other than 0, 1 or 2, the icon, toggle
                // image and alphas keep whatever the recycled row last showed.
                int icon = -1;
                // Flag 2 shows the on image at full opacity. Flags 0 and 1 both show the off image
                // and dim the time and repeat text to half opacity.
                if(2 == scenes.flag){
                    edit.setImageResource(R.drawable.btn_on);
                    icon = SceneIconRelate.getSceneIcon(scenes.img);
                    time.setAlpha(1f);
                    repeat.setAlpha(1f);
                }else if(0 == scenes.flag ){
                    edit.setImageResource(R.drawable.btn_off);
                    icon = SceneIconRelate.getSceneIcon(scenes.img);
                    time.setAlpha(0.5f);
                    repeat.setAlpha(0.5f);
                }else if(1 == scenes.flag ){
                    edit.setImageResource(R.drawable.btn_off);
                    icon = SceneIconRelate.getSceneIcon(scenes.img);
                    time.setAlpha(0.5f);
                    repeat.setAlpha(0.5f);
                }
                if(icon != - 1){
                    iv.setImageResource(icon);
                }
                // The listener is read at click time, so one set after binding still receives
                // taps. Flag 2 requests 1, which turns the scene off. Any other flag requests 2,
                // which turns it on.
                edit.setOnClickListener(v1 -> {
                    if(mOnItemEditClickListener != null){
                        if(2 == scenes.flag){
                            //关闭
                            mOnItemEditClickListener.onEditClick(scenes, 1);
                        }else {
                            //开启
                            mOnItemEditClickListener.onEditClick(scenes, 2);
                        }
                    }
                });
            }
        };
    }

    /**
     * Null or empty gives "--". Seven entries give the everyday text. Otherwise each name is
     * mapped to 0..6, and unknown names are skipped. For example, ["Friday","Monday"] becomes
     * [5,1], is sorted to [1,5], and yields the Monday abbreviation followed by the Friday one.
     */
    public static String getDayShowText(List<String> list){

        if(list == null || list.size() == 0){
            return "--";
        }

        // The check is on the number of entries, not on distinct days.
        if(list.size() == 7){
            return AppContext.getContext().getResources().getString(R.string.everyday);
        }else {
            StringBuilder sb = new StringBuilder();

            List<Integer> intList = new ArrayList<>();

            int workdays = 0;
            int weekends = 0;
            for(int i = 0 ; i < list.size() ; i++){

                String s = list.get(i);

                int dayIndex = -1;
                switch (s){
                    case "Monday":
                        dayIndex = 1;
                        break;
                    case "Tuesday":
                        dayIndex = 2;
                        break;
                    case "Wednesday":
                        dayIndex = 3;
                        break;
                    case "Thursday":
                        dayIndex = 4;
                        break;
                    case "Friday":
                        dayIndex = 5;
                        break;
                    case "Saturday":
                        dayIndex = 6;
                        break;
                    case "Sunday":
                        dayIndex = 0;
                        break;
                    default:
                        break;
                }

                switch (dayIndex){
                    case 0:
                        weekends += 1;
                        intList.add(0);
                        break;
                    case 1:
                        workdays += 1;
                        intList.add(1);
                        break;
                    case 2:
                        workdays += 1;
                        intList.add(2);
                        break;
                    case 3:
                        workdays += 1;
                        intList.add(3);
                        break;
                    case 4:
                        workdays += 1;
                        intList.add(4);
                        break;
                    case 5:
                        workdays += 1;
                        intList.add(5);
                        break;
                    case 6:
                        weekends += 1;
                        intList.add(6);
                        break;
                    default:
                        break;
                }
            }

            // Exactly five weekday entries and no weekend entries give the workday label. Two
            // weekend entries and no weekday entries give the weekend label.
            if(workdays == 5 && weekends == 0){
                return AppContext.getContext().getResources().getString(R.string.workday);
            }

            if(weekends ==2 && workdays == 0){
                return AppContext.getContext().getResources().getString(R.string.weekend);
            }

            Collections.sort(intList);

            for(Integer integer : intList){
                sb.append(daysStrs[integer]);
            }
            // trim drops whitespace at the ends of the joined abbreviations. A list whose names
            // are all unknown gives an empty string here, not "--".
            return sb.toString().trim();

        }
    }


    /**
     * Stores the caller's list reference and redraws every row.
     */
    public void setData(List<AWScenes> mInfos){
        this.mInfos = mInfos;
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to scenes and redraws every row.
     */
    public void delData(AWScenes scenes){
        mInfos.remove(scenes);
        notifyDataSetChanged();
    }

    public AWScenes getItem(int position){
        return mInfos.get(position);
    }

    public interface OnItemEditClickListener {
        /**
         * type is the target flag the click handler sends, 1 to switch off or 2 to switch on.
         */
        void onEditClick(AWScenes scenes, int type);
    }

    public void setOnItemEditClickListener(OnItemEditClickListener mOnItemEditClickListener) {
        this.mOnItemEditClickListener = mOnItemEditClickListener;
    }
}
