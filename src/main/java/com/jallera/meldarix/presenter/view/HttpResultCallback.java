/*
 * Adds a success notification carrying HttpResultData to ErrorCallback's error method.
 */
package com.jallera.meldarix.presenter.view;

import com.jallera.meldarix.ui.bean.HttpResultData;

public interface HttpResultCallback extends ErrorCallback {
    void onSuccess(HttpResultData httpResultData);
}
