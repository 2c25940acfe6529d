/*
 * Shows a centred, animated dialog that loads an HTML introduction page for a CityClassBean in an
 * embedded WebView. show() builds the dialog. initView() then sizes the panel and creates the
 * animation helper, and initData() configures the WebView, installs its clients and loads the
 * page. initView must run first, because initData uses mWebView and show() uses the helper.
 * mWebView is shared state: dismiss() and the dialog's dismiss listener both destroy it and set it
 * to null, so whichever runs second skips the destroy. Links containing the gotoSpot action open
 * the phone login screen, and page script can call back through the "control" interface.
 */
package com.jallera.meldarix.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

@SuppressLint("SetJavaScriptEnabled")
public class LearnMoreDialogUtil implements View.OnClickListener {

	Activity mContext;
	private WebView mWebView;
	private Dialog dialog;
	private View animView;
	private ImageView iv_cancle;
	StringBuilder urlBuilder;
	private CityClassBean bean;

	// 屏幕宽高
	private int windowWidth, windowHeight;
	//dialog 占窗口Width的百分比
	private float scaleX = 0.88f;
	//dialog 占窗口Height的百分比
	private float scaleY = 0.8f;
	private AnimCenterDialogUtils animCenterDialogUtils;

	private String TAG = LearnMoreDialogUtil.class.getSimpleName();
	/**
	 * Reads the screen size once, here; initView() later sizes the dialog panel from these two
	 * values.
	 */
	public LearnMoreDialogUtil(Activity context, CityClassBean bean) {
		this.mContext = context;
		this.bean = bean;

		windowWidth = ScreenUtils.getScreenWidth(context);
		windowHeight = ScreenUtils.getScreenHeight(context);
	}

	@SuppressLint("JavascriptInterface")
	public void show() {
		//dialog控件获取
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_learnmore, null);
		// Built before initView() because the animation helper created there takes this dialog.
		dialog = new Dialog(mContext, R.style.mydialog);
		dialog.setContentView(view);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Also destroys the WebView when the dialog closes by back press or an outside
				// touch, which do not go through dismiss(); the null check skips the destroy if
				// dismiss() already did it.
				if (mWebView != null)
					mWebView.destroy();
				mWebView = null;
			}
		});
		initView(view);
		initData();

		VdsAgent.showDialog(dialog);
		//视图显示动画
		animCenterDialogUtils.showAnim();
	}

	public void initView(View view) {
		mWebView = (WebView) view.findViewById(R.id.web);
		animView = view.findViewById(R.id.re);

		// The panel takes 88% of screen width and 80% of height, truncated to int: on a 1080×1920
		// screen that is 950×1536 pixels.
		ViewGroup.LayoutParams lp = animView.getLayoutParams();
		lp.width = (int) (windowWidth * scaleX);
		lp.height = (int) (windowHeight * scaleY);
		animView.requestLayout();

		iv_cancle = (ImageView) view.findViewById(R.id.iv_cancle);
		iv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// A tap only calls dismiss() while the dialog is still showing.
				if (dialog != null && dialog.isShowing()) {
					dismiss();
				}
			}
		});

		animCenterDialogUtils = new AnimCenterDialogUtils(animView, dialog);
	}

	public void initData() {
		urlBuilder = new StringBuilder();

		// Webview Setting
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setSavePassword(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setPluginState(PluginState.ON);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		DisplayMetrics dm = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int densityDpi = dm.densityDpi;
		Log.d("maomao", "densityDpi = " + densityDpi);
		// Picks the default zoom from screen density: 120 dpi gives CLOSE, 160 gives MEDIUM, 240,
		// XHIGH and TV give FAR, and any other value, such as 480, falls back to MEDIUM.
		if (densityDpi == 240) {
			webSettings.setDefaultZoom(ZoomDensity.FAR);
		} else if (densityDpi == 160) {
			webSettings.setDefaultZoom(ZoomDensity.MEDIUM);
		} else if (densityDpi == 120) {
			webSettings.setDefaultZoom(ZoomDensity.CLOSE);
		} else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {
			webSettings.setDefaultZoom(ZoomDensity.FAR);
		} else if (densityDpi == DisplayMetrics.DENSITY_TV) {
			webSettings.setDefaultZoom(ZoomDensity.FAR);
		}else {
			webSettings.setDefaultZoom(ZoomDensity.MEDIUM);
		}
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);

		// Mixed-content mode exists only from Lollipop on; compatibility mode lets an HTTPS page
		// load some HTTP resources.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
				// Asks the user how to handle a certificate error: yes proceeds with the load,
				// while no or releasing the back key cancels it; the back handler also closes the
				// prompt and consumes the key.
				Logger.d("onReceivedSslError: %s", error.toString() + "");
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setMessage(App.getStringById(R.string.txt_ssl_cert));
				builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(DialogInterface dialog, int whichButton) {
						VdsAgent.onClick(this, dialog, whichButton);
						handler.proceed();
					}
				});
				builder.setNegativeButton("no", new DialogInterface.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(DialogInterface dialog, int whichButton) {
						VdsAgent.onClick(this, dialog, whichButton);
						handler.cancel();
					}
				});
				builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
					                     KeyEvent event) {
						if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
							handler.cancel();
							dialog.dismiss();
							return true;
						}
						return false;
					}
				});
				final AlertDialog dialog = builder.create();
				VdsAgent.showDialog(dialog);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returns true on every path, so the WebView never hands a link elsewhere: URLs
				// containing the gotoSpot action open the phone login screen on the main thread
				// instead of navigating, and all others load in this same view.
				Logger.d("LearnMore Dialog Utils-url : %s", url);
				if (url.contains("itouraction://gotoSpot")) {
					Logger.d(url.contains("itouraction://gotoSpot") + "");
					Observable.just(url).observeOn(AndroidSchedulers.mainThread())
							.subscribe(s -> {
								com.vondear.rxtools.RxActivityTool.skipActivity(mContext, UserLoginForPhoneActivity.class);
							});
					return true;
				} else {
					String url1 = url;
					VdsAgent.loadUrl(view, url1);
					return true;
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				// Both error callbacks only log, then defer to the default behaviour.
				LogUtils.show("WebView", error + "," + request);
				super.onReceivedError(view, request, error);
			}

			@Override
			public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
				LogUtils.show("WebView", errorResponse.getMimeType() + "," + request);
				super.onReceivedHttpError(view, request, errorResponse);
			}
		});

		
		VdsAgent.setWebChromeClient(mWebView, new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		});

		// An empty or null introduction ends setup here, leaving the WebView blank and the
		// "control" interface unregistered.
		String introduction = bean.getData().getIntroduction();

		LogUtils.show(TAG+"","introduction= "+introduction);
		if (TextUtils.isEmpty(introduction)) {
			return;
		}
		// The introduction is appended to the resource base URL, and ".html" is added unless
		// already present: "spot/intro" becomes base + "spot/intro.html", while "spot/intro.html"
		// is left as is.
		urlBuilder.append(CONTACT.NetWork.API_RES_URL + introduction);

		if (!urlBuilder.toString().endsWith(".html")) {
			urlBuilder.append(".html");
		}
		String url = urlBuilder.toString();
		LogUtils.show(TAG+"","url="+url);
		VdsAgent.loadUrl(mWebView, url);
		// Page script reaches JsInteration as window.control, for example
		// control.showDetails(json).
		mWebView.addJavascriptInterface(new JsInteration(), "control");
	}

	public void dismiss() {
		// Starts the hide animation and destroys the WebView; it does nothing if show() has not
		// yet created the dialog.
		if (dialog != null) {
			animCenterDialogUtils.hideAnim();
			if (mWebView != null)
				mWebView.destroy();
			mWebView = null;
		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
			case R.id.iv_cancle:
				dismiss();
				break;
		}
	}

	public class JsInteration {
		/**
		 * Runs when page script calls it, showing the passed string as a toast.
		 */
		@JavascriptInterface
		public void showDetails(String jsonStr) {
			ToastUtil.show(jsonStr);
		}
	}
}
