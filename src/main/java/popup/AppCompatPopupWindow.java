/*
 * A PopupWindow whose drop-down placement fills the space below the anchor on Android 7.0 (API 24)
 * and later. Every constructor only delegates to PopupWindow, so the difference lies in
 * showAsDropDown alone.
 */
package popup;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class AppCompatPopupWindow extends PopupWindow {

    public AppCompatPopupWindow() {
        super();
    }

    public AppCompatPopupWindow(View contentView) {
        super(contentView);
    }

    public AppCompatPopupWindow(int width, int height) {
        super(width, height);
    }

    public AppCompatPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public AppCompatPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public AppCompatPopupWindow(Context context) {
        super(context);
    }

    public AppCompatPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppCompatPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // On API 24 and above, the height is recomputed on every call as the display height minus
        // the bottom of the anchor's visible area. For example, a 1920-pixel display with the
        // anchor ending at 300 gives 1620. This overwrites any height passed to a constructor,
        // while below API 24 the call goes straight through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
            super.showAsDropDown(anchor, xoff, yoff);
        }
        else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

}
