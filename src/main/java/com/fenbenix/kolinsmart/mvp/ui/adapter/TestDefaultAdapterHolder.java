/*
 * Subclasses DefaultAdapter over SceneCtrlBean items with no row binding: getHolder returns null
 * and getLayoutId returns 0.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;

import com.fenbenix.kolinsmart.bean.SceneCtrlBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

/**
 * The given list is handed straight to DefaultAdapter as its items.
 */
public class TestDefaultAdapterHolder extends DefaultAdapter<SceneCtrlBean>  {

    public TestDefaultAdapterHolder(List<SceneCtrlBean> list) {
        super(list);
    }

    @Override
    public BaseHolder<SceneCtrlBean> getHolder(View v, int viewType) {
        return null;
    }

    @Override
    public int getLayoutId(int viewType) {
        return 0;
    }
}
