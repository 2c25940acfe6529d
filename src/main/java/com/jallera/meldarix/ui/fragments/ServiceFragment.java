/*
 * Shows the service screen, whose only set-up is to bind its views and set the title bar text and
 * colour from resources. Views are bound in initView and unbound in onDestroyView, after the base
 * class has handled the view's destruction.
 */
package com.jallera.meldarix.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;

/**
 * 服务
 */
public class ServiceFragment extends BaseFragment {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    Unbinder unbinder;

    @Override
    public void initData() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // With a null root, the layout_ attributes on the layout's root element are not applied at
        // inflation time.
        View view = inflater.inflate(R.layout.fragment_service, null);
        return view;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setText(getResources().getText(R.string.service));
        tvTitle.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields, so the fragment does not keep the destroyed views.
        unbinder.unbind();
    }
}
