/*
 * Receives a click on an item addressed by both a group position and a child position.
 */
package com.fenbenix.kolinsmart.mvp.callbacks;

public interface SelectRemoteCallback {
    void onClickItem(int groupPosition, int childPosition);
}
