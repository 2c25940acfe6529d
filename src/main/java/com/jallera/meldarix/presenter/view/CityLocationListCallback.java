/*
 * Listener receiving a CityLocationListBean on success, or error text on failure.
 */
package com.jallera.meldarix.presenter.view;

import com.jallera.meldarix.ui.bean.CityLocationListBean;

public interface CityLocationListCallback {
    void onSuccess(CityLocationListBean cityLocationListBean);
    void onError(String error);
}
