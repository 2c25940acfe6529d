/*
 * Lets the user pick Chinese (zh_CN) or English (en) and, on confirm, switches the app to that
 * language. The radio group's listener keeps selectedLang up to date, starting from the stored
 * language. On confirm, an unchanged choice just closes the screen. Otherwise the choice is saved,
 * the local city, spot and trip tables and the work directory are wiped on a background pool, and
 * the app is restarted on the main thread.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.AppManager;
import com.jallera.meldarix.presenter.AppService;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.FileDeleteUtil;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.jallera.meldarix.utils.SPUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;

import rx.schedulers.Schedulers;
import rx.Observable;

public class LangActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.rb_zn)
    RadioButton rbZn;
    @BindView(R.id.rb_en)
    RadioButton rbEn;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private String tag = LangActivity.class.getSimpleName();
    /**
     * Starts as the stored language, so confirming without a change closes the screen without a
     * restart.
     */
    private String selectedLang = SPUtils.getLang();

    @Override
    public int getLayoutId() {
        return R.layout.activity_lang;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        relayTilte.setBackgroundColor(getResources().getColor(R.color.white));
        ivBack.setImageResource(R.mipmap.back_black);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        rg.setOnCheckedChangeListener(this);
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setTextColor(getResources().getColor(R.color.text_first));
        tvOther.setText(getString(R.string.confirm));
        String title = App.getAppResources().getString(R.string.selectLanguage);
        tvTitle.setText(title);
        String langTip = App.getAppResources().getString(R.string.langTip);
        // The tip gets a leading asterisk: span 0..1 colours only that "*" in colorPrimary and
        // span 1..length colours the rest, e.g. a 10-character tip gives length 11 and a second
        // span of 1..11.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("*" + langTip);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_lang_info));
        stringBuilder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(blackSpan, 1, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_tip.setText(stringBuilder);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Pre-checks the button for the stored language; any other stored value leaves both
        // buttons unchecked.
        if (!TextUtils.isEmpty(selectedLang)) {
            if ("zh_CN".equals(selectedLang)) {
                rbZn.setChecked(true);
            } else if ("en".equals(selectedLang)) {
                rbEn.setChecked(true);
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                LogUtils.show(tag, "lang确认="+selectedLang);
                final String oldLand = SPUtils.getLang();
                if (selectedLang.equals(oldLand)){
                    finish();
                }else {

                    CacheHelper.saveCache("lang", selectedLang);

                    // clearLocalData runs on AppService.CACHE_THREAD_POOL and restartApp runs on
                    // the main thread after it emits. If the cleanup throws, the error is only
                    // logged and the app is not restarted, though the new language was already
                    // saved just above.
                    Observable.just(1).flatMap(integer -> clearLocalData(integer)).subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                            integer -> {
                                restartApp(integer);
                            }, LoggerExceptionUtil::pringExceptionInfo);

                }
                break;
        }
    }

    /**
     * Deletes all rows of the city, spot and trip tables and the whole work-path directory, then
     * emits 1; the integer argument and result carry no data.
     */
    private Observable<Integer> clearLocalData(Integer integer) {
        App.getInstance().getDaoSession2().getCityDao().deleteAll();
        App.getInstance().getDaoSession2().getSpotDao().deleteAll();
        App.getInstance().getDaoSession2().getTripDao().deleteAll();
        String path = GlobVars.newInstance().getWorkPath();
        FileDeleteUtil.delete(new File(path));
        LogUtils.show(tag,"文件删除了！");
        return Observable.just(1);
    }

    private void restartApp(Integer integer) {
        // Closes the activities tracked by AppManager and applies the language. It then starts an
        // entry screen chosen by the installed version code: MapMainActivity below 1100, otherwise
        // SplashActivity2.
        AppManager.getAppManager().finishAllActivity();
        App.getInstance().applyLanguage();
        Intent intent;
        if (com.vondear.rxtools.RxAppTool.getAppVersionCode(this) < 1100) {
            intent = new Intent(this, MapMainActivity.class);
        } else {
            intent = new Intent(this, SplashActivity2.class);
        }
        intent.putExtra("TURN_OF_SERVICE", 0);
        GlobVars.newInstance().setCityCode("");
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.enter_up_anim,R.anim.activity_no_anim);
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reports the change to the GrowingIO agent before handling it; ids other than the two
        // buttons leave selectedLang unchanged.
        VdsAgent.onCheckedChanged(this, group, checkedId);
        switch (checkedId) {
            case R.id.rb_zn:
                selectedLang = "zh_CN";
                break;
            case R.id.rb_en:
                selectedLang = "en";
                break;
        }
        LogUtils.show(tag, "lang选择="+selectedLang);
    }
}
