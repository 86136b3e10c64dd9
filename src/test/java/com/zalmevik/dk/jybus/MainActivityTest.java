/*
 * Runs MainActivity under Robolectric against a fake bus service on the port given in
 * jybus.server, so the activity's real URLs reach it. The fake answers paths containing
 * Require_AllRouteData with four routes and every other path with one news item. When errorPage is
 * set, it answers every path with that page instead. start builds the activity and polls the main
 * looper, because load runs on a background thread and posts back through runOnUiThread.
 */
package com.zalmevik.dk.jybus;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.info.AllRouteInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static HttpServer server;
	/**
	 * volatile because the server's handler thread reads it while the test thread sets it; null
	 * means normal answers.
	 */
	private static volatile String errorPage;

	// 在 jybus.server 指向的本机端口上模拟公交服务
	@BeforeClass
	public static void startServer() throws Exception {
		URI uri = URI.create(System.getProperty("jybus.server"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			String answer = errorPage != null ? errorPage
					: path.contains("Require_AllRouteData")
							? "[{\"RouteID\": 1, \"RouteName\": \"1路\"}, {\"RouteID\": 305, \"RouteName\": \"305路\"},"
									+ " {\"RouteID\": 12, \"RouteName\": \"12路\"}, {\"RouteID\": 2, \"RouteName\": \"2路\"}]"
							: "[{\"Title\": \"春节班次调整\", \"Content\": \"正文\", \"ContentHtml\": \"\"}]";
			byte[] bytes = answer.getBytes(UTF_8);
			ex.sendResponseHeaders(200, bytes.length);
			ex.getResponseBody().write(bytes);
			ex.close();
		});
		server.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	// 启动页面，等到线路到达或出现提示（最多10秒）
	static MainActivity start() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.route_list);
		// Each round sleeps 50 ms, then idles the main looper so that a posted show or toast runs;
		// the loop stops once rows or a toast appear.
		for (int i = 0; i < 200 && list.getAdapter().getCount() == 0 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	private static List<String> names(MainActivity activity) {
		ListView list = activity.findViewById(R.id.route_list);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((AllRouteInfo) list.getAdapter().getItem(i)).getRouteName());
		}
		return names;
	}

	@Test
	public void showsRoutesAndNewsAndSearchNarrows() throws Exception {
		errorPage = null;
		MainActivity activity = start();
		// Four routes arrive, but the adapter hides 305路, which leaves three in server order.
		assertEquals(Arrays.asList("1路", "12路", "2路"), names(activity));
		assertEquals("春节班次调整", ((TextView) activity.findViewById(R.id.info_con_textView1)).getText().toString());
		((EditText) activity.findViewById(R.id.search)).setText("1");
		assertEquals(Arrays.asList("1路", "12路"), names(activity));
	}

	@Test
	public void errorPageGivesToast() throws Exception {
		// An HTML page is not a JSON array, so parsing throws in load and the toast path runs.
		errorPage = "<!DOCTYPE html><html></html>";
		MainActivity activity = start();
		assertEquals(activity.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
		// A failed load leaves the adapter empty.
		assertEquals(0, names(activity).size());
	}
}
