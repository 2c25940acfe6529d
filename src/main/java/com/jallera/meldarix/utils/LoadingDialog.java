/*
 * Shows a small square loading dialog with optional status text, in two modes. show() and
 * showMessage() do nothing while a dialog is already up; they build it through initView() and arm
 * a 12-second timeout that dismisses it through the handler. show(String) and show(String,
 * boolean) instead close any current dialog first, set cancelability and arm no timeout. All paths
 * share the one dialog field, which dismiss() clears after cancelling any pending timeout.
 */
package com.jallera.meldarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;

public class LoadingDialog implements DialogInterface.OnDismissListener{

	private Context mContext;
	private Dialog dialog;

	private String TAG = LoadingDialog.class.getSimpleName();
	public LoadingDialog(Context context) {
		this.mContext = context;

	}

	public boolean isShowing(){
		if(dialog == null){
			return false;
		}
		if(dialog != null && dialog.isShowing()){
			return true;
		}
		return false;
	}

	public void show() {
		if(mContext == null || isShowing()){
			return;
		}
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
		initView(view);
	}

	public void showMessage(String message) {
		if(mContext == null || isShowing()){
			return;
		}
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_state);
		tv.setText(message);
		initView(view);
	}

	// Dismisses the dialog once the timeout message arrives
	private Handler handler = new Handler(){
		// Built with the no-argument Handler constructor, so it binds to the looper of the thread
		// that creates this object; message 0 is the only one sent or removed.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try{
				if(dialog != null
						&&  mContext != null
						&& dialog != null
						&& dialog.isShowing()){
					dialog.dismiss();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};

	private void initView(View view) {
		dialog = new Dialog(mContext, R.style.loadingdialog);
		dialog.setContentView(view);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		int size = ScreenUtils.dpToPxInt(mContext,110);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = size;
		lp.height = size;
		dialog.getWindow().setAttributes(lp);

		dialog.setOnDismissListener(this);
		VdsAgent.showDialog(dialog);
		// Clears any pending timeout before re-arming, so the 12000 ms count restarts from the
		// latest show.
		if(handler.hasMessages(0)){
			handler.removeMessages(0);
		}
		handler.sendEmptyMessageDelayed(0,12000L);
	}

	public void show(String message) {
		dialogBuilder(message, true);
	}

	public void show(String message, boolean cancelable) {
		dialogBuilder(message, cancelable);
	}

	private void dialogBuilder(String message, boolean cancelable) {
		if (mContext == null) {
			return;
		}
		// Closes any dialog already up and cancels a pending timeout, so a new message replaces it
		// rather than stacking.
		dismiss();
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
		dialog = new Dialog(mContext, R.style.loadingdialog);
		dialog.setContentView(view);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(true);
		TextView tv = (TextView) view.findViewById(R.id.tv_state);
		// A null or empty message hides the text view; the text is still set, with null turned
		// into an empty string.
		if (message == null || "".equals(message)) {
			tv.setVisibility(View.GONE);
		}
		if (tv != null) {
			tv.setText(message == null ? "" : message);
		}
		int size = ScreenUtils.dpToPxInt(mContext,110);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = size;
		lp.height = size;
		dialog.getWindow().setAttributes(lp);

		dialog.setOnDismissListener(this);
		VdsAgent.showDialog(dialog);
	}

	public void dismiss() {
		handler.removeMessages(0);
		// Only a dialog that is still showing is dismissed and cleared; one closed by the user or
		// the timeout keeps its reference, but isShowing() still reports false for it.
		if (dialog != null && dialog.isShowing()) {
			if (mContext != null) {
				dialog.dismiss();
				dialog = null;
			}
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		LogUtils.show(TAG,"onDismiss");
	}
}
