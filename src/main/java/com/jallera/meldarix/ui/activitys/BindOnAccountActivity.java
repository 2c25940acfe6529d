/*
 * Binds a phone number or an email address to the user's account, with the mode taken from the
 * launching intent's "type" extra (1 for phone, 2 for email). The user first requests a
 * verification code: the input is validated, the request goes through cronPresenter.codeEmail, and
 * the reply arrives in this activity's APPView.CODE_EMAIL callbacks, which start a 60-second
 * countdown on the get-code button. Confirming validates the input and the code, then submits the
 * binding with the same areaCode, posts a BIND_INFO event and closes the screen. Every reply and
 * error path dismisses the loading dialog that each request opens.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.CountryCallingCodeBean;
import com.jallera.meldarix.ui.bean.EmailVerifyCodeData;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.GlobVars;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.view.RxToast;

import meldarix.base.BaseBean;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BindOnAccountActivity extends BaseActivity implements APPView.CODE_EMAIL {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_country)
    LinearLayout llCountry;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_input_code)
    AppCompatEditText etInputCode;
    @BindView(R.id.tv_get_code)
    AppCompatTextView tvGetCode;
    @BindView(R.id.tv_confirm)
    AppCompatTextView tvConfirm;
    /**
     * Dialing code without the plus sign, sent with both requests. It starts from the cache (or
     * 86) in initData and is replaced by setCountryCallingCode.
     */
    private String areaCode;
    /**
     * 1 for phone, 2 for email, read once in initView. Clicks are acted on only for these two
     * values.
     */
    private int activityType;
    /**
     * Held so onDestroy can stop the countdown. Each successful code request replaces it.
     */
    private Subscription countdownSubscription;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_on_account2;
    }

    @Override
    public void initView() {

        // getExtras() must not be null here, so the activity has to be started with extras. Any
        // type other than 1 or 2 keeps the layout's default title and input settings.
        activityType = this.getIntent().getExtras().getInt("type");
        switch (activityType) {
            case 1:
                tvTitle.setText(getString(R.string.be_tied_to_a_phone_number));
                etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Caps phone input at 11 characters. The email branch sets no filter.
                etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case 2:
                tvTitle.setText(getString(R.string.bind_email_address));
                // Email needs no dialing code, so the country row is hidden. areaCode is still
                // sent with both requests.
                llCountry.setVisibility(View.GONE);
                etPhone.setHint(getString(R.string.input_bind_the_phone_email));
                break;
        }
        llCountry.setOnClickListener(this::openCountrySelect);
    }

    private void openCountrySelect(View view) {
        RxActivityTool.skipActivity(this, CountryCallingCodeSelectActivity.class);
    }

    /**
     * Runs on the main thread for events posted with this tag. A null bean is ignored. Otherwise
     * the new code replaces areaCode for later requests, the bean is stored in GlobVars and the
     * area-code bean there is cleared.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "COUNTR_CALLING_CODE")
    public void setCountryCallingCode(CountryCallingCodeBean countryCallingCodeBean) {
        if (countryCallingCodeBean != null) {
            areaCode = countryCallingCodeBean.getCountry_code();
            tvCountry.setText("+" + areaCode);
            GlobVars.newInstance().setAreaCodeBean(null);
            GlobVars.newInstance().setCountryCallingCodeBean(countryCallingCodeBean);
        }
    }

    private void onNavigationBack(View view) {
        this.finish();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        toolbar.setNavigationOnClickListener(this::onNavigationBack);
        // An empty or missing cached value falls back to 86, so the label starts with a non-empty
        // code.
        areaCode = CacheHelper.readCache("areaCode");
        if (TextUtils.isEmpty(areaCode)) {
            areaCode = "86";
        }
        tvCountry.setText("+" + areaCode);
    }

    /**
     * An empty input and a failed RxRegTool.d check show different messages. Returns true only when both
     * pass.
     */
    private boolean validatePhoneInput() {
        String phoneNumber = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            RxToast.h(getString(R.string.input_bind_the_phone_number));
            return false;
        } else if (!RxRegTool.d(phoneNumber)) {
            RxToast.a(getString(R.string.enter_cell_phone_number));
            return false;
        }
        return true;
    }

    /**
     * Uses the same two-step check as the phone input, and the email hint text doubles as the
     * empty-input message.
     */
    private boolean validateEmailInput() {
        String email = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            RxToast.h(getString(R.string.input_bind_the_phone_email));
            return false;
        } else if (!RxRegTool.isEmail(email)) {
            RxToast.a(getString(R.string.enterCorrect));
            return false;
        }
        return true;
    }

    /**
     * Only checks that some code was typed. No format check is made here.
     */
    private boolean validateCodeInput() {
        String code = etInputCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            RxToast.h(getString(R.string.input_code));
            return false;
        }
        return true;
    }

    /**
     * Called only after onViewClicked's checks pass for the current mode.
     */
    private void submitBinding() {
        showLoadingDialog();
        // The type letter is what tells the two modes apart in this request, because mobile and
        // email below both carry the same input text.
        String type = "";
        switch (activityType) {
            case 1:
                type = "M"; //M: 手机号
                break;
            case 2:
                type = "E"; //E: 邮箱
                break;
            case 3:
                type = "P";
                break;
        }
        TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder()
                .setMobile(etPhone.getText().toString().trim())
                .setEmail(etPhone.getText().toString().trim())
                .setChannel("")
                .setChannelCode("")
                .setAreaCode(areaCode)
                .setVerifyCode(etInputCode.getText().toString().trim())
                .setType(type)
                .setVersion(App.getVersionName(this))
                .create();
        // The reply comes through this inline TourView rather than the activity's own callbacks.
        // On success the dialog closes, an empty-string event with tag BIND_INFO is posted and the
        // activity finishes. On error the message is toasted and the user stays on the screen.
        cronPresenter.userAccountBinding(tourismBodyBuilder, new TourView() {
            @Override
            public void error(String msg) {
                dialogDismiss();
                RxToast.a(msg);
            }

            @Override
            public void success(Object obj) {
                handleBindSuccess((BaseBean) obj);
            }

            void handleBindSuccess(BaseBean baseBean) {
                dialogDismiss();
                RxToast.d(getString(R.string.binding_success));
                EventBus.getDefault().post("", "BIND_INFO");
                BindOnAccountActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Confirm needs a valid target and a non-empty code, while get-code needs only a valid
        // target. The && short-circuits, so only the first failing check shows its message.
        if (view.getId() == R.id.tv_confirm) {
            switch (activityType) {
                case 1:
                    if (validatePhoneInput() && validateCodeInput()) {
                        submitBinding();
                    }
                    break;
                case 2:
                    if (validateEmailInput() && validateCodeInput()) {
                        submitBinding();
                    }
                    break;
            }
        } else if (view.getId() == R.id.tv_get_code) {
            switch (activityType) {
                case 1:
                    if (validatePhoneInput()) {
                        requestVerifyCode();
                    }
                    break;
                case 2:
                    if (validateEmailInput()) {
                        requestVerifyCode();
                    }
                    break;
            }
        }
    }

    private void requestVerifyCode() {
        showLoadingDialog();
        // Read from userActionAdapter at request time and sent as identifyCode.
        String id = userActionAdapter.getIdentifyCode();
        TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder()
                .setIdentifyCode(id)
                .setPlatform("android")
                .setMobile(activityType == 1 ? etPhone.getText().toString().trim() : "")
                .setEmail(activityType == 1 ? "" : etPhone.getText().toString().trim())
                .setAreaCode(areaCode)
                .setType("BIND")
                .setRegisterType(activityType == 1 ? "mobile" : "email")
                .create();
        // Passes this activity as the callback, so the reply lands in showEmailVerifyCode or
        // error(ErrorModel).
        cronPresenter.codeEmail(tourismBodyBuilder, this);
    }

    private void startCountdown() {
        // interval(0, 1s) emits 0, 1, 2 ... starting at once. take(61) keeps 0 through 60, which
        // remainingSeconds maps to 60 down to 0, so the button reads 60s ... 0s for about a minute
        // and then completes. doOnSubscribe disables the button before the first tick, and ticks
        // are observed on the main thread because they update a view.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(BindOnAccountActivity::remainingSeconds)
                .doOnSubscribe(this::disableGetCodeButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        tvGetCode.setClickable(true);
                        tvGetCode.setText(BindOnAccountActivity.this.getString(R.string.send_again));
                    }

                    @Override
                    public void onNext(Long countdown) {
                        showCountdown(countdown);
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }

                    void showCountdown(Long countdown) {
                        String countdownText = countdown.toString() + "s";
                        tvGetCode.setText(countdownText);
                    }
                });
    }

    /**
     * Example: elapsed 0 gives 60, and elapsed 60 gives 0.
     */
    private static Long remainingSeconds(Long elapsedSeconds) {
        return 60 - elapsedSeconds;
    }

    /**
     * Keeps a new code from being requested until onCompleted makes the button clickable again.
     */
    private void disableGetCodeButton() {
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
        tvGetCode.setClickable(false);
    }

    @Override
    public void error(ErrorModel errorModel) {
        dialogDismiss();
        RxToast.a(errorModel.getMsg());
    }

    @Override
    public void showEmailVerifyCode(EmailVerifyCodeData data) {
        dialogDismiss();
        if ("00".equals(data.getCode())) {
            RxToast.d(getString(R.string.txt_send_success));
            startCountdown();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked. The views must already be inflated
        // from getLayoutId, otherwise the required lookups throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no tick touches this activity's views after it is destroyed. The
        // field is null when no code was ever sent.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
