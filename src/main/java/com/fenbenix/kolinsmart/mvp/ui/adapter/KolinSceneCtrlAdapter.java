/*
 * Shows a scene's actions as rows, each with its title, a delay text, an action control and a
 * delete control. Delete and action taps are passed to SceneCtrlItemClick with the row position. A
 * touch down on the delay text or its icon opens a dialog listing delay times. Picking a time
 * writes it into the task in milliseconds and redraws the list. The add, replace-at-index and
 * delete helpers change mInfos in place and then redraw.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.kolinbean.KolinSceneTask;
import com.fenbenix.kolinsmart.utils.DisplayUtil;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class KolinSceneCtrlAdapter extends DefaultAdapter<KolinSceneTask> {

    private final static String TAG = "SceneCtrlAdapter";
    /**
     * Can be null; each handler checks it before calling.
     */
    private SceneCtrlItemClick sceneCtrlItemClick;

    /***
     * 在创建适配器时创建对象传入实体数据
     * @param data
     */
    public KolinSceneCtrlAdapter(List<KolinSceneTask> data, SceneCtrlItemClick sceneCtrlItemClick) {
        super(data);
        this.sceneCtrlItemClick = sceneCtrlItemClick;
    }

    @Override
    public BaseHolder<KolinSceneTask> getHolder(View view, int viewType) {
        return new BaseHolder<KolinSceneTask>(view) {
            @Override
            public void setData(KolinSceneTask data, int position) {
                View sceneCtrlShow = itemView.findViewById(R.id.ll_scene_ctrl_show);
                TextView ctrlTime = itemView.findViewById(R.id.tv_item_ctrl_time);
                View ivCtrlTime = itemView.findViewById(R.id.ctrl_time_iv);

                TextView ctrlName = itemView.findViewById(R.id.tv_item_ctrl_name);
                TextView tvAction = itemView.findViewById(R.id.tv_control_action);
                View ivAction = itemView.findViewById(R.id.iv_action);
                View delete = itemView.findViewById(R.id.iv_delete);

                // position is the one bound to this cell, and handlers are set again on each bind,
                // so a recycled row reports its current position.
                delete.setOnClickListener(v->{
                    if (sceneCtrlItemClick != null) {
                        sceneCtrlItemClick.sceneCtrlDelete(v, position);
                    }
                });

                    sceneCtrlShow.setAlpha(1f);
                    tvAction.setOnClickListener(v->{
                        if (sceneCtrlItemClick != null) {
                            sceneCtrlItemClick.sceneCtrlAction(v, position);
                        }
                    });
                    ivAction.setOnClickListener(v -> {
                        if (sceneCtrlItemClick != null) {
                            sceneCtrlItemClick.sceneCtrlAction(v, position);
                        }
                    });
                    // Returns false, so the event is not consumed by this listener. Only
                    // ACTION_DOWN opens the dialog, which keeps one touch from opening it more
                    // than once.
                    ctrlTime.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            alertTime(v, data);
                        }
                        return false;
                    });
                    ivCtrlTime.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            alertTime(v, data);
                        }
                        return false;
                    });

                // The delay is kept in milliseconds and shown in seconds. Zero shows the at-once
                // text, above 60 s shows minutes, anything else shows seconds. For example, 120000
                // gives "2m" and 45000 gives "45s". A ".0" from a floating value is dropped, so
                // "2.0m" shows as "2m".
                String ctrlTimeStr = "";  // 场景动作延迟时间
                double delaySeconds = data.getDelayMillisecond() / 1000d;
                if (delaySeconds == 0)
                    ctrlTimeStr = AppContext.getContext().getResources().getString(R.string.at_once);
                else if (delaySeconds > 60) {
                    // Exactly 60 s is not above 60, so it shows as "60s". 90000 ms gives 1.5 and
                    // "1.5m", which has no ".0" and is kept as is.
                    ctrlTimeStr = delaySeconds / 60 + "m";
                } else {
                    ctrlTimeStr = delaySeconds + "s";
                }
                if (ctrlTimeStr.contains(".0"))
                    ctrlTime.setText(ctrlTimeStr.replace(".0", ""));
                else
                    ctrlTime.setText(ctrlTimeStr);
                ctrlName.setText(data.getTitle());
                tvAction.setText(data.getTitle());
            }
        };
    }

    /**
     * Replaces the whole list, unlike the add helpers below, which change the current list in
     * place.
     */
    public void setDatas(List<KolinSceneTask> kolinSceneTasks) {
        this.mInfos = kolinSceneTasks;
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     * 1.传入实体类  mInfos 是父类中的
     * 2.调用notifyDataSetChanged()系统方法更新数据
     * @param
     */
    public void addData(KolinSceneTask task) {
        // Appends to the current list object, so that list must be modifiable.
        this.mInfos.add(task);
        notifyDataSetChanged();
    }

    public void addAllData(List<KolinSceneTask> taskList) {
        this.mInfos.addAll(taskList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the entry at index with every task in taskList. For example, index 2 on [a,b,c,d]
     * with [x,y] gives [a,b,x,y,d]. An index outside the list throws before anything is added.
     */
    public void addAllData(List<KolinSceneTask> taskList, int index) {
        this.mInfos.remove(index);
        this.mInfos.addAll(index, taskList);
        notifyDataSetChanged();
    }

    /**
     * The argument is a list position, not an id. The removed task is returned to the caller.
     */
    public KolinSceneTask delData(int id) {
        KolinSceneTask task = this.mInfos.remove(id);
        notifyDataSetChanged();
        return task;
    }

    /** 返回适配器要使用的布局文件*/
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_scene_ctrl_list_common;
    }

    public interface SceneCtrlItemClick {
        void sceneCtrlDelete(View v, int position);
        void sceneCtrlAction(View v, int position);
    }

    /**
     * Opens a 350 by 600 dp dialog with a list of times, highlights and scrolls to the row that
     * matches the task's current delay, and on a pick stores the new delay and closes the dialog.
     */
    private void alertTime(View v, KolinSceneTask task) {
        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.xr_dialog_style, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(v.getContext()).setView(view).create();  // 默认视图
        alertDialog.show();
        alertDialog.getWindow().setLayout(DisplayUtil.dip2px(v.getContext(), 350), DisplayUtil.dip2px(v.getContext(), 600));
        // ListView
        ListView list = view.findViewById(R.id.time_list);
        final AlertTimeAdapter ts = new AlertTimeAdapter(v.getContext());
        list.setAdapter(ts);
        // Maps the current delay in seconds to a row of the time list. 0 goes to row 0, up to 0.2
        // to row 1, up to 0.5 to row 2, and up to 60 to the delay plus 2 (10 selects row 12). Up
        // to 600 selects the second-last row when it is at most 5 minutes, otherwise the last row.
        // Above 600 stays on row 0.
        int select = 0;
        double delaySeconds = task.getDelayMillisecond() / 1000d;
        if (delaySeconds == 0) {
            select = 0;
        } else if (delaySeconds <= 0.2) {
            select = 1;
        } else if (delaySeconds <= 0.5) {
            select = 2;
        } else {
            if (delaySeconds <= 60) {
                // The cast drops the fraction, so 1.5 s gives row 3 and 59.9 s gives row 61.
                select = (int) delaySeconds + 2;
            }else if (delaySeconds <= 600) {
                // 300 s is 5 minutes and gets the second-last row. 301 s is just over 5 and gets
                // the last row.
                if (delaySeconds / 60 <= 5)
                    select = ts.getCount() - 2;
                else
                    select = ts.getCount() - 1;
            }
        }
        // The selected row goes both to the time adapter and to the ListView's scroll position.
        ts.setSelect(select);
        list.setSelection(select);
        // Picking a row stores that row's time in milliseconds, closes the dialog, and
        // redraws the list so the row shows the new delay.
        ts.setOnItemClickListener((adapterView, position) -> {
            double time = ts.getItem(position).time;
            // Row times are multiplied by 1000 and rounded to whole milliseconds, so 0.2 is stored
            // as 200.
            task.setDelayMillisecond(Math.round(time * 1000));
            alertDialog.cancel();
            notifyDataSetChanged();
        });
    }

}
