/*
 * Checks LocalUrl's address building against the server named by the jybus.server property, with
 * BusService/ as the service root.
 */
package com.example.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LocalUrlTest {
	private final String base = System.getProperty("jybus.server") + "BusService/";

	@Test
	public void buildsServiceAddressesOnTheSetServer() {
		assertEquals(base + "Require_AllRouteData/?TimeStamp=0", LocalUrl.getAllRouteUrl("0"));
		assertEquals(base + "Query_ByStationID/?RouteID=3&StationID=7", LocalUrl.getStaInfoUrl("3", "7"));
	}

	@Test
	public void feedbackTextIsEncoded() {
		// The feedback text is form-encoded (space as +, & as %26), and a null third argument
		// appears literally as null in UniqueCode.
		assertEquals(base + "FeedBackInfoNP/?ContactInfo=&Caption=&Content=%E6%99%9A%E7%82%B9+%26+%E6%8B%A5%E6%8C%A4"
				+ "&pName=&pType=1&MailInfo=&ParentID=&UniqueCode=null", LocalUrl.getSuggestUrl("晚点 & 拥挤", "1", null));
	}

	@Test
	public void forecastNumbersItemsFromOneAndLogsTheAddress() {
		String url = LocalUrl.getGoForecastInfo("0800", "a", "b");
		assertEquals(base + "GoForecastInfo/?Goouttime=0800&item1=a&item2=b", url);
		// The URL is the first message logged under jybus, which works only because L writes while
		// BuildConfig.DEBUG is true.
		assertEquals(url, ShadowLog.getLogsForTag("jybus").get(0).msg);
	}
}
