/*
 * Shows a centred confirm-delete dialog and reports a confirmation through OnDeleteListener.
 * show() inflates the layout, creates a new Dialog, then runs initView, which sets the panel
 * width, wires both buttons to onClick and creates the AnimCenterDialogUtils that runs the show
 * and hide animations. The ok button calls the listener and then dismiss(). dismiss() only starts
 * the helper's hide animation.
 */
package com.jallera.meldarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class TripFragmentDeleteDialog implements View.OnClickListener {
    private String TAG = TripFragmentDeleteDialog.class.getSimpleName();
    private Context mContext;
    private ViewGroup rootView;
    private Dialog dialog;
    /**
     * Created in initView on every show(), so it is null until the first show(); dismiss() relies
     * on a non-null dialog meaning this helper exists.
     */
    private AnimCenterDialogUtils animCenterDialogUtils;
    private ViewGroup linearLayout;
    private TripFragmentDeleteDialog.OnDeleteListener onDeleteListener;


    public TripFragmentDeleteDialog(Context mContext, TripFragmentDeleteDialog.OnDeleteListener onDeleteListener) {
        this.mContext = mContext;
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Returns false before the first show(), because no dialog exists yet.
     */
    public boolean isShowing() {
        if (dialog == null) {
            return false;
        }
        return dialog != null && dialog.isShowing();
    }


    public void show() {
        // With a null context nothing is built, and any dialog from an earlier show() stays
        // referenced.
        if (mContext == null) {
            return;
        }
        rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_trip, null);
        // Each call builds a new view and Dialog and replaces the previous references.
        dialog = new Dialog(mContext, R.style.mydialog);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Must run after the dialog is assigned, because initView passes that dialog to the
        // animation helper; called earlier, the helper would get null or the previous dialog.
        initView(rootView);
        VdsAgent.showDialog(dialog);
        animCenterDialogUtils.showAnim();
    }

    public void initView(View view) {
        linearLayout = (ViewGroup) view.findViewById(R.id.lin);
        //宽度适应屏幕
        int width = ScreenUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        // The panel takes 70% of the screen width, truncated; a 1080 px wide screen gives 756 px.
        params.width = (int) (width * 0.7);
        linearLayout.requestLayout();

        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);


        tv_cancle.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        animCenterDialogUtils = new AnimCenterDialogUtils(linearLayout, dialog);


    }


    public void dismiss() {

        // Hiding is handed to the animation helper; this method never calls dialog.dismiss itself,
        // and it does nothing before the first show().
        if (dialog != null) {
            //隐藏dialog
            animCenterDialogUtils.hideAnim();
        }


    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            // The listener runs before the hide starts; a null listener still closes the dialog.
            case R.id.tv_ok:
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete();
                }
                dismiss();
                break;
        }
    }


    public interface OnDeleteListener {
        void onDelete();

    }
}
