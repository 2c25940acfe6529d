/*
 * Listener receiving a PointFindBean on success, or error text otherwise.
 */
package com.jallera.meldarix.presenter.view;

import com.jallera.meldarix.ui.bean.PointFindBean;

public interface PointFindCallback {
    void onSuccess(PointFindBean pointFindBean);
    void onError(String error);
}
