/*
 * Lists the choices for adding a scene in a RecyclerView, with title rows and sub-device rows in
 * one list. getItemViewType treats an item as a title when its sub field is null and as a
 * sub-device otherwise. onCreateViewHolder inflates the matching layout and onBindViewHolder fills
 * it. Sub-device rows have on and off buttons that change the sub's selectStatus in place and
 * redraw the list. A tap on a remote-type row goes to the AddG1Listener. Offline rows are dimmed,
 * their buttons are disabled, and a tap only shows an offline toast.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.ItemAddSceneG1Bean;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.fenbenix.kolinsmart.utils.ToastUtill;

import java.util.List;

public class AddG1Adapter extends RecyclerView.Adapter {

    private Context context;
    private List<ItemAddSceneG1Bean> datas;
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder: 0 marks a title row and 1
     * marks a sub-device row.
     */
    private int view_type_title = 0;
    private int view_type_sub = 1;
    private AddG1Listener listener;

    public AddG1Adapter(Context context, AddG1Listener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == view_type_title) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_add_scene_select_sub_dev_title, parent, false);
            return new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_add_scene_select_sub_dev_device, parent, false);
            return new SubViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // setDatas must have been called before rows are laid out. While datas is null
        // getItemCount returns 0, so this line is not reached.
        if (datas.get(position).sub == null) {
            return view_type_title;
        } else {
            return view_type_sub;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).textView.setText(datas.get(position).title);
        } else {
            bindSubViewHolder(holder, position);
        }
    }

    /**
     * Only swaps the list reference; no change notification is sent from here.
     */
    public void setDatas(List<ItemAddSceneG1Bean> datas) {
        this.datas = datas;
    }

    private void bindSubViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubViewHolder subHolder = (SubViewHolder) holder;
        ItemAddSceneG1Bean.Sub sub = datas.get(position).sub;
        subHolder.name.setText(sub.name);
        // A currentSubDeviceType of -1 marks a remote entry. It gets the remote icon, no on/off
        // buttons, and a row tap that goes to the listener.
        if (sub.currentSubDeviceType == -1) {
            subHolder.icon.setImageResource(IconGlobal.getRemoteTypeImageRes(sub.type));
            subHolder.on.setVisibility(View.GONE);
            subHolder.off.setVisibility(View.GONE);
        } else {
            subHolder.icon.setImageResource(IconGlobal.addSceneSubDeviceIcon(sub.currentSubDeviceType));
            subHolder.on.setVisibility(View.VISIBLE);
            subHolder.off.setVisibility(View.VISIBLE);
        }
        if (sub.isOnline) {
            // Full opacity and enabled buttons undo the dimming a recycled row may carry from an
            // offline item.
            subHolder.rootView.setAlpha(1f);
            subHolder.on.setEnabled(true);
            subHolder.off.setEnabled(true);
            // selectStatus: 0 = none, 1 = on, 2 = off
            if (sub.selectStatus == 1) {
                subHolder.on.setImageResource(R.drawable.switch_btn_on_checked);
                subHolder.off.setImageResource(R.drawable.switch_btn_off_disabled);
            } else if (sub.selectStatus == 2) {
                subHolder.on.setImageResource(R.drawable.switch_btn_on_disabled);
                subHolder.off.setImageResource(R.drawable.switch_btn_off_checked);
            } else {
                subHolder.on.setImageResource(R.drawable.switch_btn_on_disabled);
                subHolder.off.setImageResource(R.drawable.switch_btn_off_disabled);
            }
            // Pressing on while it is already selected clears the choice; otherwise on becomes
            // selected. Example: selectStatus 2 becomes 1, then a second press turns 1 into 0. The
            // sub object is changed in place, so the choice lives in the data list and survives
            // rebinding.
            subHolder.on.setOnClickListener(v -> {
                if (sub.selectStatus == 1) {
                    sub.selectStatus = 0;
                } else {
                    sub.selectStatus = 1;
                }

                // Redraws every row so both button images follow the new selectStatus.
                notifyDataSetChanged();
            });
            // Mirrors the on button: 2 goes back to 0, and 0 or 1 becomes 2.
            subHolder.off.setOnClickListener(v -> {
                if (sub.selectStatus == 2) {
                    sub.selectStatus = 0;
                } else {
                    sub.selectStatus = 2;
                }
                notifyDataSetChanged();
            });
            // Only remote entries open the listener. Setting null otherwise removes a listener
            // left from an earlier binding of this recycled row.
            if (sub.currentSubDeviceType == -1) {
                // The item handed to the listener is looked up by the position captured when the
                // row was bound.
                subHolder.rootView.setOnClickListener(v -> listener.onItemClick(datas.get(position)));
            } else {
                subHolder.rootView.setOnClickListener(null);
            }
        } else {
            // Offline rows still react to taps, but only to show the offline toast. The buttons
            // show their unselected images whatever selectStatus holds, and alpha 0.3 dims the
            // row.
            subHolder.rootView.setOnClickListener(v -> ToastUtill.showToast(R.string.device_offline));
            subHolder.on.setImageResource(R.drawable.switch_btn_on_disabled);
            subHolder.off.setImageResource(R.drawable.switch_btn_off_disabled);
            subHolder.rootView.setAlpha(.3f);
            subHolder.on.setEnabled(false);
            subHolder.off.setEnabled(false);
        }

    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        ImageView on;
        ImageView off;
        View rootView;

        public SubViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.item_root_view);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            on = (ImageView) itemView.findViewById(R.id.on);
            off = (ImageView) itemView.findViewById(R.id.off);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    /**
     * Receives the data item of a tapped remote row.
     */
    public interface AddG1Listener {
        void onItemClick(ItemAddSceneG1Bean data);
    }
}
