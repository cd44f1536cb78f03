/*
 * Receives an item click with the clicked view and its position.
 */
package com.fenbenix.kolinsmart.mvp.callbacks;

import android.view.View;

public interface SceneAdapterListener {
    void onItemClick(View view, int pos);
}
