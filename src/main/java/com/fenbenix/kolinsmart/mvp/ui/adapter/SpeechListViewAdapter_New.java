/*
 * Shows SpeechActivity_New.VoiceResultBean entries as one-TextView rows, reusing the row layout of
 * the older speech adapter. Entries flagged fromAIUI sit on the right and all others on the left.
 * The whole list is replaced only through setData.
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
import com.fenbenix.kolinsmart.mvp.ui.activity.SpeechActivity_New;

import java.util.ArrayList;
import java.util.List;

public class SpeechListViewAdapter_New extends BaseAdapter {

    private List<SpeechActivity_New.VoiceResultBean> mData = new ArrayList<>();

    private LayoutInflater inflater;

    public SpeechListViewAdapter_New(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, then asks the view to redraw.
     */
    public void setData(List<SpeechActivity_New.VoiceResultBean> mData) {
        this.mData = mData;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder mHolder;
        if (convertView == null) {
            mHolder = new Holder();
            convertView = inflater.inflate(R.layout.xr_speech_list_item, null);
            mHolder.tv = (TextView) convertView.findViewById(R.id.tv_speech_text);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Holder) convertView.getTag();
        }
        // The layout params are read before the branch and written back once after it. Gravity is
        // reset on every bind because recycled rows keep the previous entry's side.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHolder.tv.getLayoutParams();
        mHolder.tv.setText(mData.get(position).text);
        if (mData.get(position).fromAIUI) {
            layoutParams.gravity = Gravity.RIGHT;
        } else {
            layoutParams.gravity = Gravity.LEFT;
        }
        mHolder.tv.setLayoutParams(layoutParams);
        return convertView;
    }
    /**
     * Per-row cache of the TextView, stored in the row's tag so recycled rows skip findViewById.
     */
    private class Holder{
        TextView tv;
    }
}
