/*
 * Shows a 110 dp square loading dialog that the user can cancel, with no timeout, and skips
 * showing a second one while the first is up. When the dialog closes for any reason, onDismiss()
 * calls h() on the ZalriNex passed to the two-argument constructor, if one was passed.
 */
package com.jallera.meldarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zalrinex.ZalriNex;

public class LoadingEmptyDialog implements DialogInterface.OnDismissListener {

	private Context mContext;
	private Dialog dialog;

	private String TAG  = LoadingEmptyDialog.class.getSimpleName();
	private ZalriNex zalriNex;

	public LoadingEmptyDialog(Context context) {

		this.mContext = context;

	}

	public LoadingEmptyDialog(Context context, ZalriNex zalriNex) {

		this.mContext = context;
		this.zalriNex = zalriNex;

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
		if (mContext == null) {
			return;
		}
		if (isShowing()) {
			return;
		}
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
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
	}

	public void dismiss() {
		// Leaves the dialog field set after closing; a later show() still builds a new dialog
		// because isShowing() then returns false.
		if (dialog != null && dialog.isShowing()) {
			if (mContext != null) {
				dialog.dismiss();
			}
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		LogUtils.show(TAG,"onDismiss");
		if(zalriNex != null){
			zalriNex.h();
		}
	}
}
