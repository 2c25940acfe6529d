/*
 * Loads the current city's details and then its location data on a worker pool, and hands each
 * result to the given view callbacks on the main thread. loadCityInfo reads the city code from
 * GlobVars and builds a request body carrying token and language. It then chains: fetch city info,
 * drop answers without data (reporting errors to both callbacks), show the city info, and fetch
 * the location from the city's coordinates. The city code kept in GlobVars is replaced by the code
 * the server returns. Each chain is held in cityRequests until onDestroyView clears it.
 */
package com.jallera.meldarix.ui.fragments;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.AppService;
import com.jallera.meldarix.presenter.CronPresenter;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.CityBean;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.LoggerExceptionUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class HomeInfoFragment extends BaseFragment {
    public boolean cityLoaded =false;
    /** The city requests under way; dropped when the view goes, so no answer reaches a gone view. */
    private final CompositeSubscription cityRequests = new CompositeSubscription();

    @Override
    public void onStart() {
        super.onStart();
    }



    @Override
    public View createView(LayoutInflater inflater, ViewGroup container){
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    //异步线程加载城市数据

    public void loadCityInfo(final APPView.CITY_INFO cityInfo, final APPView.CITY_NEW_LOCATION cityNewLocation) {

        String cityCode = GlobVars.newInstance().getCityCode();
        // With no city code stored, no request is made and neither callback hears anything.
        if (cityCode == null)
            return;
        LogUtils.show("HomeFragment",
                "---------onResume----------,切换code=" + cityCode);
        final TourismBodyBuilder sender = new TourismBodyBuilder.Builder().setCityCode(cityCode).create();
        sender.authorization = ServiceRegistry.getPresenter().getToken();
        sender.language = ServiceRegistry.getPresenter().getLang();
        // When the filter rejects an answer, the chain ends quietly, so the location request runs
        // only for a city that has data.
        cityRequests.add(Observable.just(sender)
                .flatMap(s -> requestCityInfo(s))  //转换
                .filter(cityClassBean -> {
                    return checkCityData(cityInfo, cityNewLocation, cityClassBean);
                })
                .flatMap(city -> {
                    return onCityInfoReceived(cityInfo, city);
                })
                .flatMap(city -> requestCityLocation(sender, city))//转换
                .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))//请求在线程池中执行
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(cityBean -> {
                    notifyLocation(cityNewLocation, cityBean);
                }, (Throwable e) -> {
                    notifyLocationError(cityNewLocation, e);
                }));
    }

    @Override
    public void onDestroyView() {
        // clear() unsubscribes the running chains but leaves the composite usable, so a later
        // loadCityInfo on a recreated view can still add to it.
        cityRequests.clear();
        super.onDestroyView();
    }

    private static Observable<CityClassBean> requestCityInfo(TourismBodyBuilder sender) {
        return CronPresenter.getAppService()
                .cityInfo(sender.authorization, sender.cityCode, sender.language);
    }

    private Boolean checkCityData(APPView.CITY_INFO cityInfo, APPView.CITY_NEW_LOCATION cityNewLocation, CityClassBean city) {
        LogUtils.show("HomeFragment", "1.current name =" +Thread.currentThread().getName());
        // Returning false ends the chain without an error, so notifyLocationError is not reached;
        // both callbacks learn of the failure only through showCityError.
        boolean dataSuccess = city != null && city.getData() != null;
        if (!dataSuccess)
            //异常
            getActivity().runOnUiThread(() -> showCityError(cityInfo, cityNewLocation));
        return dataSuccess;
    }

    private static void showCityError(APPView.CITY_INFO cityInfo, APPView.CITY_NEW_LOCATION cityNewLocation) {
        cityInfo.errorCityInfo("Error City Info");
        cityNewLocation.errorCityNewLocation("Location Data Error");
    }

    private Observable<CityClassBean> onCityInfoReceived(APPView.CITY_INFO cityInfo, CityClassBean city) {
        // The post does not wait, so the location request may start before showCityInfo has run.
        getActivity().runOnUiThread(() -> updateCityInfo(city,cityInfo));//主线程
        Log.e("HomeFragment", "2.current name =" +Thread.currentThread().getName());
        return Observable.just(city);
    }

    private static void updateCityInfo(CityClassBean city, APPView.CITY_INFO cityInfo) {
        if (city == null || city.getData() == null)
            return;
        GlobVars.newInstance().setCityCode(city.getData().getCode());
        cityInfo.showCityInfo(city);
    }

    private static Observable<CityBean> requestCityLocation(TourismBodyBuilder sender,
                                             CityClassBean city) {
        LogUtils.e("HomeFragment", "3.current name =" +Thread.currentThread().getName());
        // The code is also stored here, off the main thread, so GlobVars can be written twice for
        // one load: here and in updateCityInfo.
        GlobVars.newInstance().setCityCode(city.getData().getCode());
        // The location body carries only the coordinates; the token and language are taken from
        // the first request's body.
        final TourismBodyBuilder senderLocation = new TourismBodyBuilder.Builder()
                .setLongitude(String.valueOf(city.getData().getLongitude()))
                .setLatitude(String.valueOf(city.getData().getLatitude()))
                .create();
        return CronPresenter.getAppService().cityLocation(sender.authorization,
                senderLocation, sender.language);
    }

    private static void notifyLocation(APPView.CITY_NEW_LOCATION cityNewLocation, CityBean data) {
        LogUtils.e("HomeFragment", "4.current name =" +Thread.currentThread().getName());
        cityNewLocation.cityNewLocation(data);
    }

    private static void notifyLocationError(APPView.CITY_NEW_LOCATION cityNewLocation, Throwable e) {
        cityNewLocation.errorCityNewLocation("Location Data Error");
        LoggerExceptionUtil.pringExceptionInfo(e);
    }


}
