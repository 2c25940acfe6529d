/*
 * Wires the MapActivity list button to onViewClicked through ButterKnife. The constructor finds
 * the required view in the given source, or in the window's decor view by default, and attaches a
 * debouncing click listener; unbind detaches it.
 */
package meldarix.map;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View view2131296797;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_list, "method 'onViewClicked'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one cleared the target. Removing the listener
    // drops the view's hold on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296797.setOnClickListener(null);
    view2131296797 = null;
  }
}
