/*
 * An introduction pager of three images that ends by opening LoginActivity. onCreate sets the
 * layout, binds the views, installs MyAdapter and then attaches the listeners. A page-change
 * listener moves the PointWidget indicator and, on the last page, replaces it with the enter
 * button. A scroll-state flag also lets a drag on the last page open the login screen. Both the
 * button and that drag start LoginActivity and finish this activity, so it is not left behind it.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.widget.PointWidget;

public class GuideActivity extends Activity {

    @BindView(R.id.guide_vp)
    ViewPager viewpager;
    @BindView(R.id.guide_point)
    PointWidget guidePoint;
    @BindView(R.id.tv_guide_into)
    TextView tv_guide_into;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xr_activity_guide);

        ButterKnife.bind(this);
        MyAdapter myAdapter = new MyAdapter();
        viewpager.setAdapter(myAdapter);

        initlistener();
    }

    private void initlistener() {
        //监听页面变化的回调
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Set to false while a drag is in progress and back to true when the pager settles or
            // goes idle. Reaching IDLE with the flag still false means the drag ended without
            // SETTLING, for example a swipe left on the last page, where there is no further page
            // to move to.
            Boolean misScrolled =true;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                guidePoint.setSection(position);
                // Index 2 is the last of the three images in MyAdapter. On that page the enter
                // button takes the place of the dot indicator.
                if (position == 2) {//最后一页按钮显示，其余隐藏
                    tv_guide_into.setVisibility(View.VISIBLE);
                    guidePoint.setVisibility(View.GONE);
                }else {
                    tv_guide_into.setVisibility(View.GONE);
                    guidePoint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE: //标识页面滑动结束
                        //判断当页面处于最后页面且不是刚进入页面且是向左滑动时。
                        if (viewpager.getCurrentItem() ==viewpager.getAdapter().getCount()-1 && !misScrolled) {
                            Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        // Reset after every idle state, so only the next drag can clear the flag
                        // again.
                        misScrolled = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING: //标识页面正在滑动
                        misScrolled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING: //标识滑动完毕
                        misScrolled = true;
                        break;
                }

            }
        });

        tv_guide_into.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Each page is a guide_view_pager layout showing one of the three images. Because
     * instantiateItem returns the inflated view itself, isViewFromObject can compare the two by
     * identity.
     */
    class MyAdapter extends PagerAdapter {

        int[] image = {
                R.mipmap.img_lead1,
                R.mipmap.img_lead2,
                R.mipmap.img_lead3
        };

        @Override
        public int getCount() {
            return image.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout imageView = (RelativeLayout) View.inflate(GuideActivity.this, R.layout.guide_view_pager, null);
            ImageView img = imageView.findViewById(R.id.guide_img);
            // getCount bounds position to 0 to 2, which matches the indices of the image array.
            img.setImageResource(image[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, so the container does not keep
            // pages the pager has dropped.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject( View arg0,  Object arg1) {
            return arg0 == arg1;
        }
    }

}
