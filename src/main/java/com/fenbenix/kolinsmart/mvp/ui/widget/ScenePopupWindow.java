/*
 * A drop-down popup listing scene entries from ScenePopupAdapter, shown near an anchor view. The
 * constructor inflates the layout and configures the window. show creates the adapter on its first
 * call only and positions the popup. A touch listener on the root dismisses the popup when a touch
 * is released outside the list panel.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.ui.adapter.ScenePopupAdapter;
import com.fenbenix.kolinsmart.utils.DisplayUtil;

import java.util.ArrayList;

public class ScenePopupWindow extends PopupWindow {
    private LayoutInflater inflater = null;
    private ListView myLv;
    private View myMenuView;
    private LinearLayout popupLL;
    private Context myContext;
    /**
     * True until the first show. Nothing sets it back to true, so the adapter is built once per
     * popup.
     */
    private boolean myIsDirty = true;
    private ArrayList<String> myItems;
    private ScenePopupAdapter adapter;

    public ScenePopupWindow(Context context) {
        myContext = context;
        inflater = (LayoutInflater) myContext.getSystemService("layout_inflater");
        myMenuView = inflater.inflate(R.layout.xr_scene_popup, null);
        initWidget();
        setPopup();
    }

    private void initWidget() {
        myLv = myMenuView.findViewById(R.id.lv_scene_popup);
        popupLL = myMenuView.findViewById(R.id.popup_layout);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        // Delegates to the list, so it works before the first show.
        myLv.setOnItemClickListener(l);
    }

    private void setPopup() {
        this.setContentView(myMenuView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key input, so the back key dismisses it.
        this.setFocusable(true);
        this.setAnimationStyle(R.anim.scene_popup);
        // Dismiss when a touch is released outside the popup content
        myMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Panel edges are in the root view's coordinates, the same frame as the event's x
                // and y.
                int height = popupLL.getBottom();
                int left = popupLL.getLeft();
                int right = popupLL.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only touches below the panel or beside it count; a touch above its top does
                    // not dismiss.
                    if (y > height || x < left || x > right) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view.
                return true;
            }
        });
    }

    public void show(View view) {
        if (myIsDirty) {
            myIsDirty = false;
            adapter = new ScenePopupAdapter(myContext);
            myLv.setAdapter(adapter);
        }
        int xoff = DisplayUtil.dip2pxByWidth(myContext, 89);
        int dimensionPixelSize = myContext.getResources().getDisplayMetrics().widthPixels;
        // The offset is measured from the anchor's left edge. On a 1080 px screen, if 89 converts
        // to 270 px, xoff is 810.
        xoff = dimensionPixelSize - xoff;
        this.showAsDropDown(view, xoff, 0);
    }
}
