/*
 * Renders the home page as a vertical list of device groups. The delegate for each group is chosen
 * by matching the item's devType against one AWSubDevType. Each delegate fills a shared
 * item_group_dev layout: setGroup sets the header name, the icon and a "more" button that opens
 * SubdeviceActivity. The delegate then gives the group's ViewPager a type-specific page adapter
 * built from item.devs, and setIndicator attaches a page indicator sized to that adapter's page
 * count. The delegates are registered once, from the constructor.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWSubDevType;
import com.fenbenix.kolinsmart.awbean.ShowInHomePageDevBean;
import com.fenbenix.kolinsmart.mvp.ui.activity.subdevice.SubdeviceActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomePageAdapter extends MultiItemTypeAdapter<ShowInHomePageDevBean> {
    /**
     * Used for inflating child pages, loading drawables and starting SubdeviceActivity from the
     * "more" button.
     */
    Context ctx;

    /**
     * Clears and refills the list the adapter already holds instead of replacing it, then redraws
     * every group.
     */
    public void setDatas(List<ShowInHomePageDevBean> newDatas) {
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    public HomePageAdapter(Context ctx, List<ShowInHomePageDevBean> stringList) {
        super(ctx, stringList);
        this.ctx = ctx;
        addItem();
    }

    /**
     * Each devType value is matched by exactly one delegate here, so an item whose type is not one
     * of these five has no delegate to render it.
     */
    private void addItem() {
        addCurtainItem();
        addSwitchItem();
        addSocketItem();
        addRemoteItem();
        addLightItem();
    }

    //亮度灯

    private void addLightItem() {
        addItemViewDelegate(new ItemViewDelegate<ShowInHomePageDevBean>() {
            @Override
            public boolean isForViewType(ShowInHomePageDevBean item, int position) {
                return item.devType == AWSubDevType.AW_LIGHT_SWITCH;
            }

            @Override
            public void convert(final ViewHolder holder, ShowInHomePageDevBean item, int position) {
                // Light groups reuse the switch page adapter for their pages.
                setGroup(holder, mContext.getString(R.string.light_dimmer), R.drawable.homepage_icon_switch, AWSubDevType.AW_SWITCH, mContext.getString(R.string.switch11));
                ViewPager vp = holder.getView(R.id.vp);
                vp.setAdapter(new HomePageItemSwitchAdapterHomePage(item.devs, ctx));
                setIndicator(holder, vp);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_group_dev;
            }
        });
    }

    //红外
    private void addRemoteItem() {
        addItemViewDelegate(new ItemViewDelegate<ShowInHomePageDevBean>() {
            @Override
            public boolean isForViewType(ShowInHomePageDevBean item, int position) {
                return item.devType == AWSubDevType.AW_REMOTE;
            }

            @SuppressLint("ResourceType")
            @Override
            public void convert(final ViewHolder holder, ShowInHomePageDevBean item, int position) {
                setGroup(holder, mContext.getString(R.string.remote),
                        R.drawable.homepage_icon_telecontroller, AWSubDevType.AW_REMOTE, mContext.getString(R.string.remote));
                ViewPager vp = holder.getView(R.id.vp);
                // Only the remote delegate passes placeId on to its page adapter.
                vp.setAdapter(new HomePageItemRemoteAdapterHomePage(item.devs, ctx,item.placeId));
                setIndicator(holder, vp);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_group_dev;
            }
        });
    }

    //    插座
    private void addSocketItem() {
        addItemViewDelegate(new ItemViewDelegate<ShowInHomePageDevBean>() {
            @Override
            public boolean isForViewType(ShowInHomePageDevBean item, int position) {
                return item.devType == AWSubDevType.AW_SOCKET;
            }

            @Override
            public void convert(final ViewHolder holder, ShowInHomePageDevBean item, int position) {
                setGroup(holder, mContext.getString(R.string.smart_socket), R.drawable.homepage_icon_socket,
                        AWSubDevType.AW_SOCKET, mContext.getString(R.string.smart_socket));
                ViewPager vp = holder.getView(R.id.vp);
                // Each bind creates a new page adapter and a new indicator, so a recycled row
                // never keeps pages from the group it showed before.
                vp.setAdapter(new HomePageItemSocketAdapterHomePage(item.devs, ctx));
                setIndicator(holder, vp);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_group_dev;
            }
        });
    }

    //   普通灯开关
    private void addSwitchItem() {
        addItemViewDelegate(new ItemViewDelegate<ShowInHomePageDevBean>() {
            @Override
            public boolean isForViewType(ShowInHomePageDevBean item, int position) {
                return item.devType == AWSubDevType.AW_SWITCH;
            }

            @Override
            public void convert(final ViewHolder holder, ShowInHomePageDevBean item, int position) {
                setGroup(holder, mContext.getString(R.string.smart_switch), R.drawable.homepage_icon_switch, AWSubDevType.AW_SWITCH, mContext.getString(R.string.smart_switch));

                ViewPager vp = holder.getView(R.id.vp);
                vp.setAdapter(new HomePageItemSwitchAdapterHomePage(item.devs, ctx));
                setIndicator(holder, vp);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_group_dev;
            }
        });
    }

    //    窗帘
    private void addCurtainItem() {
        addItemViewDelegate(new ItemViewDelegate<ShowInHomePageDevBean>() {
            @Override
            public boolean isForViewType(ShowInHomePageDevBean item, int position) {
                return item.devType == AWSubDevType.AW_CURTAINS;
            }

            @Override
            public void convert(final ViewHolder holder, ShowInHomePageDevBean item, int position) {
                setGroup(holder, mContext.getString(R.string.curtain), R.drawable.homepage_icon__curtain, AWSubDevType.AW_CURTAINS, mContext.getString(R.string.curtain));
                ViewPager vp = holder.getView(R.id.vp);
                vp.setAdapter(new HomePageItemCantaiAdapterHomePage(item.devs, ctx));
                setIndicator(holder, vp);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_group_dev;
            }
        });
    }


    /**
     * Must run after vp.setAdapter, because the indicator's item count is read from the adapter
     * that is set at that moment.
     */
    private void setIndicator(ViewHolder holder, ViewPager vp) {
        MagicIndicator magicIndicator = holder.getView(R.id.magicindicator);
        // The count is fixed when the navigator is built. A later change in the number of pages is
        // reflected only when the row is bound again.
        int count = vp.getAdapter().getCount();

        CommonNavigator commonNavigator = new CommonNavigator(ctx);
        commonNavigator.setAdapter(new IndicatorsAdapter(count));
        magicIndicator.setNavigator(commonNavigator);

        // The bind forwards the pager's scroll and selection events to the indicator, which drives
        // onSelected and onDeselected on each title view.
        ViewPagerHelper.bind(magicIndicator, vp);
    }


    /**
     * 指示器
     */
    public static class IndicatorsAdapter extends CommonNavigatorAdapter {
        /**
         * Number of title views to create, one per page of the bound ViewPager.
         */
        private int count = 0;

        public IndicatorsAdapter(int count) {
            this.count = count;
        }

        @Override
        public float getTitleWeight(Context context, int index) {
            return super.getTitleWeight(context, index);
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Each page gets its own title view built from indicator_layout. Its ToggleButton acts
            // as a dot, and the view's listener below keeps it checked only for the selected page.
            final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            commonPagerTitleView.setContentView(R.layout.indicator_layout);
            ToggleButton tb = commonPagerTitleView.findViewById(R.id.tb_indicator);

            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                // The selected page's dot is checked and every deselected page's dot is unchecked,
                // so exactly one dot shows as on.
                @Override
                public void onSelected(int index, int totalCount) {
                    tb.setChecked(true);

                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    tb.setChecked(false);
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                }

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                }
            });

            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator drawable is supplied, so the toggle buttons in the title views are the
            // only selection marker.
            return null;
        }

    }

    /**
     * type.getType() and title are passed as the extras "type" and "title", which tell
     * SubdeviceActivity which device list to show.
     */
    private void setGroup(ViewHolder holder, String name, @DrawableRes int groupTextIcon, AWSubDevType type, String title) {

        TextView tvGroupName = holder.getView(R.id.tv_group_name);
        tvGroupName.setText(name);
        tvGroupName.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(groupTextIcon), null, null, null);
        // The listener is reattached on every bind, replacing any listener left on a recycled row.
        holder.setOnClickListener(R.id.iv_more, v -> ctx.startActivity(new Intent(ctx, SubdeviceActivity.class)
                .putExtra("type", type.getType()).putExtra("title", title)));
    }
}
