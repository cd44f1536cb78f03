/*
 * Grid adapter over a caller-supplied list of Device objects, with each cell showing the device
 * name. Cell views are inflated once and reused, with their child views cached in a ViewHolder
 * stored as the view tag.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.outsideremotelib.Device;

import java.util.List;

public class SelectRemoteTypeAdapter extends BaseAdapter {

    private Context context;
    private List<Device> allDevice;

    public SelectRemoteTypeAdapter(Context context, List<Device> allDevice) {
        this.context = context;
        // The list is held by reference, so count and items follow any later edits the caller
        // makes to it.
        this.allDevice = allDevice;
    }

    @Override
    public int getCount() {
        return allDevice.size();
    }

    @Override
    public Device getItem(int position) {
        return allDevice.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever the list order or size changes.
        return position;//这句话是获取当前条目所对应的ID
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if(null == convertView){
            // Inflated without a parent, so the parent does not apply the root layout parameters
            // from the XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_grid_item, null);
            holder = new ViewHolder();
            holder.image_grid_item_res = (ImageView) convertView.findViewById(R.id.image_grid_item_res);
            holder.text_grid_item_name = (TextView) convertView.findViewById(R.id.text_grid_item_name);
            holder.text_grid_item_context = (TextView) convertView.findViewById(R.id.text_grid_item_context);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the name is set on each bind.
        holder.text_grid_item_name.setText(allDevice.get(position).getDevice_name());
        return convertView;
    }


    private class ViewHolder {
        ImageView image_grid_item_res;
        TextView  text_grid_item_name;
        TextView  text_grid_item_context;
    }
}
