package com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;

import java.util.List;
import java.util.Locale;

/**
 * Country rows: name and dialling code, with a letter header on the first row of each sortLetters
 * run (the list is expected in letter order). Shows the list it was last given, as it is.
 */
public class CountrySortAdapter extends BaseAdapter implements SectionIndexer {
    private final LayoutInflater inflater;
    private List<CountrySortModel> list;

    public CountrySortAdapter(Context context, List<CountrySortModel> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Shows list from now on; the adapter keeps the reference.
     */
    public void updateListView(List<CountrySortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CountrySortModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_country_sort, parent, false);
        }
        TextView tvCatalog = (TextView) convertView.findViewById(R.id.tv_country_catalog);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_country_name);
        TextView tvNumber = (TextView) convertView.findViewById(R.id.tv_country_number);
        CountrySortModel model = list.get(position);
        String letter = letterOf(position);
        if (letter != null && (position == 0 || !letter.equals(letterOf(position - 1)))) {
            tvCatalog.setText(letter);
            tvCatalog.setVisibility(View.VISIBLE);
        } else {
            tvCatalog.setVisibility(View.GONE);
        }
        tvName.setText(model.countryName);
        tvNumber.setText(model.countryNumber);
        return convertView;
    }

    private String letterOf(int position) {
        String letters = list.get(position).sortLetters;
        return letters == null || letters.isEmpty() ? null : letters.substring(0, 1).toUpperCase(Locale.ENGLISH);
    }

    /**
     * The first row whose letter is section (a char such as 'B'), or -1 when there is none.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String letter = letterOf(i);
            if (letter != null && letter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The letter (as a char) of the row at position, 0 when it has none.
     */
    @Override
    public int getSectionForPosition(int position) {
        String letter = letterOf(position);
        return letter == null ? 0 : letter.charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
