/*
 * Fills both row kinds of the sectioned city list. convertHeader writes a header row's country
 * title into tv_country, and convert writes a city row's name into tv_city. The caller passes in
 * both layouts.
 */
package audio.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jallera.meldarix.R;
import com.jallera.meldarix.entity.TouristCitySection;
import com.jallera.meldarix.ui.adapters.TouristCityBaseSectionQuickAdapter;

import java.util.List;

/**
 * The guide's cities grouped under country headers; tapping a city (ll_root) opens its spots.
 */
public class CitysUploadAdapter extends TouristCityBaseSectionQuickAdapter<TouristCitySection, BaseViewHolder> {

    public CitysUploadAdapter(int layoutResId, int headerLayoutId, List<TouristCitySection> data) {
        super(layoutResId, headerLayoutId, data);
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, TouristCitySection item) {
        holder.setText(R.id.tv_country, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, TouristCitySection item) {
        // t is set only on city rows; header rows are built with the header constructor and leave
        // it null.
        helper.setText(R.id.tv_city, item.t.getCityName());
        helper.addOnClickListener(R.id.ll_root);
    }
}
