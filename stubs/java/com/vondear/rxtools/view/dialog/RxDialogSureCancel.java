// Stand-in for RxTools (com.vondear.rxtools.view.dialog.RxDialogSureCancel): a dialog with title, content and sure/cancel buttons.
package com.vondear.rxtools.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds its title, content and two buttons in code rather than inflating them from a dialog
 * layout as RxTools does; the buttons start with the platform's ok and cancel labels, and each one
 * only dismisses the dialog until a caller replaces its listener.
 */
public class RxDialogSureCancel extends Dialog {
    protected Context mContext;
    private TextView titleView;
    private TextView contentView;
    private TextView sureView;
    private TextView cancelView;

    public RxDialogSureCancel(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public RxDialogSureCancel(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public RxDialogSureCancel(Context context) {
        super(context);
        init(context);
    }

    public RxDialogSureCancel(Activity activity) {
        super(activity);
        init(activity);
    }

    /** A dialog whose window has the given alpha and gravity. */
    public RxDialogSureCancel(Context context, float alpha, int gravity) {
        super(context);
        init(context);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        lp.gravity = gravity;
        getWindow().setAttributes(lp);
    }

    private void init(Context context) {
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        titleView = text(context, 18);
        contentView = text(context, 15);
        contentView.setPadding(0, pad, 0, pad);
        sureView = text(context, 16);
        cancelView = text(context, 16);
        sureView.setText(android.R.string.ok);
        cancelView.setText(android.R.string.cancel);
        sureView.setOnClickListener(v -> dismiss());
        cancelView.setOnClickListener(v -> dismiss());
        LinearLayout buttons = new LinearLayout(context);
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(sureView, half);
        buttons.addView(cancelView, new LinearLayout.LayoutParams(half));
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView text(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        return tv;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }
}
