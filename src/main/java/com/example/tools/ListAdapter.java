/*
 * Supplies route rows to a list view from two lists: datasource holds the routes kept after
 * dropping names that contain 301 to 330, and showdata holds the rows currently shown.
 * setDataSource fills both and must run before searchData. searchData either narrows showdata to
 * routes whose names start with the search word or restores the full copy.
 */
package com.example.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.info.AllRouteInfo;
import com.zalmevik.dk.jybus.R;

import java.util.ArrayList;

//路线数据的适配器
public class ListAdapter extends BaseAdapter {

	private ArrayList<AllRouteInfo> showdata;
	private ArrayList<AllRouteInfo> datasource;
	private Context context;

	public ListAdapter(Context context) {
		super();
		this.context = context;
	}

	public class ItemViewCache {
		public TextView RouteID;
		public TextView RouteName;
	}

	@Override
	public int getCount() {
		return showdata == null ? 0 : showdata.size();
	}

	@Override
	public Object getItem(int position) {
		return showdata != null ? showdata.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row brings its ItemViewCache in its tag, so findViewById runs only when a row
		// is first inflated.
		ItemViewCache viewcache = null;
		if (convertView == null) {
			viewcache = new ItemViewCache();
			convertView = (LayoutInflater.from(context)).inflate(
					R.layout.listview, null);
			viewcache.RouteName = convertView.findViewById(R.id.name);
			viewcache.RouteID = convertView.findViewById(R.id.number);
			convertView.setTag(viewcache);
		} else {
			viewcache = (ItemViewCache) convertView.getTag();
		}
		viewcache.RouteID.setText(showdata.get(position)
				.getRouteID() + "");
		viewcache.RouteName.setText(showdata.get(position).getRouteName());

		return convertView;
	}

	// 线路名中含有301至330的线路不显示
	private boolean filterRoutes(String routename) {
		// Matches any substring, so "1301路" is also dropped because it contains "301".
		for (int i = 301; i <= 330; i++) {
			if (routename.contains(String.valueOf(i))) {
				return true;
			}
		}
		return false;
	}

	public void setDataSource(ArrayList<AllRouteInfo> datasource) {
		ArrayList<AllRouteInfo> mylist = new ArrayList<AllRouteInfo>();
		for (int i = 0; i < datasource.size(); i++) {
			if (!filterRoutes(datasource.get(i).getRouteName())) {
				mylist.add(datasource.get(i));
			}
		}
		this.datasource = mylist;
		// showdata is a clone so that dataFilter can clear and refill it without touching
		// datasource.
		this.showdata = (ArrayList<AllRouteInfo>) this.datasource.clone();
		notifyDataSetInvalidated();
	}

	public void searchData(String word) {
		if (word != null && word != "") {
			dataFilter(word);
		} else
			showdata = (ArrayList<AllRouteInfo>) datasource.clone();
		notifyDataSetInvalidated();
	}

	private void dataFilter(String word) {
		showdata.clear();
		for (int i = 0, listsize = datasource.size(); i < listsize; i++) {
			AllRouteInfo info = datasource.get(i);
			// Case-sensitive prefix match: word "1" keeps "1路" and "10路" but not "K1路". The length
			// check keeps substring within range.
			if (info.getRouteName().length() >= word.length()) {
				if (info.getRouteName().substring(0, word.length())
						.equals(word))
					showdata.add(info);
			}

		}
	}

}
