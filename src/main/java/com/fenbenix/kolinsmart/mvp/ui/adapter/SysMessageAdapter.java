/*
 * Fills an ExpandableListView of system messages grouped by date. Each RecordsBean is one group
 * showing its raw date string. Its content entries are the children, and each child shows a type
 * icon, a memo and a time-of-day on alternating background colors. Group and child views are
 * recycled through holder objects kept in the view tags.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWSysMessage;
import com.fenbenix.kolinsmart.utils.Constant.SceneIconRelate;
import com.superlog.SLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SysMessageAdapter extends BaseExpandableListAdapter {
    /**
     * The list passed in is used directly; its content lists are read on every count and bind
     * call.
     */
    ArrayList<AWSysMessage.RecordsBean> list;
    /**
     * Used only to log a reformatted group date; the header text does not use it.
     */
    DateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
    DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public SysMessageAdapter(ArrayList<AWSysMessage.RecordsBean> list) {

        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's content list must be non-null, or counting its children throws.
        return list.get(groupPosition).content.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).content.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids come from the message id, while group ids are positions. Both are declared
        // unstable below.
        return list.get(groupPosition).content.get(childPosition).id;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Cached views for a group header: the date text and a toggle that mirrors the expanded state.
     */
    class GroupHolder {
        public TextView tv;
        public ToggleButton icon;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView != null) {
            groupHolder = (GroupHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_expand_group, null);
            TextView tv = (TextView) convertView.findViewById(R.id.tv_title);
            groupHolder = new GroupHolder();
            groupHolder.tv = tv;
            groupHolder.icon = (ToggleButton) convertView.findViewById(R.id.toggle_icon);
            convertView.setTag(groupHolder);
        }
        // Tries to parse the date string with the legacy Date(String) constructor only to log it
        // in the long date form. Any parse failure is caught and printed, and the header is
        // unaffected.
        try {
            String timeStr = list.get(groupPosition).date;
            Date date = new Date(timeStr);
            SLog.e(format.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The header shows the date string exactly as received, not the parsed value.
        groupHolder.tv.setText(list.get(groupPosition).date);
        // Keeps the toggle icon in step with the group's state, including on recycled headers.
        groupHolder.icon.setChecked(isExpanded);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Cached views for a message row: time, text, type icon and the background container.
     */
    class ChildHolder {
        public TextView time;
        public TextView msg;
        public ImageView icon;
        public RelativeLayout layout;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_expand_child, null);
            childHolder = new ChildHolder();
            TextView time = (TextView) convertView.findViewById(R.id.tv_time);
            ImageView icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            TextView msg = (TextView) convertView.findViewById(R.id.tv_msg);
            RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);

            childHolder.time = time;
            childHolder.icon = icon;
            childHolder.msg = msg;
            childHolder.layout = layout;

            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // Looks up the message behind this row; the type codes below decide which icon it gets.
        AWSysMessage.RecordsBean.ContentBean data = list.get(groupPosition).content.get(childPosition);

        int iconId = 0;
        // Type "1" takes a scene icon resolved from the message's img field. Types "2", "3" and
        // "4" take fixed timing, voice and speaker icons. Any other type sets no image, and a null
        // type throws here.
        if (data.type.equals("1")) {
            iconId = SceneIconRelate.getMsgSceneIcon(data.img);
            childHolder.icon.setImageResource(iconId);
        } else if (data.type.equals("2")) {
            childHolder.icon.setImageResource(R.drawable.icon_msg_timing);
        } else if (data.type.equals("3")) {
            childHolder.icon.setImageResource(R.drawable.icon_msg_voice);
        } else if (data.type.equals("4")) {
            childHolder.icon.setImageResource(R.drawable.icon_msg_sound_box);
        }

        childHolder.msg.setText(data.memo);

        // Formats crtTime as hours:minutes:seconds in the device's default time zone.
        childHolder.time.setText(timeFormat.format(data.crtTime));
        // Stripes the rows by index within the group: children 0, 2 and 4 take the first color and
        // children 1 and 3 the second.
        childHolder.layout.setBackgroundColor(Color.parseColor(childPosition % 2 == 0 ? "#FFFAFAFA" : "#FFF2F2F2"));
        return convertView;
    }
}
