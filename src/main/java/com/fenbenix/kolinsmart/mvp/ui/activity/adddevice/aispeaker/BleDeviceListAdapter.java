/*
 * Keeps a list of Bluetooth scan results without duplicates and shows each device's name as a row,
 * highlighting the row the user tapped. update merges each new scan batch into the adapter-owned
 * mList, and clean empties it. A tap records the row's position in mSelectedPos, passes that row's
 * BluetoothDevice to the registered listener and redraws every row, so the highlight moves. The
 * selection is held as a list index, which stays valid because update only changes entries in
 * place or appends new ones at the end.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.aispeaker;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.aispeech.companionapp.sdk.netconfig.scan.ScanResult;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceListAdapter extends RecyclerView.Adapter<BleDeviceListAdapter.ViewHolder> {
    /**
     * 类的私有静态变量，一般为一个TAG
     */
    private static final String TAG = "BleDeviceListAdapter";

    /**
     * 类的私有变量，一般包括View与List数据类
     * 当不可变的常量时使用final
     */
    private final ArrayList<ScanResult> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * -1 means no row is selected; any other value is an index into mList.
     */
    private int mSelectedPos = -1;
    /**
     * Must be set through setOnItemClickListener before any row is tapped, because onClick calls
     * it without a null check.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(BluetoothDevice dev);
    }


    public BleDeviceListAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * The selection is reset along with the list, since the old index would otherwise point into
     * data that no longer exists.
     */
    public void clean() {
        mList.clear();
        mSelectedPos = -1;
        notifyDataSetChanged();
    }

    /**
     * Linear search using ScanResult.matches that returns the first stored entry matching the
     * argument, or null if none does.
     */
    private ScanResult findDevice(ScanResult device) {
        for (ScanResult dev : mList) {
            boolean matched = dev.matches(device);
            if (matched) {
                return dev;
            }
        }
        return null;
    }

    /**
     * list数据更新
     *
     * @param list
     */
    public void update(List<ScanResult> list) {
        // Each incoming result costs one full scan of mList, so merging m results into n stored
        // ones is about n×m matches calls.
        for (ScanResult device : list) {
            ScanResult dev = findDevice(device);
            if (dev == null) {
                // New devices are appended, so existing positions and mSelectedPos stay valid; for
                // example, merging [B', C] into [A, B] gives [A, B updated from B', C].
                mList.add(device);
            } else {
                // A known device is refreshed in place, copying name, address, signal strength and
                // device object onto the stored entry.
                dev.setName(device.getName());
                dev.setAddress(device.getAddress());
                dev.setRssi(device.getRssi());
                dev.setBluetoothDevice(device.getBluetoothDevice());
            }
        }

        notifyDataSetChanged();
    }

    /**
     * recyclerview第一步，创建视图
     */
    @Override
    @NonNull
    public BleDeviceListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //有布局Layout
        View v = mInflater.inflate(R.layout.adapter_ble_item_layout, parent, false);
        //ViewHolder:持有布局的实例引用
        return new ViewHolder(v);
    }


    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(@NonNull BleDeviceListAdapter.ViewHolder holder, final int position) {
        final BluetoothDevice dev = mList.get(position).getBluetoothDevice();
        if (position == mSelectedPos) {
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            holder.name.measure(width, width);
            holder.name.getPaint().measureText(dev.getName() == null ? "" : dev.getName());
            // The selected row's name is drawn in the highlight color, and every other row gets
            // the grey color in the else branch.
            holder.name.setTextColor(Color.parseColor("#2C5CC8"));
        } else {
            holder.name.setTextColor(Color.parseColor("#676767"));
        }
        holder.name.setText(dev.getName());

        holder.item_ble.setId(position);
        holder.item_ble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at bind time; setting the selection and then
                // redrawing every row moves the highlight off the previously tapped row.
                mSelectedPos = position;
                mListener.onItemClick(dev);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 使用ViewHolder内部类规范View的组件
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public View view;
        /**
         * The clickable row container, whose click handler is set in onBindViewHolder.
         */
        public RelativeLayout item_ble;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.seond_recyclerView_item);
            view = itemView.findViewById(R.id.seond_recyclerView_view);
            item_ble = itemView.findViewById(R.id.item_ble);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

}
