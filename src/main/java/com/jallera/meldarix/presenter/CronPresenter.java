/*
 * Turns each screen request into one call on the AppService held by BaseApi, passes the call
 * through RxObservalUtils.observerSubscribe, and hands the outcome to a callback interface
 * (TourView, APPView.TourGuider or one of the APPView types). Authorization and language come
 * either from fields of the TourismBodyBuilder the caller fills in, or from getToken and getLang,
 * which read SessionManager and SPUtils at the moment of the call. Many handlers treat response
 * code "00" as success and report other codes or thrown errors through the callback's error
 * method, while others forward the response bean unchecked. Most later methods store their
 * Subscription in subscriptionList so that removeSubscriptionList can stop them together. Several
 * destination methods first show a cached JSON copy and then refresh it quietly. The login and
 * refresh paths store the new token through TokenUtils before the callback runs, and errorMsg
 * turns known server codes into toast messages.
 */
package com.jallera.meldarix.presenter;

import android.text.TextUtils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.ui.bean.AreaCodeBean;
import com.jallera.meldarix.ui.bean.AssetBean;
import com.jallera.meldarix.ui.bean.AssetCashDrawsBeam;
import com.jallera.meldarix.ui.bean.BannerBean;
import com.jallera.meldarix.ui.bean.BaseData;
import com.jallera.meldarix.ui.bean.CashDrawsListBean;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.DestAllBean;
import com.jallera.meldarix.ui.bean.EnglishTranslationBean;
import com.jallera.meldarix.ui.bean.ExpertBean;
import com.jallera.meldarix.ui.bean.ExpertPointsBean;
import com.jallera.meldarix.ui.bean.ExpertSpotsBean;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.ui.bean.JourneyCheckAddressBean;
import com.jallera.meldarix.ui.bean.LoveBean;
import com.jallera.meldarix.ui.bean.ModelSpotPrice;
import com.jallera.meldarix.ui.bean.NewTripStoreBean;
import com.jallera.meldarix.ui.bean.OSSBean;
import com.jallera.meldarix.ui.bean.PayResultBean;
import com.jallera.meldarix.ui.bean.PointHotlistBean;
import com.jallera.meldarix.ui.bean.RequestAreaCodeBean;
import com.jallera.meldarix.ui.bean.SaveOrderBean;
import com.jallera.meldarix.ui.bean.SearchCityBean;
import com.jallera.meldarix.ui.bean.SpotInfoBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.SpotOrderDetailBean;
import com.jallera.meldarix.ui.bean.SpotRecommendRoutes;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.ui.bean.TourSpotBean;
import com.jallera.meldarix.ui.bean.TouristCityBean;
import com.jallera.meldarix.ui.bean.TouristCitySpotBean;
import com.jallera.meldarix.ui.bean.UserAddBankCardBean;
import com.jallera.meldarix.ui.bean.UserAttestBean;
import com.jallera.meldarix.ui.bean.UserOrderBean;
import com.jallera.meldarix.ui.bean.VerifyCodeBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.FormatUtil;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TokenUtils;
import com.orhanobut.logger.Logger;

import meldarix.base.BaseBean;
import meldarix.error.CronInfoDataErrorException;
import meldarix.map.ContactModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import brivevan.model.NoticeBean;
import brivevan.model.NoticeCountBean;
import brivevan.model.NoticeDetailsBean;
import brivevan.model.PartnerBodyBean;
import brivevan.model.SystemInfoBean;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import org.simple.eventbus.EventBus;

import pay.guide.model.CarTypeBean;
import pay.guide.model.GuiderDetailsBean;
import pay.guide.model.GuiderListBean;
import pay.guide.model.OrderItem;
import pay.guide.model.TouristOrderDetailsBean;
import pay.guide.model.TouristOrderSaveBean;

import rx.Observable;
import rx.Subscription;

/**
 * The only state an instance holds is its subscription list, so a screen that creates its own
 * CronPresenter must call removeSubscriptionList on that same instance to stop the requests it
 * started.
 */
public class CronPresenter implements ICronPresenter {

    /**
     * Used as the tag for the LogUtils calls in this class.
     */
    private static final String TAG = "CronPresenter";
    /**
     * DEFAULT_RETRY_TIMES and DEFAULT_RETRY_DELAY are passed to RetryWithDelay only by
     * cityNewLocation and cityPosNew. They are instance finals, not static, so every presenter
     * carries its own copy of the same two values.
     */
    private final int DEFAULT_RETRY_TIMES = 5;
    private final int DEFAULT_RETRY_DELAY = 2000;

    /**
     * Each method that keeps its Subscription appends it here, and nothing is removed until
     * removeSubscriptionList clears the list. The methods from userAttest to searchAddress, and
     * also tripUpdate, uploadIcon, cityNewLocation, resetNickName and postComments, subscribe
     * without storing the result, so this list cannot cancel them.
     */
    private List<Subscription> subscriptionList = new ArrayList<>();

    /**
     * No setup is needed here, because the field initializer already creates the subscription
     * list.
     */
    public CronPresenter() {

    }

    /**
     * The service is looked up on every request rather than cached, so each call uses whatever
     * movieService the BaseApi singleton holds at that moment.
     */
    public static AppService getAppService() {
        return BaseApi.getInstance().movieService;
    }

    /**
     * 获取全局订阅集合
     */
    public List<Subscription> getSubscriptionList() {
        // The field starts out non-null, so this branch only guards against it being set to null
        // later. It ensures every caller gets a usable list.
        if (subscriptionList == null) {
            subscriptionList = new ArrayList<Subscription>();
        }
        return subscriptionList;
    }

    /**
     * 取消订阅
     */
    public void removeSubscriptionList() {
        // Going through getSubscriptionList means a null field cannot fail here. Entries that are
        // null or already unsubscribed, such as requests that have finished, are skipped so that
        // no subscription is unsubscribed twice.
        for (Subscription subscription : getSubscriptionList()) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                Logger.d("remove subscription ---------- ");
                subscription.unsubscribe();
            }
        }
        // Clearing after the loop drops the references to finished subscriptions as well as
        // cancelled ones, so a later call only handles subscriptions added since.
        subscriptionList.clear();
    }

    /**
     * 游客身份认证
     */
    @Override
    public void userAttest(TourismBodyBuilder bodyBuilder, final TourView<UserAttestBean> view) {
        // Only the authorization and language fields of the builder are sent. A failure reaches
        // view.error as the throwable's localized message, which can be null if the exception
        // carries no message.
        RxObservalUtils.observerSubscribe(getAppService().userAttest(bodyBuilder.authorization, bodyBuilder.language))
                       .subscribe(view::success, throwable -> {
                           view.error(throwable.getLocalizedMessage());
                       });
    }

    /**
     * 订单列表接口
     */
    @Override
    public void userOrderList(TourismBodyBuilder bodyBuilder, TourView<UserOrderBean> view) {
        // The builder's status field goes to the service alongside authorization and language. The
        // response bean reaches view.success without any code check, so the view has to read the
        // response code itself.
        RxObservalUtils.observerSubscribe(getAppService().userOrderList(bodyBuilder.authorization, bodyBuilder.status, bodyBuilder.language))
                .subscribe(view::success, throwable -> {
                    view.error(throwable.getLocalizedMessage());
                });

    }

    /**
     * 更新游客行程
     */
    @Override
    public void updateTouristCity(TourismBodyBuilder bodyBuilder, TourView<HttpResultData> view) {
        // The whole builder is passed as the request body, with its authorization and language
        // fields also passed on their own. Every field set on the builder at call time therefore
        // travels with the request.
        RxObservalUtils.observerSubscribe(getAppService().updateTouristCity(bodyBuilder.authorization,bodyBuilder,bodyBuilder.language))
            .subscribe(view::success, throwable -> {
                view.error(throwable.getLocalizedMessage());
            });
    }

    /**
     * 景点音频文件上传
     */
    @Override
    public void uploadSpotAudioFile(TourismBodyBuilder bodyBuilder, List<MultipartBody.Part> list, APPView.AUDIO_UPLOAD auto) {
        // The multipart parts are forwarded exactly as the caller built them, followed by language
        // and then type. uploadGuideIdentify takes type before language, so the argument orders of
        // the two service methods differ.
        RxObservalUtils.observerSubscribe(getAppService().uploadSpotAudioFile(bodyBuilder.authorization, list,bodyBuilder.language,bodyBuilder.type))
                        .subscribe(uploadBean -> {
                            auto.audioUpload(uploadBean);
                        }, throwable -> {
                            auto.errorUpload(throwable.getLocalizedMessage());
                        });
    }

    /**
     * 发起支付
     */
    @Override
    public void pay(TourismBodyBuilder bodyBuilder, TourView<PayResultBean> view) {
        // The builder is the body, and its channel field is passed as its own argument between
        // body and language. The result goes to view.success whatever its code, so a rejected
        // payment still arrives on the success path.
        RxObservalUtils.observerSubscribe(getAppService().pay(bodyBuilder.authorization, bodyBuilder,bodyBuilder.channel,bodyBuilder.language))
            .subscribe(view::success, throwable -> {
                view.error(throwable.getLocalizedMessage());
            });
    }

    /**
     * 订单保存接口
     */

    @Override
    public void orderSave(TourismBodyBuilder bodyBuilder, TourView<SaveOrderBean> view) {
        // This follows the same shape as pay without the channel argument. There is no code check,
        // so the view decides what a returned SaveOrderBean means.
        RxObservalUtils.observerSubscribe(getAppService().orderSave(bodyBuilder.authorization,bodyBuilder,bodyBuilder.language))
                .subscribe(view::success,throwable->{
                    view.error(throwable.getLocalizedMessage());
                });
    }

    /**
     * 获取游客城市下的景点信息
     */

    @Override
    public void touristInfo(TourismBodyBuilder bodyBuilder, TourView<TouristCitySpotBean> view) {
        // Both cityCode and touristId are read from the builder and should be set before calling.
        // A null field is passed to the service as it is.
        RxObservalUtils.observerSubscribe(getAppService().touristInfo(bodyBuilder.authorization,bodyBuilder.cityCode,bodyBuilder.touristId,bodyBuilder.language))
                .subscribe(view::success,throwable -> {
                    view.error(throwable.getLocalizedMessage());
                });
    }

    /**
     * 景点信息更新
     */

    @Override
    public void tourSpotUpdate(TourismBodyBuilder bodyBuilder, TourView<BaseBean> view) {
        // Only spotCode identifies what to update. The returned BaseBean goes to view.success
        // unchecked.
        RxObservalUtils.observerSubscribe(getAppService().tourSpotUpdate(bodyBuilder.authorization,bodyBuilder.spotCode,bodyBuilder.language))
                .subscribe(view::success,throwable -> {
                    view.error(throwable.getLocalizedMessage());
                });
    }

    /**
     * 获取城市下的所有景点
     */

    @Override
    public void tourSpot(TourismBodyBuilder bodyBuilder, TourView<TourSpotBean> view) {
        // The spots are requested by the builder's cityCode. Any code the server returns goes to
        // view.success.
        RxObservalUtils.observerSubscribe(getAppService().tourSpot(bodyBuilder.authorization,bodyBuilder.cityCode,bodyBuilder.language))
                .subscribe(view::success,throwable -> {
                    view.error(throwable.getLocalizedMessage());
                });
    }


    /**
     * 展示游客行程
     */
    @Override
    public void touristCity(TourismBodyBuilder bodyBuilder, TourView<TouristCityBean> view) {
        // No identifier is sent besides authorization, so the server decides whose itinerary to
        // return.
        RxObservalUtils.observerSubscribe(getAppService().touristCity(bodyBuilder.authorization,bodyBuilder.language))
            .subscribe(view::success, throwable -> {
                view.error(throwable.getLocalizedMessage());
            });
    }

    /**
     * 游客生成行程
     */
    @Override
    public void createTouristCity(TourismBodyBuilder bodyBuilder, TourView<HttpResultData> view) {
        // The builder is the request body, as in updateTouristCity. The service method differs,
        // but the flow through the callbacks is the same.
        RxObservalUtils.observerSubscribe(getAppService().createTouristCity(bodyBuilder.authorization,bodyBuilder,bodyBuilder.language))
                .subscribe(view::success,throwable -> {
                    view.error(throwable.getLocalizedMessage());
                });
    }

    /**
     * 获取客服信息
     */

    @Override
    public void contact(TourismBodyBuilder bodyBuilder, TourView<ContactModel> view) {
        // Here cityCode is the last argument, after language. Most other calls put it before
        // language, so this order must match AppService.contact.
        RxObservalUtils.observerSubscribe(getAppService().contact(bodyBuilder.authorization,bodyBuilder.language,bodyBuilder.cityCode))
                .subscribe(view::success,throwable -> {
                    view.error(throwable.getLocalizedMessage());
                });

    }

    /**
     * 获取轮播广告
     */
    @Override
    public void banner(TourismBodyBuilder bodyBuilder, TourView<BannerBean> view) {
        // The banner data is requested with authorization and language only. The result goes to
        // view.success unchecked.
        RxObservalUtils.observerSubscribe(getAppService().banner(bodyBuilder.authorization,bodyBuilder.language))
                .subscribe(view::success,throwable -> {
                    view.error(throwable.getLocalizedMessage());
                });
    }

    /**
     * 通知服务端公告已读
     */

    @Override
    public void noticeReaded(TourismBodyBuilder bodyBuilder, TourView<HttpResultData> view) {
        // The builder body carries whatever fields identify the notice. Both success and failure
        // are reported to the TourView with no code inspection.
        RxObservalUtils.observerSubscribe(getAppService().noticeReaded(bodyBuilder.authorization,bodyBuilder,bodyBuilder.language))
                .subscribe(view::success,throwable -> {
                    view.error(throwable.getLocalizedMessage());
                });
    }

    /**
     * 提交合伙人信息
     */
    @Override
    public void postPartner(TourismBodyBuilder bodyBuilder, PartnerBodyBean partnerBodyBean, TourView<HttpResultData> view) {
        // The partner details travel in a separate PartnerBodyBean. The builder contributes only
        // authorization and language.
        RxObservalUtils.observerSubscribe(getAppService().postPartner(bodyBuilder.authorization,partnerBodyBean,bodyBuilder.language))
                .subscribe(view::success,throwable -> {
                    view.error(throwable.getLocalizedMessage());
                });
    }

    /**
     * 删除消息
     */
    @Override
    public void msgDel(TourismBodyBuilder bodyBuilder, TourView<HttpResultData> view) {
        // The builder's type field is the only selector sent, so the caller must set type to the
        // kind of message to delete.
        RxObservalUtils.observerSubscribe(getAppService().msgDel(bodyBuilder.authorization,bodyBuilder.type,bodyBuilder.language))
                .subscribe(view::success,throwable -> {
                    view.error(throwable.getLocalizedMessage());
                });
    }

    /**
     * 消息记录
     */
    @Override
    public void msgRecord(TourismBodyBuilder bodyBuilder, TourView<HttpResultData> view) {
            // The builder is sent as the body, and the resulting HttpResultData goes to
            // view.success as it arrives.
            RxObservalUtils.observerSubscribe(getAppService().msgRecord(bodyBuilder.authorization,bodyBuilder,bodyBuilder.language))
                    .subscribe(view::success,throwable -> {
                        view.error(throwable.getLocalizedMessage());
                    });
    }

    /**
     * 系统消息
     */
    @Override
    public void getSysInfoList(TourismBodyBuilder bodyBuilder, TourView<SystemInfoBean> view) {
        // System messages are fetched with authorization and language only.
        RxObservalUtils.observerSubscribe(getAppService().getSysInfoList(bodyBuilder.authorization,bodyBuilder.language))
                .subscribe(view::success,throwable -> {
                    view.error(throwable.getLocalizedMessage());
                });
    }

    /**
     * 新闻公告消息
     */
    @Override
    public void getNoticeList(TourismBodyBuilder bodyBuilder, TourView<NoticeBean> view) {
        // News and notice lists are requested with authorization and language. Paging is not
        // passed here.
        RxObservalUtils.observerSubscribe(getAppService().getNoticeList(bodyBuilder.authorization,bodyBuilder.language))
                .subscribe(view::success,throwable -> {
                    view.error(throwable.getLocalizedMessage());
                });
    }

    /**
     * 新闻公告详情消息
     */
    @Override
    public void getNoticeDetails(TourismBodyBuilder bodyBuilder, TourView<NoticeDetailsBean> view) {
        // The builder's id field selects the notice whose details are returned.
        RxObservalUtils.observerSubscribe(getAppService().getNoticeDetails(bodyBuilder.authorization,bodyBuilder.id,bodyBuilder.language))
                .subscribe(view::success,throwable -> {
                    view.error(throwable.getLocalizedMessage());
                });
    }

    /**
     * 获取公告消息条数
     */
    @Override
    public void getNoticeCount(TourismBodyBuilder bodyBuilder, TourView<NoticeCountBean> view) {
        // The count arrives inside a NoticeCountBean and is forwarded to view.success without a
        // code check.
        RxObservalUtils.observerSubscribe(getAppService().getNoticeCount(bodyBuilder.authorization, bodyBuilder.language))
                .subscribe(view::success, throwable -> {
                    view.error(throwable.getLocalizedMessage());
                });
    }

    /**
     * 获取租车车型
     */
    @Override
    public void carList(TourismBodyBuilder bodyBuilder, APPView.TourGuider<CarTypeBean> tipGuide) {
        // The TourGuider callbacks mirror TourView: success receives the bean and error receives
        // the localized message. The car types are requested per cityCode.
        RxObservalUtils.observerSubscribe(getAppService().carList(bodyBuilder.authorization, bodyBuilder.cityCode, bodyBuilder.language))
                       .subscribe(tipGuide::success, throwable -> {
                           tipGuide.error(throwable.getLocalizedMessage());
                       });
    }


    /**
     * 当地导游 导游列表
     */
    @Override
    public void guiderList(TourismBodyBuilder bodyBuilder, APPView.TourGuider<GuiderListBean> tipGuide) {
        // The guide list is requested per cityCode. The server result goes to the guide callback
        // unchecked.
        RxObservalUtils.observerSubscribe(getAppService().guiderList(bodyBuilder.authorization, bodyBuilder.cityCode, bodyBuilder.language))
                       .subscribe(tipGuide::success, throwable -> {
                           tipGuide.error(throwable.getLocalizedMessage());
                       });
    }

    /**
     * 订单列表
     */
    @Override
    public void touristOrderList(TourismBodyBuilder bodyBuilder, APPView.TourGuider<OrderItem> tipGuide) {
        // status filters the order list, as it does in userOrderList, but this call goes to the
        // tourist order service and reports through TourGuider.
        RxObservalUtils.observerSubscribe(getAppService().touristOrderList(bodyBuilder.authorization, bodyBuilder.status, bodyBuilder.language))
                       .subscribe(tipGuide::success, throwable -> {
                           tipGuide.error(throwable.getLocalizedMessage());
                       });
    }

    /**
     * 订单详情
     */
    @Override
    public void touristOrderDetails(TourismBodyBuilder bodyBuilder, APPView.TourGuider<TouristOrderDetailsBean> tipGuide) {
        // The orderNumber field selects the order whose details are returned.
        RxObservalUtils.observerSubscribe(getAppService().touristOrderDetails(bodyBuilder.authorization, bodyBuilder.orderNumber, bodyBuilder.language))
                       .subscribe(tipGuide::success, throwable -> {
                           tipGuide.error(throwable.getLocalizedMessage());
                       });
    }

    /**
     * 订单保存
     */
    @Override
    public void touristOrderSave(TourismBodyBuilder bodyBuilder, TouristOrderSaveBean saveBean, APPView.TourGuider<HttpResultData> tipGuide) {
        // The order contents come from saveBean rather than from the builder. The builder supplies
        // only authorization and language.
        RxObservalUtils.observerSubscribe(getAppService().touristOrderSave(bodyBuilder.authorization, saveBean, bodyBuilder.language))
                       .subscribe(tipGuide::success, throwable -> {
                           tipGuide.error(throwable.getLocalizedMessage());
                       });
    }

    /**
     * 导游详情
     */
    @Override
    public void guideDetails(TourismBodyBuilder bodyBuilder, APPView.TourGuider<GuiderDetailsBean> tipGuide) {
        // The guide is looked up by the builder's touristId field.
        RxObservalUtils.observerSubscribe(getAppService().guideDetails(bodyBuilder.authorization, bodyBuilder.touristId, bodyBuilder.language))
                       .subscribe(tipGuide::success, throwable -> {
                           tipGuide.error(throwable.getLocalizedMessage());
                       });
    }


    /**
     * 当地导游 地点列表
     */
    @Override
    public void tourPoint(TourismBodyBuilder bodyBuilder, APPView.TOUR_POINT point) {
        // The points are requested by spotCode. Both outcomes go to the TOUR_POINT callback, whose
        // error method receives the localized message.
        RxObservalUtils.observerSubscribe(getAppService().tourPoint(bodyBuilder.authorization, bodyBuilder.spotCode, bodyBuilder.language))
                       .subscribe(pointBean -> {
                           point.showTourPoint(pointBean);
                       }, throwable -> {
                           point.errorTourPoint(throwable.getLocalizedMessage());
                       });
    }

    /**
     * 识别导游
     */
    @Override
    public void uploadGuideIdentify(TourismBodyBuilder bodyBuilder, List<MultipartBody.Part> list, APPView.GUIDE_IDENTIFY identify) {
        // The builder's type is passed before language here. On failure the exception is logged
        // through LoggerExceptionUtil before the callback hears about it.
        RxObservalUtils.observerSubscribe(getAppService().uploadGuideIdentify(bodyBuilder.authorization, list, bodyBuilder.type, bodyBuilder.language))
                .subscribe(uploadBean -> {
                    identify.guideIdentify(uploadBean);
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    identify.errorIdentity(throwable.getLocalizedMessage());
                });
    }

    /**
     * 音频上传
     */
    @Override
    public void uploadAudioFile(TourismBodyBuilder bodyBuilder, List<MultipartBody.Part> list, APPView.AUDIO_UPLOAD auto) {
        // This has the same shape as uploadSpotAudioFile: the parts, then language, then type.
        // Only the service endpoint differs.
        RxObservalUtils.observerSubscribe(getAppService().uploadAudioFile(bodyBuilder.authorization, list,bodyBuilder.language,bodyBuilder.type))
                       .subscribe(uploadBean -> {
                           auto.audioUpload(uploadBean);
                       }, throwable -> {
                           auto.errorUpload(throwable.getLocalizedMessage());
                       });
    }

    /**
     * 当地导游 地点讲解
     */
    @Override
    public void pointAudio(TourismBodyBuilder bodyBuilder, APPView.POINT_AUDIO audio) {
        // The builder's toString output is logged before sending. This request needs pointCode,
        // spotId and type all set.
        LogUtils.show("cityIntro body:", bodyBuilder.toString());
        RxObservalUtils.observerSubscribe(getAppService().pointAudio(bodyBuilder.authorization, bodyBuilder.pointCode, bodyBuilder.spotId,bodyBuilder.type,bodyBuilder.language))
                .subscribe(introBean -> {
                    audio.pointAudio(introBean);
                }, throwable -> {
                    // This path reports getMessage() rather than the localized message, and it
                    // notifies the view before logging the stack trace.
                    audio.errorPointAudio(throwable.getMessage());
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                });
    }

    /**
     * 城市介绍
     */
    @Override
    public void cityIntro(TourismBodyBuilder bodyBuilder, APPView.CITY_INTRO intro) {
        // cityCode selects the city. The failure branch notifies the view first and then logs the
        // exception.
        LogUtils.show("cityIntro body:", bodyBuilder.toString());
        RxObservalUtils.observerSubscribe(getAppService().cityIntro(bodyBuilder.authorization, bodyBuilder.cityCode, bodyBuilder.language))
                       .subscribe(introBean -> {
                           intro.cityIntro(introBean);
                       }, throwable -> {
                           intro.errorCityIntro(throwable.getLocalizedMessage());
                           LoggerExceptionUtil.pringExceptionInfo(throwable);
                       });
    }

    /**
     * 订阅接口
     */
    @Override
    public void saveEmail(TourismBodyBuilder bodyBuilder, APPView.SAVE_EMAIL email) {
        // The whole builder is sent as the body. Its content decides what is subscribed.
        LogUtils.show("saveEmail body:", bodyBuilder.toString());
        RxObservalUtils.observerSubscribe(getAppService().saveEmail(bodyBuilder.authorization, bodyBuilder,bodyBuilder.language))
                       .subscribe(email::saveEmail, throwable -> {
                           email.errorSaveEmail(throwable.getLocalizedMessage());
                           LoggerExceptionUtil.pringExceptionInfo(throwable);
                       });
    }

    /**
     * 城市新闻
     */
    @Override
    public void cityNews(TourismBodyBuilder bodyBuilder, APPView.CITY_NEWS news) {
        LogUtils.show("cityNews body:", bodyBuilder.toString());
        // cityCode and type together select the news. The builder is logged first so the values
        // sent can be traced.
        RxObservalUtils.observerSubscribe(getAppService().cityNews(bodyBuilder.authorization, bodyBuilder.cityCode, bodyBuilder.type, bodyBuilder.language))
                       .subscribe(newsBean -> {
                           news.cityNews(newsBean);
                       }, throwable -> {
                           news.errorCityNews(throwable.getLocalizedMessage());
                           LoggerExceptionUtil.pringExceptionInfo(throwable);
                       });
    }

    /**
     * 更新行程
     */
    @Override
    public void tripUpdate(NewTripStoreBean storeBean, APPView.TRIP_UPDATE update) {
        // The token and language come from getToken and getLang at call time, not from a builder.
        // The store bean is the body.
        RxObservalUtils.observerSubscribe(getAppService().tripUpdate(getToken(), storeBean, getLang()))
                .subscribe(bean -> {
                    // A null bean, or any code other than "00", becomes the fixed
                    // CONTACT.ResponseError text, so the server's own message is not passed on.
                    if (null != bean && "00".equals(bean.getCode())) {
                        update.tripUpdate(bean);
                    } else {
                        update.errorTripUpdate(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    update.errorTripUpdate(throwable.getMessage());
                });
    }

    /**
     * 推荐路线详情
     */
    @Override
    public void recommendRoutesDetails(TourismBodyBuilder bodyBuilder, APPView.ROUTE_RECOMMENDED_DETAILS details) {
        LogUtils.show("recommendRoutesDetails body:", bodyBuilder.toString());
        // The route is chosen by routeCode. The method reference hands the bean to the details
        // view whatever its code.
        RxObservalUtils.observerSubscribe(getAppService().recommendRoutesDetails(bodyBuilder.authorization, bodyBuilder.routeCode, bodyBuilder.language))
                       .subscribe(details::recommendsRoutesDetails, throwable -> {
                           details.errorRoutesDetails(throwable.getLocalizedMessage());
                           LoggerExceptionUtil.pringExceptionInfo(throwable);
                       });
    }

    /**
     * 推荐路线
     */
    @Override
    public void recommendRoutes(TourismBodyBuilder bodyBuilder, APPView.ROUTE_RECOMMENDED recommended) {
        LogUtils.show("recommendRoutes body:", bodyBuilder.toString());
        // Routes are requested per cityCode. Errors are reported to the view and then logged.
        RxObservalUtils.observerSubscribe(getAppService().recommendRoutes(bodyBuilder.authorization, bodyBuilder.cityCode, bodyBuilder.language))
                       .subscribe(recommended::recommendsRoutes, throwable -> {
                           recommended.errorRoutes(throwable.getLocalizedMessage());
                           LoggerExceptionUtil.pringExceptionInfo(throwable);
                       });
    }

    /**
     * 地址搜索
     */
    @Override
    public void searchAddress(TourismBodyBuilder bodyBuilder, APPView.SERACH_ADDRESS address) {
        LogUtils.show("searchAddress body:", bodyBuilder.toString());
        // keyWords and cityCode are both sent, so a search is limited to the builder's current
        // city.
        RxObservalUtils.observerSubscribe(getAppService().addressSearch(bodyBuilder.authorization, bodyBuilder.keyWords, bodyBuilder.cityCode, bodyBuilder.language))
                       .subscribe(addressBean -> {
                           address.addressResult(addressBean);
                       }, throwable -> {
                           address.errorAddresss(throwable.getLocalizedMessage());
                           LoggerExceptionUtil.pringExceptionInfo(throwable);
                       });
    }


    /**
     * 提现
     */
    @Override
    public void assetcashDraws(TourismBodyBuilder bodyBuilder,TourView<AssetCashDrawsBeam> view) {
        // From here on most methods keep their Subscription in subscriptionList and treat only
        // "00" as success. The view null checks let a caller pass null to fire the request while
        // ignoring the result.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().assetcashDraws(bodyBuilder.authorization,  bodyBuilder, bodyBuilder.language))
                .subscribe(beam -> {
                    String code = beam.getCode();
                    Logger.d("cityInfo cityClassBean %s ", beam);
                    if ("00".equals(code)) {
                        if (view != null) view.success(beam);
                    } else {
                        // A non-"00" response passes the server's msg to view.error rather than a
                        // fixed text.
                        if (view != null) view.error(beam.getMsg());
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (view != null) view.error(throwable.getMessage());
                });
        // Storing the Subscription lets removeSubscriptionList cancel the request if the screen
        // goes away before the response arrives.
        subscriptionList.add(subscription);
    }
    /**
     * 用户添加银行卡
     */
    @Override
    public void userAddBankCard(TourismBodyBuilder bodyBuilder,TourView<UserAddBankCardBean> view) {
        // The builder is the body for the new card, with authorization and language passed
        // separately.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().userAddBankCard(bodyBuilder.authorization,  bodyBuilder, bodyBuilder.language))
                .subscribe(bean -> {
                    String code = bean.getCode();
                    Logger.d("cityInfo cityClassBean %s ", bean);
                    if ("00".equals(code)) {
                        if (view != null) view.success(bean);
                    } else {
                        // errorMsg toasts a text chosen by code, and view.error then also receives
                        // the server's msg, so the user can see two messages for one failure.
                        errorMsg(code);
                        if (view != null) view.error(bean.getMsg());
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (view != null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }
    /**
     * 提现列表
     */
    @Override
    public void assetCashDrawsList(TourismBodyBuilder bodyBuilder,TourView<CashDrawsListBean> view) {
        // The cash draw list is fetched with authorization and language only. Its result is
        // checked against "00" like assetcashDraws.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().assetCashDrawsList(bodyBuilder.authorization,bodyBuilder.language))
                .subscribe(bean -> {
                    String code = bean.getCode();
                    Logger.d("cityInfo cityClassBean %s ", bean);
                    if ("00".equals(code)) {
                        if(view!=null)  view.success(bean);
                    } else {
                        if(view!=null) view.error(bean.getMsg());
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if(view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }
    /**
     * 用户资产查询
     */
    @Override
    public void asset(TourismBodyBuilder bodyBuilder,TourView<AssetBean> view) {
            // The asset query follows the same success rule. Only "00" reaches view.success.
            Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().asset(bodyBuilder.authorization,bodyBuilder.language))
                    .subscribe(bean -> {
                        String code = bean.getCode();
                        Logger.d("cityInfo cityClassBean %s ", bean);
                        if ("00".equals(code)) {
                            if(view!=null) view.success(bean);
                        } else {
                            if(view!=null) view.error(bean.getMsg());
                        }
                    }, throwable -> {
                        LoggerExceptionUtil.pringExceptionInfo(throwable);
                        if(view!=null) view.error(throwable.getMessage());
                    });
            subscriptionList.add(subscription);
    }
    /**
     * 用户验证交易码
     */
    @Override
    public void userVerifyTradeCode(TourismBodyBuilder bodyBuilder,String trade_code,TourView<BaseBean> view) {
        // The trade code is passed as its own argument and no language is sent.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().userVerifyTradeCode(bodyBuilder.authorization,trade_code))
                .subscribe(bean -> {
                    String code = bean.code;
                    Logger.d("cityInfo cityClassBean %s ", bean);
                    if ("00".equals(code)) {
                        if(view!=null)  view.success(bean);
                    } else {
                        // errorMsg runs before the view is told. For code "2703" the user gets the
                        // transaction-password toast, and the view receives
                        // CONTACT.ResponsePasswordError instead of the server message.
                        errorMsg(code);
                        if(view!=null) {
                            if(!"2703".equals(code)){
                                view.error(bean.msg);
                            }else{
                                view.error(CONTACT.ResponsePasswordError);
                            }
                        }
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if(view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }
    /**
     * 用户设置（创建）交易码
     */
    @Override
    public void userSetTradeCode(TourismBodyBuilder bodyBuilder,TourView<BaseBean> view) {
        // The builder body carries the new trade code. Any failure code is reduced to
        // CONTACT.ResponseError without calling errorMsg.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().userSetTradeCode(bodyBuilder.authorization,bodyBuilder,bodyBuilder.language))
                .subscribe(bean -> {
                    String code = bean.code;
                    Logger.d("cityInfo cityClassBean %s ", bean);
                    if ("00".equals(code)) {
                        if(view!=null)  view.success(bean);
                    } else {
                        if(view!=null) view.error(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if(view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }
    /**
     * 删除银行卡
     */
    @Override
    public void userDeleteBankCard(String id,TourismBodyBuilder bodyBuilder,TourView<BaseBean> view) {
        // The card id comes as the first parameter, not from the builder.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().userDeleteBankCard(bodyBuilder.authorization,id,bodyBuilder.language))
                .subscribe(bean -> {
                    String code = bean.code;
                    Logger.d("cityInfo cityClassBean %s ", bean);
                    if ("00".equals(code)) {
                        if(view!=null)  view.success(bean);
                    } else {
                        if(view!=null) view.error(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if(view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }
    /**
     * 用户绑定提现账号
     */
    @Override
    public void userAccountBinding(TourismBodyBuilder bodyBuilder,TourView<BaseBean> view) {
        // On failure errorMsg toasts by code, while the view gets only the generic
        // CONTACT.ResponseError.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().userAccountBinding(bodyBuilder.authorization,bodyBuilder,bodyBuilder.language))
                .subscribe(bean -> {
                    String code = bean.code;
                    Logger.d("cityInfo cityClassBean %s ", bean);
                    if ("00".equals(code)) {
                        if(view!=null)  view.success(bean);
                    } else {
                        errorMsg(code);
                        if(view!=null) view.error(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if(view!=null)view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }
    /**
     * 行程地址校验
     *
     */
    @Override
    public void journeyCheckAddress(TourismBodyBuilder bodyBuilder,TourView<JourneyCheckAddressBean> view) {
        // The address check sends the whole builder. Rejections reach the view only as
        // CONTACT.ResponseError.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().journeyCheckAddress(bodyBuilder.authorization,bodyBuilder,bodyBuilder.language))
                .subscribe(bean -> {
                    String code = bean.getCode();
                    Logger.d("cityInfo cityClassBean %s ", bean);
                    if ("00".equals(code)) {
                        if(view!=null)  view.success(bean);
                    } else {
                        if(view!=null) view.error(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if(view!=null)view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 热门列表
     */
    @Override
    public void pointHotlist(TourismBodyBuilder bodyBuilder,int page,TourView<BaseData<PointHotlistBean>> view) {
        // page is passed straight to the service, so the caller tracks which page to ask for next.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().pointHotlist(bodyBuilder.authorization,bodyBuilder.language,page))
                .subscribe(bean -> {
                    if ("00".equals(bean.getCode())) {
                        if(view!=null)  view.success(bean);
                    } else {
                        if(view!=null) view.error(bean.getMsg());
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if(view!=null)view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 专家列表
     */
    @Override
    public void expert(TourismBodyBuilder bodyBuilder,TourView<BaseData<List<ExpertBean>>> view) {
        // The expert list comes wrapped in BaseData. A non-"00" response passes its msg to
        // view.error.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().expert(bodyBuilder.authorization,bodyBuilder.language))
                .subscribe(bean -> {
                    if ("00".equals(bean.getCode())) {
                        if(view!=null)  view.success(bean);
                    } else {
                        if(view!=null) view.error(bean.getMsg());
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if(view!=null)view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 专家信息列表
     */
    @Override
    public void expertPoints(TourismBodyBuilder bodyBuilder,String id,String type,TourView<BaseData<ExpertPointsBean>> view) {
        // id and type are explicit parameters here rather than builder fields.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().expertPoints(bodyBuilder.authorization,id,type,bodyBuilder.language))
                .subscribe(bean -> {
                    if ("00".equals(bean.getCode())) {
                        if(view!=null)  view.success(bean);
                    } else {
                        if(view!=null) view.error(bean.getMsg());
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if(view!=null)view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }



    /**
     * 专家信息详情
     */
    @Override
    public void expertSpots(TourismBodyBuilder bodyBuilder,String id,TourView<BaseData<ExpertSpotsBean>> view) {
        // One expert's spots are requested by id, and the result is checked against "00".
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().expertSpots(bodyBuilder.authorization,id,bodyBuilder.language))
                .subscribe(bean -> {
                    if ("00".equals(bean.getCode())) {
                        if(view!=null)  view.success(bean);
                    } else {
                        if(view!=null) view.error(bean.getMsg());
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if(view!=null)view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }
    /**
     * google地图接口
     */
    @Override
    public void googlePath(String basePath, Map<String,Object> queryMap,TourView<ResponseBody> view) {
        // basePath and queryMap are forwarded untouched and the raw ResponseBody is returned.
        // Unlike its neighbours this method does not null-check view, so view must be non-null.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().googlePath(basePath,queryMap))
                .subscribe(view::success, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 删除单个游客行程接口
     */
    @Override
    public void touristDel(TourismBodyBuilder bodyBuilder,TourView<BaseBean> view) {
        // Only the authorization and the builder's id are sent, with no language. The bean reaches
        // view.success whatever its code.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().touristDel(bodyBuilder.authorization,bodyBuilder.id))
                .subscribe(bean -> {
                    if (view!=null) view.success(bean);
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }
    /**
     * 获取区号
     */
    @Override
    public void areaCode(RequestAreaCodeBean bean, TourView<BaseData<AreaCodeBean>> view) {
        // The request bean is the only argument, with no token or language. The BaseData result is
        // passed on unchecked.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().areaCode(bean))
                .subscribe(data -> {
                    if (view!=null) view.success(data);
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 翻译
     */
    @Override
    public void translation(String token,EnglishTranslationBean bean,TourView<BaseData<EnglishTranslationBean>> view) {
        // The token is supplied by the caller, and the same bean type serves as both the request
        // and the response payload.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().translation(token,bean))
                .subscribe(data -> {
                    if (view!=null) view.success(data);
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 景点订单详情
     */
    @Override
    public void spotOrderDetail(TourismBodyBuilder bodyBuilder, TourView<SpotOrderDetailBean> view) {
        // orderNumber selects the spot order. Any response, whatever its code, goes to
        // view.success.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().spotOrderDetail(bodyBuilder.authorization, bodyBuilder.orderNumber, bodyBuilder.language))
                .subscribe(bean -> {
                    if (view!=null) view.success(bean);
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 搜索城市
     */
    @Override
    public void searchCity(String token, String keyWords, String lang, TourView<BaseData<SearchCityBean>> view) {
        // The caller supplies the token and language directly. The bean reaches view.success with
        // no code check.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().searchCity(token, keyWords, lang))
                .subscribe(data -> {
                    if (view!=null) view.success(data);
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 热门搜索
     */
    @Override
    public void searchHot(String token, String lang, TourView<BaseData<List<String>>> view) {
        // Only "00" is treated as success. Other codes become CONTACT.ResponseError, and the
        // server's msg is not passed on.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().searchHot(token, lang))
                .subscribe(data -> {
                    if ("00".equals(data.getCode())) {
                        if (view!=null) view.success(data);
                    } else {
                        if (view!=null) view.error(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 搜索目的地
     */
    @Override
    public void searchDest(String token, String keyWords, String lang,
            TourView<BaseData<List<CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean>>> view) {
        // This follows the same code rule as searchHot. The list element type is the nested cities
        // bean from the destination list.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().searchDest(token, keyWords, lang))
                .subscribe(data -> {
                    if ("00".equals(data.getCode())) {
                        if (view!=null) view.success(data);
                    } else {
                        if (view!=null) view.error(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 邀请
     */
    @Override
    public void inviteFlow(TourismBodyBuilder bodyBuilder, TourView<BaseData> view) {
        // The invite flow returns a raw BaseData, which goes to view.success unchecked.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().inviteFlow(bodyBuilder.authorization, bodyBuilder, bodyBuilder.language))
                .subscribe(data -> {
                    if (view!=null) view.success(data);
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 发送验证码
     */
    @Override
    public void sendVerifyCode(TourismBodyBuilder bodyBuilder, TourView<VerifyCodeBean> view) {
        // The builder is logged as formatted JSON. No authorization argument is sent, only the
        // builder, language and verifyType.
        Logger.d("codeEmail body: %s\n", FormatUtil.formatJson(bodyBuilder.toString()));
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().sendVerifyCode(bodyBuilder, bodyBuilder.language, bodyBuilder.verifyType))
                .flatMap(codeBean -> {
                    String code = codeBean.getCode();
                    // The DIALOG_DISMISS event, with an empty string as its payload, is posted for
                    // every response whether it succeeded or not, so a waiting dialog can close.
                    // It is not posted when the request throws.
                    EventBus.getDefault().post("", "DIALOG_DISMISS");
                    if ("00".equals(code)) {
                        // view.success runs before setMsg, so while success runs the bean still
                        // holds the server's msg. The localized success text only affects later
                        // reads of the same bean.
                        view.success(codeBean);
                        codeBean.setMsg(App.getAppResources().getString(R.string.txt_send_success));
                    } else {
                        codeBean.setMsg(App.getAppResources().getString(R.string.txt_send_fail));
                        // errorMsg toasts the text mapped to this code, or the request-timeout
                        // text by default. The view then receives the fixed send-failure string
                        // set just above.
                        errorMsg(codeBean.getCode());
                        view.error(codeBean.getMsg());
                    }
                    // The bean is re-emitted so the subscriber below runs. The result has already
                    // been delivered inside this flatMap.
                    return Observable.just(codeBean);
                })
                .subscribe(codeBean -> {
                    codeBean.getCode();
                }, throwable -> {
                    // A thrown error shows the email-code failure toast and passes the raw message
                    // to view.error. The dismiss event is skipped on this path.
                    com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.user_send_email_code_fail));
                    view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 手机号登录
     */
    @Override
    public void userLoginByPhone(TourismBodyBuilder bodyBuilder, TourView<TokenBean> view) {
        // The builder is the only argument. Any authorization it needs must already be inside the
        // builder.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().userLoginByPhone(bodyBuilder))
                .flatMap(tokenBean -> {
                    // The token is stored inside flatMap, before the subscriber runs, so
                    // TokenUtils already holds the new data when the view hears of a successful
                    // login.
                    if ("00".equals(tokenBean.getCode()))
                        // 更新Token
                        TokenUtils.updateToken(tokenBean.getData());
                    return Observable.just(tokenBean);
                })
                .subscribe(tokenBean -> {
                    Logger.d("tokenBean callback: %s\n", FormatUtil.formatJson(tokenBean.toString()));
                    if ("00".equals(tokenBean.getCode())) {
                        tokenBean.setMsg(App.getAppResources().getString(R.string.txt_login_success));
                        // A null type also differs from "", so the success toast is skipped only
                        // when type is exactly the empty string.
                        if (!"".equals(bodyBuilder.type)) {
                            com.vondear.rxtools.view.RxToast.a(tokenBean.getMsg());
                        }
                    } else {
                        errorMsg(tokenBean.getCode());
                    }
                    // view.success is called for both outcomes. On failure the bean keeps its
                    // server code, which the view must check.
                    view.success(tokenBean);
                }, throwable -> {
                    view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 邮箱登录
     */
    @Override
    public void userLoginByEmail(TourismBodyBuilder bodyBuilder, TourView<TokenBean> view) {
        // This mirrors userLoginByPhone step for step, using the email endpoint.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().userLoginByEmail(bodyBuilder))
                .flatMap(tokenBean -> {
                    // As with phone login, the token is saved before any callback runs.
                    if ("00".equals(tokenBean.getCode()))
                        // 更新Token
                        TokenUtils.updateToken(tokenBean.getData());
                    return Observable.just(tokenBean);
                })
                .subscribe(tokenBean -> {
                    Logger.d("tokenBean callback: %s\n", FormatUtil.formatJson(tokenBean.toString()));
                    if ("00".equals(tokenBean.getCode())) {
                        tokenBean.setMsg(App.getAppResources().getString(R.string.txt_login_success));
                        if (!"".equals(bodyBuilder.type)) {
                            com.vondear.rxtools.view.RxToast.a(tokenBean.getMsg());
                        }
                    } else {
                        errorMsg(tokenBean.getCode());
                    }
                    view.success(tokenBean);
                }, throwable -> {
                    view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 第三方登录
     */
    @Override
    public void thirdUserLogin(TourismBodyBuilder bodyBuilder, TourView<TokenBean> view) {
        // Unlike phone and email login, this path makes no TokenUtils.updateToken call. The
        // flatMap only re-emits the bean.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().thirdUserLogin(bodyBuilder))
                .flatMap(tokenBean -> Observable.just(tokenBean))
                .subscribe(tokenBean -> {
                    Logger.d("tokenBean callback: %s\n", FormatUtil.formatJson(tokenBean.toString()));
                    // A failure code triggers the toast from errorMsg, and the bean still goes to
                    // view.success.
                    if (!"00".equals(tokenBean.getCode())) {
                        errorMsg(tokenBean.getCode());
                    }
                    view.success(tokenBean);
                }, throwable -> {
                    view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 获取OSS授权
     */
    @Override
    public void securityToken(String token, TourView<BaseData<OSSBean>> view) {
        // The token comes from the caller. The OSS credentials in BaseData are passed on without a
        // code check.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().securityToken(token))
                .subscribe(data -> {
                    if (view!=null) view.success(data);
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 获取第三方AccessToken
     */
    @Override
    public void getAccessToken(String url, TourView<ResponseBody> view) {
        // The full URL is passed to the service, so the caller builds every query parameter for
        // the third-party endpoint.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().getAccessToken(url))
                .subscribe(responseBody -> {
                    if (view!=null) view.success(responseBody);
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 获取第三方用户信息
     */
    @Override
    public void getUserMsg(String url, TourView<ResponseBody> view) {
        // This works like getAccessToken. The caller owns the URL, and the raw ResponseBody is
        // returned for the caller to parse.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().getUserMsg(url))
                .subscribe(responseBody -> {
                    if (view!=null) view.success(responseBody);
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (view!=null) view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 上传临时位置
     */
    @Override
    public void authTempPosition(TourismBodyBuilder bodyBuilder, TourView<BaseBean> view) {
        // The builder alone is sent. view is used without a null check, and only "00" counts as
        // success.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().authTempPosition(bodyBuilder))
                .subscribe(bean -> {
                    if ("00".equals(bean.getCode())) {
                        view.success(bean);
                    } else {
                        view.error(bean.getMsg());
                    }
                }, throwable -> {
                    view.error(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 上传头像
     */
    @Override
    public void uploadIcon(TourismBodyBuilder bodyBuilder, APPView.UPLOAD_ICON icon) {
        // The builder is logged as formatted JSON before upload.
        Logger.d("uploadIcon body: %s\n", FormatUtil.formatJson(bodyBuilder.toString()));
        RxObservalUtils.observerSubscribe(getAppService().uploadIcon(bodyBuilder.authorization, bodyBuilder,bodyBuilder.language))
                .subscribe(dataBean -> {
                    // The server message is replaced by a localized success or failure text, and
                    // the same uploadIcon callback receives the bean in both cases.
                    if ("00".equals(dataBean.getCode())) {
                        dataBean.setMsg(App.getAppResources().getString(R.string.txt_avatar_change_success));
                    } else {
                        dataBean.setMsg(App.getAppResources().getString(R.string.txt_avatar_change_fail));
                    }
                    icon.uploadIcon(dataBean);
                }, throwable -> {
                    // Thrown errors reach the view as an ErrorModel holding the localized message.
                    ErrorModel errorModel = handlerThrowable(throwable);
                    icon.error(errorModel);
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                });
    }


    /**
     * 切换城市上传定位信息
     */
    @Override
    public void cityNewLocation(TourismBodyBuilder bodyBuilder, APPView.CITY_NEW_LOCATION cityLocation) {
        Logger.d("cityNewLocation body: %s\n", FormatUtil.formatJson(bodyBuilder.toString()));
        // The chain first turns token-expired codes into errors, then turns an empty completion
        // into the same error, then hands every error to RetryWithDelay. The whole request is
        // retried under that policy before errorCityNewLocation is called.
        RxObservalUtils.observerSubscribe(getAppService().cityLocation(bodyBuilder.authorization, bodyBuilder,bodyBuilder.language))
                .flatMap(entity -> {
                    LogUtils.show(TAG, "Retry cityNewLocation ======>" + bodyBuilder.toString());
                    // Codes "20" and "21" become a CronInfoDataErrorException so that retryWhen
                    // sees them. Every other code passes through as a normal item.
                    if (isTokenExpired(entity.getCode())) {
                        return Observable.error(new CronInfoDataErrorException("error occurs"));
                    } else {
                        return Observable.just(entity);
                    }
                }).switchIfEmpty(Observable.error(new CronInfoDataErrorException("error occurs")))
                .retryWhen(new RetryWithDelay(DEFAULT_RETRY_TIMES, DEFAULT_RETRY_DELAY))
                .subscribe(dataBean -> {
                    Logger.d("cityNewLocation %s", dataBean.toString());
                    // Any code other than "20" or "21" reaches cityNewLocation, including failure
                    // codes, so the callback must inspect the code.
                    cityLocation.cityNewLocation(dataBean);
                }, throwable -> {
                    // This is reached only after the retry policy stops re-subscribing, and it
                    // reports the last error's message.
                    cityLocation.errorCityNewLocation(throwable.getMessage());
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                });
    }

    /**
     * 修改昵称
     */
    @Override
    public void resetNickName(TourismBodyBuilder bodyBuilder, APPView.UPDATE_NICKNAME nickname) {
        Logger.d("nickName body: %s\n", FormatUtil.formatJson(bodyBuilder.toString()));
        // Only the builder's userName field is sent as the new nickname.
        RxObservalUtils.observerSubscribe(getAppService().resetNickName(bodyBuilder.authorization, bodyBuilder.userName,bodyBuilder.language))
                .subscribe(dataBean -> {
                    // As in uploadIcon, the message becomes a fixed localized text on both
                    // branches before the bean is delivered.
                    if ("00".equals(dataBean.getCode())) {
                        dataBean.setMsg(App.getAppResources().getString(R.string.txt_nickname_change_success));
                    } else {
                        dataBean.setMsg(App.getAppResources().getString(R.string.txt_nickname_change_fail));
                    }
                    nickname.updateNickName(dataBean);
                }, throwable -> {
                    ErrorModel errorModel = handlerThrowable(throwable);
                    nickname.error(errorModel);
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                });
    }

    /**
     * 地点评论
     */
    @Override
    public void postComments(TourismBodyBuilder bodyBuilder, APPView.POST_COMMENT postComment) {
        // The token and language come from getToken and getLang. The builder is the comment body.
        RxObservalUtils.observerSubscribe(getAppService().postComments(getToken(), bodyBuilder,getLang()))
                .subscribe(dataBean -> {
                    if ("00".equals(dataBean.getCode())) {
                        com.vondear.rxtools.view.RxToast.a(App.getStringById(R.string.txt_comment_success));
                        postComment.showPostCommentResult(dataBean);
                    } else {
                        // With a server msg of "bad", the toast reads "bad" followed directly by
                        // the failure text, while the view gets "bad," followed by the failure
                        // text. A null msg appears as "null" through string concatenation.
                        com.vondear.rxtools.view.RxToast.a(dataBean.getMsg()+""+App.getStringById(R.string.txt_comment_fail));
                        postComment.errorPostComment(dataBean.getMsg()+","+App.getStringById(R.string.txt_comment_fail));
                    }
                }, throwable -> {
                    // Thrown errors get the plain failure toast, and the view receives the
                    // exception's message.
                    com.vondear.rxtools.view.RxToast.a(App.getStringById(R.string.txt_comment_fail));
                    postComment.errorPostComment(throwable.getMessage());
                });
    }

    @Override
    public void getUserCommentsList(TourismBodyBuilder bodyBuilder, APPView.USER_SPOT_COMMENT_LIST commentList) {

    }


    /**
     * 获取景点评论列表
     */
    @Override
    public void getCommentsList(TourismBodyBuilder bodyBuilder, APPView.SPOT_COMMENT_LIST commentList) {
        // pointCode, page and type choose which comments to return, with the token and language
        // taken at call time.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().getPointCommentsList(getToken(), bodyBuilder.pointCode,bodyBuilder.page, bodyBuilder.type, getLang()))
                .subscribe(bean -> {
                    if ("00".equals(bean.getCode())) {
                        commentList.showCommentList(bean);
                    } else {
                        // A non-"00" response passes the server msg to errorCommentList.
                        commentList.errorCommentList(bean.getMsg());
                    }
                }, Throwable -> {
                    // The lambda parameter is named Throwable, which hides the type name only
                    // inside this lambda.
                    commentList.errorCommentList(Throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }



    /**
     * 获取地图瓦片缓存
     */
    @Override
    public void getTile(TourismBodyBuilder bodyBuilder, APPView.Map_Tile tileView) {
        CacheHelper.readCache(CONTACT.NetWork.API_SERVER_URL + "map/tile?" + "lang=" + getLang() + "&key=" + bodyBuilder.key+"&token="+getToken());
        // The tile request always runs with isRequest true, so tileView receives the network
        // result.
        getTile(bodyBuilder, tileView, true);
    }

    /**
     *  获取地图瓦片
     * @param bodyBuilder
     * @param tileView
     * @param isRequest
     */
    private void getTile(TourismBodyBuilder bodyBuilder, APPView.Map_Tile tileView, boolean isRequest) {
        // isRequest gates whether the success and response-code branches notify tileView. A false
        // flag makes the request run without showing its result.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().getTile(getToken(), getLang(), bodyBuilder.key))
                .subscribe(bean -> {
                    bean.getCode();
                    // Only a non-null bean with code "00" reaches showTile. Everything else
                    // becomes CONTACT.ResponseError.
                    if (null != bean && "00".equals(bean.getCode())) {
                        if (null != tileView && isRequest)
                            tileView.showTile(bean);
                    } else {
                        if (null != tileView && isRequest)
                            tileView.errorTile(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    tileView.errorTile(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 获取滚动城市 - 目的地
     */
    @Override
    public void getDestC(APPView.Dest_C destView) {
        // The public entry always passes true, so the view sees every result.
        getDestC(destView,true);
    }

    private void getDestC(APPView.Dest_C destView, boolean isRequest) {
        // The bean goes to showDestC without any code check.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().getDestC(getToken(), getLang()))
                .subscribe(bean -> {
                    bean.getCode();
                    destView.showDestC(bean);
                }, throwable -> {
                    destView.errorDestC(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 获取滚动城市 - 所有目的地
     */
    @Override
    public void getDestAll(APPView.Dest_All destView) {
//      所有目的地缓存数据
        String json = CacheHelper.readCache(CONTACT.NetWork.API_SERVER_URL + "dest/all?lang=" + getLang() + "&token="+SPUtils.getAccessToken());
        // When the cache holds JSON for this exact URL, the cached copy is shown immediately. For
        // example, a cached dest/all entry is parsed, shown, and then refreshed with isRequest
        // false, so the view is not notified a second time.
        if (!TextUtils.isEmpty(json)) {
            // Gson throws if the cached text is not valid JSON for DestAllBean, and nothing here
            // catches that.
            DestAllBean destAllBean = new com.google.gson.Gson().fromJson(json, DestAllBean.class);
            LogUtils.show(TAG,"所有目的地缓存="+destAllBean.toString());
            if (null != destAllBean && null != destView) {
                destView.showDestAll(destAllBean);
                // The refresh still goes to the network, but isRequest false keeps its result away
                // from destView.
                getDestAll(destView, false);
                return;
            }
        }
        // This is reached when the cache was empty, parsed to null, or destView was null. The
        // request then reports to the view.
        getDestAll(destView, true);
    }

    /**
     * With isRequest false both response branches stay silent, so this call only refreshes the
     * server data without touching the view.
     */
    private void getDestAll(APPView.Dest_All destView, boolean isRequest) {
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().getDestAll(getToken(), getLang()))
                .subscribe(bean -> {
                    bean.getCode();
                    if (null != bean && "00".equals(bean.getCode())) {
                        if (null != destView && isRequest)
                            destView.showDestAll(bean);
                    } else {
                        if (null != destView && isRequest)
                            destView.errorDestAll(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    // Thrown errors are reported as CONTACT.ResponseError even when isRequest is
                    // false.
                    destView.errorDestAll(CONTACT.ResponseError);
                });
        subscriptionList.add(subscription);
    }

    /**
     * 城市推荐路线
     */
    @Override
    public void getCityRoute(TourismBodyBuilder bodyBuilder, APPView.City_Route cityRouteView) {
        // routeCode selects the route. A null bean or a code other than "00" becomes
        // CONTACT.ResponseError.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().getCityRoute(getToken(), bodyBuilder.routeCode, getLang()))
                .subscribe(bean -> {
                    if (null != bean && "00".equals(bean.getCode())) {
                        cityRouteView.showCityRoute(bean);
                    } else {
                        cityRouteView.erroeCityRoute(CONTACT.ResponseError);
                    }

                }, throwable -> {
                    cityRouteView.erroeCityRoute(CONTACT.ResponseError);
                });
        subscriptionList.add(subscription);
    }


    /**
     * 行程操作
     */
    @Override
    public void operationTrip(TourismBodyBuilder bodyBuilder, APPView.Trip_Operation tripOperationView) {
        // The builder is the body and no language is sent. Thrown errors are reported as the
        // generic text rather than the exception message.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().operationTrip(bodyBuilder.authorization, bodyBuilder))
                .subscribe(bean -> {
                    if (null != bean && "00".equals(bean.getCode())) {
                        tripOperationView.showTripOperation(bean);
                    } else {
                        tripOperationView.errorTripOperation(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    tripOperationView.errorTripOperation(CONTACT.ResponseError);
                });
        subscriptionList.add(subscription);
    }

    /**
     * 行程详情
     */
    @Override
    public void getTripInfo(TourismBodyBuilder bodyBuilder, APPView.Trip_info tripInfo) {
        // The trip is selected by the builder's id.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().getTripInfo(bodyBuilder.authorization, bodyBuilder.id,bodyBuilder.language))
                .subscribe(bean -> {
                    if (null != bean && "00".equals(bean.getCode())) {
                        tripInfo.showTripInfo(bean);
                    } else {
                        tripInfo.errorTripInfo(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    tripInfo.errorTripInfo(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 删除单个行程
     */
    @Override
    public void deleteTrip(TourismBodyBuilder bodyBuilder, APPView.Trip_delete tripDelView) {
        // The bean's public code field is read directly, and no language is sent.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().deleteTrip(bodyBuilder.authorization, bodyBuilder.id))
                .subscribe(bean -> {
                    if (null != bean && "00".equals(bean.code)) {
                        tripDelView.showTripDelete(bean);
                    } else {
                        tripDelView.errorTripDelete(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    tripDelView.errorTripDelete(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }



    /**
     * 目的地 - 地点详情
     */
    @Override
    public void spotInfo(TourismBodyBuilder bodyBuilder, APPView.SPOT_INFO spotInfo) {
        // The cache key is the spot info URL built from spotCode, language and the access token
        // from SPUtils, so a change to any of these misses the cache.
        String json = CacheHelper.readCache(CONTACT.NetWork.API_SERVER_URL + "spot/info/"+ bodyBuilder.spotCode +"?lang=" + getLang() + "&token="+ SPUtils.getAccessToken());
        if (!TextUtils.isEmpty(json)) {
            SpotInfoBean spotInfoBean = new com.google.gson.Gson().fromJson(json, SpotInfoBean.class);
            // A cached bean is shown only if it parses to non-null and the callback exists.
            // Otherwise the code falls through to a normal request.
            if (null != spotInfoBean && null != spotInfo) {
                spotInfo.showSpotInfo(spotInfoBean);
                // The silent refresh runs after the cached copy is shown, so the view does not see
                // the network result.
                spotInfo(bodyBuilder,spotInfo, false);
                return;
            }
        }
        LogUtils.e("spotInfo body= %s",bodyBuilder.toString());
        spotInfo(bodyBuilder, spotInfo, true);
    }

    private void spotInfo(TourismBodyBuilder bodyBuilder,APPView.SPOT_INFO spotInfo, boolean isRequest) {
        // The builder supplies the authorization, while the language comes from getLang rather
        // than the builder.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().spotInfo(bodyBuilder.authorization,bodyBuilder.spotCode,getLang()))
                .subscribe(bean -> {
                    // Success here also needs a non-null data payload. A "00" response with no
                    // data is reported as CONTACT.ResponseError.
                    if (null != bean && "00".equals(bean.getCode())&&null!=bean.getData()) {
                        if (null!=spotInfo && isRequest) {spotInfo.showSpotInfo(bean);}
                    } else {
                        if (null!=spotInfo && isRequest){spotInfo.errorSpotInfo(CONTACT.ResponseError);}
                    }
                }, throwable -> {
                    if (null!=spotInfo && isRequest){spotInfo.errorSpotInfo(throwable.getMessage());}
                });
        subscriptionList.add(subscription);
    }



    /**
     * 获取行程列表
     */
    @Override
    public void tripList(APPView.Trip_List tripListInfo) {
        // "journey_list" is passed as a fixed third argument next to the token and language read
        // at call time.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().tripList(getToken(), getLang(), "journey_list"))
                .subscribe(bean -> {
                    // Success requires a non-null bean, code "00" and non-null data. Any one of
                    // them missing yields CONTACT.ResponseError.
                    if (null != bean && "00".equals(bean.getCode()) && null != bean.getData()) {
                        tripListInfo.showTripList(bean);
                    } else {
                        tripListInfo.errorTripList(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    tripListInfo.errorTripList(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 按当前城市搜索
     */
    @Override
    public void searchCity(TourismBodyBuilder bodyBuilder, APPView.SEARCH_CITY searchCity) {
        // This overwrites the caller's cityCode with the stored city code, so the builder passed
        // in is changed by this call.
        bodyBuilder.cityCode = getCityCode();
        // If the stored city code is empty, the filter drops the builder and the stream completes
        // with no item. Neither callback runs, so searchCity hears nothing.
        Subscription subscription = Observable.just(bodyBuilder)
                .filter(body -> !TextUtils.isEmpty(body.cityCode))
                .flatMap(body -> RxObservalUtils.observerSubscribe(getAppService().searchCity(getToken(), body.cityCode, body.keyWords, getLang())))
                .subscribe(searchCity::showSearchCity, throwable -> {
                    // Errors reach the view as an ErrorModel holding the localized message, and
                    // are then logged.
                    ErrorModel errorModel = handlerThrowable(throwable);
                    searchCity.error(errorModel);
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                });
        subscriptionList.add(subscription);
    }


    /**
     * 新建行程
     */
    @Override
    public void tripStore(NewTripStoreBean bodyBuilder, APPView.Trip_Save save_info) {
        // The NewTripStoreBean is the body, with the token and language taken at call time.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().tripStore(getToken(), bodyBuilder, getLang()))
                .subscribe(bean -> {
                    if (null != bean && bean.getCode().equals("00")) {
                        save_info.showTripRespon(bean);
                    } else {
                        save_info.errorTripRespon(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    // The exception is logged and its message is passed to errorTripRespon.
                    save_info.errorTripRespon(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 城市推荐路线
     */
    @Override
    public void cityRoute(TourismBodyBuilder bodyBuilder, APPView.City_Route routeView) {
        LogUtils.show(TAG,"bodyBuilder= "+ bodyBuilder);
        // This behaves like getCityRoute, but also logs, checks routeView for null, and passes
        // thrown messages through rather than the generic text.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().cityRoute(getToken(), bodyBuilder.routeCode, getLang()))
                .subscribe(routeBean -> {
                    LogUtils.show(TAG,"routeBean= "+ routeBean.toString());
                    if (null != routeBean && "00".equals(routeBean.getCode())) {
                        if (null != routeView)
                            routeView.showCityRoute(routeBean);
                    } else {
                        if (null != routeView)
                            routeView.erroeCityRoute(CONTACT.ResponseError);
                    }

                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if (null != routeView)
                        routeView.erroeCityRoute(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 点击喜欢
     */
    @Override
    public void clickLove(TourismBodyBuilder bodyBuilder, APPView.Click_Love clickLoveView) {
        Logger.d("clickLove body => %s", bodyBuilder.toString());
        // The builder is logged and then sent as the body, with the token and language taken at
        // call time.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().clickLove(getToken(), bodyBuilder, getLang()))
                .subscribe(bean -> {
                    if (null != bean && "00".equals(bean.code)) {
                        if (null != clickLoveView)
                            clickLoveView.showClickLove(bean);
                    } else {
                        // Both a rejected response and a thrown error reach erroeClickLove as an
                        // ErrorModel wrapping CONTACT.ResponseError. The exception message is not
                        // passed on.
                        if (null != clickLoveView)
                            clickLoveView.erroeClickLove(handlerThrowable(CONTACT.ResponseError));
                    }
                }, throwable -> {
                    if (null != clickLoveView)
                        clickLoveView.erroeClickLove(handlerThrowable(CONTACT.ResponseError));
                });
        subscriptionList.add(subscription);
    }

    /**
     * 查看喜欢 列表
     */
    @Override
    public void checkLove(TourismBodyBuilder bodyBuilder, APPView.Love_List loveListView) {
        Logger.d("checkLove body => %s", bodyBuilder.toString());
        // Neither language nor a separate id is sent, only authorization, cityCode and spotCode.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().checkLove(bodyBuilder.authorization, bodyBuilder.cityCode,bodyBuilder.spotCode))
                .subscribe(bean -> {
                    if (null != bean && "00".equals(bean.getCode())) {
                        if (null != loveListView)
                            loveListView.showLoveList(bean);
                    } else {
                        if (null != loveListView)
                            loveListView.erroeLoveList(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    if (null != loveListView)
                        loveListView.erroeLoveList(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }

    /**
     * 记录下载次数
     */
    @Override
    public void countDownLoad(TourismBodyBuilder bodyBuilder) {
        // The result only produces a log line. No caller is notified, so the download count is
        // recorded on a best-effort basis.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().countDownLoad(bodyBuilder.authorization, bodyBuilder.cityCode, bodyBuilder.spotCode, getLang()))
                .subscribe(bean -> {
                    LogUtils.show(TAG, "成功记录下载次数");
                }, throwable -> {
                    LogUtils.show(TAG, "记录下载次数失败");
                });
        subscriptionList.add(subscription);
    }

    /**
     * 版本更新信息
     */
    @Override
    public void sysVersion(TourismBodyBuilder bodyBuilder, APPView.APP_UPDATE update) {
        Logger.d("sysVersion body: %s\n", FormatUtil.formatJson(bodyBuilder.toString()));
        // The update bean goes to showUpdateInfo whatever its code. Thrown errors are wrapped by
        // handlerThrowable.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().sysVersion(bodyBuilder.authorization, bodyBuilder, bodyBuilder.language))
                .subscribe(updateBean -> {
                    update.showUpdateInfo(updateBean);
                }, throwable -> {
                    ErrorModel errorModel = handlerThrowable(throwable);
                    update.error(errorModel);
                });
        subscriptionList.add(subscription);
    }

    /**
     * 用户信息
     */
    @Override
    public void userInfo(TourismBodyBuilder bodyBuilder, APPView.USER_INFO info) {
        Logger.d("userInfo body: %s\n", FormatUtil.formatJson(bodyBuilder.toString()));
        // Wrapping the builder in Observable.just and using flatMap puts the userInfo request
        // inside this chain.
        Subscription subscription = Observable.just(bodyBuilder)
                .flatMap(body -> RxObservalUtils.observerSubscribe(getAppService().userInfo(body.authorization, body.language)))
                .subscribe(userInfoBean -> {
                    Logger.d("userInfo callback: %s\n", FormatUtil.formatJson(userInfoBean.toString()));
                    // The message becomes a localized success or failure text before the bean is
                    // delivered, and info may be null.
                    if ("00".equals(userInfoBean.code)) {
                        userInfoBean.setMsg(App.getAppResources().getString(R.string.txt_success));
                    } else {
                        userInfoBean.setMsg(App.getAppResources().getString(R.string.txt_userinfo_failed));
                    }
                    if (null != info)
                        info.showUserInfo(userInfoBean);
                }, throwable -> {
                    if (null != info)
                        info.error(handlerThrowable(throwable));
                });
        subscriptionList.add(subscription);
    }


    /**
     * 上传定位
     */
    @Override
    public void cityPos(TourismBodyBuilder bodyBuilder, APPView.CITY_LOCATION cityLocation) {
        // cityPos only delegates, so cityPos and cityPosNew behave the same way.
        cityPosNew(bodyBuilder, cityLocation);
    }

    public void cityPosNew(TourismBodyBuilder bodyBuilder, APPView.CITY_LOCATION cityLocation) {
        LogUtils.show(TAG, "post cityPosNew bodyBuilder ======>" + bodyBuilder.toString());
        // As in cityNewLocation, codes "20" and "21" and empty completions become errors that the
        // RetryWithDelay policy sees before any callback runs.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().cityPos(bodyBuilder.authorization, bodyBuilder,bodyBuilder.language))
                .flatMap(cityLocationBean -> {
                    LogUtils.show(TAG, "Retry city location ======>" + bodyBuilder.toString());
                    if (isTokenExpired(cityLocationBean.getCode())) {
                        return Observable.error(new CronInfoDataErrorException("error occurs"));
                    } else {
                        return Observable.just(cityLocationBean);
                    }
                })
                .switchIfEmpty(Observable.error(new CronInfoDataErrorException("error occurs")))
                .retryWhen(new RetryWithDelay(DEFAULT_RETRY_TIMES, DEFAULT_RETRY_DELAY))
                .subscribe(bean -> {

                    LogUtils.show(TAG, "cityPos-cityLocationBean=" + bean.toString());
                    // Three outcomes are possible: "00" shows the location, "12" shows the empty
                    // state, and any other code goes to errorCityLocation. Because expired codes
                    // are turned into errors upstream, "20" and "21" never reach this point.
                    if ("00".equals(bean.getCode())) {
                        LogUtils.e(TAG, "");
                        cityLocation.showCityLocation(bean);
                    } else if ("12".equals(bean.getCode())) {
                        cityLocation.showNoData();
                    } else {
                        // The raw code string, not a message, is what errorCityLocation receives
                        // here.
                        cityLocation.errorCityLocation(bean.getCode());
                    }

                }, Throwable -> {
                    LogUtils.show(TAG, "cityPos-throwable=");
                    // The message of the last error, after the retries, is passed to the view.
                    cityLocation.errorCityLocation(Throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }


    /**
     * Token 刷新
     */
    @Override
    public void authRefresh(TourismBodyBuilder bodyBuilder, APPView.AUTH_REFRESH refresh) {
        // The builder's refreshToken field is sent, and a "00" response stores the new token
        // before showAuthRefresh receives the bean.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().authRefresh(bodyBuilder.authorization, bodyBuilder.refreshToken,bodyBuilder.language))
                .flatMap(tokenBean -> {
                    if ("00".equals(tokenBean.getCode()))
                        // 更新Token
                        TokenUtils.updateToken(tokenBean.getData());
                    return Observable.just(tokenBean);
                })
                .subscribe(refresh::showAuthRefresh, throwable -> {
                    ErrorModel errorModel = handlerThrowable(throwable);
                    refresh.error(errorModel);
                });
        subscriptionList.add(subscription);
    }

    /**
     * 用户注册
     */
    @Override
    public void userRegister(TourismBodyBuilder bodyBuilder, APPView.USER_REGISTER register) {
        // Registration uses getToken and getLang rather than the builder's fields.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().userRegister(getToken(), bodyBuilder,getLang()))
                .flatMap(userRegisterBean -> {
                    if ("00".equals(userRegisterBean.getCode())) {
                        // 注册成功信息提示
                        userRegisterBean.setMsg(App.getAppResources().getString(R.string.txt_register_success));
                    } else {
                        // For a failure the message is left as the server sent it, and the code is
                        // toasted through errorMsg.
                        errorMsg(userRegisterBean.getCode());
                    }
                    return Observable.just(userRegisterBean);
                })
                .subscribe(dataBean -> {
                    dataBean.getCode();
                    // showRegister receives the bean for both outcomes, so the view distinguishes
                    // them by code.
                    register.showRegister(dataBean);
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    ErrorModel errorModel = handlerThrowable(throwable);
                    register.error(errorModel);
                });
        subscriptionList.add(subscription);
    }

    /**
     * 用户登录
     */
    @Override
    public void userLogin(TourismBodyBuilder bodyBuilder, APPView.USER_LOGIN login) {
        // This follows the phone login flow: the token is stored in flatMap, and the toast is
        // skipped only when type is exactly "".
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().userLogin(bodyBuilder.authorization, bodyBuilder,bodyBuilder.language))
                .flatMap(tokenBean -> {
                    if ("00".equals(tokenBean.getCode()))
                        // 更新Token
                        TokenUtils.updateToken(tokenBean.getData());
                    return Observable.just(tokenBean);
                })
                .subscribe(tokenBean -> {
                    Logger.d("tokenBean callback: %s\n", FormatUtil.formatJson(tokenBean.toString()));
                    if ("00".equals(tokenBean.getCode())) {
                        // 登录成功信息提示
                        tokenBean.setMsg(App.getAppResources().getString(R.string.txt_login_success));
                        if (!"".equals(bodyBuilder.type)) {
                            com.vondear.rxtools.view.RxToast.a(tokenBean.getMsg());
                        }
                    } else {
                        errorMsg(tokenBean.getCode());
                    }
                    // showUserLogin receives the bean whatever its code.
                    login.showUserLogin(tokenBean);
                }, throwable -> {
                    ErrorModel errorModel = handlerThrowable(throwable);
                    login.error(errorModel);
                });

        subscriptionList.add(subscription);
    }

    /**
     * 按错误码提示
     *
     * @param code
     */
    public void errorMsg(String code) {
        // The switch on a String throws NullPointerException for a null code, so callers must pass
        // a non-null code. Any code without a case falls through to the request-timeout toast.
        switch (code) {
            case "2101":
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_too_often));
                break;
            // "2102" is listed so that it shows no toast at all, instead of reaching the default
            // message.
            case "2102":
                break;
            case "2201" :
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_number_already_exist));
                break;
            case "2203" :
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_password_format_error));
                break;
            case "2205" :
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_number_not_already_exist));
                break;
            case "2204":
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_update_password_error));
                break;
            case "2303" :
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.user_email_login_fail));
                break;
            case "2108" :
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_login_third_platform_error));
                break;
            case "23" :
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_login_fail));
                break;
            case "2103":
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_email_format_error));
                break;
            case "21":
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.user_send_email_code_fail));
                break;
            case "2105":
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_verif_code_error));
                break;
            case "2402":
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_upload_avatar_fail));
                break;
            case "2403":
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_nickname_format_error));
                break;
            case "2703" :
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_transaction_password_error));
                break;
            case "2712" :
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_not_bind_card));
                break;
            case "2713" :
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_bind_card_fail));
                break;
            case "28" :
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_logoff_fail));
                break;
            case "2901" :
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_pls_login_or_register));
                break;
            // Every unlisted code, including an empty string, shows the request-timeout text.
            default:
                com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.txt_request_out_time));
                break;
        }
    }

    /**
     * 重置用户密码
     */
    @Override
    public void resetPassword(TourismBodyBuilder bodyBuilder, APPView.RESET_PWD pwd) {
        Logger.d("resetPassword body: %s\n", FormatUtil.formatJson(bodyBuilder.toString()));
        // The builder is the body, with its own authorization and language fields.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().resetPassword(bodyBuilder.authorization,bodyBuilder,bodyBuilder.language))
                .subscribe(dataBean -> {
                    if ("00".equals(dataBean.getCode())) {
                        dataBean.setMsg(App.getAppResources().getString(R.string.txt_pwd_change_success));
                    } else {
                        // A failure keeps the server's message, toasts by code, and still reaches
                        // showResetPassword.
                        errorMsg(dataBean.getCode());
                    }
                    pwd.showResetPassword(dataBean);
                }, throwable -> {
                    ErrorModel errorModel = handlerThrowable(throwable);
                    pwd.error(errorModel);
                });
        subscriptionList.add(subscription);

    }

    /**
     * 用户登出
     */
    @Override
    public void logout(TourismBodyBuilder bodyBuilder, APPView.LOGOUT logout) {
        Logger.d("logout body: %s\n", FormatUtil.formatJson(bodyBuilder.toString()));
        // Wrapping the builder in Observable.just puts the logout request inside this chain.
        Subscription subscription = Observable.just(bodyBuilder)
                .flatMap(body -> RxObservalUtils.observerSubscribe(getAppService().logout(bodyBuilder.authorization, bodyBuilder,bodyBuilder.language)))
                .subscribe(dataBean -> {
                    Logger.d("2.logout result: %s\n", FormatUtil.formatJson(dataBean.toString()));
                    if ("00".equals(dataBean.getCode())) {
                        // The message is replaced on both branches with a fixed string resource
                        // before showLogout runs.
                        dataBean.setMsg(App.getAppResources().getString(R.string.txt_pwd_change_success));
                    } else {
                        dataBean.setMsg(App.getAppResources().getString(R.string.txt_pwd_change_fail));
                    }
                    logout.showLogout(dataBean);
                }, throwable -> {
                    ErrorModel errorModel = handlerThrowable(throwable);
                    logout.error(errorModel);

                });
        subscriptionList.add(subscription);
    }

    /**
     * 用户邮箱验证码
     */
    @Override
    public void codeEmail(TourismBodyBuilder bodyBuilder, APPView.CODE_EMAIL email) {
        // This overwrites the caller's refreshToken with the stored one before the builder is
        // logged and sent.
        bodyBuilder.refreshToken = getRefreshToken();
        Logger.d("codeEmail body: %s\n", FormatUtil.formatJson(bodyBuilder.toString()));
        // registerType is passed separately from the builder body.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().codeEmail(bodyBuilder,bodyBuilder.language,bodyBuilder.registerType))
                .flatMap(body -> {
                    String code = body.getCode();
                    // This is the same dismiss event as in sendVerifyCode, posted for every
                    // response but not when the request throws.
                    EventBus.getDefault().post("", "DIALOG_DISMISS");
                    if ("00".equals(code)) {
                        body.setMsg(App.getAppResources().getString(R.string.txt_send_success));
                    } else {
                        body.setMsg(App.getAppResources().getString(R.string.txt_send_fail));
                        errorMsg(body.getCode());
                    }
                    return Observable.just(body);
                })
                .subscribe(emailBean -> {
                    emailBean.getCode();
                    // The email callback receives the bean for both outcomes. Its message is
                    // already the localized send result.
                    email.showEmailVerifyCode(emailBean);
                }, throwable -> {
                    // A thrown error produces a toast and also reaches the view as an ErrorModel.
                    com.vondear.rxtools.view.RxToast.a(App.getInstance().getString(R.string.user_send_email_code_fail));
                    ErrorModel errorModel = handlerThrowable(throwable);
                    email.error(errorModel);

                });
        subscriptionList.add(subscription);
    }

    /**
     * 用户设置-收藏-收藏/取消收藏
     */
    @Override
    public Observable<HttpResultData> starMark(TourismBodyBuilder bodyBuilder) {
        // The wrapped Observable is returned without subscribing. Whoever subscribes holds the
        // Subscription, which removeSubscriptionList does not see.
        return RxObservalUtils.observerSubscribe(getAppService().starMark(bodyBuilder.authorization, bodyBuilder,bodyBuilder.language));
    }

    /**
     * 用户设置-收藏-列表
     */
    @Override
    public Observable<LoveBean> starList(TourismBodyBuilder bodyBuilder) {
        // Like starMark, this returns the Observable for the caller to subscribe to, using
        // cityCode and spotCode from the builder.
        return RxObservalUtils.observerSubscribe(getAppService().starList(bodyBuilder.authorization, bodyBuilder.cityCode,bodyBuilder.spotCode,bodyBuilder.language));
    }

    /**
     * 获取景点区域信息
     */
    @Override
    public Observable<CityClassBean> spotAreaInfo(TourismBodyBuilder bodyBuilder) {
        // The token and language are taken at call time. Only the builder's cityCode is read.
        return RxObservalUtils.observerSubscribe(getAppService().spotAreaInfo(getToken(), bodyBuilder.cityCode, getLang()));
    }


    /**
     * 目的地 - 地点获取价格
     */
    @Override
    public Observable<ModelSpotPrice> spotPrice(TourismBodyBuilder bodyBuilder) {
        // The price Observable is returned unsubscribed. The caller owns both its subscription and
        // its error handling.
        return RxObservalUtils.observerSubscribe(getAppService().spotPrice(bodyBuilder.authorization,bodyBuilder.spotCode,bodyBuilder.language));
    }

    /**
     * 目的地 - 地点推荐路线
     */
    @Override
    public void spotRoute(TourismBodyBuilder bodyBuilder, APPView.Spot_Route spotRoute) {
        // The cache key is the spot route URL for this routeCode, the current language and the
        // SPUtils access token.
        String json = CacheHelper.readCache(CONTACT.NetWork.API_SERVER_URL + "spot/route/"+bodyBuilder.routeCode +"?lang=" + getLang() + "&token="+ SPUtils.getAccessToken());
        if (!TextUtils.isEmpty(json)) {
            SpotRecommendRoutes spotRecommendRoutes = new com.google.gson.Gson().fromJson(json, SpotRecommendRoutes.class);
            if (null != spotRecommendRoutes && null != spotRoute) {
                spotRoute.showSpotRoute(spotRecommendRoutes);
                // A cached copy is shown first, then a silent refresh follows with isRequest
                // false.
                spotRoute(bodyBuilder,spotRoute, false);
                return;
            }
        }
        // Without a usable cached copy the request runs with isRequest true and reports to the
        // view.
        spotRoute(bodyBuilder ,spotRoute, true);
    }


    private void spotRoute(TourismBodyBuilder bodyBuilder, APPView.Spot_Route spotRoute, boolean isRequest) {
        // Authorization and language come from the builder here, not from getToken and getLang.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().spotRoute(bodyBuilder.authorization, bodyBuilder.routeCode,bodyBuilder.language))
                .subscribe(recommendRoutes -> {
                    // Success needs a non-null bean, code "00" and non-null data. When isRequest
                    // is false, none of these branches notifies the view.
                    if (null != recommendRoutes && "00".equals(recommendRoutes.getCode()) && null != recommendRoutes.getData()) {
                        if (null != spotRoute && isRequest)
                            spotRoute.showSpotRoute(recommendRoutes);
                    } else {
                        if (null != spotRoute && isRequest)
                            spotRoute.errorSpotRoute(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    if (null != spotRoute && isRequest)
                        spotRoute.errorSpotRoute(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }


    /**
     * 所有目的地
     */
    @Override
    public void destList(APPView.CITY_DEST cityDest) {
        // The cache key is the dest URL for the current language and the SPUtils access token.
        String json = CacheHelper.readCache(CONTACT.NetWork.API_SERVER_URL + "dest?lang=" + getLang() + "&token="+SPUtils.getAccessToken());
        if (!TextUtils.isEmpty(json)) {
            CityLocationListBean cityLocationBean = new com.google.gson.Gson().fromJson(json, CityLocationListBean.class);
            if (null != cityLocationBean && null != cityDest) {
                cityDest.showCityDest(cityLocationBean);
                // After the cached list is shown, the refresh runs silently.
                destList(cityDest, false);
                return;
            }
        }
        // This logs the cached text, which at this point is empty or did not yield a usable bean.
        LogUtils.show(TAG,"" + json);
        destList(cityDest, true);
    }

    private void destList(APPView.CITY_DEST cityDest, boolean isRequest) {
        // The token and language come from getToken and getLang at call time.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().destList(getToken(), getLang()))
                .subscribe(bean -> {
                    // Only a "00" response with isRequest true reaches showCityDest. Errors become
                    // CONTACT.ResponseError.
                    if (null != bean && "00".equals(bean.getCode())) {
                        if (null != cityDest && isRequest)
                            cityDest.showCityDest(bean);
                    } else {
                        if (null != cityDest && isRequest)
                            cityDest.erroeCityDest(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    if (null != cityDest && isRequest)
                        cityDest.erroeCityDest(CONTACT.ResponseError);
                });
        subscriptionList.add(subscription);
    }


    /**
     * 目的地 - 地点列表
     */
    @Override
    public void spotList(TourismBodyBuilder bodyBuilder, APPView.Spot_List spot_List) {
        String spotUrl = CONTACT.NetWork.API_SERVER_URL + "spot/"+bodyBuilder.spotCode +"?lang="+ getLang() + "&token="+ SPUtils.getAccessToken();
        // the cache key carries the access token, so only the spot code is logged
        LogUtils.show("spotList", "spot/" + bodyBuilder.spotCode);
        // The cached JSON is looked up under the same URL built above.
        String json = CacheHelper.readCache(spotUrl);
        if (!TextUtils.isEmpty(json)) {
            SpotListBean spotListBean = new com.google.gson.Gson().fromJson(json, SpotListBean.class);
            if (null != spotListBean && null != spot_List) {
                spot_List.showSpotList(spotListBean);
                // This helper does not use the flag, so a cached list is shown first and the
                // network list is then shown again when it arrives.
                spotList(bodyBuilder, spot_List, false);
                return;
            }
        }
        // The request is started before the builder is logged.
        spotList(bodyBuilder, spot_List, true);
        Logger.d("spotList body => %s", bodyBuilder.toString());
    }


    /**
     * 请求地点列表；无论是否已展示缓存，都会回调最新结果
     */
    private void spotList(TourismBodyBuilder bodyBuilder, APPView.Spot_List spot_List, boolean isRequest) {
        // isRequest is not read in this body. Every response, error or thrown failure reaches
        // spot_List whenever it is non-null.
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().spotList(getToken(), bodyBuilder.spotCode, getLang()))
                .subscribe(bean -> {
                    // A null bean or a code other than "00" becomes CONTACT.ResponseError.
                    if (null != bean && "00".equals(bean.getCode())) {
                        if (null != spot_List)
                            spot_List.showSpotList(bean);
                    } else {
                        if (null != spot_List)
                            spot_List.errorSpotList(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    if (null != spot_List)
                        spot_List.errorSpotList(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }



    /**
     * 获取城市详情
     *
     * @param tourismBodyBuilder
     * @param cityInfo
     */
    @Override
    public void cityInfo(TourismBodyBuilder tourismBodyBuilder, APPView.CITY_INFO cityInfo) {
        // The builder and the callback object are both logged through their toString output.
        Logger.d("cityInfo bodyBuilder : %s", tourismBodyBuilder.toString()+","+cityInfo);
        Subscription subscription = RxObservalUtils.observerSubscribe(getAppService().cityInfo(tourismBodyBuilder.authorization,tourismBodyBuilder.cityCode,tourismBodyBuilder.language))
                .subscribe(cityClassBean -> {
                    String code = cityClassBean.getCode();
                    Logger.d("cityInfo cityClassBean %s ", cityClassBean);
                    // Only "00" reaches showCityInfo. Other codes get the generic text, and thrown
                    // errors pass their message after logging.
                    if ("00".equals(code)) {
                        if(cityInfo!=null) cityInfo.showCityInfo(cityClassBean);
                    } else {
                        if(cityInfo!=null) cityInfo.errorCityInfo(CONTACT.ResponseError);
                    }
                }, throwable -> {
                    LoggerExceptionUtil.pringExceptionInfo(throwable);
                    if(cityInfo!=null) cityInfo.errorCityInfo(throwable.getMessage());
                });
        subscriptionList.add(subscription);
    }


    /**
     * 授权过期
     *
     * @param code
     * @return
     */
    private boolean isTokenExpired(String code) {
        // Codes "20" and "21" count as expired, and a null code returns false because equals is
        // called on the literal. cityNewLocation and cityPosNew use this to decide which responses
        // become errors for their retry chains.
        return "20".equals(code) || "21".equals(code);
    }

    /**
     * 错误信息
     *
     * @param throwable
     * @return
     */
    private ErrorModel handlerThrowable(Throwable throwable) {
        // The ErrorModel carries the throwable's localized message, which is null for exceptions
        // created without one.
        ErrorModel errorModel = new ErrorModel();
        errorModel.setMsg(throwable.getLocalizedMessage());
        return errorModel;
    }

    /**
     * 错误信息
     *
     * @param error
     * @return
     */
    private ErrorModel handlerThrowable(String error) {
        // This wraps an already prepared text, such as CONTACT.ResponseError, so that a code path
        // with no exception can still deliver an ErrorModel.
        ErrorModel errorModel = new ErrorModel();
        errorModel.setMsg(error);
        return errorModel;
    }

    /**
     * 取多语言配置
     *
     * @return
     */
    public String getLang() {
        // The language is read from SPUtils on every call and logged, so a language change takes
        // effect on the next request.
        String lang = SPUtils.getLang();
        LogUtils.showi(TAG, "lang=" + lang);
        return lang;
    }

    /**
     * 取登录Token
     *
     * @return
     */
    public String getToken() {
        // The authorization is read from the SessionManager singleton on each call, so a token
        // stored through TokenUtils is used by the next request that calls this.
        String token = SessionManager.getInstance().getAuthorization();
        return token;
    }

    /**
     * 取城市Code
     *
     * @return
     */
    public String getCityCode() {
        // The stored city code is read fresh and logged. searchCity relies on it being non-empty.
        String cityCode = SPUtils.getCityCode();
        LogUtils.showi(TAG, "cityCode=" + cityCode);
        return cityCode;
    }

    /**
     * 登录刷新Token
     *
     * @return
     */
    public String getRefreshToken() {
        String refresh_token = SPUtils.getRefreshToken();
        // Only whether a refresh token is present is logged, never its value.
        LogUtils.showi(TAG, "refreshToken present=" + !TextUtils.isEmpty(refresh_token));
        return refresh_token;
    }
}
