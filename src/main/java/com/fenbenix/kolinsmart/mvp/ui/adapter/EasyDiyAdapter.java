/*
 * Shows each key of a remote either as its title text or as an image. The image is picked by
 * parsing the key's img field as an index into ETGlobal.mAddButtonImages. A non-empty title always
 * wins over the image. If the image index cannot be used, the holder clears both the text and the
 * drawable.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.entity.RemoteKeyDetailResultBean;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.ETGlobal;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class EasyDiyAdapter extends DefaultAdapter<RemoteKeyDetailResultBean.KeyListBean> {

    public EasyDiyAdapter(List<RemoteKeyDetailResultBean.KeyListBean> infos) {
        super(infos);
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setInfos(List<RemoteKeyDetailResultBean.KeyListBean> infos) {
        this.mInfos = infos;
        this.notifyDataSetChanged();
    }

    @Override
    public BaseHolder<RemoteKeyDetailResultBean.KeyListBean> getHolder(View v, int viewType) {
        return new BaseHolder<RemoteKeyDetailResultBean.KeyListBean>(v) {
            @Override
            public void setData(RemoteKeyDetailResultBean.KeyListBean data, int position) {
                TextView key = itemView.findViewById(R.id.tv_key);
                ImageView key_iv = itemView.findViewById(R.id.iv_key);

                // When the title is non-empty, the text view is shown and the image view hidden,
                // so a recycled row that last showed an image is reset.
                if(!StringUtils.isEmpty(data.getTitle())) {
                    key.setText(data.getTitle());
                    key.setVisibility(View.VISIBLE);
                    key_iv.setVisibility(View.GONE);
                } else {
                    try {
                        // img holds a decimal index. For example, "2" selects mAddButtonImages[2].
                        int iprop = Integer.parseInt(data.getImg());
                        key_iv.setImageResource(ETGlobal.mAddButtonImages[iprop]);
                        key.setVisibility(View.GONE);
                        key_iv.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        key.setText("");
                        key_iv.setImageDrawable(null);
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_easy_diy;
    }
}
