// Stand-in for the pull-to-refresh frame (com.zalrinex): a header that follows the refresh of a ZalriNex frame.
package com.zalrinex.extra;

import android.view.View;

import com.zalrinex.ZalriNex;
import com.zalrinex.c.c_2;

public interface IRefreshView {

    int getStyle();

    int getType();

    View getView();

    int getCustomHeight();

    void onReset(ZalriNex frame);

    void a(ZalriNex frame, byte status, c_2 indicator);

    void a(ZalriNex frame, c_2 indicator);

    void b(ZalriNex frame);

    void onRefreshBegin(ZalriNex frame, c_2 indicator);

    void onRefreshComplete(ZalriNex frame, boolean isSuccess);
}
