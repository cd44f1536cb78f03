/*
 * Stand-in for com.jess.arms.base.BaseHolder (MVPArms), which no registry serves: a RecyclerView
 * holder that DefaultAdapter fills through setData.
 */
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(T data, int position);
}
