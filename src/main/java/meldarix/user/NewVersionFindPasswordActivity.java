/*
 * Runs a password reset screen with two tabs, phone first and email second, each a fragment inside
 * a ViewPager. The tab listener stores the selected position in index. The confirm button reads
 * that index to pull number, password and code from the matching fragment, checks them, shows a
 * progress dialog and calls cronPresenter.resetPassword with this activity as the view. The
 * presenter answers through showResetPassword or error, and both dismiss the dialog. The phone
 * path also sends areaCode, which starts as 86 and is replaced from an event bus message or, when
 * a fragment fires onCodeListener, from the beans kept in GlobVars.
 */
package meldarix.user;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.adapters.TabFragmentAdapter;
import com.jallera.meldarix.ui.bean.AreaCodeBean;
import com.jallera.meldarix.ui.bean.CountryCallingCodeBean;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.ui.fragments.EmailFindPasswordFragment;
import com.jallera.meldarix.ui.fragments.PhoneFindPasswordFragment;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ScreenUtils;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.view.RxToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class NewVersionFindPasswordActivity extends BaseActivity implements APPView.RESET_PWD, UiCallbacks.CodeListener {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tab) TabLayout tabHost;
    @BindView(R.id.viewpager) ViewPager viewPager;
    Unbinder unbinder;

    private List<Fragment> mFragmentList;
    private List<String> tabTile;//fragment 的title

    private PhoneFindPasswordFragment phoneRegisterFragment;
    private EmailFindPasswordFragment emailRegisterFragment;
    private TabFragmentAdapter adapter;
    private String number;
    private String verifyCode;

    /**
     * Selected tab position: 0 for the phone fragment and 1 for the email fragment, matching the
     * order in initFragment. It stays 0 until a tab is selected.
     */
    private int index;
    private String password;
    /**
     * Calling code without the plus sign, sent only with phone resets. The fragment display gets
     * the same value with a leading +.
     */
    private String areaCode = "86";

    @Override public int getLayoutId() {
        return R.layout.activity_new_version_find_password;
    }

    @Override public void initView() {
        // Binding must come first because initFragment and initTabs use viewPager and tabHost.
        unbinder = ButterKnife.bind(this);
        initFragment();
        initTabs();
    }

    /**
     * 国家码
     * @param areaCodeBean
     */
    private void setCountryCallingCode(AreaCodeBean areaCodeBean) {
        try {
            // A supplied AreaCodeBean wins. Without one, the code falls back to the
            // CountryCallingCodeBean stored in GlobVars. When neither is present, areaCode keeps
            // its last value. Any exception here is printed and swallowed.
            if (areaCodeBean != null && null != phoneRegisterFragment) {
                String areaCode = areaCodeBean.getCountryCode();
                phoneRegisterFragment.setCountryCode("+" + areaCode);
                this.areaCode = areaCode;
            } else {
                CountryCallingCodeBean callingCodeBean =
                        GlobVars.newInstance().getCountryCallingCodeBean();
                if (null != callingCodeBean) {
                    String areaCode = callingCodeBean.getCountry_code();
                    //获取到的国家代码，设置到对应fragment控件上
                    phoneRegisterFragment.setCountryCode("+" + areaCode);
                    this.areaCode = areaCode;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void initListener() {
        /** 退出界面 */
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });
        tabHost.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabSelected: " + tab.getPosition());
                index = tab.getPosition();
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override public void initData() {

    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();
        tabTile = new ArrayList<>();
        tabTile.add(getResources().getString(R.string.txt_phone_back));
        tabTile.add(getResources().getString(R.string.txt_email_back));

        phoneRegisterFragment = new PhoneFindPasswordFragment();
        emailRegisterFragment = new EmailFindPasswordFragment();

        // List order fixes the tab positions that index relies on. tabTile must stay in the same
        // order so that titles match fragments.
        mFragmentList.add(phoneRegisterFragment);
        mFragmentList.add(emailRegisterFragment);
        adapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, tabTile);
        viewPager.setAdapter(adapter);
    }

    //修改tab下标线
    private void initTabs() {
        tabHost.setupWithViewPager(viewPager);
        //为了让indicator的宽度跟text一样宽
        tabHost.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the TabLayout's private tab strip, and each tab's text view, by field
                    // name. If a field is absent, the exception is caught and the tabs keep their
                    // default sizing.
                    Field field = tabHost.getClass().getDeclaredField("mTabStrip");
                    field.setAccessible(true);
                    final LinearLayout mTabStrip = (LinearLayout) field.get(tabHost);
                    // Each tab gets a slot of half the screen width, which fits the two tabs built
                    // in initFragment.
                    int dp10 = ScreenUtils.getScreenWidth(NewVersionFindPasswordActivity.this) / 2;
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        Field textViewField = tabView.getClass().getDeclaredField("mTextView");
                        textViewField.setAccessible(true);
                        final TextView mTextView = (TextView) textViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // A zero width means the text view has not been measured yet, so it is
                            // measured with unspecified constraints to get its natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LogUtils.show(TAG, "width= " + width);
                        // Centres the tab inside its slot so the indicator spans only the text.
                        // For example, a 1080 px screen gives 540 px slots, and a 140 px label
                        // gets 200 px margins on each side.
                        int mar = (dp10 - width) / 2;
                        LinearLayout.LayoutParams params =
                                (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = mar;
                        params.rightMargin = mar;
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

    @OnClick({ R.id.tv_comfirm_post_request })
    public void onTvRegisterLayoutClicked() {
        // Phone path: the password must have at least 6 characters and the code exactly 4. They
        // are checked in that order, so only the first failure is shown.
        if (index == 0) {
            number = phoneRegisterFragment.getPhone();
            password = phoneRegisterFragment.getPassword();
            verifyCode = phoneRegisterFragment.getVerifyCode();

            if (password.length() < 6) {
                RxToast.c(R.string.txt_password_format_error);
                return;
            }

            if (verifyCode.length() != 4) {
                RxToast.c(R.string.input_code_incorrect);
                return;
            }
            // The dialog stays up until showResetPassword or error dismisses it.
            dialog.show(getString(R.string.user_register_processs));
            TourismBodyBuilder timeBuilder = new TourismBodyBuilder.Builder().setMobile(number)
                    .setVerifyCode(verifyCode)
                    .setPassword(password)
                    .setAreaCode(areaCode)
                    .create();
            Logger.d("register build %s\n", timeBuilder.toString());
            cronPresenter.resetPassword(timeBuilder, this);
        } else if (index == 1) {
            number = emailRegisterFragment.getEmailText();
            password = emailRegisterFragment.getPasswordText();
            verifyCode = emailRegisterFragment.getVerifyCodeText();

            // Email path: number must pass RxRegTool.isEmail, and the code needs at least 6 characters, unlike
            // the phone path's exactly 4.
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
            // Unlike the phone request, this body carries no area code.
            TourismBodyBuilder timeBuilder =
                    new TourismBodyBuilder.Builder().setEmail(number)
                            .setVerifyCode(verifyCode)
                            .setPassword(password)
                            .create();
            Logger.d("register build %s\n", timeBuilder.toString());
            cronPresenter.resetPassword(timeBuilder, this);
        }
    }

    @Subscriber(tag = "COUNTR_CALLING_CODE", mode = ThreadMode.MAIN)
    public void setCountryCallingCode(CountryCallingCodeBean countryCallingCodeBean){
        // Besides updating the display and areaCode, this clears the stored AreaCodeBean and
        // stores the chosen calling-code bean. A later onCodeListener call therefore falls back to
        // this selection in setCountryCallingCode.
        if (null != countryCallingCodeBean){
            String areaCode = countryCallingCodeBean.getCountry_code();
            //获取到的国家代码，设置到对应fragment控件上
            phoneRegisterFragment.setCountryCode("+" + areaCode);
            this.areaCode = areaCode;
            GlobVars.newInstance().setAreaCodeBean(null);
            GlobVars.newInstance().setCountryCallingCodeBean(countryCallingCodeBean);
        }
    }

    @Override public void showResetPassword(HttpResultData data) {
        dialogDismiss();
        // Only a result code of "00" counts as success; any other code just leaves the dialog
        // dismissed. On success, the entered phone number or email is posted under
        // EVENT_BUS_PWD_CHANGE_SUCCESS before the screen closes.
        if("00".equals(data.getCode())){
            RxToast.d("" + data.getMsg());
            EventBus.getDefault().post(number,"EVENT_BUS_PWD_CHANGE_SUCCESS");
            finish();
        }
    }

    @Override public void error(ErrorModel errorModel) {
        dialogDismiss();
        RxToast.a(errorModel.getMsg());
    }

    @Override public void onCodeListener() {
        // Re-applies the calling code from the AreaCodeBean kept in GlobVars, or from the stored
        // calling-code bean when that is null.
        setCountryCallingCode(GlobVars.newInstance().getAreaCodeBean());
    }
}
