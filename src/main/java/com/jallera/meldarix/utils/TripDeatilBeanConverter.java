/*
 * Stores a list of TripDeatilBean as one string, joining the toString form of each element with
 * ",,,". It turns such a string back into a list by splitting on the separator and parsing each
 * piece as JSON with the shared Gson.
 */
package com.jallera.meldarix.utils;

import android.text.TextUtils;

import com.jallera.meldarix.ui.bean.TripDeatilBean;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TripDeatilBeanConverter {


    private static  String TAG = TripDeatilBeanConverter.class.getSimpleName();
    private static  String sqil = ",,,";


    /**
     * Null or empty input returns null. One malformed piece makes the whole result null, not a
     * partial list. For example, "A,,,B" splits into two pieces and gives two beans.
     */
    public static List<TripDeatilBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        LogUtils.show(TAG, "databaseValue=" + databaseValue);
        // The separator has no regex metacharacters, so split matches it literally. Trailing empty
        // pieces are dropped.
        String[] strs = databaseValue.split(sqil);
        for (int i = 0; i < strs.length; i++) {
            LogUtils.show(TAG, i + " strs= " + strs[i]);
        }
        List<String> strings = Arrays.asList(strs);
        if (strings == null) {
            return null;
        }
        List<TripDeatilBean> tripDeatilBeans = new ArrayList<TripDeatilBean>();
        try {
            for (int i = 0; i < strings.size(); i++) {
                String s = strings.get(i);
                LogUtils.show(TAG, i + " content= " + s);
                tripDeatilBeans.add(TempData.getGson().fromJson(s, TripDeatilBean.class));
            }
            LogUtils.show(TAG,"beanList="+tripDeatilBeans.toString());
            return tripDeatilBeans;
        } catch (JsonSyntaxException ex) {
            LogUtils.show(TAG,"JsonSyntaxException="+ex.getMessage());
            return null;
        }
    }

    /**
     * Reading the result back needs each element's toString to be JSON that contains no ",,,". An
     * empty list gives "", which convertToEntityProperty turns into null.
     */
    public static String convertToDatabaseValue(List<TripDeatilBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        for (int i = 0; i < entityProperty.size(); i++) {
            stringBuilder.append(entityProperty.get(i).toString());
            // The separator goes only between items, so three items get two separators.
            if (i!=entityProperty.size()-1){
                stringBuilder.append(sqil);
            }
        }
        return stringBuilder.toString();
    }
}
