/*
 * Downloads spot data from the server. Each constructor sets one of the two listeners and leaves
 * the other null, which is why every call site checks both. loadSpotList parses cached and network
 * replies alike. It sends the point list to whichever listener is set, or onError("") when there
 * are no points. loadRecommendRoutes reports only to the SpotCallback: cached routes go to
 * onRecommendRoutesUpdated and network routes to onRecommendRoutesLoaded. downloadSpot sends a
 * request whose outcome is only logged.
 */
package com.jallera.meldarix.data.api;

import com.jallera.meldarix.presenter.view.SpotCallback;
import com.jallera.meldarix.presenter.view.SpotListCallback;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.SpotRecommendRoutes;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TempData;
import com.jallera.meldarix.utils.http.AsyncHttpUtils;
import com.jallera.meldarix.utils.http.callback.ValidateCallback;
import com.google.gson.JsonSyntaxException;

/**
 * 从服务器下载景区信息
 */
public class SpotDataLoader {

    private String tag = SpotDataLoader.class.getSimpleName();
    /**
     * Set only by the SpotCallback constructor; it receives both spot lists and routes.
     */
    private SpotCallback spotListener;
    /**
     * Set only by the SpotListCallback constructor; it receives spot lists only.
     */
    private SpotListCallback routeListener;

    public SpotDataLoader(SpotCallback callback) {
        this.spotListener = callback;
    }

    public SpotDataLoader(SpotListCallback callback) {
        this.routeListener = callback;
    }

    /**
     * The cached and network paths are handled the same way, so a listener may be called once for
     * the cache and again for the fresh reply.
     */
    public void loadSpotList(String spotCode) {
        String loadUrl = CONTACT.NetWork.SPOTLISTBEAN + spotCode + "?lang=" + SPUtils.getLang();
        LogUtils.show(tag, "loadUrl= " + loadUrl);
        AsyncHttpUtils.getDataGet(loadUrl, null, new ValidateCallback() {
            @Override
            public void getCache(String cache, long time) {
                SpotListBean spotListBean = parseSpotList(cache);
                // A reply with no points is reported as an error with an empty message to both
                // possible listeners.
                if (spotListBean == null) {
                    if (routeListener != null) {
                        routeListener.onError("");
                    }
                    if (spotListener != null) {
                        spotListener.onError("");
                    }
                    return;
                }
                if (spotListener != null) {
                    spotListener.onSpotListLoaded(spotListBean);
                }
                if (routeListener != null) {
                    routeListener.onSuccess(spotListBean);
                }
            }

            @Override
            public void success(String dataBean) {
                SpotListBean spotListBean = parseSpotList(dataBean);
                if (spotListBean == null) {
                    if (routeListener != null) {
                        routeListener.onError("");
                    }
                    if (spotListener != null) {
                        spotListener.onError("");
                    }
                    return;
                }
                if (spotListener != null) {
                    spotListener.onSpotListLoaded(spotListBean);
                }
                if (routeListener != null) {
                    routeListener.onSuccess(spotListBean);
                }
            }

            @Override
            public void loginInvalid(String msg) {

            }

            @Override
            public void failure(String msg) {
                // Transport failures pass the server message on to both listeners.
                if (spotListener != null) {
                    spotListener.onError(msg);
                }
                if (routeListener != null) {
                    routeListener.onError(msg);
                }
            }

        });
    }

    //请求服务器景区推荐路线
    public void loadRecommendRoutes(String spotCode) {
        // Route requests report only to spotListener, so a loader built with a SpotListCallback
        // gets no route results.
        String loadUrl = CONTACT.NetWork.route + spotCode + "?lang=" + SPUtils.getLang();
        LogUtils.show(tag, "路线-url= " + loadUrl);
        AsyncHttpUtils.getDataGet(loadUrl, null, new ValidateCallback() {
            @Override
            public void getCache(String cache, long time) {
                // Unparsable or empty cached routes are dropped silently; only a network failure
                // reaches onError.
                SpotRecommendRoutes routes = parseRoutes(cache);
                if (spotListener != null && routes != null) {
                    spotListener.onRecommendRoutesUpdated(routes);
                }
            }

            @Override
            public void success(String dataBean) {
                SpotRecommendRoutes routes = parseRoutes(dataBean);
                if (spotListener != null && routes != null) {
                    spotListener.onRecommendRoutesLoaded(routes);
                }
            }

            @Override
            public void loginInvalid(String msg) {

            }

            @Override
            public void failure(String msg) {
                // A failure reaches only spotListener.
                LogUtils.show(tag, "无路线数据");
                if (spotListener != null) {
                    spotListener.onError(msg);
                }
            }

        });
    }

    /**
     * Returns null when parsing fails or when data or its points list is null or empty.
     */
    private SpotListBean parseSpotList(String json) {
        LogUtils.show(tag, "getDataBean= " + json);
        SpotListBean dataBean = null;

        try {
            dataBean = TempData.getGson().fromJson(json, SpotListBean.class);
        } catch (JsonSyntaxException exception) {
            //景区json解析错误
            LogUtils.show(tag, "景区json解析错误- " + exception.getMessage());
        }

        if (dataBean == null || dataBean.getData() == null || dataBean.getData().getPoints() == null
                || dataBean.getData().getPoints().size() <= 0)
            return null;

        return dataBean;
    }

    /**
     * Requires both the line list and the route object to be present, and the line list to be
     * non-empty. Unlike RouteLoader, it does not filter out repeated payloads.
     */
    public SpotRecommendRoutes parseRoutes(String json) {
        SpotRecommendRoutes routes = null;
        try {
            routes = TempData.getGson().fromJson(json, SpotRecommendRoutes.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (routes == null || routes.getData() == null || routes.getData().getLine() == null || routes.getData().getRoute() == null || routes.getData().getLine().size() <= 0) {
            return null;
        }

        return routes;
    }

    public void downloadSpot(String city, String spotCode) {
        // city follows SPOTLDOWNLOAD directly, then the spot and lang parameters are added. None
        // of the values are URL-encoded.
        String loadUrl = CONTACT.NetWork.SPOTLDOWNLOAD + city + "&spot=" + spotCode + "&lang=" + SPUtils.getLang();
        LogUtils.show(tag, "loadUrl= " + loadUrl);
        AsyncHttpUtils.getDataGet(loadUrl, null, new ValidateCallback() {
            @Override
            public void getCache(String cache, long time) {

            }

            @Override
            public void success(String dataBean) {
                // The reply is only logged; no listener is told about success or failure.
                LogUtils.show(tag, "success= ");
            }

            @Override
            public void loginInvalid(String msg) {

            }

            @Override
            public void failure(String msg) {
                LogUtils.show(tag, "failure= ");
            }

        });
    }
}
