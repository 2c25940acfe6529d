/*
 * Lets the user pick a country or region calling code from a list loaded from a bundled JSON
 * asset, with a search box above it. initView reads and parses the asset into countryList, tags
 * each entry with a language flag taken from the saved language setting, and wires up the search
 * text stream. initData builds the indexable list and hands it the entries. initListener attaches
 * the item click handler to the adapter that initData created. A tapped entry is posted on the
 * default EventBus under a string tag and the screen closes, so the caller receives the choice
 * through the bus rather than through an activity result.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.res.AssetManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.text.TextChangeObservables;

import butterknife.BindView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.adapters.CountryCodeAdapter;
import com.jallera.meldarix.ui.bean.CountryCallingCodeBean;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.RxImageTool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableLayout;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CountryCallingCodeSelectActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.ed_search)
    EditText edSearch;
    private CountryCodeAdapter adapter;
    private List<CountryCallingCodeBean> countryList;
    private List<EntityWrapper<CountryCallingCodeBean>> searchResults;
    /**
     * Language flag copied onto every parsed entry: 2 when the saved language is "en", 1 for
     * anything else; the initial 2 is always overwritten in initView.
     */
    private int lang = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_calling_code_select;
    }

    @Override
    public void initView() {
        edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, 0, 0);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        tvTitle.setText(getString(R.string.select_country_region));

        if ("en".equals(SPUtils.getLang())) {
            lang = 2;
        } else {
            lang = 1;
        }

        // assets 文件夹下读取
        String content = readAssetFile("country_calling_code.json");
        // An empty string means the asset was missing, unreadable or blank; countryList then stays
        // null and no entry is tagged.
        if (!TextUtils.isEmpty(content)) {
            LogUtils.show(TAG, content);
            Type fansType = new TypeToken<List<CountryCallingCodeBean>>() {
            }.getType();
            Gson gson = new Gson();
            // Gson needs the generic type captured by the TypeToken to build a List of beans;
            // without it, each element would be a generic map.
            countryList = gson.fromJson(content, fansType);
            for (CountryCallingCodeBean country : this.countryList) {
                country.setLang(this.lang);
            }
        }

        // Text changes are debounced by 200 ms on the main thread, so typing "abc" quickly yields
        // one emission of "abc". The filter updates the clear icon and passes only non-empty text
        // on, so emptying the box restores the plain icon and emits nothing further.
        TextChangeObservables.clearableTextChanges(edSearch)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(charSequence -> updateClearIcon(charSequence))
                .concatMap(CountryCallingCodeSelectActivity::toObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(CountryCallingCodeSelectActivity::onSearchResult, CountryCallingCodeSelectActivity::onLoadError);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Shows the clear icon at the right end only when the text is non-empty and returns that same
     * test, so one call serves as both the icon update and the stream filter.
     */
    private Boolean updateClearIcon(String text) {
        boolean result = !TextUtils.isEmpty(text);
        if (result) {
            edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, R.mipmap.search_clear_pressed, 0);
        } else {
            edSearch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dest_search, 0, 0, 0);
        }
        return result;
    }

    private static Observable<String> toObservable(String text) {
        return Observable.just(String.valueOf(text));
    }

    private static void onSearchResult(String result) {

    }

    private static void onLoadError(Throwable throwable) {
    }

    @Override
    public void initData() {
        RecyclerView recycle = indexableLayout.getRecyclerView();
        int paddingSelf = RxImageTool.b(0.5F);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycle.addItemDecoration(new DividerDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_EEEEEE))
                .height(paddingSelf)
                .drawFirstDivider(false)
                .drawLastDivider(false)
                .build());
        adapter = new CountryCodeAdapter(this);
        indexableLayout.setCompareMode(0);
        indexableLayout.setOverlayStyle_Center();
        indexableLayout.setAdapter(adapter);
        // The adapter reports its search results through this callback, and they are stored by
        // setSearchResults.
        adapter.setDatas(countryList, searchResults -> {
            setSearchResults(searchResults);
        });
    }

    /**
     * Null results are ignored, so the last non-null list is kept.
     */
    private void setSearchResults(List<EntityWrapper<CountryCallingCodeBean>> searchResults) {
        if (searchResults != null) {
            this.searchResults = searchResults;
        }
    }

    @Override
    public void initListener() {
        // adapter is created in initData; if this runs before initData, no item click handler is
        // attached.
        if (adapter != null) {
            adapter.setOnItemContentClickListener(this::onItemClick);
        }
    }

    private void onItemClick(View view, int originalPosition, int currentPosition, CountryCallingCodeBean country) {
        // Only non-negative original positions count as a pick. Subscribers must use exactly the
        // tag "COUNTR_CALLING_CODE" to receive the bean.
        if (originalPosition >= 0) {
            // 通过 eventbus 传递选中
            EventBus.getDefault().post(country, "COUNTR_CALLING_CODE");
            finish();
        }
    }

    /**
     * according to the name of the document to read each line reading the data, and then the data into the String
     *
     * @param fileName assets file name
     */
    public String readAssetFile(String fileName) {
        // Lines are appended without separators, so a file with the lines "[{" and "}]" becomes
        // "[{}]". On IOException the stack trace is printed and whatever was read before the
        // failure is returned, which may be an empty string.
        StringBuilder strBuilder = new StringBuilder();
        try {
            AssetManager am = getAssets();
            // try-with-resources closes the reader, and with it the asset stream, even when a read
            // fails.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
                String line;

                while ((line = bf.readLine()) != null) {
                    strBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strBuilder.toString();
    }
}
