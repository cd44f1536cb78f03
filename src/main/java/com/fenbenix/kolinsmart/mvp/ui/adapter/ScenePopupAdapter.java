/*
 * Supplies the two fixed rows of the scene popup menu, "add scene" at position 0 and "delete
 * scene" at position 1, each with an icon and a label. Each row is a map keyed "icon" and "text".
 * getView reuses recycled row views through a holder kept in the view tag.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.mvp.ui.holder.ScenePopupHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScenePopupAdapter extends BaseAdapter{
	
	
	private ArrayList<Map<String,Object>> mData;
	private LayoutInflater inflater;
	private int myType;
	private Context myContext;
	
	
	
	public ScenePopupAdapter (Context context){
        myContext = context;
		inflater = LayoutInflater.from(myContext); 
		mData     = new ArrayList<Map<String,Object>>();
		
		// The keys "icon" and "text" must match the lookups and casts in getView. The drawable id
		// is stored as a boxed Integer.
		Map<String,Object> item = new HashMap<>();
		//添加场景
		item.put("icon",R.drawable.btn_add_scene);
		item.put("text", AppContext.getContext().getResources().getString(R.string.add_scene));
		mData.add(item);
		
		//删除场景
		item = new HashMap<>();
		item.put("icon",R.drawable.btn_del_scene_mode);
		item.put("text",AppContext.getContext().getResources().getString(R.string.delete_scene));
		mData.add(item);
		
	}
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is simply the position, so callers can tell the rows apart by index.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ScenePopupHolder holder = null;
		if(convertView == null){
			holder = new ScenePopupHolder();
			// The layout is inflated with no parent, so the parent does not apply the root layout
			// parameters from the XML.
			convertView = inflater.inflate(R.layout.xr_scene_popup_item, null);  
			holder.setIv((ImageView) convertView.findViewById(R.id.iv_scene_popup_item));
			holder.setTv((TextView) convertView.findViewById(R.id.tv_scene_popup_item));
			convertView.setTag(holder);
		}else{
			holder = (ScenePopupHolder) convertView.getTag();
		}
		
		
		// The casts must match the types put into the map in the constructor.
		holder.getIv().setImageResource((int)mData.get(position).get("icon"));
		holder.getTv().setText((String)mData.get(position).get("text"));
		
		return convertView;
	}
	
}
