/*
 * Stand-in for com.jess.arms.mvp.IModel (MVPArms), which no registry serves.
 */
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
