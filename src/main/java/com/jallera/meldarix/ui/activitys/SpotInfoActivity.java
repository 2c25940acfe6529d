/*
 * Shows the name and introduction of one spot, chosen by the "code" extra of the launching intent.
 * initData builds the path of that spot's encrypted JSON file under the play directory and passes
 * it to loadPlayText. loadPlayText reads a key input from the play directory's info.json, derives
 * the AES key and decrypts the file into info.json under the AES directory. It then parses that
 * decrypted file with Gson into a PlayTextBean whose name and introduction fill the two text
 * views. The back view closes the screen.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.PlayTextBean;
import com.jallera.meldarix.utils.AESUtil;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.TempData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class SpotInfoActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    private String logTag = SpotInfoActivity.class.getSimpleName();
    /**
     * Read from the intent extra "code" and also used as the base name of the encrypted data file.
     */
    private String spotCode;

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // A null intent or an absent or empty extra returns on the next line and leaves both views
        // empty. Example: code "A01" reads <playPath>/data/A01.json.
        spotCode = getIntent() == null ? "" : getIntent().getStringExtra("code");
        if (TextUtils.isEmpty(spotCode)) return;
        String fileRoot = GlobVars.newInstance().getPlayPath() + File.separator + "data" + File.separator;
        PlayTextBean bean = loadPlayText(fileRoot + spotCode + ".json");
        // loadPlayText returns null when reading the decrypted file throws IOException; tvName and
        // tvDetail must already be bound before this point.
        if (bean == null) return;
        tvName.setText(bean.getName());
        tvDetail.setText(bean.getIntroduction());
    }


    /**
     * Every spot decrypts into the same fixed path, <AESPath>/info.json, so the bean reflects
     * whichever file was decrypted last; the result is null on IOException.
     */
    public PlayTextBean loadPlayText(String sourcePath) {
        String aesPath = GlobVars.newInstance().getAESPath() + File.separator + "info.json";
        File sourceFile = new File(sourcePath);
        File aesFile = new File(aesPath);
        PlayTextBean object = null;
        String keyB = AESUtil.getJsonFromeSD(GlobVars.newInstance().getPlayPath() + File.separator + "info.json");
        //获得aes解密文件的密钥
        // only lengths are logged, never the key material itself
        LogUtils.show(logTag, "keyB--0- " + (keyB == null ? 0 : keyB.length()));
        // The key is built from the source path, a fixed constant and keyB; keyB may be null, as
        // the length log above allows.
        String encryptKey = AESUtil.getKey(sourcePath, "AES_KEY_SALT_PLACEHOLDER", keyB);
        LogUtils.show(logTag, "生成key-- " + (encryptKey == null ? 0 : encryptKey.length()));
        //aes文件解密下来
        AESUtil.decryptFile(encryptKey, sourceFile, aesFile);
        StringBuilder content = new StringBuilder();
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(aesFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fileInputStream));
            String line = "";
            // Line breaks are dropped while joining; Gson needs none between JSON tokens.
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
            object = TempData.getGson().fromJson(content.toString(), PlayTextBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the underlying stream releases the file behind the reader wrapped around it.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return object;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_spot_info;
    }

    @OnClick({R.id.view_top, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Clicks on view_top are taken here and do nothing.
            case R.id.view_top:
                break;
        }
    }
}
