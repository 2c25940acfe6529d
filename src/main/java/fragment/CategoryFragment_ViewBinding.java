/*
 * Binds CategoryFragment's recycle field to the RecyclerView with id recycle inside the given root
 * view, and clears it again on unbind. findRequiredViewAsType fails if that view is missing or has
 * another type. unbind works once; a second call throws.
 */
package fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class CategoryFragment_ViewBinding implements Unbinder {
	private CategoryFragment target;

	@UiThread
	public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
		this.target = target;

		target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CategoryFragment target = this.target;
		// Nulling target first makes any later unbind call fail with IllegalStateException instead
		// of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recycle = null;
	}
}
