/*
 * A placeholder fragment that only inflates fragment_emty; its view setup and data loading hooks
 * are empty, so it shows the layout as it is.
 */
package com.jallera.meldarix.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallera.meldarix.R;

public class EmtyFragment extends BaseFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_emty, container, false);
    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void initData() {

    }
}
