/*
 * Declares a presenter class with no members that extends the raw BasePresenter type.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

public class AddSceneSelectDevicePresenter extends BasePresenter {
}
