/*
 * Builds a directions query from two coordinates and a travel mode, sends it through the proxy
 * presenter taken from ServiceRegistry, and parses the JSON reply. Transit replies become a
 * BusBean and every other mode becomes a GooglePathBean, and either is handed to PathDatCallBack
 * with a numeric mode code. setRequestData must run before get(), because get() sends whatever the
 * shared map and type fields hold at that moment. Empty bodies, parse failures and transport
 * errors all reach the callback as a null bean with type -1.
 */
package com.jallera.meldarix.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.ui.bean.BusBean;
import com.jallera.meldarix.ui.bean.GooglePathBean;
import com.jallera.meldarix.utils.SPUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class GooglePathPresenter {

   private static final String GoogleRealDomain = "https://ditu.googleapis.com/maps/api/";

    private static final String GoogleDomain = "https://ditu.google.cn/maps/api/";


    public static final String DRIVING = "driving";
    public static final String TRANSIT = "transit";
    public static final String WALKING = "walking";
    public static final String BICYCLING = "bicycling";

    public static final String EN_US = "en-US";
    public static final String ZH_CH = "zh-CN";

    public static final String UnitSystem_IMPERIAL = "imperial";
    public static final String UnitSystem_METRIC = "metric";

    /**
     * When this is null, get() sends nothing and the callback is never called.
     */
    public ICronPresenter cronPresenter = ServiceRegistry.getProxyPresentClient().getProxy();
    private GooglePathBean googlePathBean;
    private BusBean busBean;
    private PathDatCallBack pathDatCallBack;

    /**
     * Mode code passed to the callback: 0 driving, 1 transit, 2 walking, 3 bicycling; an
     * unrecognised mode keeps whatever value the previous request left.
     */
    private int type;

    private String output = "json";
    /**
     * Filled once by the constructor, so a language preference changed later is only picked up by
     * a new presenter.
     */
    private String lang = "";


    private Context context;
    private Map<String, Object> map = new HashMap<>();
    private Gson gson = new Gson();

    public GooglePathPresenter(@NonNull Context context,@NonNull PathDatCallBack pathDatCallBack) {
        this.context = context;
        this.pathDatCallBack = pathDatCallBack;
        getLang();
    }

    /**
     * Which overload fires depends on the captured type: code 1 uses the BusBean form, every other
     * code uses the GooglePathBean form.
     */
    public interface PathDatCallBack {
        void onPathDatCallBack(GooglePathBean googlePathBean,int type);
        void onPathDatCallBack(BusBean busBean,int type);
    }

    /**
     * Only the exact stored value "zh_CN" selects Chinese; any other value, including null, falls
     * back to en-US.
     */
    private void getLang() {
        String langName = SPUtils.getLang();
        if ("zh_CN".equals(langName)) {
            lang = ZH_CH;
        } else {
            lang = EN_US;
        }
    }

    public void setRequestData(LatLng origin, LatLng destination, String travelMode,String region) {
        // Cleared first so mode-specific keys do not leak, e.g. a transit request after a driving
        // one would otherwise still carry departure_time.
        map.clear();

        String postionStr;

        // Sent as "lat,lng" text, e.g. origin 22.5/114.1 becomes "22.5,114.1".
        postionStr = String.valueOf(origin.latitude) + "," + String.valueOf(origin.longitude);
        map.put("origin", postionStr);

        postionStr = String.valueOf(destination.latitude) + "," + String.valueOf(destination.longitude);
        map.put("destination", postionStr);


        // A null travelMode throws NullPointerException here, because Java's switch on a String
        // dereferences it.
        switch (travelMode) {
            case TRANSIT:
                type = 1;
                map.put("transit_mode", "bus|subway|tram");
                break;
            case DRIVING:
                type = 0;
                // The current time in epoch milliseconds, stored as a Long in the map.
                map.put("departure_time", System.currentTimeMillis());
                break;
            case WALKING:
                type = 2;
                map.put("departure_time", System.currentTimeMillis());
                break;
            case BICYCLING:
                type = 3;
                break;
            default:
                break;
        }
        map.put("sensor", false);
        map.put("mode",travelMode);
        map.put("traffic_model","best_guess");
        map.put("language", lang);
        map.put("units", UnitSystem_METRIC);
        map.put("region", region);
        map.put("key", "YOUR_GOOGLE_MAPS_API_KEY");
    }

    public void get() {
        // With output "json" this yields ".../maps/api/directions/json" on the GoogleDomain host.
        String url = GoogleDomain + "directions/" + output;
        if (cronPresenter != null) {
            cronPresenter.googlePath(url, map, new TourView<ResponseBody>() {
                private final int type = GooglePathPresenter.this.type;

                @Override
                public void success(ResponseBody result) {
                    try {
                        String json = result.string();

                        if (!TextUtils.isEmpty(json)) {
                            // type is the value captured when the request was sent, not when the
                            // response arrives.
                            if (type == 1) {
                                 busBean = gson.fromJson(json, BusBean.class);
                                // A status other than OK produces no callback at all, so the
                                // caller hears nothing; a null status throws and ends up in
                                // error().
                                if (pathDatCallBack != null && busBean.getStatus().equalsIgnoreCase("OK")) {
                                    pathDatCallBack.onPathDatCallBack(busBean,type);
                                }
                            } else {
                                googlePathBean = gson.fromJson(json, GooglePathBean.class);
                                if (pathDatCallBack != null && googlePathBean.getStatus().equalsIgnoreCase("OK")) {
                                    pathDatCallBack.onPathDatCallBack(googlePathBean,type);
                                }
                            }
                        } else {
                            // An empty body is reported exactly like a failure: cached beans
                            // dropped and type -1.
                            busBean = null;
                            googlePathBean = null;
                            if (pathDatCallBack != null) {
                                if (type == 1) {
                                    pathDatCallBack.onPathDatCallBack((BusBean) null, -1);
                                } else {
                                    pathDatCallBack.onPathDatCallBack((GooglePathBean) null, -1);
                                }
                            }
                        }


                    } catch (Exception e) {
                        // Any exception, including a malformed body or missing status, is routed
                        // to error() so the caller still receives a null result.
                        e.printStackTrace();
                        error(e.getMessage());
                    }
                }

                @Override
                public void error(String error) {
                    // Both cached beans are cleared whatever the mode, so neither field keeps a
                    // stale result after a failure.
                    busBean = null;
                    googlePathBean = null;
                    if (pathDatCallBack != null) {
                        if (type == 1) {
                            pathDatCallBack.onPathDatCallBack((BusBean) null, -1);
                        } else {
                            pathDatCallBack.onPathDatCallBack((GooglePathBean) null, -1);
                        }
                    }

                }
            });
        }

    }
}
