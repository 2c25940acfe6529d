/*
 * Runs a two-tab registration screen in which a ViewPager holds a phone form and an email form,
 * and the selected tab position is kept in index. Tapping the confirm button reads the credentials
 * from the fragment for that index. It rejects short passwords or codes, and on the email tab bad
 * addresses. It then shows a progress dialog and sends a TourismBodyBuilder through cronPresenter,
 * with this activity as the callback. The reply comes back in showRegister or error, and both
 * close the dialog. The dialling code lives in areaCode and changes through an event-bus message
 * or onCodeListener, which read or write the codes kept in GlobVars.
 */
package meldarix.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.logging.util.LogHelper;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.activitys.IsclaimerActivity;
import com.jallera.meldarix.ui.adapters.TabFragmentAdapter;
import com.jallera.meldarix.ui.bean.AreaCodeBean;
import com.jallera.meldarix.ui.bean.CountryCallingCodeBean;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.ui.fragments.EmailRegisterFragment;
import com.jallera.meldarix.ui.fragments.PhoneRegisterFragment;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.ScreenUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.view.RxToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Description: 用户注册 采用viewpager + fragment实现
 */
public class NewVersionUserRegisterActivity extends BaseActivity implements APPView.USER_REGISTER, UiCallbacks.CodeListener  {

    @BindView(R.id.tab)
    TabLayout tabHost;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_comfirm_post_request)
    TextView tvRegisterLayout;
    @BindView(R.id.iv_meldarix_protocol)
    TextView tvItoutProtocol;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;
    /**
     * Created once in initFragment and also used by the click handler and both area-code setters,
     * so those must not run before initView.
     */
    private PhoneRegisterFragment phoneRegisterFragment;
    private EmailRegisterFragment emailRegisterFragment;

    private List<Fragment> mFragmentList;
    private List<String> tabTile;
    private TabFragmentAdapter adapter;
    /**
     * Hold the last submitted phone number or email address and password, which showRegister hands
     * back to the caller on success.
     */
    private String number;
    private String verifyCode;
    private String password;
    /**
     * Sent only with phone registrations, and stored without the leading plus sign that the phone
     * form displays.
     */
    private String areaCode = "86"; // 当前的国家区号

    /**
     * Position of the selected tab: 0 means the phone form and 1 the email form, matching the
     * order in which initFragment adds the fragments.
     */
    private int index = 0;

    @Override
    public void initView() {
        // Binding must come first, since every view field used below is null until ButterKnife
        // fills it.
        unbinder = ButterKnife.bind(this);
        // 用户服务协议
        tvItoutProtocol.setText(Html.fromHtml(getString(R.string.user_Brivevan_aggrement) +
                "<font color='#ff3366'>"+ getResources().getString(R.string.user_Brivevan_aggrement_content)+ "</font>"));
        // Tapping the agreement text opens IsclaimerActivity with type 1 in its extras.
        tvItoutProtocol.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            RxActivityTool.skipActivity(NewVersionUserRegisterActivity.this, IsclaimerActivity.class, bundle);
        });

        // initFragment gives the pager its adapter before initTabs calls setupWithViewPager, which
        // builds the tabs from that adapter.
        initFragment();
        initTabs();
    }

    /**
     * 设置当前国家的区号
     */
    private void setCountryCallingCode(AreaCodeBean bean) {
        // A non-null bean is used only if the phone fragment exists. Otherwise the code comes from
        // the country calling code kept in GlobVars, and if that is null too, areaCode keeps its
        // value. For example, a bean whose country code is 852 shows +852 and sets areaCode to
        // 852.
        try {
            if (bean != null && phoneRegisterFragment != null) {
                String countryCode = bean.getCountryCode();
                phoneRegisterFragment.setCountryCodeText("+" + countryCode);
                areaCode = countryCode;
            } else {
                CountryCallingCodeBean countryCallingCodeBean = GlobVars.newInstance().getCountryCallingCodeBean();
                if (countryCallingCodeBean != null){
                    String country_code = countryCallingCodeBean.getCountry_code();
                    phoneRegisterFragment.setCountryCodeText("+" + country_code);
                    areaCode = country_code;
                }
            }
        } catch (Exception e) {
            // Any exception here is only printed, and areaCode stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick records the click before the back arrow closes the screen.
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        tabHost.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabSelected: " + tab.getPosition());
                // Only selection changes are tracked, and index decides which form the confirm
                // button reads.
                index = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_version_user_register;
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Titles and fragments are added in the same order, so tab 0 is the phone form and tab 1
        // the email form.
        mFragmentList = new ArrayList<>();
        tabTile = new ArrayList<>();
        tabTile.add(getResources().getString(R.string.txt_phone_register));
        tabTile.add(getResources().getString(R.string.txt_email_register));

        phoneRegisterFragment = new PhoneRegisterFragment();
        emailRegisterFragment = new EmailRegisterFragment();

        mFragmentList.add(phoneRegisterFragment);
        mFragmentList.add(emailRegisterFragment);

        adapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, tabTile);
        viewPager.setAdapter(adapter);

    }

    /**
     * 初始化tab，并调整每个tab的宽度与间距
     */
    private void initTabs() {
        tabHost.setupWithViewPager(viewPager);
        // Posting defers the work until the TabLayout has been laid out, so the tab text views
        // usually report real widths.
        tabHost.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the private tab strip and each tab's text view through reflection. If
                    // the TabLayout class lacks these fields, the exception is printed and the
                    // tabs keep their default layout.
                    Field mTabStripField = tabHost.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStripLinearLayout = (LinearLayout) mTabStripField.get(tabHost);
                    // Half the screen width is the slot given to each of the two tabs.
                    int screenWidth = ScreenUtils.getScreenWidth(NewVersionUserRegisterActivity.this) / 2;
                    for (int i = 0; i < mTabStripLinearLayout.getChildCount(); i++) {
                        View tabView = mTabStripLinearLayout.getChildAt(i);
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //获取宽度方式1
                        int width = mTextView.getWidth();
                        // A text view that has not been laid out reports 0. measure(0, 0) passes
                        // unspecified specs, so the measured width is the text's natural width.
                        if (width == 0) {
                            //获取宽度的方式2
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LogUtils.show(TAG, "width= "+width + "");
                        // Each tab is shrunk to its text width and centred in its slot with equal
                        // margins. On a 1080-pixel screen the slot is 540, and a 120-pixel label
                        // gives diff = (540 - 120) / 2 = 210, so 210 + 120 + 210 fills the slot. A
                        // label wider than the slot makes diff negative.
                        int diff = (screenWidth - width) / 2;
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = diff;
                        params.rightMargin = diff;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.tv_comfirm_post_request)
    public void onTvRegisterLayoutClicked() {
        // Read once for both branches; a null or empty value is replaced by RxDeviceTool.a() in the request.
        String identifyCode = userActionAdapter.getIdentifyCode();

        // index picks the form, and any value other than 0 or 1 sends nothing. On the phone tab
        // only the password and code are checked, and each needs at least 6 characters. A
        // 5-character password such as abc12 gets a toast, and no request is made.
        if (index == 0) {
            number = phoneRegisterFragment.getPhone();
            password = phoneRegisterFragment.getPassword();
            verifyCode = phoneRegisterFragment.getVerifyCode();
            if (password.length() < 6) {
                RxToast.c(R.string.txt_password_format_error);
                return;
            }

            if (verifyCode.length() < 6) {
                RxToast.c(R.string.input_code_incorrect);
                return;
            }

            // The dialog stays up until showRegister or error calls dialogDismiss.
            dialog.show(getString(R.string.user_register_processs));
            // Phone requests carry the mobile number and areaCode with type F, and the uid comes
            // from SPUtils.
            TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder()
                    .setIdentifyCode(identifyCode == null || "".equals(identifyCode) ? RxDeviceTool.a() : identifyCode)
                    .setOs(GlobVars.newInstance().getOs())
                    .setDevice(GlobVars.newInstance().getDevice())
                    .setPlatform("android")
                    .setMobile(number)
                    .setVerifyCode(verifyCode)
                    .setPassword(password)
                    .setUid(SPUtils.getUid())
                    .setType("F")
                    .setAreaCode(areaCode)
                    .create();
            LogHelper.debug("register build %s\n", tourismBodyBuilder.toString());
            // The result arrives in showRegister or error on this activity.
            cronPresenter.userRegister(tourismBodyBuilder, this);
        } else if (index == 1) {
            // On this tab, number holds the text returned by the email fragment's getPhone, and it
            // is sent as the email.
            number = emailRegisterFragment.getPhone();
            password = emailRegisterFragment.getPassword();
            verifyCode = emailRegisterFragment.getVerifyCode();
            // The email form also rejects the address when RxRegTool.isEmail returns false, before the password
            // and code checks.
            if (!RxRegTool.isEmail(number)) {
                RxToast.c(R.string.enterCorrect);
                return;
            }

            if (password.length() < 6) {
                RxToast.c(R.string.txt_password_format_error);
                return;
            }

            if (verifyCode.length() < 6) {
                RxToast.c(R.string.input_code_incorrect);
                return;
            }

            dialog.show(getString(R.string.user_register_processs));
            // Email requests set the address through setEmail and carry no area code.
            TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder()
                    .setIdentifyCode(identifyCode == null || "".equals(identifyCode) ? RxDeviceTool.a() : identifyCode)
                    .setOs(GlobVars.newInstance().getOs())
                    .setDevice(GlobVars.newInstance().getDevice())
                    .setPlatform("android")
                    .setEmail(number)
                    .setVerifyCode(verifyCode)
                    .setPassword(password)
                    .setUid(SPUtils.getUid())
                    .setType("F")
                    .create();
            LogHelper.debug("register build %s\n", tourismBodyBuilder.toString());
            cronPresenter.userRegister(tourismBodyBuilder, this);
        }

    }

    /**
     * Runs on the main thread for events tagged COUNTR_CALLING_CODE, and a null bean is ignored.
     * This clears the stored area code and saves the bean, so a later onCodeListener call falls
     * back to this country code.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "COUNTR_CALLING_CODE")
    public void setCountryCallingCode(CountryCallingCodeBean bean) {
        if (bean != null) {
            String country_code = bean.getCountry_code();
            phoneRegisterFragment.setCountryCodeText("+" + country_code);
            areaCode = country_code;
            // 清空国内的区号
            GlobVars.newInstance().setAreaCodeBean(null);
            GlobVars.newInstance().setCountryCallingCodeBean(bean);
        }
    }

    @Override
    public void error(ErrorModel error) {
        // A failure only closes the dialog and logs the error, which leaves the form filled for
        // another try.
        dialogDismiss();
        LogHelper.debug("throw errormodle ++++++++++" + error.toString());
    }

    @Override
    public void showRegister(TokenBean tokenBean) {
        LogHelper.debug("TokenBean %s\n", tokenBean.toString());
        dialogDismiss();
        // Only code 00 counts as success. Any other code closes the dialog and leaves the screen
        // open without a message.
        if ("00".equals(tokenBean.getCode())) {
            RxToast.d("" + tokenBean.getMsg());
            Intent intent = new Intent();
            // The email extra holds whatever number was submitted, which is a phone number when
            // the phone tab was used.
            intent.putExtra("email", number);
            intent.putExtra("password", password);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void onCodeListener() {
        // Uses the area code stored in GlobVars. When none is stored, setCountryCallingCode falls
        // back to the stored country calling code.
        setCountryCallingCode(GlobVars.newInstance().getAreaCodeBean());
    }
}
