/*
 * Cover-image popup built on BasePopup. initViews loads the cover path from GlobVars and wires the
 * close, confirm and root views. onClick sends both close and confirm through release, so each one
 * stores popupTime = 1 before the window goes away, and confirm also posts two EventBus events.
 */
package popup;

import android.view.View;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.simple.eventbus.EventBus;

/**
 * 显示房源封面图片
 */
public class HouseCoverPopup extends BasePopup {


    private SimpleDraweeView coverImage;
    private TextView confirmView;
    private TextView closeView;
    private View rootView;

    public HouseCoverPopup() {
        super();
    }

    @Override
    public void initViews(View rootView) {
        this.rootView = rootView.findViewById(R.id.root_view);
        coverImage = (SimpleDraweeView) rootView.findViewById(R.id.sdv_info);
        // The image load is skipped when the stored cover is an empty string, leaving the view as
        // laid out.
        if(!"".equals(GlobVars.newInstance().getHousesCover())){
            ImageLoader.getInstance().frescoImageDisplay(coverImage,GlobVars.newInstance().getHousesCover());
        }
        closeView = (TextView) rootView.findViewById(R.id.tv_close);
        confirmView = (TextView) rootView.findViewById(R.id.tv_confirm);
        closeView.setOnClickListener(this);
        // The root view gets this listener too, but onClick has no case for its id, so a tap there
        // has no effect beyond the agent call.
        this.rootView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_play_complete;
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_close:
                release();
                break;
            case R.id.tv_confirm:
                release();
                // Both events carry the tag "MAP_HOURSE"; subscribers for that tag get the button
                // event first, then the map event.
                EventBus.getDefault().post("MAP_HOURSE", "MAP_HOURSE_BTN_SHOW");
                EventBus.getDefault().post("MAP_HOURSE", "MAP_HOURSE");
                break;
        }
    }


    @Override
    public void recordDismissed() {
        // Load-modify-save keeps the other stored flags as they were.
        GuideEntity identity = GuideStorage.load();
        identity.popupTime = 1;
        GuideStorage.save(identity);
    }
}
