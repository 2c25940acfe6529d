// Stand-in for EasyPopup (com.popup.window): a PopupWindow set up in a chain and shown beside an anchor view.
package com.popup.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class Popup {

    protected final PopupWindow popupWindow = new PopupWindow();
    private View contentView;

    public static Popup create() {
        return new Popup();
    }

    public Popup setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public Popup setOutsideTouchable(boolean touchable) {
        popupWindow.setOutsideTouchable(touchable);
        return this;
    }

    /** Lets the popup take focus and close on a touch outside it. */
    public Popup setFocusAndOutsideEnable(boolean enable) {
        popupWindow.setFocusable(enable);
        return setOutsideTouchable(enable);
    }

    public Popup apply() {
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Shows the popup at the anchor. yGravity: 0 centred on it, 1 above, 2 below;
     * xGravity: 0 centred on it, 1 to its left, 2 to its right.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int x = xGravity == 1 ? -w : xGravity == 2 ? anchor.getWidth() : (anchor.getWidth() - w) / 2;
        int y = yGravity == 1 ? -(anchor.getHeight() + h) : yGravity == 2 ? 0 : -(anchor.getHeight() + h) / 2;
        popupWindow.showAsDropDown(anchor, x, y);
    }
}
