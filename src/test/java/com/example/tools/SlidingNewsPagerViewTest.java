/*
 * Checks how SlidingNewsPagerView shows a NewsInfo: the title goes to info_con_textView1. A
 * non-empty ContentHtml is loaded into the WebView and hides the plain TextView, while an empty
 * one shows Content in the TextView and hides the WebView.
 */
package com.example.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.info.NewsInfo;
import com.zalmevik.dk.jybus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlidingNewsPagerViewTest {
	/**
	 * JUnit 4 creates a new instance for each test, so every test gets its own view and its own
	 * lookups of the two content views.
	 */
	private final SlidingNewsPagerView view = new SlidingNewsPagerView(RuntimeEnvironment.getApplication());
	private final WebView web = view.findViewById(R.id.info_con_textView3);
	private final TextView text = view.findViewById(R.id.info_tv);

	@Test
	public void htmlGoesToWebViewAndHidesText() {
		view.setData(new NewsInfo("停运通知", "正文", "<p>网页</p>"));
		assertEquals("停运通知", ((TextView) view.findViewById(R.id.info_con_textView1)).getText().toString());
		// A WebView has no readable text, so the HTML is read from the Robolectric shadow's record
		// of the last loadDataWithBaseURL call.
		assertEquals("<p>网页</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, text.getVisibility());
	}

	@Test
	public void withoutHtmlShowsPlainText() {
		view.setData(new NewsInfo("新线路", "正文", ""));
		assertEquals("正文", text.getText().toString());
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals(View.GONE, web.getVisibility());
	}
}
