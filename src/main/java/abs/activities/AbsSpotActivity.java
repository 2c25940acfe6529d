package abs.activities;

import android.widget.LinearLayout;

import com.jallera.meldarix.ui.activitys.BaseActivity;

/**
 * Base of the spot screens: the tab bar (bound by the screens' bindings) and the voice wake-up
 * hooks. No wake-up engine is linked in, so no phrase is ever reported.
 */
public abstract class AbsSpotActivity extends BaseActivity {
    public LinearLayout linTab;

    /** A recognised phrase: screens play on "播放" and pause on "暂停". */
    public void onWakeupResult(String result) {
    }

    /** Stops listening for the wake-up phrase. */
    public void releaseWakeup() {
    }
}
