/*
 * Adds a SpotRecommendRoutes success notification to the inherited error method.
 */
package com.jallera.meldarix.presenter.view;

import com.jallera.meldarix.ui.bean.SpotRecommendRoutes;

public interface SpotRecommendRoutesCallback extends ErrorCallback{
    public abstract void onSuccess(SpotRecommendRoutes spotRecommendRoutes);
}
