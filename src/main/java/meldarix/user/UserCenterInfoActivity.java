/*
 * Runs the signed-in user's profile screen. initData fills the nickname and avatar from stored
 * preferences and the session, and hides the password and logout rows for user type "T". Row
 * clicks open other screens, send a logout request, or open an image chooser. Chosen images come
 * back in onActivityResult, where they are decoded, JPEG-compressed, Base64-encoded and passed to
 * cronPresenter.uploadIcon. The presenter answers through showLogout, uploadIcon or the error
 * methods, which update cache, preferences and session and post EventBus events. The bound view
 * fields stay null until ButterKnife.bind runs in initView.
 */
package meldarix.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.logging.core.LogPrinter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.activitys.SelectBindOnAccountActivity;
import com.jallera.meldarix.ui.activitys.UserInfoActivity;
import com.jallera.meldarix.ui.activitys.WFWBActivity;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TokenUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.login.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxPhotoTool;
import com.vondear.rxtools.view.RxToast;
import com.vondear.rxtools.view.dialog.RxDialogChooseImage;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements both presenter callback interfaces, so logout and uploadIcon can pass `this` as the
 * listener that receives their results.
 */
public class UserCenterInfoActivity extends BaseActivity implements APPView.LOGOUT,
        APPView.UPLOAD_ICON {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_avatar)
    TextView tvAvatar;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.rl_user_avatar)
    RelativeLayout rlUserAvatar;
    @BindView(R.id.tv_nickname_title)
    TextView tvNicknameTitle;
    @BindView(R.id.tv_nickname_txt)
    TextView tvNicknameTxt;
    @BindView(R.id.rl_user_nickname)
    RelativeLayout rlUserNickname;
    @BindView(R.id.tv_pwd_modify)
    TextView tvPwdModify;
    @BindView(R.id.rl_user_pwd_modify)
    RelativeLayout rlUserPwdModify;

    @BindView(R.id.rv_logout_layout)
    RelativeLayout rvLogoutLayout;
    @BindView(R.id.rl_user_photo_modify)
    RelativeLayout rvPhotoModify;
    @BindView(R.id.rl_user_nickname_modify)
    RelativeLayout rlUserNickNameModify;
    @BindView(R.id.sdv_user_icon)
    SimpleDraweeView sdvUserIcon;

    @BindView(R.id.tv_nickname_content)
    TextView tvNickNameContent;

    @BindView(R.id.rl_bind_on_account)
    RelativeLayout rl_bind_on_account;
    @BindView(R.id.rl_wfwb)
    RelativeLayout rl_wfwb;

    /**
     * Holds the most recently decoded image so onDestroy can recycle it; each image result
     * overwrites it.
     */
    private Bitmap bitmap = null;
    /**
     * Written only by pwdChangeSuccessCondition, which stores "" when the event carries null.
     */
    String email = "";

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The toolbar's navigation arrow reports RESULT_CANCELED to the caller before closing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        LogPrinter.debug("userAvatar = %s", SPUtils.getAvatar());
        String userType = SPUtils.getUserType();
        TokenBean.DataBean sessionData = SessionManager.getInstance().getSessionData();
        LogPrinter.debug("MineFragment Current Token Info ------------------------------>" + sessionData);
        //save avatar
        CacheHelper.saveCache("avatar", sessionData.getAvatar());

        // A missing stored name becomes "", so setText clears the field instead of receiving null.
        String userName = SPUtils.getUserName();
        if (userName == null) {
            userName = "";
        }
        // Both branches show the same name and avatar; only the visibility of the password-modify
        // and logout rows depends on the user type.
        if ("T".equals(userType)) {
            rlUserPwdModify.setVisibility(View.GONE);
            rvLogoutLayout.setVisibility(View.GONE);
            tvNickNameContent.setText(userName);
            ImageLoader.getInstance().frescoImageDisplay(sdvUserIcon, SPUtils.getAvatar());
        } else {
            rlUserPwdModify.setVisibility(View.VISIBLE);
            rvLogoutLayout.setVisibility(View.VISIBLE);
            tvNickNameContent.setText(userName);
            ImageLoader.getInstance().frescoImageDisplay(sdvUserIcon, SPUtils.getAvatar());
        }

    }

    @Override
    public void initListener() {
        // These two rows get lambda listeners here, while the @OnClick rows are wired by the
        // binding class.
        rl_bind_on_account.setOnClickListener(v -> {
            RxActivityTool.skipActivity(this, SelectBindOnAccountActivity.class);
        });

        rl_wfwb.setOnClickListener(v -> {
            RxActivityTool.skipActivity(this, WFWBActivity.class);
        });
    }

    @OnClick(R.id.rl_user_pwd_modify)
    public void onViewClicked() {
        Intent intent = new Intent(this, UserInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Signs out of the Facebook LoginManager and shows the progress dialog for every user type. It
     * then builds the Authorization value as token type, space, access token, so type "Bearer" and
     * token "abc" give "Bearer abc". The server logout is sent only when the user type is not "T",
     * and its reply arrives in showLogout or error.
     */
    @OnClick(R.id.rv_logout_layout)
    public void onLogOutClicked() {
        LoginManager.getInstance().logOut();
        dialog.show(getString(R.string.txt_logout));
        String userType = SPUtils.getUserType();
        TokenBean.DataBean tokenBean = TokenUtils.getTokenBean();
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setAuthorization(tokenBean.getTokenType() + " " + tokenBean.getAccessToken()).create();
        LogPrinter.debug("logout");
        if (!"T".equals(userType)) {
            cronPresenter.logout(builder, this);
        }
    }

    /**
     * Both branches build the same borderless chooser with camera, cancel and local-image labels.
     * The second branch builds it only inside the subscription when granted is true, and passes
     * any error to LoggerExceptionUtil.
     */
    @OnClick(R.id.rl_user_photo_modify)
    public void onUploadIcon() {
        if (rxPermissions.a("android.permission.WRITE_EXTERNAL_STORAGE")
                && rxPermissions.a("android.permission.CAMERA")) {
            RxDialogChooseImage chooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.NO_TITLE);
            chooseImage.a().setText(getResources().getString(R.string.camera));
            chooseImage.c().setText(getResources().getString(R.string.cancel));
            chooseImage.b().setText(getResources().getString(R.string.local_image));
            // A Dialog instance is shown through VdsAgent.showDialog; anything else uses its own
            // show().
            if (!(chooseImage instanceof Dialog)) {
                chooseImage.show();
            } else {
                VdsAgent.showDialog((Dialog) chooseImage);
            }
        } else {
            // ask for storage and camera access first, then offer the image chooser
            rxPermissions.c("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").subscribe(granted -> {
                if (granted) {
                    RxDialogChooseImage chooseImage = new RxDialogChooseImage(this,
                            RxDialogChooseImage.LayoutType.NO_TITLE);
                    chooseImage.a().setText(getResources().getString(R.string.camera));
                    chooseImage.c().setText(getResources().getString(R.string.cancel));
                    chooseImage.b().setText(getResources().getString(R.string.local_image));
                    if (!(chooseImage instanceof Dialog)) {
                        chooseImage.show();
                    } else {
                        VdsAgent.showDialog((Dialog) chooseImage);
                    }
                }
            }, throwable -> {
                LoggerExceptionUtil.pringExceptionInfo(throwable);
            });
        }
    }

    /**
     * Sends the current label text as the "userName" extra and waits under request code 1, which
     * onActivityResult handles by updating the label.
     */
    @OnClick(R.id.rl_user_nickname_modify)
    public void onNickNmaeModify() {
        Intent intent = new Intent(this, UserModifyNickNameActivity.class);
        if (!tvNickNameContent.equals("")) {
            intent.putExtra("userName", tvNickNameContent.getText().toString());
        }
        startActivityForResult(intent, 1);
    }


    /**
     * Code 5001 takes its URI from RxPhotoTool.imageUriFromCamera, and 5002 takes it from the
     * returned intent. Code 1 is the nickname editor started by onNickNmaeModify. A
     * FileNotFoundException from decodeUri is only printed, so the screen stays unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5001:
                if (resultCode == RESULT_OK) {
                    try {
                        // This branch reads its image URI from RxPhotoTool.imageUriFromCamera
                        // instead of from the returned intent.
                        Uri uri = RxPhotoTool.imageUriFromCamera;
                        bitmap = decodeUri(uri);
                        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                                .setAvatar(bitmap2StrByBase64(bitmap)).create();
                        cronPresenter.uploadIcon(builder, this);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5002:
                if (resultCode == RESULT_OK) {
                    try {
                        Uri uri = data.getData();
                        bitmap = decodeUri(uri);
                        // BitmapFactory returns null when the stream is not a decodable image;
                        // this check skips the upload in that case.
                        if (bitmap != null) {
                            TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                                    .setAvatar(bitmap2StrByBase64(bitmap)).create();
                            cronPresenter.uploadIcon(builder, this);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // The new name only updates the label here; nothing is saved to preferences or the
            // session.
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    String name = data.getStringExtra("userName");
                    Log.i("UserCenter", "onActivityResult: " + name);
                    tvNickNameContent.setText(name);
                }
                break;
            default:
                break;
        }
        // Called after the switch, so the base class sees every result, including the ones handled
        // above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the URI through the ContentResolver and decodes it at full size. The stream is closed
     * in finally even if decoding throws, and close failures are ignored. A FileNotFoundException
     * from openInputStream reaches the caller.
     */
    private Bitmap decodeUri(Uri uri) throws FileNotFoundException {
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Compresses at JPEG quality 40 out of 100. NO_WRAP keeps line breaks out of the string placed
     * in the request body. Base64 yields 4 characters per 3 bytes, so 30,000 compressed bytes
     * become a 40,000-character string.
     */
    public String bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center_info;
    }

    /**
     * Dismisses the progress dialog when present and closes the screen.
     */
    @Override
    public void error(ErrorModel error) {
        LogPrinter.debug("throwable logout error");
        if (dialog != null)
            dialog.dismiss();
        finish();
    }

    /**
     * Only code "00" counts as success. The session is reset with the current user type, a
     * login-status event is posted, "T" is cached as the user type, and the screen closes. Any
     * other code shows a failure toast and keeps the screen open.
     */
    @Override
    public void showLogout(HttpResultData data) {
        dialogDismiss();
        if ("00".equals(data.getCode())) {
            String userType = SessionManager.getInstance().getUserType();
            SessionManager.getInstance().resetSession(userType);
            EventBus.getDefault().post("EVENT_BUS_LOGIN_SUCCESS", "EVENT_BUS_LOGIN_STATUS");
            CacheHelper.saveCache("userType", "T");
            finish();
        } else {
            RxToast.a(getString(R.string.txt_sign_out_fail));
        }
    }

    /**
     * Delivered in ASYNC mode, so it runs off the main thread; it touches only a field and no
     * views.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "EVENT_BUS_PWD_CHANGE_SUCCESS")
    public void pwdChangeSuccessCondition(String pwd) {
        email = pwd != null ? pwd : "";
        LogPrinter.debug("EVENT_BUS_PWD_CHANGE_SUCCESS.......");
    }

    /**
     * Acts only when the bean, its data and the avatar are all non-null; otherwise the reply is
     * dropped without feedback. The new avatar is shown, written to cache and preferences, and
     * then the session reloads its user info before the "updateAvatar" event goes out.
     */
    @Override
    public void uploadIcon(TokenBean data) {
        if (data != null && data.getData() != null && data.getData().getAvatar() != null) {
            ImageLoader.getInstance().frescoImageDisplay(sdvUserIcon, data.getData().getAvatar());
            CacheHelper.saveCache("avatar", "" + data.getData().getAvatar());
            SPUtils.updateOrSave("avatar", "" + data.getData().getAvatar());
            SessionManager.getInstance().restoreUserInfo();

            // broadcast the new avatar to subscribers
            EventBus.getDefault().post(data.getData().getAvatar(),"updateAvatar");

        }
    }

    /**
     * Upload failures are only logged; the screen shows no message.
     */
    @Override
    public void errorUploadIcon(String str) {
        Log.i("User", "uploadIcon: " + str);
    }

    /**
     * The bitmap is used only to build the upload string and never shown, so recycling it here
     * cannot blank a visible view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
