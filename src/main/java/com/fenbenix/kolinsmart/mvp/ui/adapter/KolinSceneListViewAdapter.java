/*
 * Shows scenes as rows with an icon, a name, a scheduled time, the repeat days, a related-device
 * note and a switch image. Tapping the switch reports the scene with 1 when it is on and 2 when it
 * is off to OnItemEditClickListener. The switch is hidden when both the days and the time are
 * empty. A static helper turns a list of English weekday names into display text: everyday,
 * workday, weekend, or the short localized names in Sunday-first order.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.kolinbean.KolinScene;
import com.fenbenix.kolinsmart.utils.Constant.SceneIconRelate;
import com.fenbenix.kolinsmart.utils.serverdataconvert.HourMinute;
import com.fenbenix.kolinsmart.utils.serverdataconvert.WeekenToShow;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KolinSceneListViewAdapter extends DefaultAdapter<KolinScene> {

    /**
     * Short day names indexed 0 for Sunday through 6 for Saturday, the same numbers getDayShowText
     * assigns. Being static, they are read from resources once, when the class loads.
     */
    private static String[] daysStrs = {
            AppContext.getContext().getResources().getString(R.string.sun_),
            AppContext.getContext().getResources().getString(R.string.mon_),
            AppContext.getContext().getResources().getString(R.string.tues_),
            AppContext.getContext().getResources().getString(R.string.wed_),
            AppContext.getContext().getResources().getString(R.string.thur_),
            AppContext.getContext().getResources().getString(R.string.fri_),
            AppContext.getContext().getResources().getString(R.string.sat_)};

    /**
     * Stays null until set, and the switch click handler returns early in that case.
     */
    private OnItemEditClickListener mOnItemEditClickListener = null;

    /**
     * 设置情景列表数据
     *
     * @param
     */
    public void setData(List<KolinScene> list) {
        this.mInfos = list;
        notifyDataSetChanged();
    }

    /**
     * 删除数据
     * 1.从父类的 mInfos 中移除
     * 2.调用notifyDataSetChanged()系统方法更新数据
     */
    public void delData(KolinScene scene) {
        // Removes by object, so only the first element equal to scene is removed. Nothing is
        // removed if there is no match.
        this.mInfos.remove(scene);
        notifyDataSetChanged();
    }


    /**
     * 获取指定位置的情景
     **/
    @Override
    public KolinScene getItem(int arg0) {
        return mInfos.get(arg0);
    }

    @Override
    public BaseHolder<KolinScene> getHolder(View view, int viewType) {
        return new BaseHolder<KolinScene>(view) {
            @Override
            public void setData(KolinScene data, int position) {

                ImageView ivItemIcon = itemView.findViewById(R.id.iv_scene_item_icon);
                TextView tvItemText = itemView.findViewById(R.id.tv_scene_item_text);
                ImageView tvItemEdit = itemView.findViewById(R.id.tv_scene_item_edit);
                TextView tvTime = itemView.findViewById(R.id.tv_time);
                TextView tvRepeat = itemView.findViewById(R.id.tv_repeat);
                TextView tvDevCount = itemView.findViewById(R.id.tv_dev_count);

                // A task list with at least one entry shows the related-device text in gray. A
                // null or empty list shows the empty note in red.
                if (data.getSceneTasks() != null && data.getSceneTasks().size() >= 1) {
                    tvDevCount.setText(AppContext.getContext().getResources().getString(R.string.relate_device));
                    tvDevCount.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvDevCount.setText(R.string.empty_relate_device);
                    tvDevCount.setTextColor(Color.parseColor("#e26969"));
                }

                // The days value is the string form of getTaskDays, which WeekenToShow turns into
                // the repeat text and tests for emptiness.
                String days = data.getTaskDays().toString();
                String time = data.getTaskTime();
                //显示小时分钟
                tvTime.setText(HourMinute.convert(time));
                //显示天数
                tvRepeat.setText(WeekenToShow.singleWord(days.toString()));
                //显示任务名称
                tvItemText.setText(data.getSceneName());

                //判断是否为空
                boolean isEmpty = WeekenToShow.isEmptyDay(days) && HourMinute.isEmptyHourMinute(time);
                // Visibility is set in both directions because cells are recycled. A cell reused
                // from a scene with a schedule would otherwise keep its switch.
                if (isEmpty) {
                    //为空时隐藏开关
                    if (tvItemEdit.getVisibility() == View.VISIBLE) {
                        tvItemEdit.setVisibility(View.GONE);
                    }
                } else {
                    //不为空时显示开关
                    if (tvItemEdit.getVisibility() == View.GONE) {
                        tvItemEdit.setVisibility(View.VISIBLE);
                    }
                }


                // Starts at -1, and the icon is only replaced when the lookup returns something
                // other than -1. Both branches use the same lookup, and the switch state changes
                // only the switch image and the alpha.
                int iconId = -1;
                //判断开启状态
                if (data.isTaskSwitch()) {
                    tvItemEdit.setImageResource(R.drawable.btn_on);
                    iconId = SceneIconRelate.getSceneIcon(data.getSceneType());
                    tvTime.setAlpha(1F);
                    tvRepeat.setAlpha(1F);
                } else {
                    tvItemEdit.setImageResource(R.drawable.btn_off);
                    iconId = SceneIconRelate.getSceneIcon(data.getSceneType());
                    // Scenes that are switched off show their time and repeat days at half
                    // opacity.
                    tvTime.setAlpha(0.5F);
                    tvRepeat.setAlpha(0.5F);
                }

                if (iconId != -1) {
                    ivItemIcon.setImageResource(iconId);
                }


                tvItemEdit.setOnClickListener(v->{
                    if (mOnItemEditClickListener == null)//没设置监听器
                        return;
                    // The switch state is read when the tap happens, not when the row was bound.
                    // The second argument is a state code, 1 for on and 2 for off, not a row
                    // position.
                    if (data.isTaskSwitch()) {
                        mOnItemEditClickListener.onEditClick(data, 1);
                    } else {
                        mOnItemEditClickListener.onEditClick(data, 2);
                    }
                });

            }
        };
    }

    public void setOnItemEditClickListener(OnItemEditClickListener listener) {
        this.mOnItemEditClickListener = listener;
    }

    public interface OnItemEditClickListener {
        void onEditClick(KolinScene data, int position);
    }

    /**
     * 按列表格式获取显示天数
     * @param weeken
     * @return
     */
    public static String getDayShowText(List<String> weeken) {
        // A null or empty list gives "--".
        if (weeken == null || weeken.size() == 0) {
            return "--";
        }
        // Only the list size is checked, so any seven entries give the everyday text.
        if (weeken.size() == 7) {// 一周都有
            return AppContext.getContext().getResources().getString(R.string.everyday);
        } else {
            StringBuilder builder = new StringBuilder();
            List<Integer> days = new ArrayList<>();
            int weekday = 0;
            int weekend = 0;
            for (int i = 0; i < weeken.size(); i++) {//获取每项的dayID 大小 然后排序
                String dayId = weeken.get(i);
                // Names other than the seven English weekdays keep -1 and match no case below, so
                // they add nothing.
                int day = -1;
                switch (dayId) {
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
                switch (day) {
                    case 0:
                        weekend++;
                        days.add(0);
                        break;
                    case 1:
                        weekday++;
                        days.add(1);
                        break;
                    case 2:
                        weekday++;
                        days.add(2);
                        break;
                    case 3:
                        weekday++;
                        days.add(3);
                        break;
                    case 4:
                        weekday++;
                        days.add(4);
                        break;
                    case 5:
                        weekday++;
                        days.add(5);
                        break;
                    case 6:
                        weekend++;
                        days.add(6);
                        break;
                }
            }
            // For example, Monday to Friday gives weekday 5 and weekend 0, which returns workday.
            // Saturday with Sunday returns weekend. Monday, Wednesday and Saturday sort to [1,3,6]
            // and join the mon_, wed_ and sat_ strings with no separator.
            if (weekday == 5 && weekend == 0) {// 周一到周五
                return AppContext.getContext().getResources().getString(R.string.workday);
            } else if (weekend == 2 && weekday == 0) {// 周六和周日
                return AppContext.getContext().getResources().getString(R.string.weekend);
            }
            Collections.sort(days);
            for (Integer i : days) {//按顺序获取时间的数组  unit:天数
                builder.append(daysStrs[i]);
            }
            // trim only removes whitespace at the two ends of the joined text.
            return builder.toString().trim();
        }
    }
    /**
     * 返回适配器要使用的布局文件
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_scene_2;
    }

}
