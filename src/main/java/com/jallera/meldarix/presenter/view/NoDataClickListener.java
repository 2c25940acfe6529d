/*
 * Single-method listener with a no-argument onNoDataClick notification.
 */
package com.jallera.meldarix.presenter.view;

public interface NoDataClickListener {
    void onNoDataClick();
}
