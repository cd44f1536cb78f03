/*
 * Describes the home screen: the view supplies a PermissionUtils.Permission and shows a
 * WeatherInfo, while the model declares nothing.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.di.module.entity.WeatherInfo;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface HomeContract {
    interface View extends IView {
        PermissionUtils.Permission getPermissions();
        void showWeather(WeatherInfo bean);
    }
     interface   Model extends IModel{
     }
}
