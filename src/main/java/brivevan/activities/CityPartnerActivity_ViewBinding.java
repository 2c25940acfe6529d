/*
 * Binds CityPartnerActivity's view fields from a view tree and routes clicks on re_try_again to
 * onViewClick. The constructor finds each view by id; a missing view throws, naming the field in
 * the error. unbind reverses the binding: it nulls every field and removes the click listener, and
 * may run only once.
 */
package brivevan.activities;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class CityPartnerActivity_ViewBinding implements Unbinder
{
    private CityPartnerActivity target;

    private View viewReTryAgain;

    @UiThread
    public CityPartnerActivity_ViewBinding(CityPartnerActivity target)
    {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityPartnerActivity_ViewBinding(final CityPartnerActivity target, View source)
    {
        this.target = target;

        View view;
        // Each lookup checks that the view exists and casts it to the given class; the string is
        // used only in the error message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.re_progress = Utils.findRequiredView(source, R.id.re_progress, "field 're_progress'");
        target.rl_set_permission = Utils.findRequiredView(source, R.id.rl_set_permission, "field 'rl_set_permission'");
        target.re_load = Utils.findRequiredView(source, R.id.re_load, "field 're_load'");
        view = Utils.findRequiredView(source, R.id.re_try_again, "field 're_try_again' and method 'onViewClick'");
        target.re_try_again = view;
        // The view is kept here as well, so unbind can still remove its listener after it has
        // nulled the target's field.
        viewReTryAgain = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CityPartnerActivity target = this.target;
        // A null target marks bindings already cleared, so a second unbind throws rather than
        // touching stale fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.re_progress = null;
        target.rl_set_permission = null;
        target.re_load = null;
        target.re_try_again = null;

        viewReTryAgain.setOnClickListener(null);
        viewReTryAgain = null;
    }
}
