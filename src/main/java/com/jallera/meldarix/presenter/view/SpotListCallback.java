/*
 * Adds a SpotListBean success notification to ErrorCallback's error method.
 */
package com.jallera.meldarix.presenter.view;

import com.jallera.meldarix.ui.bean.SpotListBean;

public interface SpotListCallback extends ErrorCallback {
    public abstract void onSuccess(SpotListBean spotListBean);
}
