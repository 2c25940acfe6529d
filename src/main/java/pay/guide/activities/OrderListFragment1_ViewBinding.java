/*
 * Ties OrderListFragment1's recycle field to the RecyclerView with id recycle in the given view,
 * and clears that field again on unbind.
 */
package pay.guide.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class OrderListFragment1_ViewBinding implements Unbinder {
	private OrderListFragment1 target;

	@UiThread
	public OrderListFragment1_ViewBinding(OrderListFragment1 target, View source) {
		this.target = target;

		target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OrderListFragment1 target = this.target;
		// A second unbind throws, because the target was set to null on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recycle = null;
	}
}
