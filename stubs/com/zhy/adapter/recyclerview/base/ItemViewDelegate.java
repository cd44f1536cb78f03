/*
 * Stand-in for com.zhy.adapter.recyclerview.base.ItemViewDelegate (base-rvadapter), which no registry
 * serves: one row kind of a MultiItemTypeAdapter, with its layout, the items it claims and its binding.
 */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
