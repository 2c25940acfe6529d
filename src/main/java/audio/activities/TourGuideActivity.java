/*
 * Collects a tour guide's identity details and photos, checks them and uploads them as one
 * multipart request. initView caches the views and initListener wires the clicks; depending on the
 * "type" intent extra, initListener also locks the inputs and prefills them from a user-attest
 * request. Country and city codes arrive through the EventBus subscribers after the city chooser
 * opens, and picked photos come back through onActivityResult, routed by request code. On submit,
 * buildTourIdentifyModel stops at the first missing or invalid field; otherwise onSubmitClick
 * attaches each photo whose path is set, plus the model text, and posts them. An edit toggle,
 * driven by the view tag, switches the inputs between locked and unlocked, and updateSubmitButton
 * maps the stored status to the submit button's label and clickability.
 */
package audio.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import audio.abs.activities.AbsTourGuideActivity;
import audio.image.cache.ImageCacheManager;
import audio.image.cache.SingleFileLimitInterceptor;
import audio.model.TourIdentifyModel;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.CityChooseActivity;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.ui.bean.UserAttestBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.ListUtils;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.StdOut;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.EditTextWithScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.imnjh.imagepicker.SImagePicker;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Each photo slot pairs a request code with a path field: the path stays null until a pick in that
 * slot succeeds, and onSubmitClick attaches only the paths that are set.
 */
public class TourGuideActivity extends AbsTourGuideActivity {
    /**
     * Holds an entry of certTypeNames chosen in the dialog, or the ID type from the attest
     * response; buildTourIdentifyModel refuses to build while it is empty.
     */
    String identityType;
    TextView submitView;
    /**
     * Starts empty, so the city check in buildTourIdentifyModel fails until the cityChooseChange
     * event or the attest response sets it.
     */
    String cityCode = "";
    private String countryCode;
    /**
     * The "type" intent extra: "1" sends guide type "U" and skips the ID photo check; "1" and "3"
     * get the edit toggle; "2" is locked with no toggle; null or any other value leaves the form
     * open for a new submission.
     */
    private String type;
    private TextView countryView;
    private SimpleDraweeView identityPhotoView;
    int countryRequestCode = 9;
    int cityRequestCode = 8;
    /**
     * Each photo slot has its own request code (17, 18, 16, 19), so these values must stay
     * distinct for onActivityResult to fill the right path field.
     */
    int rightPhotoRequestCode = 17;
    private SimpleDraweeView rightPhotoView;
    int oppositePhotoRequestCode = 18;
    private SimpleDraweeView oppositePhotoView;
    int credentialsRequestCode = 16;
    int avatarRequestCode = 19;
    private SimpleDraweeView avatarView;
    private TextView certTypeView;
    /**
     * Status from the attest response, kept so that cancelling an edit can restore the submit
     * button's state.
     */
    private String status;

    @Override
    public void initView() {
        // initListener attaches listeners to the fields set here, so they must be filled before it
        // runs.
        viewHolderBuilder.setText(R.id.tv_title, getTitleText());
        submitView = viewHolderBuilder.getView(R.id.tv_submit);
        // In Android, setOnClickListener makes a view clickable again, so this holds only until
        // initListener attaches the submit listener; updateSubmitButton sets the lasting state.
        submitView.setClickable(false);
        certTypeView = viewHolderBuilder.getView(R.id.tv_cert_type);
        countryView = viewHolderBuilder.getView(R.id.tv_country_choose);
        rightPhotoView = viewHolderBuilder.getView(R.id.iv_right_photo);
        oppositePhotoView = viewHolderBuilder.getView(R.id.iv_opposite_photo);
        identityPhotoView = viewHolderBuilder.getView(R.id.sdv_tour_guide_identity);
        avatarView = viewHolderBuilder.getView(R.id.sdv_avatar);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        ((Toolbar) viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(view -> onBackClick(view));
        ((EditText) viewHolderBuilder.getView(R.id.et_id_number)).setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                // Limits the ID number field to ASCII letters and digits; the key listener drops
                // any other character as it is typed.
                char[] data = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".toCharArray();
                return data;
            }

            @Override
            public int getInputType() {
                // Overrides DigitsKeyListener's own input type, so the keyboard is not held to a
                // number pad even though letters are accepted.
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
        certTypeView.setOnClickListener(view -> onCertTypeClick(view));
        countryView.setOnClickListener(view -> onCountryClick(view));
        // Each listener carries a crop file name and a request code; the name decides where the
        // cropped image is cached, and the code decides which path field onActivityResult fills.
        rightPhotoView.setOnClickListener(new ImagePickClickListener(rightImageName, rightPhotoRequestCode));
        oppositePhotoView.setOnClickListener(new ImagePickClickListener(oppositeImageName, oppositePhotoRequestCode));
        identityPhotoView.setOnClickListener(new ImagePickClickListener(identityImageName, credentialsRequestCode));
        avatarView.setOnClickListener(new ImagePickClickListener(avatarImageName, avatarRequestCode));
        submitView.setOnClickListener(view -> onSubmitClick(view));
        // The mode handling comes after every setOnClickListener call because those calls turn
        // clickability back on; locking any earlier would be undone.
        Bundle e = getIntent().getExtras();
        if (e != null) {
            type = e.getString("type");
            if (type != null && (type.equals("1") || type.equals("3"))) {
                TextView mNextView = viewHolderBuilder.getView(R.id.tv_next);
                mNextView.setVisibility(View.VISIBLE);
                mNextView.setText(getString(R.string.edit));
                // Tag 1 means the inputs are locked and the label reads "edit"; onEditClick
                // switches between 1 and 2 on each tap.
                mNextView.setTag(Integer.valueOf(1));
                mNextView.setOnClickListener(view -> onEditClick(mNextView, view));
                // Locks before the request goes out, so the values it fills in cannot be edited
                // until the toggle is tapped.
                lockInputs();
                loadUserAttest();
            } else {
                if (type != null && type.equals("2")) {
                    // Type "2" gets the locked, prefilled form but no edit button, so it stays
                    // read-only.
                    lockInputs();
                    loadUserAttest();
                }
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCertTypeClick(View view) {
        showCertTypeDialog();
    }

    private void onCountryClick(View view) {
        // Sets page id 20 before the chooser opens; countryName sets it back to -1 once a name
        // arrives.
        GlobVars.newInstance().setFromPageId(20);
        // This class reads the chosen country and city only through the subscriber methods below;
        // onActivityResult handles photos alone.
        RxActivityTool.skipActivity(this, CityChooseActivity.class);
        overridePendingTransition(R.anim.enter_up_anim, R.anim.activity_no_anim);
    }

    private void onSubmitClick(View view) {
        TourIdentifyModel model = buildTourIdentifyModel();
        // Null means a check failed and already showed its message, so no upload dialog is opened.
        if (model == null) {
            return;
        }
        dialog.show(getString(R.string.txt_dialog_uploading), false);
        // A new submission sends "I", and only type "1" sends "U"; type "3" still sends "I" even
        // though it shows the edit toggle.
        String guideType = "I";
        if (type != null && type.equals("1")) {
            guideType = "U";
        }
        TourismBodyBuilder builder = TourismBodyBuilder.newBuilder().setType(guideType).create();
        // Every photo part is optional at this point: a path that is still null is skipped, so an
        // update with no new picks sends only the model part.
        List<MultipartBody.Part> imageMultiPartList = new ArrayList<>();
        if (!TextUtils.isEmpty(rightPhotoPath)) {
            File rightPhotoFileTotal = new File(rightPhotoPath);
            imageMultiPartList.add(MultipartBody.Part.createFormData("identityPhotoFile", rightPhotoFileTotal.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), rightPhotoFileTotal)));
        }
        if (!TextUtils.isEmpty(credentialsPath)) {
            File credentialsFile = new File(credentialsPath);
            imageMultiPartList.add(MultipartBody.Part.createFormData("credentialsFile", credentialsFile.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), credentialsFile)));
        }
        if (!TextUtils.isEmpty(oppositePhotoPath)) {
            File oppositePhotoFilefile = new File(oppositePhotoPath);
            imageMultiPartList.add(MultipartBody.Part.createFormData("identityPhotoBackFile", oppositePhotoFilefile.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), oppositePhotoFilefile)));
        }
        if (!TextUtils.isEmpty(avatarPath)) {
            File avatarFile = new File(avatarPath);
            imageMultiPartList.add(MultipartBody.Part.createFormData("avatarFile", avatarFile.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), avatarFile)));
        }
        LogUtils.e(logTag, "导游参数：" + model.toString());
        StdOut.println("导游参数：" + model.toString());
        // The model's toString text travels as the "userTourist" form field, so
        // TourIdentifyModel.toString fixes the format the server receives.
        imageMultiPartList.add(MultipartBody.Part.createFormData("userTourist", model.toString()));
        cronPresenter.uploadGuideIdentify(builder, imageMultiPartList, new APPView.GUIDE_IDENTIFY() {
            @Override
            public void guideIdentify(HttpResultData httpResultData) {
                StdOut.println(httpResultData.toString());
                // Code "00" is success: an empty string is posted on tag "TOUR_GUID_MAIN" and the
                // screen closes; any other code passes the server's message to RxToast and leaves
                // the form open.
                if ("00".equals(httpResultData.getCode())) {
                    RxToast.a(getString(R.string.txt_audio_submit_success));
                    EventBus.getDefault().post("", "TOUR_GUID_MAIN");
                    finish();
                } else {
                    RxToast.a(httpResultData.getMsg());
                }
                // The dialog is dismissed on both branches, and errorIdentity dismisses it too, so
                // no outcome leaves it showing.
                dialog.dismiss();
            }

            @Override
            public void errorIdentity(String message) {
                StdOut.println(message);
                RxToast.a(getString(R.string.txt_audio_submit_fail) + message);
                dialog.dismiss();
            }
        });
    }

    private void onEditClick(TextView view, View v) {
        try {
            // The tag was set to 1 in initListener; a missing or non-Integer tag throws here and
            // lands in the catch below.
            int viewTag = (Integer) v.getTag();
            if (viewTag == 1) {
                v.setTag(Integer.valueOf(2));//设置第二次单击事件标志
                view.setText(getString(R.string.cancel));
                // Passing "" reaches the default case, so the submit button is enabled while
                // editing.
                updateSubmitButton("");
                unlockInputs();
            } else {
                v.setTag(Integer.valueOf(1));
                view.setText(getString(R.string.edit));
                // Restores the loaded status; a null status becomes "" because a switch on a null
                // String throws.
                updateSubmitButton(status == null ? "" : status);
                lockInputs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears clickability on the country, cert type and photo views and takes focus away from each
     * text field, so nothing can be changed; unlockInputs undoes the same views in the same order.
     */
    private void lockInputs() {
        try {
            countryView.setClickable(false);
            disableEditText((EditText) viewHolderBuilder.getView(R.id.et_name));
            disableEditText((EditText) viewHolderBuilder.getView(R.id.et_phone));
            certTypeView.setClickable(false);
            disableEditText((EditText) viewHolderBuilder.getView(R.id.et_id_number));
            rightPhotoView.setClickable(false);
            oppositePhotoView.setClickable(false);
            disableEditText((EditText) viewHolderBuilder.getView(R.id.et_address));
            identityPhotoView.setClickable(false);
            disableEditText((EditText) viewHolderBuilder.getView(R.id.et_email));
            avatarView.setClickable(false);
            disableEditText((EditText) viewHolderBuilder.getView(R.id.et_introduce));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unlockInputs() {
        try {
            countryView.setClickable(true);
            enableEditText((EditText) viewHolderBuilder.getView(R.id.et_name));
            enableEditText((EditText) viewHolderBuilder.getView(R.id.et_phone));
            certTypeView.setClickable(true);
            enableEditText((EditText) viewHolderBuilder.getView(R.id.et_id_number));
            rightPhotoView.setClickable(true);
            oppositePhotoView.setClickable(true);
            enableEditText((EditText) viewHolderBuilder.getView(R.id.et_address));
            identityPhotoView.setClickable(true);
            enableEditText((EditText) viewHolderBuilder.getView(R.id.et_email));
            avatarView.setClickable(true);
            enableEditText((EditText) viewHolderBuilder.getView(R.id.et_introduce));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null field is skipped rather than throwing, so one missing view does not stop the rest.
     */
    private void disableEditText(EditText editText) {
        if (editText == null)
            return;
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    private void enableEditText(EditText editText) {
        if (editText == null)
            return;
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        // Each enabled field requests focus in turn, so after unlockInputs the introduction field,
        // enabled last, ends up focused.
        editText.requestFocus();
    }

    /**
     * 填充
     */
    private TourIdentifyModel buildTourIdentifyModel() {
        // The checks run in form order and return at the first failure, so the user sees one
        // message at a time; the format call puts the field's label into a shared template.
        if (TextUtils.isEmpty(countryCode)) {
            RxToast.a(String.format(getString(R.string.txt_please_select_toast), getString(R.string.txt_country)));
            return null;
        }
        if (TextUtils.isEmpty(cityCode)) {
            RxToast.a(String.format(getString(R.string.txt_please_select_toast), getString(R.string.txt_city)));
            return null;
        }
        String realName = ((EditText) viewHolderBuilder.getView(R.id.et_name)).getText().toString();
        if (TextUtils.isEmpty(realName)) {
            RxToast.a(String.format(getString(R.string.txt_please_enter_toast), getString(R.string.txt_real_name)));
            return null;
        }
        String contactPhone = ((EditText) viewHolderBuilder.getView(R.id.et_phone)).getText().toString();
        if (TextUtils.isEmpty(contactPhone)) {
            RxToast.a(String.format(getString(R.string.txt_please_enter_toast), getString(R.string.txt_telephone)));
            return null;
        }
        if (TextUtils.isEmpty(identityType)) {
            RxToast.a(String.format(getString(R.string.txt_please_select_toast), getString(R.string.txt_cert_type)));
            return null;
        }
        String identityNum = ((EditText) viewHolderBuilder.getView(R.id.et_id_number)).getText().toString();
        if (TextUtils.isEmpty(identityNum)) {
            RxToast.a(String.format(getString(R.string.txt_please_enter_toast), getString(R.string.txt_cert_no)));
            return null;
        }
        // Both ID photos are required unless type is "1"; for example, with type null or "2" an
        // empty rightPhotoPath stops here.
        if (type == null || !type.equals("1")) {
            if (TextUtils.isEmpty(rightPhotoPath)) {
                RxToast.a(String.format(getString(R.string.txt_please_select_toast), getString(R.string.txt_cert_right_photo)));
                return null;
            }
            if (TextUtils.isEmpty(oppositePhotoPath)) {
                RxToast.a(String.format(getString(R.string.txt_please_select_toast), getString(R.string.txt_cert_opposite_photo)));
                return null;
            }
        }
        String address = ((EditText) viewHolderBuilder.getView(R.id.et_address)).getText().toString();
        if (TextUtils.isEmpty(address)) {
            RxToast.a(String.format(getString(R.string.txt_please_enter_toast), getString(R.string.txt_community_address)));
            return null;
        }
        // The model is built only when type is "1" or a guide certificate photo has been picked;
        // for example, type null with credentialsPath null ends in the certificate photo message
        // below.
        if ((type != null && type.equals("1")) || !TextUtils.isEmpty(credentialsPath)) {
            String identityEmail = ((EditText) viewHolderBuilder.getView(R.id.et_email)).getText().toString();
            if (TextUtils.isEmpty(identityEmail)) {
                RxToast.a(String.format(getString(R.string.txt_please_enter_toast), getString(R.string.txt_email_address)));
                return null;
            }
            if (!isValidEmail(identityEmail)) {
                RxToast.a(String.format(getString(R.string.txt_please_enter_toast), getString(R.string.txt_email_address_right)));
                return null;
            }
            // The introduction has no check, so an empty one is accepted.
            String selfIntroduction = ((EditTextWithScrollView) viewHolderBuilder.getView(R.id.et_introduce)).getText().toString();
            // Photo paths are not part of the model; onSubmitClick sends them as separate file
            // parts.
            TourIdentifyModel tourIdentifyModel = new TourIdentifyModel();
            tourIdentifyModel.city = cityCode;
            tourIdentifyModel.country = countryCode;
            tourIdentifyModel.name = realName;
            tourIdentifyModel.mobile = contactPhone;
            tourIdentifyModel.identityType = identityType;
            tourIdentifyModel.identityNum = identityNum;
            tourIdentifyModel.address = address;
            tourIdentifyModel.email = identityEmail;
            tourIdentifyModel.intro = selfIntroduction;
            return tourIdentifyModel;
        } else {
            RxToast.a(String.format(getString(R.string.txt_please_select_toast), getString(R.string.txt_cert_photo)));
            return null;
        }
    }

    public boolean isValidEmail(String email) {
        String emailPatternStr = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern pattern = Pattern.compile(emailPatternStr);
        java.util.regex.Matcher Matcher = pattern.matcher(email);
        boolean matchResult = Matcher.matches();
        return matchResult;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick leaves the previous path and preview in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            // Only the first entry is used; the picker is limited to one image in openImagePicker.
            ArrayList<String> list = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            if (requestCode == rightPhotoRequestCode) {
                if (ListUtils.isNotEmpty(list)) {
                    rightPhotoPath = list.get(0);
                    ImageLoader.getInstance().frescoImageDisplayByAbsolutePath((SimpleDraweeView) viewHolderBuilder.getView(R.id.iv_right_photo), "file://" + list.get(0));
                }
            }
            if (requestCode == oppositePhotoRequestCode) {
                if (ListUtils.isNotEmpty(list)) {
                    oppositePhotoPath = list.get(0);
                    ImageLoader.getInstance().frescoImageDisplayByAbsolutePath((SimpleDraweeView) viewHolderBuilder.getView(R.id.iv_opposite_photo), "file://" + list.get(0));
                }
            }
            if (requestCode == credentialsRequestCode) {
                if (ListUtils.isNotEmpty(list)) {
                    credentialsPath = list.get(0);
                    ImageLoader.getInstance().frescoImageDisplayByAbsolutePath((SimpleDraweeView) viewHolderBuilder.getView(R.id.sdv_tour_guide_identity), "file://" + list.get(0));
                }
            }
            if (requestCode == avatarRequestCode) {
                if (ListUtils.isNotEmpty(list)) {
                    avatarPath = list.get(0);
                    ImageLoader.getInstance().frescoImageDisplayByAbsolutePath((SimpleDraweeView) viewHolderBuilder.getView(R.id.sdv_avatar), "file://" + list.get(0));
                }
            }
        }
        // super receives every result, including request codes this method does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 证件类型
     */
    private void showCertTypeDialog() {
        // The chosen index is used to look up certTypeNames, so the cert_type array must list its
        // entries in the same order and have no more than three.
        final String[] items = getResources().getStringArray(R.array.cert_type);
        com.dou361.dialogui.b_2.a(this, getString(R.string.txt_cert_type), 0,
                items, new com.dou361.dialogui.d.e_2() {
                    @Override
                    public void a(CharSequence text, int which) {

                        // The label shows the localized text while identityType stores the
                        // matching code.
                        viewHolderBuilder.setText(R.id.tv_cert_type, text);
                        identityType = certTypeNames[which];
                    }
                }).a();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "COUNTRY_NAME")
    public void countryName(String name){
        try {
            // Sets back the page id that onCountryClick set to 20.
            GlobVars.newInstance().setFromPageId(-1);
            LogUtils.e(logTag, "countryName = " + name);
            // Updates only the label; the code used for submission arrives separately on tag
            // "COUNTRY_CODE".
            viewHolderBuilder.setText(R.id.tv_country_choose,""+name);
        }catch (Exception e){

        }
    }
    /**
     * 城市更改事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "cityChooseChange")
    public void cityCodeChange(String code) {
        LogUtils.e(logTag, "cityCode = " + code);
        // ThreadMode.MAIN delivers this on the UI thread, the same thread on which
        // buildTourIdentifyModel reads cityCode.
        cityCode = code;
    }

    /**
     * 国家编码
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "COUNTRY_CODE")
    public void countryCode(String code) {
        LogUtils.e(logTag, "countryCode = " + code);
        countryCode = code;
    }

    private void loadUserAttest() {

        // The builder carries no type, unlike the one in onSubmitClick.
        TourismBodyBuilder builder = TourismBodyBuilder.newBuilder().create();
        cronPresenter.userAttest(builder, new TourView() {

            @Override
            public void success(Object model) {
                applyUserAttest((UserAttestBean) model);
            }

            // Errors are ignored: the form stays locked with empty fields, and the submit button
            // keeps its current state.
            @Override
            public void error(String message) {

            }

            public void applyUserAttest(UserAttestBean userAttestBean) {
                // Only code "00" fills the form; any other code leaves it unchanged.
                if (userAttestBean.getCode().equals("00")) {
                    //国家编码
                    countryCode = userAttestBean.getData().getCountry();
                    //城市编码
                    cityCode = userAttestBean.getData().getCity();
                    //证件类型
                    identityType = userAttestBean.getData().getIdType();
                    //身份证正面照片
                    String phommeFacePath = userAttestBean.getData().getPhonePath();
                    //身份证反面照片
                    String phommeBackPath = userAttestBean.getData().getPhoneBackPath();
                    //头像路径
                    String avatarPath = userAttestBean.getData().getAvatarPath();
                    //导游证照片
                    String credentialsPath = userAttestBean.getData().getCredentialsPath();
                    // These remote paths are only displayed. rightPhotoPath and the other path
                    // fields stay as they were, so the ID photo check in buildTourIdentifyModel
                    // still needs new picks unless type is "1".
                    ImageLoader.getInstance().frescoImageDisplay(rightPhotoView, phommeFacePath);
                    ImageLoader.getInstance().frescoImageDisplay(oppositePhotoView, phommeBackPath);
                    ImageLoader.getInstance().frescoImageDisplay(identityPhotoView, credentialsPath);
                    ImageLoader.getInstance().frescoImageDisplay(avatarView, avatarPath);
                    //region
                    viewHolderBuilder.setText(R.id.tv_country_choose, "" + userAttestBean.getData().getCityName());
                    //名字
                    viewHolderBuilder.setText(R.id.et_name, "" + userAttestBean.getData().getTouristName());

                    //手机号
                    viewHolderBuilder.setText(R.id.et_phone, "" + userAttestBean.getData().getMoblie());
                    //身份证类型
                    viewHolderBuilder.setText(R.id.tv_cert_type, "" + userAttestBean.getData().getIdType());
                    //身份证号
                    viewHolderBuilder.setText(R.id.et_id_number, "" + userAttestBean.getData().getIdNumber());
                    //地址
                    viewHolderBuilder.setText(R.id.et_address, "" + userAttestBean.getData().getAddress());
                    //邮箱
                    viewHolderBuilder.setText(R.id.et_email, "" + userAttestBean.getData().getEmail());
                    //自我介绍
                    viewHolderBuilder.setText(R.id.et_introduce, "" + userAttestBean.getData().getIntro());
                    // Kept so that onEditClick can restore the button when an edit is cancelled.
                    status = userAttestBean.getData().getStatus();
                    updateSubmitButton(status);
                }
            }
        });
    }

    /**
     * Status "1" and "2" disable the button and show their own status labels; "3" and every other
     * value enable it with the submit label, for example the "" passed when editing starts.
     */
    private void updateSubmitButton(String status) {
        switch (status) {
            case "1":
                submitView.setClickable(false);
                submitView.setText(getString(R.string.txt_guide_status_1));
                break;
            case "2":
                submitView.setClickable(false);
                submitView.setText(getString(R.string.txt_guide_status_2));
                break;
            case "3":
                submitView.setClickable(true);
                submitView.setText(getString(R.string.txt_submit_for_identify));
                break;
            default:
                submitView.setClickable(true);
                submitView.setText(getString(R.string.txt_submit_for_identify));
                break;
        }
    }

    /**
     * The crop file names are given to the image cache; each slot uses its own name, so crops in
     * different slots do not overwrite each other.
     */
    public String rightImageName = "right.png";

    public String rightPhotoPath;//身份证正面照路径
    public String oppositeImageName = "oppo.png";
    public String oppositePhotoPath;
    public String credentialsPath;//导游证照片路径
    public String avatarPath;
    public String avatarImageName = "avatar.png";
    public String identityImageName = "identity.png";
    /**
     * Looked up by the index chosen in showCertTypeDialog, so the order must match the cert_type
     * array.
     */
    String[] certTypeNames = new String[]{"ID", "DRIVING", "PASSPORT"};


    class ImagePickClickListener implements View.OnClickListener {
        String imagePath = "";
        int requestCode;

        public ImagePickClickListener(String path, int requestCode) {
            this.imagePath = path;
            this.requestCode = requestCode;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The subscription sends the permission result to openImagePicker and any error to
            // onPermissionError, so the picker opens only after the request completes.
            rxPermissions
                    .c(permissionArray)
                    .subscribe(aBoolean -> openImagePicker(aBoolean),
                            throwable -> onPermissionError(throwable));
        }

        private void openImagePicker(Boolean aBoolean) {
            // Storage and camera (the picker offers it) decide; the location also asked for is not needed.
            if (!rxPermissions.a(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) || !rxPermissions.a(android.Manifest.permission.CAMERA)) {
                return;
            }
            // maxCount(1) matches onActivityResult reading only list.get(0); the crop goes to the
            // cache path for this slot's file name, and forResult returns this slot's request
            // code.
            SImagePicker.from(TourGuideActivity.this)
                    .maxCount(1)
                    .a(new SingleFileLimitInterceptor())
                    .showCamera(true)
                    .cropFilePath(ImageCacheManager.getInstance().getImageCache().getFilePath(imagePath)).forResult(requestCode);
        }

        private void onPermissionError(Throwable throwable) {

        }
    }

}
