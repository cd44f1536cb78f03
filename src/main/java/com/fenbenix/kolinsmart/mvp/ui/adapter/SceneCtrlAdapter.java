/*
 * Binds the steps of a scene: each row shows a device name and icon, the action title and the
 * delay before that step runs. Taps on the title or arrow, or a press on the delay, go back
 * through SceneCtrlItemClick or open a delay picker. The picker writes the chosen delay straight
 * into the row's bean. The add, replace and delete helpers change the shared mInfos list and
 * redraw everything.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.bean.SceneDetailBean;
import com.fenbenix.kolinsmart.remote.RemoteDataUtil;
import com.fenbenix.kolinsmart.utils.DisplayUtil;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

/**
 * @Desc 场景添加，控制列表
 */
public class SceneCtrlAdapter extends DefaultAdapter<SceneDetailBean.DataBean.ItemsBean> {

    private final String TAG = "SceneCtrlAdapter";

    private SceneCtrlItemClick sceneCtrlItemClick;

    /**
     * Implemented by the hosting screen; the position given is the adapter position captured when
     * the row was bound.
     */
    public interface SceneCtrlItemClick {
        void sceneCtrlAction(View view, int position);

        void sceneCtrlDelete(View view, int position);
    }

    public SceneCtrlAdapter(List<SceneDetailBean.DataBean.ItemsBean> infos, SceneCtrlItemClick sceneCtrlItemClick) {
        super(infos);
        this.sceneCtrlItemClick = sceneCtrlItemClick;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_scene_ctrl_list_common;
    }

    @Override
    public BaseHolder<SceneDetailBean.DataBean.ItemsBean> getHolder(View v, int viewType) {
        return new BaseHolder<SceneDetailBean.DataBean.ItemsBean>(v) {
            @Override
            public void setData(SceneDetailBean.DataBean.ItemsBean data, final int position) {
                View itemView = this.itemView;
                View rlSceneCtrlShow = itemView.findViewById(R.id.ll_scene_ctrl_show);
                TextView tvItemCtrlTime = itemView.findViewById(R.id.tv_item_ctrl_time);
                View ctrlTimeIv = itemView.findViewById(R.id.ctrl_time_iv);
                TextView tvItemCtrlName = itemView.findViewById(R.id.tv_item_ctrl_name);
                TextView tvTitleName = itemView.findViewById(R.id.tv_control_action);
                View ivRightJump = itemView.findViewById(R.id.iv_action);
                View ivDelete = itemView.findViewById(R.id.iv_delete);
                // The delete listener is set whatever statusSub is, so even dimmed rows can be
                // removed.
                ivDelete.setOnClickListener((View v) -> {
                    if (sceneCtrlItemClick != null) {
                        sceneCtrlItemClick.sceneCtrlDelete(v, position);
                    }
                });

                // A statusSub of 255 dims the row and clears any action or delay listeners left
                // from an earlier binding.
                if (data.statusSub == 255) {
                    rlSceneCtrlShow.setAlpha(0.5f);
                    tvTitleName.setOnClickListener(null);
                    ivRightJump.setOnClickListener(null);
                    tvItemCtrlTime.setOnTouchListener(null);
                    ctrlTimeIv.setOnTouchListener(null);
                } else {
                    rlSceneCtrlShow.setAlpha(1f);
                    tvTitleName.setOnClickListener((View v) -> {
                        if (sceneCtrlItemClick != null) {
                            sceneCtrlItemClick.sceneCtrlAction(v, position);
                        }
                    });
                    ivRightJump.setOnClickListener((View v) -> {
                        if (sceneCtrlItemClick != null) {
                            sceneCtrlItemClick.sceneCtrlAction(v, position);
                        }
                    });
                    // Opens the picker on ACTION_DOWN and returns false, so the touch is not
                    // consumed and later events still reach the view's other handlers.
                    tvItemCtrlTime.setOnTouchListener((View v, MotionEvent event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            alertTime(v, data);
                        }
                        return false;
                    });
                    ctrlTimeIv.setOnTouchListener((View v, MotionEvent event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            alertTime(v, data);
                        }
                        return false;
                    });
                }

                //控制时间
                String str_second = "";
                // Formats the delay: 0 shows "at once", above 60 shows minutes and otherwise
                // seconds. For example 120 becomes "2.0m" and then "2m", while 30 becomes "30s";
                // exactly 60 stays in seconds as "60s".
                if (data.delay == 0f) {
                    str_second = AppContext.getContext().getResources().getString(R.string.at_once);
                } else if (data.delay > 60f) {
                    str_second = (data.delay / 60f) + "m";
                } else {
                    str_second = (data.delay) + "s";
                }
                if (str_second.contains(".0")) {
                    str_second = str_second.replace(".0", "");
                }
                tvItemCtrlTime.setText(str_second);

                // Prefixes the room name when there is one, so a typed device appears as "<place>
                // <device name>".
                String str_name = "";
                if (data.placeName != null) {
                    str_name += data.placeName + " ";
                }
                str_name += RemoteDataUtil.getRemoteNameByType(data.type);//设备名
                tvItemCtrlName.setText(str_name);

                // setCompoundDrawables uses the drawable's own bounds, so they are set to 22dp
                // square first; without them the icon would have no size.
                Drawable drawable = ContextCompat.getDrawable(tvItemCtrlName.getContext(),
                        RemoteDataUtil.getRemoteIconByType(data.type));
                if (drawable != null) {
                    drawable.setBounds(0, 0,
                            DisplayUtil.dip2px(v.getContext(), 22),
                            DisplayUtil.dip2px(v.getContext(), 22));
                    tvItemCtrlName.setCompoundDrawables(drawable, null, null, null);
                }
                tvTitleName.setText(data.title);//设备动作（状态）
            }
        };
    }

    /**
     * Replaces the list reference; the later add and remove helpers change that same list in
     * place.
     */
    public void setDatas(List<SceneDetailBean.DataBean.ItemsBean> datas) {
        mInfos = datas;
        notifyDataSetChanged();
    }

    public void addData(SceneDetailBean.DataBean.ItemsBean itemBean) {
        mInfos.add(itemBean);
        notifyDataSetChanged();
    }

    public void addAllData(List<SceneDetailBean.DataBean.ItemsBean> datas) {
        mInfos.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Replaces one entry with several: [A, B, C] with position 1 and [X, Y] becomes [A, X, Y, C].
     */
    public void addAllData(List<SceneDetailBean.DataBean.ItemsBean> datas, int position) {
        mInfos.remove(position);
        mInfos.addAll(position, datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the removed bean so the caller can use it after the row is gone.
     */
    public SceneDetailBean.DataBean.ItemsBean delData(int position) {
        SceneDetailBean.DataBean.ItemsBean itemBean = mInfos.remove(position);
        notifyDataSetChanged();
        return itemBean;
    }

    /**
     * Shows a 350×600dp dialog of delay choices, highlights the one that matches the bean's
     * current delay, and writes the user's pick back into the bean.
     */
    private void alertTime(View view, SceneDetailBean.DataBean.ItemsBean itemsBean) {
        View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.xr_dialog_style, null);

        AlertDialog builder = new AlertDialog.Builder(view.getContext())
                .setView(inflate)
                .create();
        builder.show();
        builder.getWindow().setLayout(DisplayUtil.dip2px(view.getContext(), 350),
                DisplayUtil.dip2px(view.getContext(), 600));

        ListView timeList = (ListView) inflate.findViewById(R.id.time_list);
        AlertTimeAdapter timeAdapter = new AlertTimeAdapter(view.getContext());
        timeList.setAdapter(timeAdapter);

        // Maps the delay to a list index: 0 to 0, up to 0.2 to 1, up to 0.5 to 2, and up to 60 to
        // the whole-second value plus 2 (5 becomes 7). Up to 600, five minutes or less takes the
        // second-to-last entry and more takes the last. Anything above 600 falls back to 0.
        int position = 1;
        if (itemsBean.delay == 0) {
            position = 0;
        } else if (itemsBean.delay <= .2) {
            position = 1;
        } else if (itemsBean.delay <= .5) {
            position = 2;
        } else if (itemsBean.delay <= 60) {
            position = (int) itemsBean.delay + 2;
        } else if (itemsBean.delay <= 600) {
            if (itemsBean.delay / 60 <= 5) {
                position = timeAdapter.getCount() - 2;
            } else {
                position = timeAdapter.getCount() - 1;
            }
        } else {
            position = 0;
        }

        timeAdapter.setSelect(position);
        timeList.setSelection(position);


        // Stores the picked entry's time in the bean, closes the dialog and redraws all rows so
        // the new delay text appears.
        timeAdapter.setOnItemClickListener((View v, int pos) -> {
            itemsBean.delay = timeAdapter.getItem(pos).time;
            builder.cancel();
            notifyDataSetChanged();
        });

    }


}
