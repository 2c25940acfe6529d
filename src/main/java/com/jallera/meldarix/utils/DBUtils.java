/*
 * Static helpers over the greenDAO session from App.getInstance().getDaoSession2(). They check and
 * record played points, viewed routes and home-page routes, and store trip searches and search
 * history. Each call goes straight to its DAO with no caching. The search-history list can be
 * deduplicated in memory with removeDuplicateWithOrder.
 */
package com.jallera.meldarix.utils;

import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.greendao.MainRoutedListDao;
import com.jallera.meldarix.greendao.PlayedListDao;
import com.jallera.meldarix.greendao.RoutedListDao;
import com.jallera.meldarix.ui.bean.MainRoutedList;
import com.jallera.meldarix.ui.bean.PlayedList;
import com.jallera.meldarix.ui.bean.RoutedList;
import com.jallera.meldarix.ui.bean.SearchHistoryBean;
import com.jallera.meldarix.ui.bean.TripSearchBean;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxTool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description: 操作数据库的类
 */
public class DBUtils {
    //查询列表是否在播放列表
    public static boolean hasPlayedList(String pointId) {
        // unique() returns null when no row matches, which the null test turns into false;
        // greenDAO throws instead if more than one row matches.
        PlayedList person = App.getInstance().getDaoSession2().getPlayedListDao().queryBuilder().where(PlayedListDao
                .Properties.PointId.eq(pointId)).build().unique();
        return person != null;
    }

    //添加播放列表
    public static void addPlayedList(String pointId) {
        PlayedList person = new PlayedList();
        person.setPointId(pointId);
        // insertOrReplace overwrites a row with the same primary key instead of failing on the
        // conflict.
        App.getInstance().getDaoSession2().getPlayedListDao().insertOrReplace(person);
    }

    public static void addMapSearch(TripSearchBean data) {
        App.getInstance().getDaoSession2().getTripSearchBeanDao().insertOrReplace(data);
    }

    public static List<TripSearchBean> getDBAllTripSearch() {
        return App.getInstance().getDaoSession2().getTripSearchBeanDao().loadAll();
    }

    public static void clearAllTripSearch() {
        App.getInstance().getDaoSession2().getTripSearchBeanDao().deleteAll();
    }

    //查询行程是否浏览过
    public static boolean hasRoutedList(String routesId) {
        // Same lookup pattern as hasPlayedList, on the RoutedList table filtered by RoutesId.
        RoutedList person = App.getInstance().getDaoSession2().getRoutedListDao().queryBuilder().where(RoutedListDao
                .Properties.RoutesId.eq(routesId)).build().unique();
        return person != null;
    }

    //添加行程列表
    public static void addRoutedList(String routesId) {
        RoutedList person = new RoutedList();
        person.setRoutesId(routesId);
        App.getInstance().getDaoSession2().getRoutedListDao().insertOrReplace(person);
    }

    //添加首页浏览过的推荐行程
    public static void addMainRoutedList(String routesId) {
        MainRoutedList person = new MainRoutedList();
        person.setRoutesId(routesId);
        App.getInstance().getDaoSession2().getMainRoutedListDao().insertOrReplace(person);
    }

    //查询首页行程是否浏览过
    public static boolean hasMainRoutedList(String routesId) {
        // This is a separate table from RoutedList, so a route seen on the home page and one seen
        // elsewhere are tracked independently.
        MainRoutedList person = App.getInstance().getDaoSession2().getMainRoutedListDao().queryBuilder().where
                (MainRoutedListDao.Properties.ROUTES_ID.eq(routesId)).build().unique();
        return person != null;
    }

    public static void saveSearchHistory(String historyLabel, String spotCode, String cityCode) {
        SearchHistoryBean person = new SearchHistoryBean();
        person.setHistoryLabel(historyLabel);
        // LabelPY and HistoryId are both derived from historyLabel here, whereas
        // deleteSearchHistory takes historyId from the caller.
        person.setLabelPY(RxDataTool.w(historyLabel));
        person.setHistoryId(RxTool.a(historyLabel));
        person.setSpotCode(spotCode);
        person.setCityCode(cityCode);
        App.getInstance().getDaoSession2().getSearchHistoryBeanDao().insertOrReplace(person);
    }

    public static void deleteSearchHistory(String historyId, String historyLabel, String spotCode, String cityCode) {
        SearchHistoryBean person = new SearchHistoryBean();
        person.setHistoryLabel(historyLabel);
        person.setLabelPY(RxDataTool.w(historyLabel));
        person.setHistoryId(historyId);
        person.setSpotCode(spotCode);
        person.setCityCode(cityCode);
        // greenDAO deletes an entity by its primary key, so this freshly built object removes the
        // stored row only when its key field matches; the other setters do not choose the row.
        App.getInstance().getDaoSession2().getSearchHistoryBeanDao().delete(person);
    }

    public static List<SearchHistoryBean> getDBAllSearchHistory() {
        return App.getInstance().getDaoSession2().getSearchHistoryBeanDao().loadAll();
    }

    /**
     * 列表元素去重，保持原有顺序
     */
    public static List<SearchHistoryBean> removeDuplicateWithOrder(List<SearchHistoryBean> historyBeans) {
        // The set relies on SearchHistoryBean's equals and hashCode; add returns false for a
        // repeat, so only the first occurrence is kept, e.g. [A, B, A, C] becomes [A, B, C].
        Set<SearchHistoryBean> set = new HashSet<>();
        List<SearchHistoryBean> newList = new ArrayList<>();
        for (SearchHistoryBean element : historyBeans) {
            if (set.add(element)) {
                newList.add(element);
            }
        }
        // The input list is rewritten in place and the same instance is returned, so callers
        // holding that list see the deduplicated contents.
        historyBeans.clear();
        historyBeans.addAll(newList);
        System.out.println( " remove duplicate " + historyBeans);
        return historyBeans;
    }

    public static void clearAllHistory() {
        App.getInstance().getDaoSession2().getSearchHistoryBeanDao().deleteAll();
    }

}
