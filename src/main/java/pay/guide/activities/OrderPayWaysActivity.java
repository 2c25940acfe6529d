/*
 * Shows a summary of a tourist order passed in through the intent and saves that order when any
 * payment option is tapped. initView reads the TouristOrderSaveBean from the extras under
 * "saveRecord" and fills in the time range, location, guide and car type. Each payment handler
 * calls saveTouristOrder. That method converts the order's times from milliseconds to seconds
 * once, then sends the bean through cronPresenter. A response code of "00" returns RESULT_OK and
 * closes the screen.
 */
package pay.guide.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.utils.StdOut;
import com.jallera.meldarix.utils.TimeUtil;

import pay.guide.abs.activities.AbsOrderPayWaysActivity;
import pay.guide.model.TouristOrderSaveBean;

public class OrderPayWaysActivity extends AbsOrderPayWaysActivity {


	TouristOrderSaveBean saveBean;
	/**
	 * Becomes true once saveBean's times have been divided by 1000. Tapping a second payment
	 * option then reuses the converted values instead of dividing again.
	 */
	private boolean timesInSeconds;

	@Override
	public void initView() {
		viewHolderBuilder.setText(R.id.tv_title, getTitile());
		Toolbar toolbar = viewHolderBuilder.findView(R.id.toolbar);
		toolbar.setNavigationOnClickListener(this::onBackClick);
		viewHolderBuilder.setText(R.id.tv_earnest, Html.fromHtml(String.format(getString(R.string.txt_order_pay_earnest).toString(), "\uffe5889")));

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			saveBean = (TouristOrderSaveBean) bundle.getSerializable("saveRecord");
		}

		// Without a bean, the summary views keep their layout text and saveTouristOrder returns
		// early.
		if (saveBean != null) {
			String payWays = String.format(getString(R.string.txt_bj_time), TimeUtil.formatLongDate(saveBean.beginTime), TimeUtil.formatLongDate(saveBean.endTime));
			StdOut.printf(":payWays = %s ,saveBean.beginTime = %s,saveBean.endTime = %s", payWays, saveBean.beginTime, saveBean.endTime);
			viewHolderBuilder.setText(R.id.tv_bj_time, payWays);
			viewHolderBuilder.setText(R.id.tv_address, String.format(getString(R.string.txt_location), saveBean.address));

			// A missing guide record or car record shows the txt_no string in place of the name or
			// type.
			if (saveBean.touristRecord != null) {
				viewHolderBuilder.setText(R.id.tv_guide, String.format(getString(R.string.txt_guider), saveBean.touristRecord.name));
			} else {
				viewHolderBuilder.setText(R.id.tv_guide, String.format(getString(R.string.txt_guider), getString(R.string.txt_no)));
			}
			if (saveBean.carRecord != null) {
				viewHolderBuilder.setText(R.id.tv_car_type, String.format(getString(R.string.txt_car_type), saveBean.carRecord.type + " " + saveBean.carRecord.tardemark));
			} else {
				viewHolderBuilder.setText(R.id.tv_car_type, String.format(getString(R.string.txt_car_type), getString(R.string.txt_no)));
			}
		}
	}

	private void onBackClick(View view) {
		finish();
	}

	@Override
	public void initListener() {


		// All four payment options run the same save; no payment method is passed on.
		viewHolderBuilder.setOnClickListener(R.id.rl_wx_pay, this::onWxPayClick);
		viewHolderBuilder.setOnClickListener(R.id.rl_ali_pay, this::onAliPayClick);
		viewHolderBuilder.setOnClickListener(R.id.rl_visa_pay, this::onVisaPayClick);

		viewHolderBuilder.setOnClickListener(R.id.rl_paypal, this::onPaypalClick);

	}

	private void onWxPayClick(View view) {
		saveTouristOrder();
	}

	private void onAliPayClick(View view) {
		saveTouristOrder();
	}

	private void onVisaPayClick(View view) {
		saveTouristOrder();
	}

	private void onPaypalClick(View view) {
		saveTouristOrder();
	}


	private void saveTouristOrder() {
		if (saveBean == null) {
			return;
		}
		try {
			StdOut.printf("1.saveBean.beginTime = %s , saveBean.endTime = %s ", saveBean.beginTime, saveBean.endTime);
			// the server expects the times in seconds
			String begin = timesInSeconds ? saveBean.beginTime : String.valueOf(Long.valueOf(saveBean.beginTime) / 1000);
			// Both values are computed before either field is assigned. If parsing fails, for
			// example on a non-numeric time, neither field changes and the flag stays false. For
			// example, a beginTime of "90000" becomes "90".
			String end = timesInSeconds ? saveBean.endTime : String.valueOf(Long.valueOf(saveBean.endTime) / 1000);
			saveBean.beginTime = begin;
			saveBean.endTime = end;
			timesInSeconds = true;
			StdOut.printf("begin = %s , end = %s ", begin, end);
			StdOut.printf("2.saveBean.beginTime = %s , saveBean.endTime = %s ", saveBean.beginTime, saveBean.endTime);

		} catch (Exception e) {

		}

		// The body carries no fields of its own; the order data travels in saveBean.
		TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder().create();
		StdOut.println("saveBean.body = " + saveBean.toString());
		cronPresenter.touristOrderSave(bodyBuilder, saveBean, new APPView.TourGuider() {
			@Override
			public void success(Object res) {
				onSaveSuccess((HttpResultData) res);
			}

			public void onSaveSuccess(HttpResultData res) {
				// Any code other than "00" leaves the screen open so another option can be tried.
				if ("00".equals(res.getCode())) {
					StdOut.println("saveBean.success = " + res.toString());
					setResult(Activity.RESULT_OK);
					finish();
				}
			}

			@Override
			public void error(String errorMsg) {
				// Errors are only printed; the activity stays open and returns no result.
				StdOut.println("saveBean.errorMsg = " + errorMsg);

			}
		});
	}


}
