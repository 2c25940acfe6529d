/*
 * Lets the user reset their password with a verification code sent to the mobile number or email
 * stored as JSON in the "binding" cache. initView decodes that cache, prefers the mobile number,
 * and makes the account selector clickable only when both accounts exist. The selector's popup
 * shows the other account, and tapping it swaps accountType and the displayed text. Get-code calls
 * cronPresenter.codeEmail, and a "00" reply starts a 60-second countdown on that button. Confirm
 * validates a 4-character code and matching passwords before calling resetPassword, and a "00"
 * reply closes the screen. Replies arrive through the CODE_EMAIL and RESET_PWD callbacks, each of
 * which dismisses the loading dialog.
 */
package com.jallera.meldarix.ui.activitys;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.EmailVerifyCodeData;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.utils.CacheHelper;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxImageTool;
import com.vondear.rxtools.view.RxToast;

import meldarix.user.ModelUserInfo;

import java.util.concurrent.TimeUnit;

import popup.AppCompatPopupWindow;

import rx.Observable;
import rx.Subscription;
import rx.Observer;

/**
 * 重置密码Activity
 */
public class ResetPasswordsActivity extends BaseActivity implements
	APPView.CODE_EMAIL, APPView.RESET_PWD {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_next)
  TextView tvNext;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.et_input_code)
  AppCompatEditText etInputCode;
  @BindView(R.id.tv_get_code)
  AppCompatTextView tvGetCode;
  @BindView(R.id.et_input_number_password)
  AppCompatEditText etInputNumberPassword;
  @BindView(R.id.et_confirm_input_number_password)
  AppCompatEditText etConfirmInputNumberPassword;
  @BindView(R.id.tv_confirm)
  AppCompatTextView tvConfirm;
  @BindView(R.id.tv_spinner)
  AppCompatTextView tvSpinner;
  /**
   * Holds the countdown timer so onDestroy can stop it.
   */
  private Subscription countdownSubscription;
  private AppCompatPopupWindow spinnerPopup;

  @Override
  public int getLayoutId() {
	return R.layout.activity_reset_passwords;
  }


  @Override
  public void initView() {
	tvTitle.setText(getString(R.string.reset_passwords));    //设置标题

	String binding = CacheHelper.readCache("binding");
	// Falls back to area code "86" when none is cached.
	areaCode = CacheHelper.readCache("areaCode");
	if (TextUtils.isEmpty(areaCode))
	  areaCode = "86";
	// With no cached binding nothing below runs: the binding field stays null, accountType stays 0
	// and the selector keeps its layout text.
	if (!TextUtils.isEmpty(binding)) {
	  Gson gson = new Gson();
	  ModelUserInfo.DataBean.BindingBean bindingBean = gson.fromJson(binding, ModelUserInfo.DataBean.BindingBean.class);
	  this.binding = bindingBean;
	  // The mobile number wins when both are present; with area code 86 and mobile M the selector
	  // shows "+86 M".
	  if (!TextUtils.isEmpty(bindingBean.getMobile())) {
		tvSpinner.setText("+" + areaCode + " " + bindingBean.getMobile());
		accountType = ACCOUNT_TYPE_MOBILE;
	  } else if (!TextUtils.isEmpty(bindingBean.getEmail())) {
		tvSpinner.setText(bindingBean.getEmail());
		accountType = ACCOUNT_TYPE_EMAIL;
	  }

	  // The selector is clickable only when both a mobile number and an email are set, since
	  // otherwise there is nothing to switch to.
	  if (TextUtils.isEmpty(bindingBean.getMobile())
		  || TextUtils.isEmpty(bindingBean.getEmail())) {
		tvSpinner.setClickable(false);    //若只有一个,则禁用点击功能
	  } else {
		tvSpinner.setClickable(true);    //否则开启点击功能
	  }
	}
  }


  @Override
  public void initData() {

  }

  @Override
  public void initListener() {
	toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
  }


  private void onNavigationClick(View v) {
	finish();
  }

  @Override
  public void error(ErrorModel errorModel) {
	// Errors end the loading state and show the server message; the inputs are left as they were.
	dialogDismiss();
	RxToast.a(errorModel.getMsg());

  }

  @Override
  public void showEmailVerifyCode(EmailVerifyCodeData resultData) {
	dialogDismiss();

	String code = resultData.getCode();
	// Any code other than "00" only ends the loading state, leaving the get-code button enabled
	// with no countdown.
	if ("00".equals(code)) {
	  RxToast.d(getString(R.string.txt_send_success));
	  startCountdown();
	}
  }


  @Override
  public void showResetPassword(HttpResultData resultData) {
	Logger.d("resultData %s\n", resultData.toString());
	dialogDismiss();
	String code = resultData.getCode();
	// Only a "00" reply closes the screen; other codes leave the form for another try.
	if ("00".equals(code)) {
	  RxToast.d(getString(R.string.txt_set_ok));
	  finish();
	}
  }

  /**
   * The popup's single row, which shows the account not currently selected; togglePopupType copies
   * its text into the selector.
   */
  private AppCompatTextView popupText;

  private void showSpinner() {
	// The popup is built once, on first open, and its width is taken from tvSpinner's width at
	// that moment; later opens reuse it.
	if (spinnerPopup == null) {

	  View popupView = LayoutInflater.from(this).inflate(R.layout.custom_spinner_dropdown_item, null);
	  popupText = (AppCompatTextView) popupView.findViewById(R.id.tv_pop);
	  int height = RxImageTool.b(48);    //48dp

	  spinnerPopup = new AppCompatPopupWindow(popupView, tvSpinner.getWidth(), height, true);
	  spinnerPopup.setTouchable(true);
	  ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
	  spinnerPopup.setBackgroundDrawable(colorDrawable);
	  popupView.setOnClickListener(v -> dismissPopup(v));
	  popupText.setOnClickListener(v -> togglePopupType(v));
	  spinnerPopup.setOnDismissListener(ResetPasswordsActivity::onPopupDismissed);

	  // Refreshing before each show keeps the row in step with the current accountType.
	  refreshPopupText();
	  int offsetY = RxImageTool.b(-10);    //下移适当距离
	  // Both branches show the popup under tvSpinner with the same -10dp offset; a PopupWindow
	  // instance goes through VdsAgent.showAsDropDown.
	  if (!(spinnerPopup instanceof PopupWindow)) {
		spinnerPopup.showAsDropDown(tvSpinner, 0, offsetY);
	  } else {
		VdsAgent.showAsDropDown((PopupWindow) spinnerPopup, tvSpinner, 0, offsetY);
	  }

	} else {

	  refreshPopupText();
	  int offsetY = RxImageTool.b(-10);
	  if (!(spinnerPopup instanceof PopupWindow)) {
		spinnerPopup.showAsDropDown(tvSpinner, 0, offsetY);
	  } else {
		VdsAgent.showAsDropDown((PopupWindow) spinnerPopup, tvSpinner, 0, offsetY);
	  }
	}
  }

  // 弹窗关闭时无需处理
  private static void onPopupDismissed() {
  }

  /**
   * 隐藏弹窗
   */
  private void dismissPopup(View v) {
	spinnerPopup.dismiss();
  }

  /**
   * 切换账号类型
   */
  private void togglePopupType(View v) {
	spinnerPopup.dismiss();
	// With accountType 0 neither branch matches, so only the text changes.
	if (accountType == ACCOUNT_TYPE_MOBILE) {
	  accountType = ACCOUNT_TYPE_EMAIL;
	} else if (accountType == ACCOUNT_TYPE_EMAIL) {
	  accountType = ACCOUNT_TYPE_MOBILE;
	}

	tvSpinner.setText(popupText.getText());    //将其文本设置给tvSpinner显示
  }

  private void refreshPopupText() {
	if (null != popupText) {
	  // Writes the opposite account: a mobile selection offers the email, and an email selection
	  // offers "+areaCode mobile".
	  if (accountType == ACCOUNT_TYPE_MOBILE) {
		popupText.setText(binding.getEmail());
	  } else if (accountType == ACCOUNT_TYPE_EMAIL) {
		popupText.setText("+" + areaCode + " " + binding.getMobile());
	  }
	}
  }

  private ModelUserInfo.DataBean.BindingBean binding;
  private static final int ACCOUNT_TYPE_MOBILE = 1;
  private static final int ACCOUNT_TYPE_EMAIL = 2;
  private int accountType;
  private String areaCode;

  @OnClick({R.id.tv_get_code, R.id.tv_confirm, R.id.tv_spinner})
  public void onViewClicked(View view) {
	switch (view.getId()) {
	  case R.id.tv_get_code:    //发送验证码
		sendCode();
		break;
	  case R.id.tv_spinner:    //选择手机还是邮箱重置密码
		showSpinner();
		break;
	  case R.id.tv_confirm:    //确定
		// The request carries both the mobile number and the email from the binding whatever
		// accountType is, and sends the confirmation field, which validation has already made
		// equal to the password.
		if (validateInput()) {
		  showLoadingDialog();
		  TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder()
			  .setMobile(binding.getMobile())
			  .setEmail(binding.getEmail())
			  .setAreaCode(areaCode)
			  .setVerifyCode(etInputCode.getText().toString().trim())
			  .setPassword(etConfirmInputNumberPassword.getText().toString().trim())
			  .create();
		  cronPresenter.resetPassword(bodyBuilder, this);
		}

		break;
	}
  }

  private boolean validateInput() {
	// Checks run in order and the first failure shows its toast and returns false. For example,
	// "12345" has length 5 and gets the incorrect-code message.
	String vrifyCode = etInputCode.getText().toString().trim();
	if (TextUtils.isEmpty(vrifyCode)) {
	  RxToast.h(getString(R.string.input_code));
	  return false;
	} else if (vrifyCode.length() != 4) {
	  RxToast.h(getString(R.string.input_code_incorrect));
	  return false;
	}

	//输入密码校验
	String pwd = etInputNumberPassword.getText().toString().trim();
	if (TextUtils.isEmpty(pwd)) {
	  RxToast.h(getString(R.string.input_user_pwd_txt));
	  return false;
	}

	//确认密码校验
	String confirmPwd = etConfirmInputNumberPassword.getText().toString().trim();
	// Both fields are trimmed, so "abc " matches "abc". An empty confirmation and a mismatch share
	// one message.
	if (TextUtils.isEmpty(confirmPwd) || !pwd.equals(confirmPwd)) {
	  RxToast.h(getString(R.string.confirm_input_number_password));
	  return false;
	}
	return true;
  }

  private void sendCode() {
	showLoadingDialog();
	// registerType follows accountType: mobile gives "mobile", and any other value, including 0,
	// gives "email".
	String identifyCode = userActionAdapter.getIdentifyCode();

	//设置版本
	TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder()
		.setIdentifyCode(identifyCode)
		.setPlatform("android")
		.setMobile(binding.getMobile())
		.setEmail(binding.getEmail())
		.setAreaCode(areaCode)
		.setType("R")
		.setRegisterType(accountType == ACCOUNT_TYPE_MOBILE ? "mobile" : "email")
		.setVersion(App.getVersionName(this))
		.create();
	cronPresenter.codeEmail(bodyBuilder, this);
  }

  private void startCountdown() {
	final ResetPasswordsActivity activity = this;
	countdownSubscription =

		Observable.interval(0L, 1L, TimeUnit.SECONDS)    //延迟间隔执行
			.take(61)
			.map(ResetPasswordsActivity::countdownValue)
			.doOnSubscribe(() -> activity.disableGetCodeButton())
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(new Observer() {
			  @Override
			  public void onCompleted() {
				tvGetCode.setClickable(true);
				tvGetCode.setText(getString(R.string.send_again));
			  }

			  @Override
			  public void onError(Throwable e) {
				// An error is treated like completion, so the button is not left disabled.
				e.printStackTrace();
				onCompleted();
			  }

			  @Override
				public void onNext(Object o) {
					// The raw Observer receives Objects; each is the Long produced by
					// countdownValue.
					showCountdown((Long) o);
				}

				public void showCountdown(Long countDown){
				  tvGetCode.setText(countDown.toString() + "s");
				}
			});
  }

  private static Long countdownValue(Long i) {
	// For example, tick 15 gives 45 seconds remaining.
	return 60 - i;
  }

  @Override
  protected void onDestroy() {
	// Stopping the timer here keeps it from writing to tvGetCode after the activity is destroyed.
	if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
	  countdownSubscription.unsubscribe();
	}
	super.onDestroy();
  }


  private void disableGetCodeButton() {
	// onCompleted restores clickability and text but not this green colour.
	tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
	tvGetCode.setClickable(false);
  }
}
