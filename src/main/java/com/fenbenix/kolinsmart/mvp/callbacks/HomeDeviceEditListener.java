/*
 * Receives a click on a view together with the clicked child's position.
 */
package com.fenbenix.kolinsmart.mvp.callbacks;

import android.view.View;

public interface HomeDeviceEditListener {
    void onClick(View view, int childPos);
}
