/*
 * Spins an image view endlessly and stops it after a delay. startAnim begins a one-second linear 0
 * to 359 degree rotation that repeats forever. stopAnim posts a message to the shared handler,
 * which cancels the animator two seconds later.
 */
package com.jallera.meldarix.utils.clusterutil;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class MainFreshAnim {

	private ObjectAnimator objectAnimator;
	private ImageView ivFresh;
	public boolean isAniming() {
		if (objectAnimator == null) return false;
		if (objectAnimator != null) return objectAnimator.isRunning();
		return false;
	}

	public MainFreshAnim(ImageView ivFresh) {
		this.ivFresh = ivFresh;
	}
	public void startAnim() {
		if (ivFresh == null) return;
		// Dropping a pending stop first means a start within two seconds of stopAnim keeps the
		// running spin instead of letting it be cancelled.
		handler.removeMessages(0);
		if (objectAnimator != null && objectAnimator.isRunning()) return;
		objectAnimator = ObjectAnimator.ofFloat(ivFresh,
				View.ROTATION, new float[] { 0F, 359F});
		objectAnimator.setDuration(1000);
		objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
		objectAnimator.setInterpolator(new LinearInterpolator());
		objectAnimator.setRepeatMode(ValueAnimator.RESTART);
		objectAnimator.start();
	}
	public void stopAnim() {
		if (handler == null) return;
		// Repeated stop calls restart the two-second wait rather than queuing several cancels.
		if (handler.hasMessages(0)) handler.removeMessages(0);
		// Stop the rotation after a short delay
		handler.sendEmptyMessageDelayed(0, 2000);
	}
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (objectAnimator != null) objectAnimator.cancel();
		}
	};


}
