/*
 * Builds a fixed list of delay values once in the constructor and shows them as single-choice
 * rows, each labelled from its seconds value. The checked row is whatever setSelect last set; a
 * tap only reports its position to the listener, so the owner has to call setSelect to move the
 * check.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.fenbenix.kolinsmart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Delay choices of a scene action, in seconds: row 0 is no delay, rows 1 and 2 are 0.2 s and
 * 0.5 s, rows 3..62 are 1..60 s, then 5 min and 10 min (65 rows). The selected row is checked;
 * tapping a row reports its position to the listener.
 */
public class AlertTimeAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final Context context;
    private final List<TimeItem> items = new ArrayList<>();
    /**
     * -1 matches no position, so nothing is checked until setSelect is called.
     */
    private int select = -1;
    private OnItemClickListener listener;

    public AlertTimeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Add order fixes each row's position, which callers receive as the choice; inserting a
        // value shifts every later row.
        items.add(new TimeItem(0f));
        items.add(new TimeItem(0.2f));
        items.add(new TimeItem(0.5f));
        for (int s = 1; s <= 60; s++) {
            items.add(new TimeItem(s));
        }
        items.add(new TimeItem(5 * 60));
        items.add(new TimeItem(10 * 60));
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TimeItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        CheckedTextView tv = (CheckedTextView) convertView;
        tv.setText(label(items.get(position).time));
        tv.setChecked(position == select);
        // Set on each bind because a recycled row would otherwise report the position it showed
        // before; with no listener a tap does nothing.
        tv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    /**
     * "Immediately" for 0, minutes above 60 s (such as "5 min"), otherwise seconds such as "0.5s".
     */
    private String label(float time) {
        if (time == 0f) {
            return context.getString(R.string.at_once);
        }
        if (time > 60f) {
            // Whole minutes by integer division: 300 gives 5 and 600 gives 10, while 60 itself is
            // not above 60 and reads "60s".
            return (int) (time / 60) + context.getString(R.string.minute);
        }
        // Whole values drop the fraction, so 5.0 reads "5s" while 0.2 reads "0.2s".
        return (time == (int) time ? String.valueOf((int) time) : String.valueOf(time)) + "s";
    }

    public static class TimeItem {
        /**
         * Delay in seconds.
         */
        public final float time;

        TimeItem(float time) {
            this.time = time;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
