/*
 * Gives the home page's device pagers a shared base that holds the device list and context for the
 * subclasses' instantiateItem. It fixes the page count at construction and removes page views on
 * destroy. Each page's key object is its root view, which instantiateItem in the subclasses
 * returns.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class HomePageBaseItemPageAdapter<T> extends PagerAdapter {
    protected List<T> objects;
    protected Context ctx;
    public  int size;

    public HomePageBaseItemPageAdapter(List<T> objects, Context ctx) {
        this.objects = objects;
        this.ctx = ctx;
        // The count is captured once, so later changes to the list do not change getCount. A null
        // list gives 0 pages.
        size = objects == null? 0:objects.size();
    }

    @Override
    public int getCount() {
        return size;
    }

    public int getSize() {
        return size;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
