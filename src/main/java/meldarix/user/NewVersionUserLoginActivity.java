/*
 * Runs the login screen: a ViewPager holds a phone tab and an email tab, with register,
 * forgot-password and Facebook entry points beside them. initView binds the views, registers the
 * location receiver, builds the fragments and tabs, and adds a Facebook network to easyLogin;
 * initListener then sends every click to onClick. The selected tab index decides which fragment's
 * fields are read and which TourismBodyBuilder request goes to userActionAdapter.userLogin, and
 * showUserLogin or error ends the attempt. Country-code changes arrive through EventBus or
 * onCodeListener and update areaCode, which only the phone request sends.
 */
package meldarix.user;

import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.receiver.LocationReceiver;
import com.jallera.meldarix.service.LocationCallback;
import com.jallera.meldarix.service.LocationService;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.adapters.TabFragmentAdapter;
import com.jallera.meldarix.ui.bean.AreaCodeBean;
import com.jallera.meldarix.ui.bean.CountryCallingCodeBean;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.ui.fragments.EmailLoginFragment;
import com.jallera.meldarix.ui.fragments.PhoneLoginFragment;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.ui.testui.TestConfig;
import com.jallera.meldarix.ui.testui.TextActivity;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ScreenUtils;
import com.jallera.meldarix.utils.TokenUtils;
import com.jallera.meldarix.widget.NoDoubleClickListener;
import com.facebook.login.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.maksim88.easylogin.a.b_2;
import com.maksim88.easylogin.c_2;
import com.maksim88.easylogin.networks.SocialNetwork;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.view.RxToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 登录界面：手机号 / 邮箱登录及 Facebook 登录
 **/

public class NewVersionUserLoginActivity extends BaseActivity implements View.OnClickListener,
        APPView.USER_LOGIN,
        LocationCallback,
        UiCallbacks.CodeListener,
        b_2 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    TabLayout tabHost;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_register_fast)
    TextView tvRegisterFast;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_comfirm_post_request)
    TextView tvConfirm;
    //第一次进入界面
    private static final int FIRST_ENTER = 16;
    /**
     * Request code for the find-password screen; onActivityResult does not branch on it and
     * forwards every result to easyLogin.
     */
    private static final int REQUEST_FORGET_PASSWORD = 514;
    /**
     * Extra key used both for the find-password intent and for the result intent built in
     * showUserLogin.
     */
    private static final String EMAIL = "email";
    private List<Fragment> mFragmentList;
    private TabFragmentAdapter adapter;
    private List<String> tabTile;
    private PhoneLoginFragment phoneLoginFragment;
    private EmailLoginFragment emailLoginFragment;
    /**
     * Holds the last submitted phone number or email, depending on the tab, and keeps it after the
     * attempt. The forgot-password extra, the Facebook request and the login-success event reuse
     * it, so it is null until a form login has been tried.
     */
    private String number;
    private String password;
    /**
     * Selected tab position: 0 is the phone tab and 1 the email tab, matching the order in
     * initFragment; it starts at 0 because the first tab is shown first.
     */
    private int index;
    /**
     * Stored without the plus sign, for example "86"; the plus is added only for the text shown in
     * the phone fragment.
     */
    private String areaCode = "86";
    private boolean inItCode = true;
    /**
     * Registered in location() and unregistered in onDestroy, so the two calls stay paired over
     * the activity's life.
     */
    public LocationReceiver locationReceiver = new LocationReceiver();
    /**
     * Set from c_2.b() after c_2.a(); onDestroy sets it back to null, and onClick and onNewIntent
     * repeat the same two calls whenever it is null.
     */
    c_2 easyLogin;
    com.maksim88.easylogin.networks.a_2 facebook;
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_version_user_login;
    }

    /**
     * Registers locationReceiver for LocationService.ACTION_LOCATION_CALLBACK broadcasts and adds
     * this activity as one of its LocationCallback listeners.
     */
    public void location() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(LocationService.ACTION_LOCATION_CALLBACK);
        registerReceiver(locationReceiver, filter);
        locationReceiver.addListener(this);
    }

    @Override
    public void initView() {
        // Binding comes first because initFragment and initTabs use viewPager and tabHost straight
        // away.
        unbinder = ButterKnife.bind(this);
        location();
        //初始化fragment
        initFragment();
        initTabs();
        c_2.a();
        easyLogin = c_2.b();
        List<String> scopeList = Arrays.asList("public_profile", "email");
        // A Facebook network with the public_profile and email scopes is created and added only
        // when easyLogin.c() does not hold the current facebook field and easyLogin.a(FACEBOOK)
        // returns null.
        if (!easyLogin.c().contains(facebook)
                && easyLogin.a(SocialNetwork.Network.FACEBOOK) == null) {
            // 脸书
            facebook = new com.maksim88.easylogin.networks.a_2(NewVersionUserLoginActivity.this, scopeList);
            easyLogin.a(facebook);
        }
        // Matches back(): a launch whose extras carry FIRST_ENTER equal to 16 finishes with
        // RESULT_OK and an empty intent, a launch with no extras finishes without setting a
        // result, and extras holding any other value leave the screen open.
        toolbar.setNavigationOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    int FirstTag = extras.getInt("FIRST_ENTER", -1);
                    if (FirstTag == FIRST_ENTER) {
                        Logger.d("first get token UserLogin activity tagFirstEnter ++++++>");
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                } else {
                    finish();
                }
            }

        });
    }

    @Override
    public void initData() {
        if (TestConfig.getInstance().isTestMode()) {
            // Only in test mode; a long press on the confirm button opens TextActivity, and
            // returning false reports the long click as not consumed.
            tvConfirm.setOnLongClickListener(view -> {
                com.vondear.rxtools.RxActivityTool.skipActivity(NewVersionUserLoginActivity.this, TextActivity.class);
                return false;
            });
        }
    }

    @Override
    public void initListener() {
        // index is updated only on selection, so reselecting the current tab leaves it as it is.
        tabHost.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabSelected: " + tab.getPosition());
                index = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tvConfirm.setOnClickListener(this);
        tvRegisterFast.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        findViewById(R.id.iv_fb_login).setOnClickListener(this);
    }

    /**
     * The order of titles and fragments must stay in step with the index checks in onClick:
     * position 0 is phone and position 1 is email.
     */
    private void initFragment() {
        mFragmentList = new ArrayList<>();
        tabTile = new ArrayList<>();
        tabTile.add(getResources().getString(R.string.txt_phone_login));
        tabTile.add(getResources().getString(R.string.txt_email_login));
        phoneLoginFragment = new PhoneLoginFragment();
        emailLoginFragment = new EmailLoginFragment();
        mFragmentList.add(phoneLoginFragment);
        mFragmentList.add(emailLoginFragment);
        adapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, tabTile);
        viewPager.setAdapter(adapter);
    }

    private void initTabs() {
        // setupWithViewPager builds one tab per adapter page, so initFragment must have set the
        // adapter before this runs.
        tabHost.setupWithViewPager(viewPager);
        // Posting defers the resize until after layout, when the tab views exist and most have a
        // real width.
        tabHost.post(() -> {
            try {
                int margin = 0;
                // Reads TabLayout's private mTabStrip field by reflection; if the field is not
                // found, the exception is caught and the tabs keep their default layout.
                Field field = tabHost.getClass().getDeclaredField("mTabStrip");
                field.setAccessible(true);
                LinearLayout linearLayout = (LinearLayout) field.get(tabHost);
                int halfScreenWidth = ScreenUtils.getScreenWidth(NewVersionUserLoginActivity.this) / 2;
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View v = linearLayout.getChildAt(i);
                    Field textViewField = v.getClass().getDeclaredField("mTextView");
                    textViewField.setAccessible(true);
                    TextView mTextView = (TextView) textViewField.get(v);

                    v.setPadding(0, 0, 0, 0);
                    int width = mTextView.getWidth();
                    // A width of 0 means the text has not been laid out yet; measure(0, 0) passes
                    // UNSPECIFIED specs, which gives the text's natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }
                    LogUtils.show(TAG, "width= " + width);
                    // 设置居中
                    margin = (halfScreenWidth - width) / 2;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                    params.width = width;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    v.setLayoutParams(params);
                    v.invalidate();

                }
            } catch (NoSuchFieldException exception) {
                exception.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

        });
    }

    /**
     * 获取 + 国籍区号 返回值
     *
     * @param countryCallingCodeBean
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "COUNTR_CALLING_CODE")
    public void setCountryCallingCode(CountryCallingCodeBean countryCallingCodeBean) {
        // Runs on the main thread for events tagged COUNTR_CALLING_CODE; a null bean changes
        // nothing.
        if (countryCallingCodeBean != null) {
            String areaCode = countryCallingCodeBean.getCountry_code();
            phoneLoginFragment.setCountryCode("+" + areaCode);
            this.areaCode = areaCode;
            // Clearing the AreaCodeBean makes a later onCodeListener read null, so the private
            // overload leaves this code in place.
            GlobVars.newInstance().setAreaCodeBean(null);
            GlobVars.newInstance().setCountryCallingCodeBean(countryCallingCodeBean);
        }
    }

    @Instrumented
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            //登录
            case R.id.tv_comfirm_post_request:
                // The phone path checks only the password: at least 6 characters, so a 5-character
                // password stops here with a toast and sends nothing.
                if (index == 0) {
                    number = phoneLoginFragment.getPhone();
                    password = phoneLoginFragment.getPassword();
                    if (password.length() < 6) {
                        RxToast.c(R.string.txt_password_format_error);
                        return;
                    }
                    // One LoadingDialog is created lazily and reused for later attempts;
                    // showUserLogin and error dismiss it through dialogDismiss.
                    if (dialog == null) {
                        dialog = new LoadingDialog(this);
                    }
                    dialog.show(getString(R.string.user_login_processs));
                    // Phone and email logins both send type "F" and the uid of the current token
                    // bean; only this request carries mobile and areaCode.
                    TourismBodyBuilder phone_builder = new TourismBodyBuilder
                            .Builder()
                            .setDevice(GlobVars.newInstance().getDevice())
                            .setIdentifyCode(userActionAdapter.getIdentifyCode())
                            .setOs(GlobVars.newInstance().getOs())
                            .setPlatform("android")
                            .setMobile(number)
                            .setType("F")
                            .setUid(TokenUtils.getTokenBean().getUid())
                            .setPassword(password)
                            .setAreaCode(areaCode)
                            .create();
                    // This activity is passed as the view that receives the login outcome.
                    userActionAdapter.userLogin(phone_builder, this);
                    Log.i(TAG, "onClick: " + phoneLoginFragment.getPhone());
                } else if (index == 1) {
                    number = emailLoginFragment.getEmailText();
                    password = emailLoginFragment.getPasswordText();
                    // The email must pass RxRegTool.isEmail before the password length is checked.
                    if (!RxRegTool.isEmail(number)) {
                        RxToast.c(R.string.enterCorrect);
                        return;
                    }
                    if (password.length() < 6) {
                        RxToast.c(R.string.txt_password_format_error);
                        return;
                    }
                    if (dialog == null) {
                        dialog = new LoadingDialog(this);
                    }
                    dialog.show(getString(R.string.user_login_processs));
                    // The email request carries email in place of mobile and sends no area code.
                    TourismBodyBuilder email_builder = new TourismBodyBuilder
                            .Builder()
                            .setDevice(GlobVars.newInstance().getDevice())
                            .setIdentifyCode(userActionAdapter.getIdentifyCode())
                            .setOs(GlobVars.newInstance().getOs())
                            .setPlatform("android")
                            .setType("F")
                            .setUid(TokenUtils.getTokenBean().getUid())
                            .setEmail(number)
                            .setPassword(password)
                            .create();
                    userActionAdapter.userLogin(email_builder, this);
                    Log.i(TAG, "onClick: " + emailLoginFragment.getEmailText());

                }
                break;
            case R.id.tv_register_fast:
                // Result code 513 reaches onActivityResult, which passes it only to easyLogin.
                startActivityForResult(new Intent(this, NewVersionUserRegisterActivity.class), 513);
                break;
            case R.id.iv_fb_login:
                // easyLogin is null after onDestroy has run, so it is fetched again before the
                // FACEBOOK network is looked up; facebook.a(this) is called only when that lookup
                // returns a network.
                if (easyLogin == null) {
                    c_2.a();
                    easyLogin = c_2.b();
                }
                Logger.d("onViewClicked.................");
                if (easyLogin != null) {
                    facebook = (com.maksim88.easylogin.networks.a_2) easyLogin.a(SocialNetwork.Network.FACEBOOK);
                    if (facebook != null) {
                        facebook.a(this);
                    }
                }
                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(this, NewVersionFindPasswordActivity.class);
                // Passes the last submitted phone or email, which is null when nothing has been
                // submitted yet.
                intent.putExtra(EMAIL, number);
                startActivityForResult(intent, REQUEST_FORGET_PASSWORD);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(SocialNetwork.Network network, String message) {
        LogUtils.e("FaceBook Login", "FACEBOOK Login Error message: " + message);
        // A null or empty message is only logged; any other message logs out of Facebook through
        // LoginManager and shows a toast with a fixed suffix.
        if (!"".equals(message) && message != null) {
            LoginManager.getInstance().logOut();
            RxToast.a(message + getString(R.string.fb_error_message));
        }
    }

    @Override
    public void onLoginSuccess(SocialNetwork.Network network) {
        if (network == SocialNetwork.Network.FACEBOOK) {
            // The account is read through c_2.b() rather than the easyLogin field, and its a()
            // value is sent as the channel code.
            com.maksim88.easylogin.a_2 facebookAccount = c_2.b().a(SocialNetwork.Network.FACEBOOK).c();
            LogUtils.e("FaceBook Login", "FACEBOOK Login successful: " + facebookAccount.c());
            if (dialog == null) {
                dialog = new LoadingDialog(this);
            }
            dialog.show(getString(R.string.user_login_processs));// 开始登录，显示登录动画
            // A Facebook login uses type "P" with channel "facebook"; email and password come from
            // number and password, which hold whatever onClick last stored.
            TourismBodyBuilder fbLogin_builder = new TourismBodyBuilder
                    .Builder()
                    .setDevice(GlobVars.newInstance().getDevice())
                    .setIdentifyCode(userActionAdapter.getIdentifyCode())
                    .setOs(GlobVars.newInstance().getOs())
                    .setPlatform("android")
                    .setType("P")
                    .setChannel("facebook")
                    .setUid(TokenUtils.getTokenBean().getUid())
                    .setChannelCode(facebookAccount.a())
                    .setEmail(number)
                    .setPassword(password)
                    .create();
            userActionAdapter.userLogin(fbLogin_builder, this);
        }
    }

    /**
     * Location results reach this activity through the receiver but are not used on this screen.
     */
    @Override
    public void callBackLocation(Location location) {

    }

    @Override
    public void errorLocation() {

    }

    @Override
    public void showUserLogin(TokenBean tokenBean) {
        Logger.d("Login TokenBean %s\n", tokenBean.getCode());
        dialogDismiss();
        // Only code "00" counts as success; any other code only dismisses the dialog, and the
        // screen stays open.
        if ("00".equals(tokenBean.getCode())) {
            Bundle extras = getIntent().getExtras();
            // The token is saved before any result is set, so the caller reads the new token as
            // soon as it gets RESULT_OK.
            TokenUtils.updateToken(tokenBean.getData());
            // A FIRST_ENTER launch returns RESULT_OK with an empty intent. With no extras, the
            // intent carries number and an EVENT_BUS_LOGIN_SUCCESS event is posted with it. Extras
            // with any other value save the token but keep the screen open.
            if (extras != null) {
                int FirstTag = extras.getInt("FIRST_ENTER", -1);
                if (FirstTag == FIRST_ENTER) {
                    Logger.d("first get token UserLogin activity tagFirstEnter ++++++>");
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            } else {
                Logger.d("非第一次登录 ，返回邮箱等");
                Intent intent = new Intent();
                intent.putExtra(EMAIL, number);
                setResult(RESULT_OK, intent);
                EventBus.getDefault().post(number, "EVENT_BUS_LOGIN_SUCCESS");
                finish();
            }
        }
    }

    @Override
    public void sendbackLocation(Gps gps, String city) {

    }

    @Override
    public void error(ErrorModel errorModel) {
        // A failed request only dismisses the loading dialog.
        dialogDismiss();
    }

    /**
     * token 过期时通知退出登录，并确保 easyLogin 已初始化
     */
    @Instrumented
    @Override
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        Logger.d("on Intent = .......%s", intent.getIntExtra("token_expire", 0));
        // The extra defaults to 0, so only an intent with token_expire equal to 1 posts
        // EVENT_BUS_LOGOUT_SUCCESS with an empty payload.
        if (intent.getIntExtra("token_expire", 0) == 1) {
            EventBus.getDefault().post("", "EVENT_BUS_LOGOUT_SUCCESS");
        }
        if (easyLogin == null) {
            c_2.a();
            easyLogin = c_2.b();
        }
    }

    @Override
    public void onBackPressed() {
        // back() sets RESULT_OK for a FIRST_ENTER launch before super.onBackPressed runs, so the
        // result is already in place when the activity closes.
        back();
        super.onBackPressed();
    }

    private void back() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int FirstTag = extras.getInt("FIRST_ENTER", -1);
            if (FirstTag == FIRST_ENTER) {
                Logger.d("first get token UserLogin activity tagFirstEnter ++++++>");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        } else {
            finish();
        }

    }

    /**
     * 将返回结果交给 easyLogin 处理（Facebook 登录回调）
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to easyLogin first when it exists.
        if (easyLogin != null) {
            easyLogin.a(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The try block means a failure in easyLogin.d() or unregisterReceiver is only printed,
        // and super.onDestroy still runs.
        try {
            Logger.d("onDestroy [socialNetworksMapClear.................]");
            if (easyLogin != null) {
                easyLogin.d();
            }
            easyLogin = null;
            if (locationReceiver != null) {
                unregisterReceiver(locationReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 请求用户选择国家码返回
     * @param countryCallingCode
     */
    private void setCountryCallingCode(AreaCodeBean countryCallingCode) {
        // A null bean or a phoneLoginFragment not yet created leaves the code unchanged; otherwise
        // the fragment shows the code with a plus and areaCode stores it without one.
        try {
            if (countryCallingCode != null && phoneLoginFragment != null) {
                String areaCode1 = countryCallingCode.getCountryCode();
                phoneLoginFragment.setCountryCode("+" + areaCode1);
                areaCode = areaCode1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onCodeListener() {
        // Reads whatever AreaCodeBean GlobVars holds; this is null once the EventBus path has
        // cleared it.
        AreaCodeBean codeBean = GlobVars.newInstance().getAreaCodeBean();
        setCountryCallingCode(codeBean);
    }
}
