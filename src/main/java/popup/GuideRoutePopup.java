/*
 * Full-screen route-guide overlay. show inflates the layout, sizes a PopupWindow to the visible
 * frame and shows it at the bottom of the content view 600 ms later. Tapping the root view calls
 * close, which stores guide_route = 1 through GuideStorage and then dismisses. dismiss nulls
 * popupWindow, so dismissing before the delay ends keeps the overlay from appearing.
 */
package popup;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GuideRoutePopup  implements View.OnClickListener {

    private Activity activity;
    private PopupWindow popupWindow;

    private View anchorView;
    View rootView;
    public void show(Activity activity) {
        this.activity = activity;
        anchorView = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int width = rect.width();
        int height = rect.height();
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_guide_route, null);
        bindRoot(contentView);
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.TrainAnimation);
        // new Handler() binds to the calling thread's Looper, so show must run on a thread that
        // has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null) {
                    VdsAgent.showAtLocation(popupWindow, anchorView, Gravity.BOTTOM, 0, 0);
                }
            }
        }, 600L);

    }



    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    /**
     * The flag is written before the window closes, so any tap on the overlay marks the route
     * guide as seen.
     */
    public void close() {
        markRouteShown();
        dismiss();
    }

    private void bindRoot(View rootView) {
        // Only the root view is looked up and made clickable, so a tap anywhere on it closes the
        // overlay.
        this.rootView = ButterKnife.findById(rootView,R.id.root_view);
        this.rootView.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.root_view:
                close();
                break;
        }

    }


    /**
     * Reads the stored flags, sets guide_route and writes them all back, keeping the other flags
     * as loaded.
     */
    public void markRouteShown() {
        GuideEntity identity = GuideStorage.load();
        identity.guide_route = 1;
        GuideStorage.save(identity);
    }
}
