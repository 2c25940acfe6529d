/*
 * Lets the user edit a nickname passed in by the launching intent, check it, and send it through
 * the inherited presenter. A text watcher keeps the save label and the clear icon in step with
 * whether the field has text. A save click rejects empty names and names over 20 characters before
 * it builds the request body. On success, updateNickName returns the new name to the caller as the
 * "userName" result extra, caches it under "USER_NAME" and closes the screen.
 */
package meldarix.user;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.utils.CacheHelper;
import com.vondear.rxtools.view.RxToast;

public class UserModifyNickNameActivity extends BaseActivity implements APPView.UPDATE_NICKNAME {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_reset_nickname_save)
    TextView tvResetNickNameSave;
    @BindView(R.id.et_reset_nickname_content)
    EditText etNickNameContent;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_modify_nick_name;
    }

    @Override
    public void initView() {
        // Save starts unclickable and stays that way until the watcher sees text.
        tvResetNickNameSave.setClickable(false);
        toolbar.setNavigationOnClickListener(view -> finish());
        etNickNameContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text makes save black and unclickable and hides the clear icon, while any
                // text makes it red and clickable and shows the icon; text set from code, as in
                // initData or the clear handlers, also passes through here.
                if (TextUtils.isEmpty(s)) {
                    tvResetNickNameSave.setClickable(false);
                    tvResetNickNameSave.setTextColor(Color.BLACK);
                    ivDelete.setVisibility(View.GONE);
                } else {
                    tvResetNickNameSave.setClickable(true);
                    tvResetNickNameSave.setTextColor(Color.RED);
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Prefills the field from the "userName" extra; an empty string leaves it blank, so save
        // stays off.
        String userName = getIntent().getStringExtra("userName");
        if (!userName.equals("")) {
            etNickNameContent.setText(userName);
        }

    }

    @Override
    public void updateNickName(HttpResultData data) {
        // Success callback: it sends back the text in the field now, not a value from the
        // response, so the caller gets exactly what was sent.
        Intent intent = new Intent();
        intent.putExtra("userName", etNickNameContent.getText().toString());
        setResult(RESULT_OK, intent);
        CacheHelper.saveCache("USER_NAME", null, etNickNameContent.getText().toString());
        finish();
    }

    /**
     * The clear icon is bound both here and to onDeleteNickName, so one tap runs both, and each
     * sets empty text.
     */
    @OnClick({R.id.tv_reset_nickname_save, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset_nickname_save:
                String userName = etNickNameContent.getText().toString();
                // Checks run in order: an empty name shows one message, a name over 20 UTF-16
                // chars shows another, so a 21-char name stops here and no request is sent.
                if (TextUtils.isEmpty(userName)) {
                    RxToast.a(getString(R.string.user_nick_name_cant_be_empty));
                    return;
                } else if (userName.length() > 20) {
                    RxToast.a(getString(R.string.user_nick_name_cant_be_gl_10));
                    return;
                }
                Log.i("UserModify", "onSaveNickName: " + userName);
                // Passing this activity lets the presenter answer through updateNickName or
                // errorUpdateNickName.
                TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder()
                        .setUserName(etNickNameContent.getText().toString()).create();
                cronPresenter.resetNickName(bodyBuilder, this);
                break;
            case R.id.iv_delete:
                etNickNameContent.setText("");
                break;
        }
    }

    @OnClick(R.id.iv_delete)
    public void onDeleteNickName() {
        etNickNameContent.setText("");
    }


    /**
     * Both error callbacks are empty, so a failed save leaves the screen open with no message.
     */
    @Override
    public void errorUpdateNickName(String error) {

    }

    @Override
    public void error(ErrorModel errorModel) {

    }
}
