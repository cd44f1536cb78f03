/*
 * Backs a ListView of named items grouped by letter, where the letter is taken from each item's
 * pinyin string. It also lets a fast-scroll index jump to a letter. getView takes the upper-cased
 * first character of an item's pinyin as its catalog letter. It shows the letter header and
 * divider only when that letter differs from the previous row's letter. The list must therefore
 * stay ordered by pinyin for each letter to head one group. getPositionForSection scans the same
 * letters to find where a group starts.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.AdapterPYinModelItem;

import java.util.List;
import java.util.Locale;

public class AdapterModelList extends BaseAdapter implements SectionIndexer {
	/**
	 * May be null, in which case getCount reports zero rows.
	 */
	private List<AdapterPYinModelItem> mItems;
	private LayoutInflater mInflater;

	public AdapterModelList(Context context, List<AdapterPYinModelItem> mItems) {
		this.mInflater = LayoutInflater.from(context);
		this.mItems = mItems;
	}

	@Override
	public int getCount() {
		if (mItems == null) {
			return 0;
		}
		return mItems.size();
	}

	@Override
	public AdapterPYinModelItem getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		String catalog;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.fragment_brand_list_item, null);
			viewHolder.file_title = (TextView) convertView.findViewById(R.id.contactitem_catalog);
			viewHolder.file_name = (TextView) convertView.findViewById(R.id.text_item_name);
			viewHolder.line = convertView.findViewById(R.id.line);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Every item's pinyin must be non-empty, because its first character is always read here.
		catalog = mItems.get(position).getPyin().substring(0, 1).toUpperCase(Locale.getDefault());

		// The first row always opens a group, so its header is shown without comparison. Example:
		// pinyin "beijing", "baotou", "chengdu" give headers "B" at row 0 and "C" at row 2 only.
		if (position == 0) {
			viewHolder.file_title.setVisibility(View.VISIBLE);
			viewHolder.line.setVisibility(View.VISIBLE);
			viewHolder.file_title.setText(catalog);
		} else {
			String lastCatalog = mItems.get(position - 1).getPyin().substring(0, 1).toUpperCase(Locale.getDefault());
			if (catalog.equals(lastCatalog)) {
				// GONE also clears a header that a recycled view showed for an earlier position.
				viewHolder.file_title.setVisibility(View.GONE);
				viewHolder.line.setVisibility(View.GONE);
			} else {
				viewHolder.file_title.setVisibility(View.VISIBLE);
				viewHolder.line.setVisibility(View.VISIBLE);
				viewHolder.file_title.setText(catalog);
			}
		}
		viewHolder.file_name.setText(mItems.get(position).getName());

		return convertView;
	}

	private class ViewHolder {
		TextView file_title;
		TextView file_name;
		View line;
	}

	public void setDatas(List<AdapterPYinModelItem> mItems) {
		this.mItems = mItems;
		this.notifyDataSetChanged();
	}

	@SuppressLint("DefaultLocale")
	@Override
	public int getPositionForSection(int section) {
		// Returns the first row whose upper-cased first pinyin character equals section as a char
		// code. For example, section 67 ('C') finds the first "C" row. Returns -1 when no row
		// starts with that letter.
		for (int i = 0; i < mItems.size(); i++) {
			String l = mItems.get(i).getPyin().substring(0, 1).toUpperCase(Locale.getDefault());
			char firstChar = l.charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

}
