/*
 * Listener given either a LoveBean, or an onEmpty call with no data.
 */
package com.jallera.meldarix.presenter.view;

import com.jallera.meldarix.ui.bean.LoveBean;

public interface LoveCallback {
    void onSuccess(LoveBean loveBean);
    void onEmpty();
}
