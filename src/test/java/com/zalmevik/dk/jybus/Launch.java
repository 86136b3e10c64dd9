/*
 * Reuses MainActivityTest.start to boot the activity and wait for data, then prints each adapter
 * row as the list would show it. A toast after start means loading failed, so only the message is
 * printed. Setting the search text fires the watcher that MainActivity adds once data arrives, so
 * the printed list is already filtered.
 */
package com.zalmevik.dk.jybus;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: runs MainActivity in Robolectric against the bus service at -Djybus.server,
 * types -Djybus.search when given, and prints what the screen shows. Not a test: run with
 * -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() throws Exception {
		MainActivity activity = MainActivityTest.start();
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("提示: " + ShadowToast.getTextOfLatestToast());
			return;
		}
		String word = System.getProperty("jybus.search", "");
		if (!word.isEmpty()) {
			((EditText) activity.findViewById(R.id.search)).setText(word);
			System.out.println("搜索: " + word);
		}
		ListView list = activity.findViewById(R.id.route_list);
		System.out.println("线路 (" + list.getAdapter().getCount() + "):");
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are inflated directly from the adapter with the list as parent, so rows off
			// screen are printed too.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.number)).getText() + "  "
					+ ((TextView) row.findViewById(R.id.name)).getText());
		}
		System.out.println("新闻: " + ((TextView) activity.findViewById(R.id.info_con_textView1)).getText());
		WebView web = activity.findViewById(R.id.info_con_textView3);
		// Visibility shows which of the two news views SlidingNewsPagerView chose; the HTML is
		// read from the WebView's Robolectric shadow.
		if (web.getVisibility() == View.VISIBLE) {
			System.out.println("  网页: " + shadowOf(web).getLastLoadDataWithBaseURL().data);
		} else {
			System.out.println("  正文: " + ((TextView) activity.findViewById(R.id.info_tv)).getText());
		}
	}
}
