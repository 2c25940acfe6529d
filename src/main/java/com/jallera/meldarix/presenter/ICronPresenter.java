/*
 * Declares the contract for the app's server and third-party calls, grouped by the section
 * banners: shared data, users, trips, navigation, maps, nearby search, guides, accounts, custom
 * tours, notices, payments and login. Most methods return nothing and report through a callback:
 * either an APPView member type named per call, or a generic TourView typed with the expected
 * bean. A few (spotPrice, spotAreaInfo, starMark, starList) instead return an rx Observable for
 * the caller to subscribe to. Request parameters mostly travel in a TourismBodyBuilder; some calls
 * take plain strings, beans, ids or multipart parts instead.
 */
package com.jallera.meldarix.presenter;

import com.jallera.meldarix.ui.bean.AreaCodeBean;
import com.jallera.meldarix.ui.bean.AssetBean;
import com.jallera.meldarix.ui.bean.AssetCashDrawsBeam;
import com.jallera.meldarix.ui.bean.BannerBean;
import com.jallera.meldarix.ui.bean.BaseData;
import com.jallera.meldarix.ui.bean.CashDrawsListBean;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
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
import com.jallera.meldarix.ui.bean.SpotOrderDetailBean;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.ui.bean.TourSpotBean;
import com.jallera.meldarix.ui.bean.TouristCityBean;
import com.jallera.meldarix.ui.bean.TouristCitySpotBean;
import com.jallera.meldarix.ui.bean.UserAddBankCardBean;
import com.jallera.meldarix.ui.bean.UserAttestBean;
import com.jallera.meldarix.ui.bean.UserOrderBean;
import com.jallera.meldarix.ui.bean.VerifyCodeBean;

import meldarix.base.BaseBean;
import meldarix.map.ContactModel;

import java.util.List;
import java.util.Map;

import brivevan.model.NoticeBean;
import brivevan.model.NoticeCountBean;
import brivevan.model.NoticeDetailsBean;
import brivevan.model.PartnerBodyBean;
import brivevan.model.SystemInfoBean;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import pay.guide.model.CarTypeBean;
import pay.guide.model.GuiderDetailsBean;
import pay.guide.model.GuiderListBean;
import pay.guide.model.OrderItem;
import pay.guide.model.TouristOrderDetailsBean;
import pay.guide.model.TouristOrderSaveBean;

import rx.Observable;

/**
 * Implementations carry the request for each call. searchCity is overloaded: one version takes
 * keyword, language and page strings with a TourView, the other takes a TourismBodyBuilder with an
 * APPView.SEARCH_CITY callback. The two overloads only differ by parameter types, so callers pick
 * one by what they pass.
 */
public interface ICronPresenter {


    //**********************************************************************************
    //******************************共用接口********************************************
    //**********************************************************************************
    //增量更新当前App支持的地点类别列表,目的地列表
    void countDownLoad(TourismBodyBuilder tourismBodyBuilder);

    //获取区号列表
    void areaCode(RequestAreaCodeBean areaCodeBean, TourView<BaseData<AreaCodeBean>> view);

    //**********************************************************************************
    //******************************用户相关********************************************
    //**********************************************************************************

    //用户登录
    void userLogin(TourismBodyBuilder tourismBodyBuilder, APPView.USER_LOGIN callback);

    //用户注册
    void userRegister(TourismBodyBuilder tourismBodyBuilder, APPView.USER_REGISTER callback);

    //请求邮件验证码(重置密码)
    void codeEmail(TourismBodyBuilder tourismBodyBuilder, APPView.CODE_EMAIL callback);

    //重置密码(重置密码)
    void resetPassword(TourismBodyBuilder tourismBodyBuilder, APPView.RESET_PWD callback);

    //保存邮箱
    void saveEmail(TourismBodyBuilder tourismBodyBuilder, APPView.SAVE_EMAIL callback);

    //获取当前用户信息
    void userInfo(TourismBodyBuilder tourismBodyBuilder, APPView.USER_INFO callback);

    //修改用户昵称
    void resetNickName(TourismBodyBuilder tourismBodyBuilder, APPView.UPDATE_NICKNAME callback);

    //用户退出
    void logout(TourismBodyBuilder tourismBodyBuilder, APPView.LOGOUT callback);

    //版本更新
    void sysVersion(TourismBodyBuilder tourismBodyBuilder, APPView.APP_UPDATE callback);

    //上传文件结构
    void uploadAudioFile(TourismBodyBuilder tourismBodyBuilder, List<MultipartBody.Part> raw, APPView.AUDIO_UPLOAD callback);

    //**********************************************************************************
    //******************************行程相关********************************************
    //**********************************************************************************

    //获取行程信息
    void tripList(APPView.Trip_List callback);

    //保存行程
    void tripStore(NewTripStoreBean newTripStoreBean, APPView.Trip_Save callback);

    //更新当前行程数据
    void tripUpdate(NewTripStoreBean newTripStoreBean, APPView.TRIP_UPDATE callback);

    //获取一条行程详细信息
    void getTripInfo(TourismBodyBuilder tourismBodyBuilder, APPView.Trip_info callback);

    //删除一条行程
    void deleteTrip(TourismBodyBuilder tourismBodyBuilder, APPView.Trip_delete callback);

    //操作行程
    void operationTrip(TourismBodyBuilder tourismBodyBuilder, APPView.Trip_Operation callback);

    //**********************************************************************************
    //******************************导航相关********************************************
    //**********************************************************************************

    //保存定位信息
    void cityPos(TourismBodyBuilder tourismBodyBuilder, APPView.CITY_LOCATION callback);

    //城市路线信息
    void cityRoute(TourismBodyBuilder tourismBodyBuilder, APPView.City_Route callback);

    //景点路线信息
    void spotRoute(TourismBodyBuilder tourismBodyBuilder, APPView.Spot_Route callback);


    //**********************************************************************************
    //******************************普遍地图相关****************************************
    //**********************************************************************************

    //获取目的地列表
    void destList(APPView.CITY_DEST callback);

    //请求所有地点及地点类别信息
    void getDestAll(APPView.Dest_All callback);

    //地图相关 地图瓦片(地图)
    void getTile(TourismBodyBuilder tourismBodyBuilder, APPView.Map_Tile mapTile);

    //获取谷歌地图路径
    void googlePath(String url, Map<String, Object> accessTokenBuilder, TourView<ResponseBody> view);

    //获取第三方token
    void getAccessToken(String clientID, TourView<ResponseBody> view);

    //根据第三方token(accessToken)获取用户信息
    void getUserMsg(String accessToken, TourView<ResponseBody> view);

    //**********************************************************************************
    //******************************逛逛相关(即与用户附近各种相关的查询)***************
    //**********************************************************************************

    //搜索地点(首页->主搜索接口)
    void searchAddress(TourismBodyBuilder tourismBodyBuilder, APPView.SERACH_ADDRESS callback);

    //搜索城市
    void searchCity(String keyword, String language, String page, TourView<BaseData<SearchCityBean>> view);

    //搜索目的地
    void searchDest(String keyword, String language, String page, TourView<BaseData<List<CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean>>> view);

    //搜索热门
    void searchHot(String language, String type, TourView<BaseData<List<String>>> view);

    //搜索城市
    void searchCity(TourismBodyBuilder tourismBodyBuilder, APPView.SEARCH_CITY callback);

    //获取当前城市信息
    void cityInfo(TourismBodyBuilder tourismBodyBuilder, APPView.CITY_INFO callback);

    //获取当前城市新闻
    void cityNews(TourismBodyBuilder tourismBodyBuilder, APPView.CITY_NEWS callback);

    //获取当前城市新闻内容
    void cityNewLocation(TourismBodyBuilder tourismBodyBuilder, APPView.CITY_NEW_LOCATION callback);

    //获取当前城市介绍
    void cityIntro(TourismBodyBuilder tourismBodyBuilder, APPView.CITY_INTRO callback);

    //获取推荐路线列表
    void recommendRoutes(TourismBodyBuilder tourismBodyBuilder, APPView.ROUTE_RECOMMENDED callback);

    //获取推荐路线列表-详情
    void recommendRoutesDetails(TourismBodyBuilder tourismBodyBuilder, APPView.ROUTE_RECOMMENDED_DETAILS callback);

    //获取景点列表
    void spotList(TourismBodyBuilder tourismBodyBuilder, APPView.Spot_List callback);

    //获取景点信息
    void spotInfo(TourismBodyBuilder tourismBodyBuilder, APPView.SPOT_INFO callback);

    //获取景点音频
    void pointAudio(TourismBodyBuilder tourismBodyBuilder, APPView.POINT_AUDIO callback);

    //景点点赞
    void clickLove(TourismBodyBuilder tourismBodyBuilder, APPView.Click_Love callback);

    //查看景点点赞
    void checkLove(TourismBodyBuilder tourismBodyBuilder, APPView.Love_List callback);

    //查看行程点
    void tourPoint(TourismBodyBuilder tourismBodyBuilder, APPView.TOUR_POINT callback);

    //提交景点评论
    void postComments(TourismBodyBuilder tourismBodyBuilder, APPView.POST_COMMENT callback);

    //查看景点评论
    void getCommentsList(TourismBodyBuilder tourismBodyBuilder, APPView.SPOT_COMMENT_LIST callback);

    //上传用户头像
    void uploadIcon(TourismBodyBuilder tourismBodyBuilder, APPView.UPLOAD_ICON callback);

    //查看用户点评
    void getUserCommentsList(TourismBodyBuilder tourismBodyBuilder, APPView.USER_SPOT_COMMENT_LIST callback);

    //**********************************************************************************
    //********************************导游相关******************************************
    //**********************************************************************************
    void guiderList(TourismBodyBuilder tourismBodyBuilder, APPView.TourGuider<GuiderListBean> callback);

    /**
     * The guide calls share one generic callback, APPView.TourGuider, typed with the bean each
     * call yields; this one yields GuiderDetailsBean, while guiderList above yields
     * GuiderListBean.
     */
    void guideDetails(TourismBodyBuilder tourismBodyBuilder, APPView.TourGuider<GuiderDetailsBean> callback);

    /**
     * Same TourGuider callback shape, typed with CarTypeBean for the car list.
     */
    void carList(TourismBodyBuilder tourismBodyBuilder, APPView.TourGuider<CarTypeBean> callback);

    /**
     * Takes the order as a separate TouristOrderSaveBean alongside the TourismBodyBuilder, unlike
     * the other guide calls, and reports a general HttpResultData rather than an order bean.
     */
    void touristOrderSave(TourismBodyBuilder tourismBodyBuilder, TouristOrderSaveBean touristOrderSaveBean, APPView.TourGuider<HttpResultData> callback);

    /**
     * Result is typed as OrderItem through the TourGuider callback; the matching detail call below
     * yields TouristOrderDetailsBean.
     */
    void touristOrderList(TourismBodyBuilder tourismBodyBuilder, APPView.TourGuider<OrderItem> callback);

    /**
     * Detail counterpart to touristOrderList, with the same builder-plus-TourGuider signature.
     */
    void touristOrderDetails(TourismBodyBuilder tourismBodyBuilder, APPView.TourGuider<TouristOrderDetailsBean> callback);

    /**
     * Like uploadAudioFile and uploadSpotAudioFile, the payload is a list of multipart parts
     * passed beside the builder. The result goes to a dedicated APPView.GUIDE_IDENTIFY callback
     * instead of TourGuider.
     */
    void uploadGuideIdentify(TourismBodyBuilder tourismBodyBuilder, List<MultipartBody.Part> raw, APPView.GUIDE_IDENTIFY callback);

    //**********************************************************************************
    //********************************用户相关******************************************
    //**********************************************************************************

    // 添加用户银行卡
    void userAddBankCard(TourismBodyBuilder tourismBodyBuilder, TourView<UserAddBankCardBean> view);

    // 删除用户银行卡
    void userDeleteBankCard(String cardId, TourismBodyBuilder tourismBodyBuilder, TourView<BaseBean> view);

    // 获取用户订单列表
    void userOrderList(TourismBodyBuilder tourismBodyBuilder, TourView<UserOrderBean> tourView);

    // 用户账户绑定
    void userAccountBinding(TourismBodyBuilder tourismBodyBuilder, TourView<BaseBean> tourView);

    // 重置交易码
    void userSetTradeCode(TourismBodyBuilder tourismBodyBuilder, TourView<BaseBean> tourView);

    // 验证交易码
    void userVerifyTradeCode(TourismBodyBuilder tourismBodyBuilder, String type, TourView<BaseBean> tourView);

    // 用户投资提现记录
    void assetCashDrawsList(TourismBodyBuilder tourismBodyBuilder, TourView<CashDrawsListBean> tourView);

    //**********************************************************************************
    //********************************新定制游相关******************************************
    //**********************************************************************************

    //获取景点列表接口
    void touristInfo(TourismBodyBuilder tourismBodyBuilder, TourView<TouristCitySpotBean> view);

    //提交景点及基础信息接口
    void touristCity(TourismBodyBuilder tourismBodyBuilder, TourView<TouristCityBean> view);

    //修改行程接口
    void tourSpotUpdate(TourismBodyBuilder tourismBodyBuilder, TourView<BaseBean> view);

    //定制游景点信息接口
    void tourSpot(TourismBodyBuilder tourismBodyBuilder, TourView<TourSpotBean> view);

    //day删除接口
    void touristDel(TourismBodyBuilder tourismBodyBuilder, TourView<BaseBean> view);

    //保存消息记录
    void msgRecord(TourismBodyBuilder tourismBodyBuilder, TourView<HttpResultData> view);

    //消息记录删除
    void msgDel(TourismBodyBuilder tourismBodyBuilder, TourView<HttpResultData> view);

    //公告已读
    void noticeReaded(TourismBodyBuilder tourismBodyBuilder, TourView<HttpResultData> view);

    // 邀请
    void inviteFlow(TourismBodyBuilder tourismBodyBuilder, TourView<BaseData> tourView);

    // 提交合作伙伴信息
    void postPartner(TourismBodyBuilder tourismBodyBuilder, PartnerBodyBean partnerBodyBean, TourView<HttpResultData> view);

    // 用户认证接口
    void userAttest(TourismBodyBuilder tourismBodyBuilder, TourView<UserAttestBean> view);

    // 用户第三方登录接口
    void thirdUserLogin(TourismBodyBuilder tourismBodyBuilder, TourView<TokenBean> tokenView);

    // 新建定制游接口
    void createTouristCity(TourismBodyBuilder tourismBodyBuilder, TourView<HttpResultData> tourView);

    // 编辑定制游接口
    void updateTouristCity(TourismBodyBuilder tourismBodyBuilder, TourView<HttpResultData> tourView);

    // 行程地址校验
    void journeyCheckAddress(TourismBodyBuilder tourismBodyBuilder, TourView<JourneyCheckAddressBean> tourView);

    // 联系人信息
    void contact(TourismBodyBuilder tourismBodyBuilder, TourView<ContactModel> tourView);

    //************************我是分割线*****************************************
    // 景点订单详情
    void spotOrderDetail(TourismBodyBuilder tourismBodyBuilder, TourView<SpotOrderDetailBean> tourView);

    // 用户投资详情
    void asset(TourismBodyBuilder tourismBodyBuilder, TourView<AssetBean> tourView);

    // 用户投资提现
    void assetcashDraws(TourismBodyBuilder tourismBodyBuilder, TourView<AssetCashDrawsBeam> tourView);

    // 景区价格接口
    Observable<ModelSpotPrice> spotPrice(TourismBodyBuilder bodyBuilder);

    // 专家列表
    void expert(TourismBodyBuilder tourismBodyBuilder, TourView<BaseData<List<ExpertBean>>> tourView);

    // 支付
    void pay(TourismBodyBuilder tourismBodyBuilder, TourView<PayResultBean> tourView);

    // 获取系统消息列表
    void getSysInfoList(TourismBodyBuilder objects, TourView<SystemInfoBean> tourView);

    // 消息通知列表
    void getNoticeList(TourismBodyBuilder tourismBodyBuilder, TourView<NoticeBean> tourView);

    //消息未读数量
    void getNoticeCount(TourismBodyBuilder tourismBodyBuilder, TourView<NoticeCountBean> tourView);

    //消息详情
    void getNoticeDetails(TourismBodyBuilder tourismBodyBuilder, TourView<NoticeDetailsBean> tourView);

    // 专家景点列表
    void expertSpots(TourismBodyBuilder tourismBodyBuilder, String expertId, TourView<BaseData<ExpertSpotsBean>> tourView);

    // 专家讲解点列表
    void expertPoints(TourismBodyBuilder tourismBodyBuilder, String expertId, String spotId, TourView<BaseData<ExpertPointsBean>> tourView);

    // 景点行程保存接口
    void orderSave(TourismBodyBuilder tourismBodyBuilder, TourView<SaveOrderBean> tourView);

    // banner
    void banner(TourismBodyBuilder tourismBodyBuilder, TourView<BannerBean> tourView);

    // obs oss
    void securityToken(String channel, TourView<BaseData<OSSBean>> tourView);

    // 景点城市接口
    Observable<CityClassBean> spotAreaInfo(TourismBodyBuilder bodyBuilder);

    // 英文翻译接口
    void translation(String bodyBuilder, EnglishTranslationBean englishTranslationBean, TourView<BaseData<EnglishTranslationBean>> tourView);

    // 热门列表
    void pointHotlist(TourismBodyBuilder tourismBodyBuilder, int cityId, TourView<BaseData<PointHotlistBean>> tourView);

    // 喜欢标记
    Observable<HttpResultData> starMark(TourismBodyBuilder bodyBuilder);

    // 喜欢列表
    Observable<LoveBean> starList(TourismBodyBuilder bodyBuilder);

    // 发送验证码
    void sendVerifyCode(TourismBodyBuilder parmBuilder, TourView<VerifyCodeBean> verifyCodeBeanView);

    // 通过邮箱登录
    void userLoginByEmail(TourismBodyBuilder body, TourView<TokenBean> view);

    // 通过手机登录
    void userLoginByPhone(TourismBodyBuilder body, TourView<TokenBean> tourView);

    // 鉴权刷新
    void authRefresh(TourismBodyBuilder body, APPView.AUTH_REFRESH callback);

    // 获取推荐城市信息
    void getCityRoute(TourismBodyBuilder tourismBodyBuilder, APPView.City_Route callback);

    // 获取所有目的地City列表
    void getDestC(APPView.Dest_C callback);

    // 景区景点语音文件上传
    void uploadSpotAudioFile(TourismBodyBuilder sendParamMap, List<MultipartBody.Part> parts, APPView.AUDIO_UPLOAD callback);

    // 修改用户位置
    void authTempPosition(TourismBodyBuilder tourismBodyBuilder, TourView<BaseBean> tourView);
}
