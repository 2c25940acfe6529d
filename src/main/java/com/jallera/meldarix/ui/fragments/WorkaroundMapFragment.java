/*
 * A map fragment that reports touches on the map to one optional listener. onCreateView lays a
 * transparent, full-size TouchableWrapper over the map view, inside the layout the superclass
 * builds. The wrapper sees each touch first, calls the listener on press and on release, and then
 * hands the event to normal dispatch unchanged. The listener is set through setTouchListener and
 * may stay null, in which case touches are only logged.
 */
package com.jallera.meldarix.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jallera.meldarix.utils.LogUtils;
import com.google.android.gms.maps.SupportMapFragment;

public class WorkaroundMapFragment extends SupportMapFragment { //自定义地图fragment

    private String tag = WorkaroundMapFragment.class.getSimpleName();

    /**
     * 定义监听接口
     */
    public interface TouchListener {
        void onTouch();
    }

    private TouchListener touchListener;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        //用frameLayout来接收事件
        View layout = super.onCreateView(inflater, parent, savedInstanceState);
        // The wrapper is added as the last child, so it sits on top of the map and gets each touch
        // in its area before the map does.
        TouchableWrapper frameLayout = new TouchableWrapper(getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) layout).addView(frameLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public class TouchableWrapper extends FrameLayout {
        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            LogUtils.show(tag, "dispatchTouchEvent= " + event.getAction());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (touchListener != null) {
                        touchListener.onTouch();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (touchListener != null) {
                        touchListener.onTouch();
                    }
                    break;
            }
            // The listener is only notified; the event itself goes through the usual FrameLayout
            // dispatch, and the wrapper does not alter it.
            return super.dispatchTouchEvent(event);
        }
    }
}
