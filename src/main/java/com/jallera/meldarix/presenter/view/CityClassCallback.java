/*
 * Listener receiving a CityClassBean on success, or error text otherwise.
 */
package com.jallera.meldarix.presenter.view;

import com.jallera.meldarix.ui.bean.CityClassBean;

public interface CityClassCallback {
    void onSuccess(CityClassBean cityClassBean);
    void onError(String error);
}
