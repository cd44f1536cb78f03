package com.fenbenix.kolinsmart.mvp.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one ScenePopupAdapter row (xr_scene_popup_item), kept in the row's tag.
 */
public class ScenePopupHolder {
    private ImageView iv;
    private TextView tv;

    public ImageView getIv() {
        return iv;
    }

    public void setIv(ImageView iv) {
        this.iv = iv;
    }

    public TextView getTv() {
        return tv;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }
}
