/*
 * Loads a spot's recommended routes and sends each new, non-empty result to the callback. Cached
 * and network responses both pass through parseRoutes. parseRoutes rejects empty payloads and any
 * payload whose text matches the last one delivered. A transport failure passes its message to
 * onError.
 */
package com.jallera.meldarix.data.api;

import com.jallera.meldarix.presenter.view.SpotRecommendRoutesCallback;
import com.jallera.meldarix.ui.bean.SpotRecommendRoutes;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TempData;
import com.jallera.meldarix.utils.http.AsyncHttpUtils;
import com.jallera.meldarix.utils.http.callback.ValidateCallback;
import com.google.gson.JsonSyntaxException;

public class RouteLoader {

    private SpotRecommendRoutesCallback callback;
    /**
     * The last routes delivered. It is shared by the cache and network callbacks, so a network
     * reply that matches the cached one already shown is not delivered again.
     */
    private SpotRecommendRoutes lastRoutes;

    public RouteLoader(SpotRecommendRoutesCallback listener) {
        this.callback = listener;
    }

    public void loadRoutes(String spotCode) {
        AsyncHttpUtils.getDataGet(CONTACT.NetWork.route + spotCode + "?lang=" + SPUtils.getLang(), null, new ValidateCallback() {
            @Override
            public void getCache(String cache, long time) {
                SpotRecommendRoutes routes = parseRoutes(cache);
                if (routes == null) return;
                if (callback != null) {
                    callback.onSuccess(routes);
                }
            }

            @Override
            public void success(String dataBean) {
                SpotRecommendRoutes recommendRoutes = parseRoutes(dataBean);
                // A null result here means empty or unchanged data; neither is reported as an
                // error.
                if (recommendRoutes == null) return;
                if (callback != null) {
                    callback.onSuccess(recommendRoutes);
                }
            }

            @Override
            public void loginInvalid(String msg) {

            }

            @Override
            public void failure(String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

        });
    }

    /**
     * Returns null if parsing fails, if there is no data, or if the line list is null or empty.
     */
    private SpotRecommendRoutes parseRoutes(String json) {
        SpotRecommendRoutes recommendRoutes = null;
        try {
            recommendRoutes = TempData.getGson().fromJson(json, SpotRecommendRoutes.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        //判空
        if (recommendRoutes == null || recommendRoutes.getData() == null
                || recommendRoutes.getData().getLine() == null
                || recommendRoutes.getData().getLine().size() <= 0) {
            return null;
        }
        //判断数据如果和上次刷新展示的一样,就不更新了
        if (lastRoutes != null) {
            // Routes are compared by their toString() text. For example, if the cache delivers A
            // and the network then returns the same text, null comes back and the callback is
            // skipped.
            if (lastRoutes.toString().equals(recommendRoutes.toString())) return null;
        }
        // lastRoutes is updated only after the empty check passes, so an empty reply leaves the
        // previous routes in place for comparison.
        lastRoutes = recommendRoutes;
        return lastRoutes;
    }
}
