/*
 * Describes a country calling-code entry and plugs it into the indexablerv list through
 * IndexableEntity. The lang field decides which name the index uses: getFieldIndexBy and
 * setFieldIndexBy both pick zh_name when lang is 1 and en_name otherwise. The pinyin the library
 * hands over is stored in pinyin.
 */
package com.jallera.meldarix.ui.bean;

import me.yokeyword.indexablerv.IndexableEntity;

public class CountryCallingCodeBean implements IndexableEntity {

    private int lang;
    private String en_name;
    private String zh_name;
    private String en_brief_name;
    private String country_code;
    private String pinyin;


    public int getLang() {
        return lang;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getZh_name() {
        return zh_name;
    }

    public void setZh_name(String zh_name) {
        this.zh_name = zh_name;
    }

    public String getEn_brief_name() {
        return en_brief_name;
    }

    public void setEn_brief_name(String en_brief_name) {
        this.en_brief_name = en_brief_name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        return getLang() == 1 ? zh_name : en_name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Branches on lang the same way getFieldIndexBy does, so lang must not change between the
        // read and this write, or the value lands in the other name; with lang 1 it replaces
        // zh_name, with lang 0 it replaces en_name.
        if (getLang() == 1) {
            this.zh_name = indexField;
        } else {
            this.en_name = indexField;
        }
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
