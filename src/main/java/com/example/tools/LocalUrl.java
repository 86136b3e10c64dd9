/*
 * Builds, as strings, the request URLs for the bus, taxi, coordinate-conversion and route-planning
 * services. It also holds fixed city data such as the province, the city name and default
 * coordinates. Most builders start from BUS_SERVER plus BUS_SERVICE and append a service name and
 * query parameters in a fixed order. Parameter values are appended exactly as passed, except in
 * getSuggestUrl, which percent-encodes its three inputs through encodeParam.
 */
package com.example.tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 此类为静态工具类，封装http请求的地址
 */
public class LocalUrl {

	/**
	 * Can be replaced through the jybus.server system property. The value must end with "/",
	 * because BUS_SERVICE is appended directly after it.
	 */
	private static final String BUS_SERVER = System.getProperty("jybus.server", "http://203.0.113.10:8090/");
	private static final String MAP_BAR_POI_SERVER = "http://203.0.113.11:8885/";

	private static final String MAP_BAR_ROUTE_PLAN_SERVER = "http://203.0.113.10:8001/";

	private static final String BUS_SERVICE = "BusService/";

	public static final String ProvinceName = "江苏省";
	public static final String CityName = "金坛市";
	public static final String bianma = "%E5%B8%B8%E5%B7%9E";
	/**
	 * lat and lon are lat1 and lon1 scaled by 100000 and stored as ints, so 31.74068 becomes
	 * 3174068.
	 */
	public static final int lat = 3174068;
	public static final int lon = 11956519;
	public static final int youbian = 213200;
	public static final double lat1 = 31.74068;// 纬度
	public static final double lon1 = 119.56519;// 经度

	// 班次信息查询

	public static String getGoForecastInfo(String time, String... timetable) {
		StringBuffer GoForecastInfo = new StringBuffer(BUS_SERVER).append(BUS_SERVICE)
				.append("GoForecastInfo/?").append("Goouttime=").append(time);
		for (int i = 0; i < timetable.length; i++) {
			GoForecastInfo.append("&item").append((i + 1)).append("=")
					.append(timetable[i]);
		}
		L.d(GoForecastInfo.toString());
		return GoForecastInfo.toString();
	}

	public static String getLegalUrl() {

		StringBuffer info = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"user_legalnotices");
		return info.toString();
	}

	public static String getTaxiNumUrl(String Longitude, String Latitude,
			int meters) {
		// Uses its own host and service path rather than BUS_SERVER and BUS_SERVICE.
		return "http://203.0.113.12:1001/TaxiService/Vehicle_GetVehiclesNearbyStatus/?Longitude="
				+ Longitude + "&Latitude=" + Latitude + "&Meters="
				+ meters;
	}

	/**
	 * 此URL为遗忘物品URL
	 * 
	 * @param index
	 *            页码
	 * @return 自动生成的地址
	 */
	public static String getLostUrl(int index) {
		StringBuffer LostUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE)
				.append("Query_LostGoods/?").append("Index=").append(index);
		return LostUrl.toString();

	}

	/**
	 * 此URL为滚动新闻URL
	 * 
	 * @param TimeStamp
	 *            存储最后次的更新时间
	 * @return 自动生成的地址
	 */
	public static String getNewsUrl(String TimeStamp) {
		StringBuffer NewsUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE)
				.append("Query_ByNewInfo/?").append("TimeStamp=")
				.append(TimeStamp);
		return NewsUrl.toString();

	}
	/**
	 * Builds the same URL as Query_StaByStationCode.
	 */
	public static String getStationInfo(String StationID) {
		StringBuffer sb = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_StaByStationCode/?StationCode=").append(StationID);// 此URL为输入站点编码获取站点信息URL
		return sb.toString();

	}

	/**
	 * 意见反馈 根据查询编号返回结果
	 * 
	 * @param UniqueCode
	 *            查询编号
	 * @return 自动生成的地址
	 */
	public static String getSuggestInfo(String UniqueCode) {
		StringBuffer ruleUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_FeedBackInfoNP/?").append("UniqueCode=")
				.append(UniqueCode);
		return ruleUrl.toString();
	}

	/**
	 * @param TimeStamp
	 *            存储最后次的更新时间
	 * @return 自动生成的地址
	 */
	public static String getAllRouteUrl(String TimeStamp) {
		StringBuffer ruleUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Require_AllRouteData/?").append("TimeStamp=")
				.append(TimeStamp);
		return ruleUrl.toString();
	}

	public static String getBusInfoUrl(String BusName) {
		StringBuffer ruleUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Require_BusState/?").append("Busname=").append(BusName);

		return ruleUrl.toString();
	}

	/**
	 * Uses Query_StaByStationNameOri, while getfilterStaUrl below sends the same StationName
	 * parameter to Query_StaByStationName.
	 */
	public static String getStaUrl(String StationName) {
		StringBuffer ruleUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_StaByStationNameOri/?").append("StationName=").append(
				StationName);

		return ruleUrl.toString();
	}

//根据站点名，模糊查询所有站点信息
	public static String getfilterStaUrl(String StationName) {
		StringBuffer ruleUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_StaByStationName/?").append("StationName=").append(
				StationName);

		return ruleUrl.toString();
	}
	/**
	 * Differs from getStaInfoUrl only in the Query_ByStationIDTWO service name.
	 */
	public static String getStaInfoTWOUrl(String RouteID, String StationID) {
		StringBuffer ruleUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_ByStationIDTWO/?").append("RouteID=").append(RouteID)
				.append("&StationID=").append(StationID);

		return ruleUrl.toString();
	}

	public static String getStaInfoUrl(String RouteID, String StationID) {
		StringBuffer ruleUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_ByStationID/?").append("RouteID=").append(RouteID)
				.append("&StationID=").append(StationID);
		return ruleUrl.toString();
	}

	// 意见反馈URL
	public static String getSuggestUrl(String userSuggestText, String type,
			String uid) {
		// The empty ContactInfo, Caption, pName, MailInfo and ParentID parameters are still sent;
		// only Content, pType and UniqueCode carry values.
		StringBuffer ruleUrl = new StringBuffer(BUS_SERVER)
				.append(BUS_SERVICE)
				.append(
						"FeedBackInfoNP/?ContactInfo=&Caption=&Content="
								+ encodeParam(userSuggestText) + "&pName=&pType=" + encodeParam(type)
								+ "&MailInfo=&ParentID=").append(
						"&UniqueCode=" + encodeParam(uid));
		return ruleUrl.toString();
	}

	/**
	 * Percent-encodes as UTF-8, so a space becomes "+" and each non-ASCII character becomes its
	 * UTF-8 bytes in %XX form. A null value first becomes the text "null", and if UTF-8 were
	 * unsupported the raw text is returned.
	 */
	private static String encodeParam(String value) {
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

	/**
	 * 输入路线编号，返回路线的详细路线点
	 * 
	 * @param RouteID
	 *            路线编号
	 * @return 自动生成的地址
	 */
	public static String getDetailedRoutePointUrl(String RouteID) {
		StringBuffer ruleUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Require_RouteLine/?").append("RouteID=").append(RouteID);
		return ruleUrl.toString();
	}

	/**
	 * 输入路线编号，返回所有站点名称
	 * 
	 * @param RouteID
	 *            路线编号
	 * @return 自动生成的地址
	 */
	public static String getRouteStationUrl(String RouteID) {
		StringBuffer ruleUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Require_RouteStatData/?").append("RouteID=").append(RouteID);
		return ruleUrl.toString();
	}

	// 这是车辆信息->路线id->段
	public static String getBusInfo1Url(String RouteID, int SegmentID) {
		// SegmentID is written as a decimal int; getBusInfo2Url below differs only in using
		// Query_ByRouteID.
		StringBuffer ruleUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"QueryDetail_ByRouteID/?").append("RouteID=").append(RouteID)
				.append("&SegmentID=").append(SegmentID);
		return ruleUrl.toString();
	}

	// 这是车辆信息->路线id->段
	public static String getBusInfo2Url(String RouteID, int SegmentID) {
		StringBuffer ruleUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_ByRouteID/?").append("RouteID=").append(RouteID)
				.append("&SegmentID=").append(SegmentID);
		return ruleUrl.toString();
	}

	// 车辆位置信息
	public static String getBusArrayInfoUrl(String RouteID, String StationID,
			int PreStaNum, String Busselfid) {
		// Parameters go out in the order RouteID, StationID, PreStaNum, Busselfid, with PreStaNum
		// written as a decimal int.
		StringBuffer ruleUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Require_BusPosition/?").append("RouteID=").append(RouteID)
				.append("&StationID=").append(StationID).append("&PreStaNum=")
				.append(PreStaNum).append("&Busselfid=").append(Busselfid);
		return ruleUrl.toString();
	}

	/**
	 * 返回站点附近的附近坐标
	 * 
	 * @param lon
	 *            坐标经度
	 * @param lat
	 *            坐标纬度
	 * @return 自动生成的地址
	 */
	public static String getNearbyStatUrl(double lon, double lat, String range) {
		// Coordinates are written by StringBuffer.append(double), so lon1 appears as 119.56519,
		// and range is appended as given.
		StringBuffer nearbyStatUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_NearbyStatInfo/?").append("Longitude=").append(lon)
				.append("&Latitude=").append(lat).append("&Range=" + range);
		return nearbyStatUrl.toString();
	}

	public static String getNearbyICUrl(double lon, double lat, String range) {
		// Takes the same parameters as getNearbyStatUrl, but sends them to Query_NearbyICInfo.
		StringBuffer nearbyStatUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_NearbyICInfo/?").append("Longitude=").append(lon)
				.append("&Latitude=").append(lat).append("&Range=" + range);
		return nearbyStatUrl.toString();
	}

	public static String getUpdateAndroidUrl(String Edition, int CityCode) {
		StringBuffer updateAndrUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"UpdateAndroid/?").append("Edition=").append(Edition).append(
				"&CityCode=").append(CityCode);
		return updateAndrUrl.toString();
	}

	// 租车
	public static String getNearbyHireCycle(double lon, double lat, String range) {
		// Takes the same parameters as getNearbyStatUrl, but sends them to
		// Query_NearbyHireCycleInfo.
		StringBuffer nearbyStatUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_NearbyHireCycleInfo/?").append("Longitude=").append(lon)
				.append("&Latitude=").append(lat).append("&Range=" + range);
		return nearbyStatUrl.toString();
	}

	// 坐标转换(84转02)
	public static String getMapBarPoiUrl(double lon, double lat) {
		// Sends longitude before latitude, joined by a comma and ended with ";", to
		// MAP_BAR_POI_SERVER rather than BUS_SERVER.
		return MAP_BAR_POI_SERVER + "decode/get84to02.jsp?latlon=" + lon + "," + lat + ";";
	}

	// 这里为路线段查询

	public static String getMapBarRoutePlanUrl(String StartPosition,
			String StopPosition, String type) {
		// The city parameter is fixed to "常州市" rather than taken from CityName, and width, height
		// and the other display options are fixed as well.
		return MAP_BAR_ROUTE_PLAN_SERVER + "bus/getBusBigCity.jsp?&city=" + "常州市"
				+ "&orig=" + StartPosition + "&dest=" + StopPosition
				+ "&width=1088&height=584&sort=" + type
				+ "&customer=2&all=1&walkShow=1&merge=false&encode=utf-8";
	}

	public static String getNewsNPUrl(String RouteID, String StationID) {
		StringBuffer Url = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_NewInfoNP/?").append("RouteID=").append(RouteID)
				.append("&StationID=").append(StationID);
		return Url.toString();
	}

	// 线路时刻表
	public static String getRouteScheduleUrl(String RouteID) {
		StringBuffer Url = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_LinemomentNP/?").append("RouteID=").append(RouteID);
		return Url.toString();
	}

	public static String getNewsPageUrl(Integer index) {
		// String.valueOf resolves to its Object overload for an Integer, so a null index is sent
		// as the text "null" rather than throwing.
		StringBuffer Url = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_ByNewInfoPartNP/?").append("Index=").append(
				String.valueOf(index));
		return Url.toString();
	}

	/**
	 * 根据路线名称查找该路线所有站点信息
	 * 
	 * @param RouteName
	 *            路线名称
	 * @return 自动生成的地址
	 */
	public static String getRouteStationByNameUrl(String RouteName) {
		StringBuffer ruleUrl = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Require_RouteStatDataNP/?").append("RouteName=").append(
				RouteName);
		return ruleUrl.toString();
	}

	/**
	 * 根据关键词查询站点信息
	 * 
	 * @param name
	 *            关键词
	 * @param Longitude
	 *            地址经度
	 * @param Latitude
	 *            地址纬度
	 * @param Range
	 *            范围
	 * @return 自动生成的地址
	 */
	public static String GetQuery_NearInfoUrl(String name, double Longitude,
			double Latitude, int Range) {

		// Longitude and Latitude are written as doubles and Range as an int, while pname is
		// appended unencoded.
		StringBuffer urls = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_NearInfo/?").append("pname=").append(name).append(
				"&Longitude=").append(Longitude).append("&Latitude=").append(
				Latitude).append("&Range=").append(Range);
		return urls.toString();
	}
	
	public static String Query_StaByStationCode(String StationID) {
		// Produces the same URL as getStationInfo under a second name.
		StringBuffer sb = new StringBuffer(BUS_SERVER).append(BUS_SERVICE).append(
				"Query_StaByStationCode/?StationCode=").append(StationID);// 此URL为输入站点编码获取站点信息URL
		return sb.toString();

	}
}
