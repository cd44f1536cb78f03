/*
 * Builds one curtain control page for each entry in the inherited objects list. Each page view is
 * styled by CantaiItemStyle from its AWSubDevices, and a long press on it opens the sub-device
 * dialog from OnLongClickDialogStyle.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.mvp.ui.CantaiItemStyle;
import com.fenbenix.kolinsmart.mvp.ui.OnLongClickDialogStyle;

import java.util.List;

public class HomePageItemCantaiAdapterHomePage<T> extends HomePageBaseItemPageAdapter {
    public HomePageItemCantaiAdapterHomePage(List objects, Context ctx) {
        super(objects, ctx);

    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Because the view is inflated without a parent, the layout parameters on the XML root are
        // not applied until addView adds it to the container.
        RelativeLayout item_cantai_llp = (RelativeLayout) LayoutInflater.from(ctx).inflate(R.layout.homepage_item_curtain, null);
        // Every element of objects must be an AWSubDevices, or this cast throws
        // ClassCastException.
        AWSubDevices awSubDevices = (AWSubDevices) objects.get(position);
        // Returning true consumes the long press, so no ordinary click is also delivered after the
        // dialog opens.
        item_cantai_llp.setOnLongClickListener(v -> {

            OnLongClickDialogStyle.setSubDevStyle(ctx, awSubDevices);
            return true;
        });
        CantaiItemStyle.setStyle(awSubDevices, item_cantai_llp, ctx);
        container.addView(item_cantai_llp);
        return item_cantai_llp;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
