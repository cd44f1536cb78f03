/*
 * Stand-in for com.jess.arms.base.DefaultAdapter (MVPArms), which no registry serves: a
 * RecyclerView adapter over mInfos that inflates getLayoutId(viewType), lets getHolder make the
 * holder and bind each row, and reports item clicks and long clicks.
 */
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected final String TAG = this.getClass().getSimpleName();
    protected List<T> mInfos;
    private OnRecyclerViewItemClickListener<? super T> mOnItemClickListener;
    private OnRecyclerViewItemLongClickListener<? super T> mOnItemLongClickListener;

    public DefaultAdapter() {
        this(new ArrayList<T>());
    }

    public DefaultAdapter(List<T> infos) {
        this.mInfos = infos;
    }

    public abstract int getLayoutId(int viewType);

    public abstract BaseHolder<T> getHolder(View v, int viewType);

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final BaseHolder<T> holder = getHolder(view, viewType);
        // Set once, when the row is made: a holder that sets its own on itemView in setData, and a
        // wrapping adapter that sets its own after this (the swipe list's), keep theirs.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, viewType, mInfos.get(pos), pos);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mOnItemLongClickListener == null || pos == RecyclerView.NO_POSITION) {
                return false;
            }
            mOnItemLongClickListener.onItemLongClick(v, viewType, mInfos.get(pos), pos);
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseHolder<T> holder, int position) {
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size(); // EasyDiyCtrlActivity starts its adapter with null
    }

    public List<T> getInfos() {
        return mInfos;
    }

    public void setmInfos(List<T> infos) {
        this.mInfos = infos;
    }

    public T getItem(int position) {
        return mInfos.get(position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<? super T> listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener<? super T> listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, int viewType, T data, int position);
    }

    public interface OnRecyclerViewItemLongClickListener<T> {
        void onItemLongClick(View view, int viewType, T data, int position);
    }
}
