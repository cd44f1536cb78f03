/*
 * Shows security records as a collapsible timeline of time-header rows, each followed by its
 * message rows. srcDatasets keeps every header and message in order. adapterDatasets holds only
 * the rows currently shown. addSrcData appends to both lists and refreshes. Tapping a header flips
 * its expand flag in the source and rebuilds the visible list from the source. The rebuild only
 * works if each message follows its own header in source order.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWSubDevType;
import com.fenbenix.kolinsmart.di.module.pojo.SecurityRecordPojo;

import java.util.ArrayList;
import java.util.List;

public class SecurityRecordAdapter extends RecyclerView.Adapter {

    /**
     * The view type returned for header rows. viewTypeChild marks message rows.
     */
    int viewTypeParent = 0;
    int viewTypeChild = 1;

    List<SecurityRecordPojo> srcDatasets = new ArrayList<>();
    List<SecurityRecordPojo> adapterDatasets = new ArrayList<>();

    Context context;

    public SecurityRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        if(adapterDatasets.get(position).isParent){
            return viewTypeParent;
        }
        return viewTypeChild;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == viewTypeParent){
            View view = LayoutInflater.from(context).inflate(R.layout.item_security_record_time, parent, false);
            return new TimeViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_security_record_msg,parent,false);
            return new MsgViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only header rows get a click handler. The captured position stays valid because every
        // rebuild calls notifyDataSetChanged, which rebinds all rows.
        if(holder instanceof TimeViewHolder){
            ((TimeViewHolder) holder).root.setOnClickListener(v -> {
                refactorData(position);
            });
        }

        ((SetData)holder).setData(adapterDatasets.get(position));

    }

    @Override
    public int getItemCount() {
        return adapterDatasets.size();
    }

    /**
     * The source keeps the given objects. The visible list gets data.clone() of each, while later
     * rebuilds add the source objects themselves.
     */
    public void addSrcData(List<SecurityRecordPojo> list){
        srcDatasets.addAll(list);
        for (SecurityRecordPojo data: list
        ) {
            adapterDatasets.add(data.clone());
        }
        notifyDataSetChanged();
    }

    public List<SecurityRecordPojo> getSrcDatasets() {
        return srcDatasets;
    }

    /**
     * The source record to toggle is found with equals, and only the first match is flipped.
     * Example: source [H0, m0, m0, H1, m1] with H0 collapsed rebuilds to [H0, H1, m1].
     */
    void refactorData(int position){
        // currentThreadTimeMillis counts CPU time of this thread, so the logged figure is not
        // wall-clock time.
        long startTime = SystemClock.currentThreadTimeMillis();

        SecurityRecordPojo securityRecordPojo = adapterDatasets.get(position);
        for (SecurityRecordPojo pojo : srcDatasets) {
            if(pojo.equals(securityRecordPojo)){
                pojo.expand = !pojo.expand;
                System.out.println("===== index:" + pojo.parentIndex);
                break;
            }
        }
        // Before any header is seen, expand is true and parentIndex is -1. A message ahead of
        // every header is therefore shown only if its own parentIndex is -1.
        int parentIndex = -1;
        boolean expand = true;
        adapterDatasets.clear();
        for (SecurityRecordPojo pojo : srcDatasets) {
            if(pojo.isParent){
                parentIndex = pojo.parentIndex;
                expand = pojo.expand;
                adapterDatasets.add(pojo);
            }else {
                // A message is kept only when it belongs to the most recent header and that header
                // is expanded.
                if(parentIndex == pojo.parentIndex && expand){
                    adapterDatasets.add(pojo);
                }
            }
        }

        notifyDataSetChanged();
        System.out.println("===== refactor data spend time:" + (SystemClock.currentThreadTimeMillis() - startTime));
    }

    interface SetData{
        void setData(SecurityRecordPojo securityRecordPojo);
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder implements SetData{

        View root;
        TextView time;
        ImageView expandIv;

        public TimeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.root  = itemView.findViewById(R.id.root);
            this.time = itemView.findViewById(R.id.time);
            this.expandIv = itemView.findViewById(R.id.expandIv);
        }

        @Override
        public void setData(SecurityRecordPojo securityRecordPojo) {
            time.setText(securityRecordPojo.time);
            // An expanded header shows the shut image. A collapsed one shows the drop-down image.
            if(securityRecordPojo.expand){
                expandIv.setImageResource(R.drawable.btn_shut);
            }else {
                expandIv.setImageResource(R.drawable.btn_drop_down);
            }

        }
    }

    static class MsgViewHolder extends RecyclerView.ViewHolder implements SetData{

        TextView msg;
        TextView time;
        TextView stateText;
        ImageView icon;
        ImageView lineUp;
        ImageView lineDown;

        public MsgViewHolder(@NonNull View itemView) {
            super(itemView);

            msg = itemView.findViewById(R.id.device);
            time = itemView.findViewById(R.id.time);
            stateText = itemView.findViewById(R.id.stateText);
            icon = itemView.findViewById(R.id.icon);

            lineUp = itemView.findViewById(R.id.line_up);
            lineDown = itemView.findViewById(R.id.line_down);
        }

        @Override
        public void setData(SecurityRecordPojo securityRecordPojo) {
            // The row reads as place name, a hyphen, then device name.
            msg.setText(securityRecordPojo.placeName + "-" +securityRecordPojo.device);
            time.setText(securityRecordPojo.hourTime);
            stateText.setText(securityRecordPojo.stateText);
            // Only the AW_AR type gets the infrared icon. Every other type gets the window sensor
            // icon.
            if (AWSubDevType.formType(securityRecordPojo.type) == AWSubDevType.AW_AR){
                icon.setImageResource(R.drawable.icon_infrared_sensor_normal);
            }else {
                icon.setImageResource(R.drawable.icon_window_sensor_normal);
            }
        }
    }
}
