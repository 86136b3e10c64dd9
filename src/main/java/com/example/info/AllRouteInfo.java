/*
 * Read-only pair of a route's numeric ID and display name, built from the route list JSON.
 */
package com.example.info;

//线路信息：编号和名称
public class AllRouteInfo {
	private int RouteID;
	private String RouteName;

	public AllRouteInfo(int RouteID, String RouteName) {
		this.RouteID = RouteID;
		this.RouteName = RouteName;
	}

	public int getRouteID() {
		return RouteID;
	}

	public String getRouteName() {
		return RouteName;
	}
}
