// Stand-in for AMap search SDK (com.amap.api.services.route): the route web service can't be reached, so every query is answered with no routes.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch {

    /** Receives route answers; 1000 is the code of an answered query. */
    public interface a_2 {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public interface OnRouteSearchListener extends a_2 {
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * Mode, city and night flag are dropped here, whereas the SDK sends them with the query.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    private static final int ANSWERED = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private a_2 listener;

    public RouteSearch(Context context) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Posts an answer with no paths and code 1000 to the main thread, without any request; the SDK
     * asks the route service and may return paths or an error code.
     */
    public void b(final WalkRouteQuery query) {
        answer(() -> listener.onWalkRouteSearched(new WalkRouteResult(query.fromAndTo), ANSWERED));
    }

    public void b(final DriveRouteQuery query) {
        answer(() -> listener.onDriveRouteSearched(new DriveRouteResult(query.fromAndTo), ANSWERED));
    }

    public void b(final BusRouteQuery query) {
        answer(() -> listener.onBusRouteSearched(new BusRouteResult(query.fromAndTo), ANSWERED));
    }

    private void answer(Runnable call) {
        if (listener != null) {
            handler.post(call);
        }
    }
}
