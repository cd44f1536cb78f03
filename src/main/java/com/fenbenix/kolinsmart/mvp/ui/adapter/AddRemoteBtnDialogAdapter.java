/*
 * Feeds an AdapterView with one image per drawable resource id in the given array, in array order.
 * getItem returns the id at a position, and a null array yields zero items.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenbenix.kolinsmart.R;

public class AddRemoteBtnDialogAdapter extends BaseAdapter {

    private Context context;
    private int[] drawableIDs;

    public AddRemoteBtnDialogAdapter(Context context, int[] drawableIDs) {
        this.context = context;
        this.drawableIDs=drawableIDs;
    }

    @Override
    public int getCount() {
        return drawableIDs == null?0:drawableIDs.length;
    }

    @Override
    public Integer getItem(int position) {
        return drawableIDs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row view rather than reusing convertView.
        View root = View.inflate(context, R.layout.xr_item_add_remote_btn, null);
        ImageView iv = (ImageView) root.findViewById(R.id.iv);
        // position must be within the array, since the id is read from it directly.
        int r = drawableIDs[position];
        iv.setImageResource(r);
        return root;
    }
}
