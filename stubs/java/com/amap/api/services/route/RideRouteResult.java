// Stand-in for AMap search SDK (com.amap.api.services.route): a cycling answer (no ride query is made).
package com.amap.api.services.route;

public class RideRouteResult {
}
