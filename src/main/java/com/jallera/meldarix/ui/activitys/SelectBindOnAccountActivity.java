/*
 * Shows which contact methods (phone, email, Facebook) the user has bound and opens the binding
 * screen for a row that is still clickable. initView reads the binding info from the JSON cached
 * under "binding", and initData draws it through updateBindingViews. A "BIND_INFO" event reloads
 * the info from the server through cronPresenter, rewrites the cache and redraws. The binding
 * field is the state these paths share, and the cache carries it between visits to the screen.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.LogUtils;
import com.google.gson.Gson;
import com.vondear.rxtools.RxActivityTool;

import meldarix.user.ModelUserInfo;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SelectBindOnAccountActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_telephone_content)
    TextView tvTelephoneContent;
    @BindView(R.id.iv_telephone)
    ImageView ivTelephone;
    @BindView(R.id.rl_telephone)
    RelativeLayout rlTelephone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_email_content)
    TextView tvEmailContent;
    @BindView(R.id.iv_email)
    ImageView ivEmail;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.tv_facebook)
    TextView tvFacebook;
    @BindView(R.id.tv_facebook_content)
    TextView tvFacebookContent;
    @BindView(R.id.iv_facebook)
    ImageView ivFacebook;
    @BindView(R.id.rl_facebook)
    RelativeLayout rlFacebook;
    /**
     * Stays null until the cache holds non-empty JSON or a server reply carries a binding; while
     * it is null, updateBindingViews leaves every row as it is.
     */
    private ModelUserInfo.DataBean.BindingBean binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_on_account;
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.bind_on_account));
        String content = CacheHelper.readCache("binding");
        // An absent or empty cache leaves binding null, which matches the empty string
        // loadUserInfo stores when the server has no binding.
        if(!TextUtils.isEmpty(content)){
            binding = new Gson().fromJson(content, ModelUserInfo.DataBean.BindingBean.class);
        }
    }

    @Override
    public void initData() {
        updateBindingViews();
    }

    private void updateBindingViews() {
        if(binding!=null){
            String mobile = binding.getMobile();
            // A bound number is displayed and its row made unclickable so it cannot be bound
            // again; an empty number keeps the row clickable. The email row follows the same rule.
            if(!TextUtils.isEmpty(mobile)){
                rlTelephone.setClickable(false);
                tvTelephoneContent.setText(mobile);
            }else{
                rlTelephone.setClickable(true);
            }

            String email = binding.getEmail();
            if(!TextUtils.isEmpty(email)){
                tvEmailContent.setText(email);
                rlEmail.setClickable(false);
            }else{
                rlEmail.setClickable(true);
            }

            String facebook = binding.getFacebookName();
            if(!TextUtils.isEmpty(facebook)){
                tvFacebookContent.setText(facebook);
            }
                rlFacebook.setClickable(false);
        }
    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        finish();
    }
    /**
     * 进入绑定页面
     */
    @OnClick({R.id.rl_email, R.id.rl_facebook, R.id.rl_telephone})
    public void onViewClicked(View view) {
        // The type codes are 1 for phone, 2 for email and 3 for Facebook. Only these three row ids
        // are wired to this method, so one case always sets the code.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_email://进入邮箱绑定页面
                bundle.putInt("type",2);
                break;
            case R.id.rl_facebook:
                bundle.putInt("type",3);
                break;
            case R.id.rl_telephone://进入手机绑定页面
                bundle.putInt("type",1);
                break;
        }
        RxActivityTool.skipActivity(this, BindOnAccountActivity.class,bundle);
    }

    /**
     * 刷新绑定数据
     */
    @Subscriber(tag = "BIND_INFO",mode = ThreadMode.MAIN)
    public void refreshData(String event){
        // The event string is ignored, so any post under this tag triggers a reload.
        // ThreadMode.MAIN lets the reply handler touch views directly.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // No fields are added, so the request carries an empty body.
        TourismBodyBuilder body = new TourismBodyBuilder.Builder()
                .create();
        cronPresenter.userInfo(body, new APPView.USER_INFO() {
            @Override
            public void showUserInfo(ModelUserInfo info) {
                // When data is null, binding and the cache keep their previous values, but the
                // views are still redrawn from them.
                if(info.getData()!=null){
                    binding = info.getData().getBinding();
                    String areaCode = info.getData().getAreaCode();
                    // A null or empty area code is stored as "", so this cache key never holds
                    // null.
                    CacheHelper.saveCache("areaCode",TextUtils.isEmpty(areaCode)?"":areaCode);
                    Gson gson=new Gson();
                    if(binding!=null){
                        String json = gson.toJson(binding);
                        LogUtils.show(TAG,json);
                        // The cached JSON is what initView parses back into BindingBean on the
                        // next visit.
                        CacheHelper.saveCache("binding",json);
                    }else{
                        // An empty cache makes the next initView leave binding null.
                        CacheHelper.saveCache("binding","");
                    }
                }
                updateBindingViews();
            }

            @Override
            public void error(ErrorModel error) {
                // A failed request only logs; binding, the cache and the views stay unchanged.
                LogUtils.show(TAG,error.toString());
            }
        });
    }

}
