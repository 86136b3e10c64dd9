/*
 * Loads the route list and the first news item on a background thread, then hands them to the list
 * adapter and the news pager on the UI thread. onCreate attaches the adapter to the list before
 * the thread starts, so show only swaps in data. A JSON failure in either request aborts both and
 * shows a single toast instead. The search box gets its listener only once data has been shown,
 * and filtering goes through the adapter.
 */
package com.zalmevik.dk.jybus;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.example.info.AllRouteInfo;
import com.example.info.NewsInfo;
import com.example.tools.HttpHelper;
import com.example.tools.ListAdapter;
import com.example.tools.LocalUrl;
import com.example.tools.SlidingNewsPagerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

//启动页：线路列表（可搜索）和滚动新闻
public class MainActivity extends Activity {

	private ListAdapter adapter;
	private SlidingNewsPagerView newsView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		adapter = new ListAdapter(this);
		((ListView) findViewById(R.id.route_list)).setAdapter(adapter);
		newsView = findViewById(R.id.news);
		// Network calls are not allowed on Android's main thread, so load runs on its own thread
		// and posts back with runOnUiThread.
		new Thread(() -> load()).start();
	}

	// 后台线程请求数据，回到UI线程显示
	private void load() {
		ArrayList<AllRouteInfo> routes = new ArrayList<AllRouteInfo>();
		NewsInfo news;
		try {
			// 请求失败时返回的 "error" 不是 JSON 数组，也在这里抛出
			JSONArray array = new JSONArray(HttpHelper.getServerGetResult(LocalUrl.getAllRouteUrl("0")));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				routes.add(new AllRouteInfo(o.getInt("RouteID"), o.getString("RouteName")));
			}
			// Only element 0 is read; an empty array makes getJSONObject(0) throw JSONException,
			// which takes the toast path.
			JSONObject o = new JSONArray(HttpHelper.getServerGetResult(LocalUrl.getNewsUrl("0"))).getJSONObject(0);
			news = new NewsInfo(o.getString("Title"), o.getString("Content"), o.optString("ContentHtml"));
		} catch (JSONException e) {
			e.printStackTrace();
			runOnUiThread(() -> Toast.makeText(this, R.string.load_error, Toast.LENGTH_SHORT).show());
			// Returning here leaves the list empty and the search box without a listener.
			return;
		}
		runOnUiThread(() -> show(routes, news));
	}

	private void show(ArrayList<AllRouteInfo> routes, NewsInfo news) {
		// Rows are filtered by the adapter, so the list can show fewer routes than were parsed.
		adapter.setDataSource(routes);
		newsView.setData(news);
		// searchData 需要数据源，所以数据到达后才接收输入
		((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Each edit re-filters with the whole current text; an empty box restores the full
				// visible list.
				adapter.searchData(s.toString());
			}
		});
	}
}
