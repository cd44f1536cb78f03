/*
 * Shows remote controls in a RecyclerView that ends with an "add" entry. Each cell shows online
 * status, place name, an icon and a switch, and long presses and taps on the icon or switch go to
 * an OnClickListener with the control and its position. setDatas removes any add entry found by
 * its localized title and appends a new one. showNormalItem chooses the look from the status and
 * the title. getItemViewType reports type 0 for the first row, but onCreateViewHolder ignores the
 * type, so every row uses the same layout.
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
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;

import java.util.ArrayList;
import java.util.List;

public class KolinRemoteAdapter extends RecyclerView.Adapter{

    /**
     * Starts as an empty list, and the constructor replaces it with the caller's list.
     */
    List<RemoteControl> mInfos = new ArrayList<>();
    private Context context;
    public static final int NORMAL_VIEW_TYPE = 1;
    public static final int HEAD_VIEW_TYPE = 0;
    private OnClickListener onClickListener;

    /**
     * Each callback gets the control and the adapter position it had when the cell was bound.
     */
    public interface OnClickListener {
        void onLongClick(RemoteControl control, int position);
        void onItemIvClick(RemoteControl control, int position);
        void onItemIvSwitchClick(RemoteControl control, int position);
    }

    public KolinRemoteAdapter(Context context, List<RemoteControl> list) {
        mInfos = list;
        this.context = context;
    }

    /**
     * Works on the caller's list in place: it removes entries titled with the add_remote string,
     * then appends one fresh add entry. It does not call notifyDataSetChanged, so the caller must
     * redraw afterwards.
     */
    public void setDatas(List<RemoteControl> datas) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getTitle().equals(AppContext.getContext().getResources().getString(R.string.add_remote))){
                datas.remove(i);
            }
        }
        // The add entry has only its title set, and showNormalItem recognizes it by that title
        // alone.
        RemoteControl remoteControl = new RemoteControl();
        remoteControl.setTitle(AppContext.getContext().getResources().getString(R.string.add_remote));
        datas.add(remoteControl);
        this.mInfos = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kolin_xr_item_home_device, parent, false);
        return new MyViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        showNormalItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void showNormalItem(final RecyclerView.ViewHolder holder, final int position) {
        // The listeners below capture this control and this position, so they always describe the
        // row as it was at its latest bind.
        final RemoteControl control = mInfos.get(position);
        View view = ((MyViewHolder)holder).itemView;
        view.findViewById(R.id.item_root_view).setOnLongClickListener(childView -> {
            if (onClickListener != null) {
                onClickListener.onLongClick(control, position);
            }
            return true;
        });

        ImageView icon = view.findViewById(R.id.iv_home_device_icon);
        TextView name = view.findViewById(R.id.tv_home_device_name);
        TextView status = view.findViewById(R.id.tv_home_online);
        TextView placeName = view.findViewById(R.id.tv_home_device_place_name);
        placeName.setText(control.getPlaceName());
        ImageView iv_switch = view.findViewById(R.id.iv_home_device_switch);
        // Only the exact string "OFFLINE" counts as offline. Any other status, including null,
        // shows as online with the switch icon.
        if ("OFFLINE".equals(control.getDeviceStatus())) {
            status.setText(AppContext.getContext().getResources().getString(R.string.offline));
            status.setTextColor(context.getResources().getColor(R.color.gray_9));
            iv_switch.setImageResource(R.mipmap.off);
        } else {
            status.setText(R.string.online);
            status.setTextColor(context.getResources().getColor(R.color.text_color_blue_btn));
            iv_switch.setImageResource(R.mipmap.home_icon_switch);
        }

        // The title check runs after the status branch and decides visibility. The add entry and
        // the entry titled with the remote string hide status, switch and place name. Every other
        // row sets them back to VISIBLE, which recycled cells need.
        if (AppContext.getContext().getResources().getString(R.string.add_remote).equals(control.getTitle())) {
            status.setVisibility(View.GONE);
            iv_switch.setVisibility(View.GONE);
            placeName.setVisibility(View.GONE);
            icon.setImageResource(R.mipmap.home_icon_big_add);
        } else if (AppContext.getContext().getResources().getString(R.string.remote).equals(control.getTitle())) {
            status.setVisibility(View.GONE);
            iv_switch.setVisibility(View.GONE);
            placeName.setVisibility(View.GONE);
            icon.setImageResource(R.mipmap.message_icon_remote);
        } else {
            status.setVisibility(View.VISIBLE);
            iv_switch.setVisibility(View.VISIBLE);
            placeName.setVisibility(View.VISIBLE);
            // For ordinary controls the icon comes from the control type through IconGlobal.
            icon.setImageResource(IconGlobal.getRemoteTypeImageResDarkGray(control.getType()));
        }
        name.setText(control.getTitle());
        // These handlers are replaced on every bind, so a recycled cell never fires for the
        // control it showed before.
        icon.setOnClickListener(view1 -> {
            if (onClickListener != null)
                onClickListener.onItemIvClick(control, position);
        });

        iv_switch.setOnClickListener(view12 -> {
            if (onClickListener != null)
                onClickListener.onItemIvSwitchClick(control, position);
        });
    }

    /**
     * Position 0 gets HEAD_VIEW_TYPE and every other position gets NORMAL_VIEW_TYPE. Neither
     * creation nor binding branches on it.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return HEAD_VIEW_TYPE;
        else
            return NORMAL_VIEW_TYPE;
    }

    /**
     * Keeps its own itemView reference, which showNormalItem uses to find the child views.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
