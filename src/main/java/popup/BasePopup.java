/*
 * Base for full-screen popups shown over an activity's content view. Subclasses supply the layout
 * id, wire their views in initViews and record their own dismissal in recordDismissed. show builds
 * a PopupWindow sized to the window's visible frame and shows it at the bottom of the content view
 * 600 ms later through a main-looper handler. dismiss clears popupWindow, so a delayed show still
 * pending does nothing. The activity field is set only by a show call.
 */
package popup;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;

public abstract class BasePopup implements View.OnClickListener{

    private Activity activity;
    private PopupWindow popupWindow;
    private View anchorView;

    /**
     * Message 0 is the only one acted on. The null check lets a dismiss during the delay cancel
     * the show, and the main looper keeps the window call on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0 && popupWindow != null) {
                VdsAgent.showAtLocation(popupWindow,anchorView, Gravity.BOTTOM, 0, 0);
                popupWindow.update();
            }
        }
    };


    public abstract void initViews(View root);

    /**
     * Called by release before the window is closed.
     */
    public abstract void recordDismissed();

    public abstract int getLayoutId();

    /**
     * Sizes the popup to the decor view's visible display frame, so a 1080x1800 frame gives a
     * 1080x1800 popup. Content is inflated and wired before the window is built, and the show is
     * scheduled only if the activity is not finishing.
     */
    public void show(Activity activity) {
        this.activity = activity;
        anchorView = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int width = rect.width();
        int height = rect.height();
        View contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        initViews(contentView);
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.TrainAnimation);
        if (!activity.isFinishing()) {
            handler.sendEmptyMessageDelayed(0, 600L);
        }
    }

    /**
     * Shows the popup at once at the bottom of the content view, dismissable by an outside touch,
     * and then dims the activity window to 0.5. The same delayed show message is still scheduled
     * unless the activity is finishing.
     */
    public void show(Activity activity, int offsetX) {
        this.activity = activity;
        anchorView = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int width = rect.width();
        int height = rect.height();

        View contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        initViews(contentView);
        popupWindow = new PopupWindow(contentView, width , height );
        // On older platform versions, a PopupWindow needs a background drawable before an outside
        // touch can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        VdsAgent.showAtLocation(popupWindow,anchorView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied at the end of show(Activity, int).
                setWindowAlpha(1f);
            }
        });

        if (!activity.isFinishing()) {
            handler.sendEmptyMessageDelayed(0, 600L);
        }
        setWindowAlpha(0.5f);
    }

    /**
     * A second call does nothing, and nulling the field also stops a pending handler message from
     * showing the window.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * The subclass hook runs before dismiss; subclasses use this path for their close buttons.
     */
    public void release() {
        recordDismissed();
        dismiss();
    }

    /**
     * Needs one of the show methods to have run first, since activity is null until then.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

}
