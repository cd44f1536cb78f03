/*
 * Shows feedback pictures as RecyclerView items of Uri whose last entry, once setDatas has run, is
 * a sentinel Uri parsed from the add_picture string. Binding draws the sentinel as an add tile
 * with the delete button hidden, and draws every other Uri as its image with delete shown. Image
 * and delete taps go to the listener set through setOnClickListener.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenbenix.kolinsmart.R;

import java.util.ArrayList;
import java.util.List;

public class KolinFeedbackPicturesAdapter extends RecyclerView.Adapter{

    List<Uri> mInfos = new ArrayList<>();
    private OnClickListener onClickListener;
    private Context context;

    /**
     * The constructor stores the list as given and appends no sentinel; the add tile appears only
     * after setDatas.
     */
    public KolinFeedbackPicturesAdapter(Context context,List<Uri> data){
        this.mInfos = data;
        this.context = context;
    }

    /**
     * 设置数据
     * @param datas
     */
    public void setDatas(List<Uri> datas){
        // Sentinel entries met in this scan are dropped so that a list already ending in the add
        // tile does not show it twice; the caller's list is edited in place and then kept as the
        // backing list.
        for (int i = 0; i <datas.size(); i++ ){
            if (datas.get(i).toString().equals(context.getResources().getString(R.string.add_picture))) {
                datas.remove(i);
            }
        }
        datas.add(Uri.parse(context.getResources().getString(R.string.add_picture)));
        mInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kolin_xr_item_feedback_picture,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        showNormalItem(holder,position);
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void showNormalItem(final RecyclerView.ViewHolder holder, final int position) {
        final Uri data = mInfos.get(position);
        View view = ((MyViewHolder) holder).itemView;
        final ImageView imageView = view.findViewById(R.id.iv_feedback);
        ImageView ivDel = view.findViewById(R.id.iv_feedback_del);
        if (context.getResources().getString(R.string.add_picture).equals(data.toString())) {
            imageView.setImageResource(R.mipmap.steer_add);
            ivDel.setVisibility(View.GONE);
        } else {
            imageView.setImageURI(data);
            ivDel.setVisibility(View.VISIBLE);
        }
        // Image taps, including taps on the add tile, reach onItemIvClick with the Uri and the
        // position captured at this bind, so the listener tells adding from viewing by the Uri.
        imageView.setOnClickListener(view1 -> {
            if(onClickListener != null){
                onClickListener.onItemIvClick(data,position);
            }
        });
        ivDel.setOnClickListener(view12 -> {
            if(onClickListener != null){
                onClickListener.onItemIvDelClick(data,position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        private View itemView;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    public interface OnClickListener{
        void onItemIvClick(Uri data, int position);

        void onItemIvDelClick(Uri data, int position);
    }
}
