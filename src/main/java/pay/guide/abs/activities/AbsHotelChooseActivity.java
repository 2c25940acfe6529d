/*
 * Builds two wrapping flex grids for hotel filters: price levels spread across each row, and star
 * levels packed to the start. Each grid's items come from a string-array resource. Both adapters
 * are built over the same selectedTags list and are then given their display data through
 * setNewData. The layout and title are supplied for subclasses.
 */
package pay.guide.abs.activities;

import android.support.v7.widget.RecyclerView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Arrays;

import play.guide.adapter.HotelStarLevelChooseAdapter;
import play.guide.adapter.HotelTagChooseAdapter;

/**
 * 酒店选择
 */

public abstract class AbsHotelChooseActivity extends BaseActivity {

    RecyclerView priceView, starView;
    HotelTagChooseAdapter priceAdapter;
    HotelStarLevelChooseAdapter starAdapter;
    /**
     * Passed to both adapter constructors, so the price and star adapters start from the same list
     * object.
     */
    ArrayList<String> selectedTags = new ArrayList<>(8);
    ArrayList<String> starLevels = new ArrayList<>(8);

    @Override
    public void initData() {
        priceView = viewHolderBuilder.getView(R.id.rv_price);
        starView = viewHolderBuilder.getView(R.id.rv_star);
        priceAdapter = new HotelTagChooseAdapter(selectedTags);
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(this);
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        priceView.setLayoutManager(mFlexboxLayoutManager);
        priceView.setAdapter(priceAdapter);
        // Price labels come from the price_level array and are set after the adapter is attached.
        priceAdapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.price_level)));

        starAdapter = new HotelStarLevelChooseAdapter(selectedTags);
        FlexboxLayoutManager starLevelManager = new FlexboxLayoutManager(this);
        starLevelManager.setFlexDirection(FlexDirection.ROW);
        starLevelManager.setJustifyContent(JustifyContent.FLEX_START);
        starView.setLayoutManager(starLevelManager);
        // Star labels come from the star_level array and are set before the adapter is attached.
        starAdapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.star_level)));
        starView.setAdapter(starAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_guide_hotel_choose;
    }

    public String getTitile() {
        return getString(R.string.title_choose_hotel);
    }


}
