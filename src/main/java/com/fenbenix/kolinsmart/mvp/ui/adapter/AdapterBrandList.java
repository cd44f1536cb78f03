package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.AdapterPYinItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Brand list grouped by the first letter of each brand's pinyin, like AdapterModelList: the letter
 * header shows on the first row of each run, so the list is expected sorted by pinyin. As a
 * SectionIndexer it lets the A-Z SideBar jump to a letter.
 */
public class AdapterBrandList extends BaseAdapter implements SectionIndexer {
    private final LayoutInflater inflater;
    private ArrayList<AdapterPYinItem> items;

    public AdapterBrandList(Context context, ArrayList<AdapterPYinItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * The adapter keeps the reference, so later changes to the list show on the next redraw.
     */
    public void setDatas(ArrayList<AdapterPYinItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public AdapterPYinItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_brand_list_item, parent, false);
        }
        TextView catalog = (TextView) convertView.findViewById(R.id.contactitem_catalog);
        TextView name = (TextView) convertView.findViewById(R.id.text_item_name);
        View line = convertView.findViewById(R.id.line);
        String letter = letterOf(position);
        // Set on every bind, because a recycled row keeps its previous state.
        if (position == 0 || !letter.equals(letterOf(position - 1))) {
            catalog.setText(letter);
            catalog.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            catalog.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        name.setText(items.get(position).getName());
        return convertView;
    }

    /**
     * First character of the pinyin, upper-cased; "#" when the pinyin is empty.
     */
    private String letterOf(int position) {
        String pyin = items.get(position).getPyin();
        return pyin == null || pyin.isEmpty() ? "#" : pyin.substring(0, 1).toUpperCase(Locale.ENGLISH);
    }

    /**
     * The first row whose letter is section (a char such as 'B'), or -1 when there is none.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (letterOf(i).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return letterOf(position).charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
