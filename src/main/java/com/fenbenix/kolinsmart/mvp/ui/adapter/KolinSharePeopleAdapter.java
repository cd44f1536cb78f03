/*
 * Shows each KolinSharesRsp as a row with its nickname and a portrait that Picasso loads from the
 * portrait URL. setData sets both the list and the context that Picasso uses, so it must run
 * before any row is bound.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinSharesRsp;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class KolinSharePeopleAdapter extends DefaultAdapter<KolinSharesRsp> {

    /**
     * Null until setData runs, and Picasso.with is called with it for every bind.
     */
    private Context mContext;

    /**
     * 设置数据
     * 1.传入实体类  mInfos 是父类中的
     * 2.调用notifyDataSetChanged()系统方法更新数据
     */
    public void setData(Context context, ArrayList<KolinSharesRsp> sharesRsp) {
        this.mInfos = sharesRsp;
        mContext = context;
        notifyDataSetChanged();
    }

    /**
     * 获取内容布局
     *
     * @param view
     * @param viewType
     * @return
     */
    @Override
    public BaseHolder<KolinSharesRsp> getHolder(View view, int viewType) {
        return new BaseHolder<KolinSharesRsp>(view) {
            @Override
            public void setData(KolinSharesRsp data, int position) {
                //获取布局信息
                ImageView ivHead = itemView.findViewById(R.id.iv_head_pic);
                TextView tvName = itemView.findViewById(R.id.tv_name);


                //适配显示
                tvName.setText(data.getNickName());
                // A load starts only when the portrait URL is non-empty. Otherwise any pending load
                // is cancelled and the image view is cleared.
                if (!TextUtils.isEmpty(data.getHeadPortrait())){
                    Picasso.with(mContext).load(data.getHeadPortrait()).into(ivHead);
                } else {
                    Picasso.with(mContext).cancelRequest(ivHead);
                    // Recycled rows would otherwise keep the previous person's portrait, so the
                    // image is cleared when there is no URL.
                    ivHead.setImageDrawable(null);
                }
            }
        };
    }

    /**
     * 返回适配器要使用的布局文件
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.kolin_xr_item_share_people;
    }
}
