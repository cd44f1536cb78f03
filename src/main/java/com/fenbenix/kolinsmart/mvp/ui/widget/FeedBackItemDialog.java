package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenbenix.kolinsmart.R;

/**
 * Feedback type picker shown as a full-width sheet. Tapping a row only reports its index (the
 * caller marks it by passing new icons); the done button reports to its own listener. The dialog
 * never closes itself except by back or an outside touch.
 */
public class FeedBackItemDialog extends Dialog {
    private final ItemDialog.ItemsAdapter adapter;
    private OnDialogItemClickListener itemListener;
    private OnDialogBtnClickListener btnListener;

    public FeedBackItemDialog(Context context) {
        super(context, R.style.BottomDialog);
        View contentView = View.inflate(context, R.layout.dialog_feedback_item, null);
        setContentView(contentView, new ViewGroup.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter = new ItemDialog.ItemsAdapter(context);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_dialog_items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (itemListener != null) {
                itemListener.onDialogItemClick(position);
            }
        });
        contentView.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            if (btnListener != null) {
                btnListener.onDialogBtnClick();
            }
        });
    }

    /**
     * May be called while showing; the rows are redrawn.
     */
    public void setItemsIcon(int[] icons) {
        adapter.setIcons(icons);
    }

    public void setItemsTv(String[] texts) {
        adapter.setTexts(texts);
    }

    public void setOnItemListener(OnDialogItemClickListener listener) {
        this.itemListener = listener;
    }

    public void setOnBtnOclickListener(OnDialogBtnClickListener listener) {
        this.btnListener = listener;
    }

    public interface OnDialogItemClickListener {
        void onDialogItemClick(int index);
    }

    public interface OnDialogBtnClickListener {
        void onDialogBtnClick();
    }
}
