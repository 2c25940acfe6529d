/*
 * Extends ErrorCallback with four notifications. The spot list and the recommended routes each
 * have a loaded and an updated variant. The two variants take the same bean type.
 */
package com.jallera.meldarix.presenter.view;

import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.SpotRecommendRoutes;

public interface SpotCallback extends ErrorCallback {
    public abstract void onSpotListLoaded(SpotListBean spotListBean);

    public abstract void onRecommendRoutesLoaded(SpotRecommendRoutes spotRecommendRoutes);

    public abstract void onSpotListUpdated(SpotListBean spotListBean);

    public abstract void onRecommendRoutesUpdated(SpotRecommendRoutes spotRecommendRoutes);
}
