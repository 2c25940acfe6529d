/*
 * Listener receiving a SpotInfoBean on success, or error text otherwise.
 */
package com.jallera.meldarix.presenter.view;

import com.jallera.meldarix.ui.bean.SpotInfoBean;

public interface SpotInfoCallback {
    void onSuccess(SpotInfoBean spotInfoBean);
    void onError(String error);
}
