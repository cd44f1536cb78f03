/*
 * Pairs the dialog with ItemsAdapter, a package-visible list adapter that FeedBackItemDialog also
 * uses. The icon and text arrays are set separately, and the text array alone sets the row count.
 * Each setter forwards its array to the adapter, which redraws the list. The item listener is read
 * only when a row is tapped.
 */
package com.fenbenix.kolinsmart.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;

/**
 * List of icon + text choices. Tapping a row closes the dialog and passes the row's index to the
 * listener; cancel only closes it. Icons and texts pair up by index.
 */
public class ItemDialog extends Dialog {
    /**
     * Kept so the setters can hand new arrays to the adapter that the list view already shows.
     */
    private final ItemsAdapter adapter;
    private OnDialogItemClickListener itemListener;

    public ItemDialog(Context context) {
        super(context, R.style.MyDialog);
        View contentView = View.inflate(context, R.layout.dialog_item, null);
        setContentView(contentView);
        adapter = new ItemsAdapter(context);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_dialog_items);
        listView.setAdapter(adapter);
        // The dialog is already dismissed when the listener receives the position.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (itemListener != null) {
                itemListener.onDialogItemClick(position);
            }
        });
        // Cancel closes the dialog without calling the item listener.
        contentView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * The array is stored by reference, so the caller should not change it afterwards without
     * calling this method again.
     */
    public void setItemsIcon(int[] icons) {
        adapter.setIcons(icons);
    }

    public void setItemsTv(String[] texts) {
        adapter.setTexts(texts);
    }

    /**
     * Read at click time, so it may be set after show.
     */
    public void setOnItemListener(OnDialogItemClickListener listener) {
        this.itemListener = listener;
    }

    public interface OnDialogItemClickListener {
        void onDialogItemClick(int index);
    }

    /**
     * Rows of xr_scene_popup_item. There is one row per text; a row without an icon shows none.
     */
    static class ItemsAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        /**
         * Both arrays start empty so getCount and getView work before any setter runs.
         */
        private int[] icons = new int[0];
        private String[] texts = new String[0];

        ItemsAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        void setIcons(int[] icons) {
            this.icons = icons;
            notifyDataSetChanged();
        }

        void setTexts(String[] texts) {
            this.texts = texts;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Only texts count. For example, 3 texts and 2 icons give 3 rows and the third has no
            // icon, while 2 texts and 3 icons give 2 rows and the third icon is unused.
            return texts.length;
        }

        @Override
        public String getItem(int position) {
            return texts[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, so every view in it must be reset below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.xr_scene_popup_item, parent, false);
            }
            // The views are looked up again on every call, since no holder is kept in the row.
            ImageView iv = (ImageView) convertView.findViewById(R.id.iv_scene_popup_item);
            TextView tv = (TextView) convertView.findViewById(R.id.tv_scene_popup_item);
            if (position < icons.length) {
                iv.setImageResource(icons[position]);
            } else {
                // The image is cleared so that a recycled row without an icon does not keep the
                // icon of its previous position.
                iv.setImageDrawable(null);
            }
            tv.setText(texts[position]);
            return convertView;
        }
    }
}
