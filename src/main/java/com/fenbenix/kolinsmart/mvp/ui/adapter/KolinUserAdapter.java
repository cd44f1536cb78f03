/*
 * Supplies a fixed menu of four profile entries (password change, room management, about, help),
 * each an icon with a localized label. setData builds the row models from two index-aligned
 * arrays, and each holder binds one icon and one label.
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

public class KolinUserAdapter extends DefaultAdapter<KolinUserAdapter.UserInfo> {
    /**
     * img and name are paired by index, so name must have at least as many entries as img.
     */
    int img[] = new int[]{R.mipmap.mine_password_icon, R.mipmap.mine_room_icon, R.mipmap.mine_we_icon, R.mipmap.mine_hope_icon};
    String name[] = new String[]{AppContext.getContext().getResources().getString(R.string.password_modification), AppContext
            .getContext().getResources().getString(R.string.room_management), AppContext.getContext().getResources().getString(R.string.about_us),
            AppContext.getContext().getResources().getString(R.string.help)};

    /**
     * Builds one UserInfo per icon and swaps it in as mInfos; no redraw is requested here.
     */
    public void setData() {
        List<UserInfo> listUserInfo = new ArrayList<>();
        for (int i = 0; i < img.length; i++) {
            listUserInfo.add(new UserInfo(name[i], img[i]));
        }
        this.mInfos = listUserInfo;
    }


    /**
     * Row model holding the label and a drawable resource id. It is an inner class, so each
     * instance keeps a reference to its adapter.
     */
    public class UserInfo {
        public String name;
        public int img;

        public UserInfo(String name, int img) {
            this.name = name;
            this.img = img;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.kolin_xr_item_user;
    }

    @Override
    public BaseHolder<UserInfo> getHolder(View v, int viewType) {
        return new BaseHolder<UserInfo>(v) {
            @Override
            public void setData(UserInfo data, int position) {
                ImageView iv_user = itemView.findViewById(R.id.iv_user);
                TextView tv_user = itemView.findViewById(R.id.tv_user);
                tv_user.setText(data.name);
                iv_user.setImageResource(data.img);
            }
        };
    }

}
