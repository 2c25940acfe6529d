package popup;

import android.view.View;

import com.jallera.meldarix.R;

import org.simple.eventbus.EventBus;

/**
 * Actions on the guide's own spot: publish ("SPOT_UPLOAD") or delete ("SPOT_DELETE"); the spot
 * page subscribes to both. Cancel or a tap outside only closes it.
 */
public class SpotActionPopup extends BasePopup {

    @Override
    public void initViews(View root) {
        root.findViewById(R.id.tv_publish).setOnClickListener(this);
        root.findViewById(R.id.tv_delete).setOnClickListener(this);
        root.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_spot_action;
    }

    /** Nothing is stored for this popup. */
    @Override
    public void recordDismissed() {
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.tv_publish) {
            EventBus.getDefault().post("", "SPOT_UPLOAD");
        } else if (view.getId() == R.id.tv_delete) {
            EventBus.getDefault().post("", "SPOT_DELETE");
        }
    }
}
