/*
 * Stand-in for com.jess.arms.mvp.IPresenter (MVPArms), which no registry serves.
 */
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
