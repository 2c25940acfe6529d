/*
 * Binds CityInfoMainFragment's sv_content and tv_content fields to the views with the matching ids
 * inside the root view, and clears both on unbind. findRequiredViewAsType fails if a view is
 * missing or has the wrong type. unbind may run only once per binding.
 */
package fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class CityInfoMainFragment_ViewBinding implements Unbinder {
	private CityInfoMainFragment target;

	@UiThread
	public CityInfoMainFragment_ViewBinding(CityInfoMainFragment target, View source) {
		this.target = target;

		target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ScrollView.class);
		target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CityInfoMainFragment target = this.target;
		// Clearing target before nulling the fields makes a second unbind throw
		// IllegalStateException rather than act on a released fragment.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.sv_content = null;
		target.tv_content = null;
	}
}
