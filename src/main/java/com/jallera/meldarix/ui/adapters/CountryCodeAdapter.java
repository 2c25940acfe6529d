/*
 * Renders the country calling code list for an indexablerv IndexableAdapter. Title rows show the
 * index header text, and content rows show a country name followed by its calling code. A single
 * LayoutInflater, taken from the constructor's Context, inflates both row types. The lang value of
 * each bean picks which name is shown.
 */
package com.jallera.meldarix.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.CountryCallingCodeBean;

/**
 * @Description: 国家码
 */
public class CountryCodeAdapter extends me.yokeyword.indexablerv.IndexableAdapter<CountryCallingCodeBean> {

    /**
     * Created once from the constructor's Context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    public CountryCodeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Creates a HeaderCodeViewHolder from item_code. The onBindTitleViewHolder(holder, String)
     * method casts to this type, so the two must stay paired.
     */
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_code, parent, false);
        return new HeaderCodeViewHolder(v);
    }

    /**
     * Creates a CodeViewHolder from item_country_calling_code. It is paired with the
     * onBindContentViewHolder(holder, CountryCallingCodeBean) method, which casts to it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_country_calling_code, parent, false);
        return new CodeViewHolder(v);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String title) {
        ((HeaderCodeViewHolder) holder).headerCodeView.setText(title);
    }

    /**
     * A lang of 1 selects zh_name, and any other value selects en_name; both are followed by four
     * spaces and a plus sign, so a country_code of "44" ends the text with "    +44". A null name
     * or code is printed as "null".
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CountryCallingCodeBean itemName) {
        CodeViewHolder codeViewHolder = (CodeViewHolder) holder;
        if (itemName.getLang() == 1) {
            String zh_name = itemName.getZh_name();
            String country_code = itemName.getCountry_code();
            codeViewHolder.codeView.setText(zh_name + "    +" + country_code);
        } else {
            String en_name = itemName.getEn_name();
            String country_code = itemName.getCountry_code();
            codeViewHolder.codeView.setText(en_name + "    +" + country_code);
        }

    }

    public static class CodeViewHolder extends RecyclerView.ViewHolder {
        TextView codeView;

        public CodeViewHolder(View v) {
            super(v);
            codeView = (TextView) v.findViewById(R.id.tv_code);
        }
    }


    /**
     * The holder for index header rows; its only view is tv_header_code in item_code.
     */
    public static class HeaderCodeViewHolder extends RecyclerView.ViewHolder {
        TextView headerCodeView;

        public HeaderCodeViewHolder(View v) {
            super(v);
            headerCodeView = (TextView) v.findViewById(R.id.tv_header_code);
        }
    }
}
