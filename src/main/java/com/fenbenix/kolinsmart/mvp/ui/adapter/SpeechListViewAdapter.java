/*
 * Backs a chat-style list view in which every SpeechMessage fills one TextView row: it is pushed
 * to the right when the user said it and to the left otherwise. Messages arrive as a whole list
 * through setData, or one at a time through addUserSpeech and addAnswer. Each of these changes the
 * single backing list and then calls notifyDataSetChanged so the list redraws. getView reuses
 * recycled rows by keeping a SpeechListHolder in each row's tag.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.entity.SpeechMessage;
import com.fenbenix.kolinsmart.mvp.ui.holder.SpeechListHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音适配器
 */
public class SpeechListViewAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so the count is zero and the add methods work before setData is
     * ever called.
     */
    private List<SpeechMessage> mData = new ArrayList<>();

    private LayoutInflater inflater;

    public SpeechListViewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<SpeechMessage> mData) {
        // The caller's list is stored as is, so later addUserSpeech and addAnswer calls append
        // into that same list object.
        this.mData = mData;
        notifyDataSetChanged();

    }

    public void addUserSpeech(String msg) {
        SpeechMessage mSpeechMessage = new SpeechMessage();
        mSpeechMessage.setMsg(msg);
        mSpeechMessage.setUser(true);
        mData.add(mSpeechMessage);
        notifyDataSetChanged();
    }

    public void addAnswer(String msg){
        SpeechMessage mSpeechMessage=new SpeechMessage();
        mSpeechMessage.setMsg(msg);
        mSpeechMessage.setUser(false);
        mData.add(mSpeechMessage);
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just the positions, so they shift whenever messages are inserted anywhere
        // except the end.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpeechListHolder mHolder;
        // A null convertView means there is no recycled row: the layout is inflated once and its
        // TextView is cached in the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            mHolder = new SpeechListHolder();
            convertView = inflater.inflate(R.layout.xr_speech_list_item, null);
            mHolder.setTv((TextView) convertView.findViewById(R.id.tv_speech_text));
            convertView.setTag(mHolder);
        } else {
            mHolder = (SpeechListHolder) convertView.getTag();
        }

        TextView tv = mHolder.getTv();

        // Gravity is written on every bind and not only on inflate, because a recycled row still
        // carries the side of the message it showed before.
        if (mData.get(position).isUser()) {
            // The cast requires the TextView's parent in xr_speech_list_item to be a LinearLayout;
            // otherwise it throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.gravity = Gravity.RIGHT;
            tv.setLayoutParams(layoutParams);
            tv.setText(mData.get(position).getMsg());
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.gravity = Gravity.LEFT;
            tv.setLayoutParams(layoutParams);
            tv.setText(mData.get(position).getMsg());
        }

        return convertView;
    }


}
