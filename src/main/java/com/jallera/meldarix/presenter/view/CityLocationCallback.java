/*
 * Listener receiving a CityLocationBean on success, or error text otherwise.
 */
package com.jallera.meldarix.presenter.view;

import com.jallera.meldarix.ui.bean.CityLocationBean;

public interface CityLocationCallback  {
    void onSuccess(CityLocationBean cityLocationBean);
    void onError(String error);
}
