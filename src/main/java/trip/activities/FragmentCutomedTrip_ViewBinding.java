/*
 * Binds the fragment's recycle field to the view with id recycle, failing through
 * findRequiredViewAsType if that view is absent, and clears the field on unbind. target is nulled
 * first, so a second unbind throws IllegalStateException.
 */
package trip.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class FragmentCutomedTrip_ViewBinding implements Unbinder {
  private FragmentCutomedTrip target;

  @UiThread
  public FragmentCutomedTrip_ViewBinding(FragmentCutomedTrip target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCutomedTrip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
