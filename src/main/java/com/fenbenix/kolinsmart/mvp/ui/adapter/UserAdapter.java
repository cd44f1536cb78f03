/*
 * Shows a fixed two-entry user menu, a login settings row and an about row, each with an icon.
 * setData builds the rows from the two parallel arrays below.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends DefaultAdapter<UserAdapter.UserInfo> {

    /**
     * Pairs name[i] with img[i] over the length of img, so name must be at least as long. It
     * replaces mInfos without notifying the view, so it must run before the list is first drawn,
     * or be followed by a notify.
     */
    public void setData() {
        List<UserInfo> list = new ArrayList<>();
        for (int i = 0; i < img.length; i++) {
            list.add(new UserInfo(name[i], img[i]));
        }
        mInfos = list;
    }

    int[] img = {R.mipmap.me_login, R.mipmap.me_on};

    /**
     * The labels are resolved once, when the adapter is created, from the application context's
     * resources.
     */
    String[] name = {AppContext.getContext().getResources().getString(R.string.login_settings), AppContext.getContext().getResources().getString(R.string.about)};

    @Override
    public BaseHolder<UserInfo> getHolder(View v, int viewType) {
        return new BaseHolder<UserInfo>(v) {
            @Override
            public void setData(UserInfo info, int position) {
                ImageView img = (ImageView) itemView.findViewById(R.id.item_user_iv);
                TextView tv = (TextView) itemView.findViewById(R.id.item_user_tv);
                tv.setText(info.name);
                img.setImageResource(info.img);
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_user;
    }

    /**
     * Plain row model holding the label and the drawable resource id.
     */
    public class UserInfo {
        public String name;
        public int img;

        public UserInfo(String n, int i) {
            name = n;
            img = i;
        }
    }
}
