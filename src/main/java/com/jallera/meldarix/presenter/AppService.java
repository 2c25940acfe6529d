/*
 * Declares the app's HTTP API as a Retrofit service: each abstract method describes one server
 * request, with its verb, relative path, headers, query values, path values and body bound by
 * annotations, and a proxy built by Retrofit carries it out. Most methods take the caller's
 * Authorization header value and a lang query value, and most POST bodies are TourismBodyBuilder
 * objects. Methods return an rx.Observable, except two token and registration methods that return
 * a synchronous Call. Path strings are kept as constants so annotations can refer to them, and
 * several constants and methods share one path while parsing the reply into different bean types.
 * The interface also holds two static executors and the cache header text used by some requests.
 */
package com.jallera.meldarix.presenter;

import com.jallera.meldarix.ui.bean.AppUpdateBean;
import com.jallera.meldarix.ui.bean.AreaCodeBean;
import com.jallera.meldarix.ui.bean.AssetBean;
import com.jallera.meldarix.ui.bean.AssetCashDrawsBeam;
import com.jallera.meldarix.ui.bean.BannerBean;
import com.jallera.meldarix.ui.bean.BaseData;
import com.jallera.meldarix.ui.bean.BaseProtocol;
import com.jallera.meldarix.ui.bean.CashDrawsListBean;
import com.jallera.meldarix.ui.bean.CityBean;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.CityNewsBean;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.ui.bean.DestAllBean;
import com.jallera.meldarix.ui.bean.EmailVerifyCodeData;
import com.jallera.meldarix.ui.bean.EnglishTranslationBean;
import com.jallera.meldarix.ui.bean.ExpertBean;
import com.jallera.meldarix.ui.bean.ExpertPointsBean;
import com.jallera.meldarix.ui.bean.ExpertSpotsBean;
import com.jallera.meldarix.ui.bean.GuidePointAudioBean;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.ui.bean.JourneyCheckAddressBean;
import com.jallera.meldarix.ui.bean.BrivevanBean;
import com.jallera.meldarix.ui.bean.LoveBean;
import com.jallera.meldarix.ui.bean.MapTileBean;
import com.jallera.meldarix.ui.bean.ModelSpotPrice;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.NewTripStoreBean;
import com.jallera.meldarix.ui.bean.OSSBean;
import com.jallera.meldarix.ui.bean.PayResultBean;
import com.jallera.meldarix.ui.bean.PointHotlistBean;
import com.jallera.meldarix.ui.bean.RecommendDetailsBean;
import com.jallera.meldarix.ui.bean.RequestAreaCodeBean;
import com.jallera.meldarix.ui.bean.RouteRecommendedBean;
import com.jallera.meldarix.ui.bean.SaveEmailBean;
import com.jallera.meldarix.ui.bean.SaveOrderBean;
import com.jallera.meldarix.ui.bean.SearchCityBean;
import com.jallera.meldarix.ui.bean.SearchCityResultBean;
import com.jallera.meldarix.ui.bean.SpotInfoBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.SpotOrderDetailBean;
import com.jallera.meldarix.ui.bean.SpotRecommendRoutes;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.ui.bean.TourPointBean;
import com.jallera.meldarix.ui.bean.TourSpotBean;
import com.jallera.meldarix.ui.bean.TouristCityBean;
import com.jallera.meldarix.ui.bean.TouristCitySpotBean;
import com.jallera.meldarix.ui.bean.TripListBean;
import com.jallera.meldarix.ui.bean.TripOperationBean;
import com.jallera.meldarix.ui.bean.UserAddBankCardBean;
import com.jallera.meldarix.ui.bean.UserAttestBean;
import com.jallera.meldarix.ui.bean.UserOrderBean;
import com.jallera.meldarix.ui.bean.VerifyCodeBean;
import com.jallera.meldarix.utils.CONTACT;

import meldarix.base.BaseBean;
import meldarix.comment.CommentBean;
import meldarix.comment.CommentData;
import meldarix.map.ContactModel;
import meldarix.route.TripAddressBean;
import meldarix.user.ModelUserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import brivevan.model.NoticeBean;
import brivevan.model.NoticeCountBean;
import brivevan.model.NoticeDetailsBean;
import brivevan.model.PartnerBodyBean;
import brivevan.model.SystemInfoBean;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import pay.guide.model.CarTypeBean;
import pay.guide.model.GuiderDetailsBean;
import pay.guide.model.GuiderListBean;
import pay.guide.model.OrderItem;
import pay.guide.model.TouristOrderDetailsBean;
import pay.guide.model.TouristOrderSaveBean;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import retrofit2.Call;

import rx.Observable;

/**
 * Interface fields are implicitly public static final. Under the Java rules, the executors below
 * are created the first time a field that is not a compile-time constant is read. Reading a string
 * constant such as CACHE_HEADERS does not count, because it is inlined. The Observable-returning
 * methods need an RxJava 1 call adapter on the Retrofit instance that creates this service. The
 * Call-returning methods work with Retrofit's built-in Call handling.
 */
public interface AppService {

    String TAG = "AppService";

    /**
     * Path for countDownLoad, a GET that sends city, spot and lang as query values and parses a
     * BaseProtocol. None of the paths here start with a slash, so Retrofit resolves each one
     * against the path of the base URL the service is built with.
     */
    String COUNT_DOWNLOAD = "stat/download";

    /**
     * The areaCode method spells out this same literal and posts a RequestAreaCodeBean with no
     * Authorization header, so a change to one string has to be repeated in the other.
     */
    String AREACODE = "areaCode";
    /**
     * The asset method GETs this path literally with only the Authorization header and lang. The
     * two cash-draw paths below extend it.
     */
    String ASSET = "asset";
    /**
     * uploadAudioFile posts here as multipart. Each MultipartBody.Part in the list is sent as a
     * separate part, and lang and type go in the query string.
     */
    String AUDIO_UPLOAD = "savePointAudio";
    /**
     * Both authRefresh (Observable) and authRefreshForToken (Call) hit this path with the same
     * token, key and lang inputs. The Call form lets a caller block on execute() for the new
     * TokenBean instead of subscribing.
     */
    String AUTH_REFRESH = "auth/refresh";
    /**
     * authTempPosition posts only a body here: no Authorization header and no lang query.
     */
    String AUTH_TEMP_POSITION = "auth/tempPosition";
    String BANNER = "banner";
    /**
     * carList GETs this path with cityCode and lang and parses a CarTypeBean.
     */
    String CAR_LIST = "info/car";
    /**
     * assetcashDraws posts the request body here and parses an AssetCashDrawsBeam.
     */
    String CASHDRAWS = "asset/cashDraws";
    /**
     * assetCashDrawsList GETs the whole history with only the Authorization header and lang, and
     * has no paging parameter.
     */
    String CASHDRAWSLIST = "asset/cashDrawsList";
    /**
     * CHECK_LOVE has the same value as STAR_LIST. checkLove sends no lang and no cache header,
     * while starList adds lang and CACHE_HEADERS, and both parse a LoveBean.
     */
    String CHECK_LOVE = "star/list";
    String CITY_INFO = "city/{cityCode}";
    /**
     * cityIntro sends the city as query value code, not as a path segment, and parses the reply
     * with the same CityNewsBean type as cityNews.
     */
    String CITY_INTRO = "city/intro";
    /**
     * Same value as CITY_POS. cityLocation posts here with CACHE_HEADERS and parses a CityBean,
     * while cityPos uses CITY_POS without the cache header and parses a CityLocationBean.
     */
    String CITY_LOCATION = "city/pos";
    /**
     * cityNews GETs this path with code, type and lang query values and the cache header.
     */
    String CITY_NEWS = "city/news";
    String CITY_POS = "city/pos";
    /**
     * Shared by cityRoute, getCityRoute and recommendRoutesDetails, and equal to city_route. The
     * first two parse NewTripResponseBean and differ only in that getCityRoute adds CACHE_HEADERS.
     * The third parses a RecommendDetailsBean.
     */
    String CITY_ROUTE = "city/route/{routeCode}";
    String CITY_VIEW = "city/view";
    /**
     * Same value as STAR_MARK. clickLove and starMark both POST a TourismBodyBuilder here, so they
     * differ only in what the caller puts in the body and in the type parsed: BaseProtocol versus
     * HttpResultData.
     */
    String CLICK_LOVE = "star";
    /**
     * codeEmail posts here without an Authorization header, passing lang and verifyType as query
     * values.
     */
    String CODE_EMAIL = "code/email";
    /**
     * The contact method GETs this path literally with lang and cityCode and parses a
     * ContactModel.
     */
    String CONTACT_INFO = "contact";
    /**
     * createTouristCity posts a body here. updateTouristCity uses the sibling update path with the
     * same parameter shape.
     */
    String CREATE_TOURIST_CITY = "tourist/createTouristCity";
    /**
     * Same string as TRIP_INFO, so the HTTP verb decides the action. deleteTrip sends DELETE and
     * getTripInfo sends GET. For an id of 42, both produce journey/42.
     */
    String DELETE_TRIP = "journey/{id}";
    /**
     * getDestAll GETs this path with the cache header.
     */
    String DEST_ALL = "dest/all";
    /**
     * getDestC GETs this path with the cache header and parses a CountryCityBean.
     */
    String DEST_C = "dest/c";
    /**
     * destList GETs this path with the cache header. searchDest's element type is a nested class
     * of the CityLocationListBean parsed here.
     */
    String DEST_LIST = "dest";
    /**
     * The expert method parses the reply as BaseData wrapping a List of ExpertBean.
     */
    String EXPERT = "expert";
    /**
     * expertPoints sends expertId and spotCode as query values.
     */
    String EXPERT_POINTS = "expert/points";
    /**
     * expertSpots sends only expertId and lang.
     */
    String EXPERT_SPOTS = "expert/spots";
    /**
     * guideDetails selects one record by the touristId query value.
     */
    String GUIDER_DETAILS = "info/touristDetails";
    /**
     * guiderList filters by the cityCode query value.
     */
    String GUIDER_LIST = "info/tourist";
    /**
     * uploadGuideIdentify posts multipart parts here using the literal path, with type and lang as
     * query values.
     */
    String GUIDE_IDENTIFY = "saveTourist";
    /**
     * inviteFlow posts a TourismBodyBuilder here and parses BaseData.
     */
    String INVITE_FLOW = "invite/flow";
    /**
     * journeyCheckAddress posts here and parses a JourneyCheckAddressBean.
     */
    String JOURNERY_CHECKADDRESS = "journey/checkAddress";
    /**
     * logout is a POST that carries a body as well as the Authorization header.
     */
    String LOGOUT = "logout";
    /**
     * saveLog posts a body here and parses HttpResultData.
     */
    String LOG_SAVE = "log/save";
    String MSG_DEL = "message/updateRecord";
    /**
     * msgRecord posts a TourismBodyBuilder here.
     */
    String MSG_RECORD = "message/createRecord";
    /**
     * getNoticeList GETs this path. The three announcement paths below add the count, a single
     * item by id, and the read mark.
     */
    String NOTEICE_LIST = "announcement";
    String NOTICE_COUNT = "announcement/size";
    String NOTICE_DETAILS = "announcement/{id}";
    /**
     * noticeReaded posts here with a body describing what to mark as read.
     */
    String NOTICE_READED = "announcement/haveRead";
    /**
     * postPartner posts a PartnerBodyBean here rather than a TourismBodyBuilder.
     */
    String PARTNER_CITY = "partner";
    /**
     * The pay method binds its payChannel argument to the query key "payChannl", so the server
     * receives that exact spelling. Renaming the annotation value changes the request.
     */
    String PAY = "pay";
    /**
     * pointAudio binds its argument named num to {pointCode} and its argument named uuid to the
     * Authorization header, and also sends spotId, type and lang.
     */
    String POINT_AUDIO = "point/{pointCode}";
    /**
     * postComments posts here with CACHE_HEADERS attached and parses a raw BrivevanBean.
     */
    String POINT_COMMENTS = "point/comments";
    String POINT_COMMENTS_LIST_WITH_PAGE = "point/comments/list/{pointCode}/{page}/{type}";
    /**
     * pointHotlist pages with an int currentPage query value.
     */
    String POINT_HOTLIST = "point/hotlist";
    /**
     * resetPassword posts a body here with the Authorization header.
     */
    String RESET_PASSWORD = "reset/password";
    /**
     * saveEmail posts a body here and parses a SaveEmailBean.
     */
    String SAVE_EMAIL = "city/saveEmail";
    /**
     * The searchCity overload without a path argument uses this path, with keyword and lang.
     */
    String SEARCH_CITY = "search/city";
    String SEARCH_CITY_SPOT = "search/city/{cityCode}";
    /**
     * searchDest fills {code} and parses a BaseData wrapping a list of CitiesBean.
     */
    String SEARCH_DEST = "search/dest/{code}";
    /**
     * searchHot parses BaseData wrapping a plain List of String.
     */
    String SEARCH_HOT = "search/hot";
    /**
     * sendVerifyCode posts here without an Authorization header, with lang and verifyType as query
     * values.
     */
    String SEND_VERIFY_CODE = "code/verifycode";
    /**
     * uploadSpotAudioFile posts multipart parts here with the same parameter shape as
     * uploadAudioFile.
     */
    String SPOT_ADUIO_UPLOAD = "saveSpotAudio";
    String SPOT_AREA_INFO = "city/{cityCode}";
    /**
     * spotInfo GETs this path with the cache header, filling {spotCode}.
     */
    String SPOT_INFO = "spot/info/{spotCode}";
    /**
     * spotList GETs this path with the cache header. Its placeholder has the same name as the one
     * in SPOT_INFO, but the two resolve to different prefixes.
     */
    String SPOT_LIST = "spot/{spotCode}";
    /**
     * spotOrderDetail selects the order by the orderNumber query value.
     */
    String SPOT_ORDER_DETAIL = "userOrder/detail";
    /**
     * spotPrice fills {spotCode} and sends no cache header.
     */
    String SPOT_PRICE = "price/{spotCode}";
    /**
     * spotRoute fills {routeCode} and parses a SpotRecommendRoutes.
     */
    String SPOT_ROUTE = "spot/route/{routeCode}";
    String STAR_LIST = "star/list";
    String STAR_MARK = "star";
    /**
     * securityToken sends only the Authorization header, with no lang, and parses BaseData
     * wrapping an OSSBean.
     */
    String STS_SECURITYTOKEN = "sts/securityToken";
    /**
     * getSysInfoList GETs this path and parses a SystemInfoBean.
     */
    String SYS_INFO_LIST = "message/record";
    /**
     * sysVersion is a POST whose body carries the data for the version check, and it parses an
     * AppUpdateBean.
     */
    String SYS_VERSION = "sys/version";
    /**
     * thirdUserLogin posts only a body here, with no Authorization header or lang.
     */
    String THIRD_USER_LOGIN = "auth/channelLogin";
    /**
     * getTile sends the cache header plus lang and key query values.
     */
    String TILE = "map/tile";
    String TOURIST_CITY = "tourist/touristCity";
    /**
     * touristDel is a GET that passes only an id query value, with no lang.
     */
    String TOURIST_DEL = "tourist/del";
    /**
     * touristInfo sends cityCode, touristId and lang as query values.
     */
    String TOURIST_INFO = "spot/touristInfo";
    /**
     * touristOrderList GETs this path literally with status and lang.
     */
    String TOURIST_ORDERS = "info/orders";
    /**
     * touristOrderDetails GETs this path literally with orderNumber and lang.
     */
    String TOURIST_ORDERS_DETAILS = "info/orderDetails";
    /**
     * touristOrderSave posts a TouristOrderSaveBean here.
     */
    String TOURIST_ORDERS_SAVE = "order/details";
    /**
     * tourPoint fills {spotCode} and parses a TourPointBean.
     */
    String TOUR_POINT = "spot/tourPoint/{spotCode}";
    /**
     * tourSpot sends cityCode as a query value here.
     */
    String TOUR_SPOT = "tourSpot";
    /**
     * tourSpotUpdate is a GET carrying spotCode in the query string.
     */
    String TOUR_SPOT_UPDATE = "tourSpot/update";
    /**
     * translation posts an EnglishTranslationBean here and parses the same type back inside
     * BaseData, with no lang query.
     */
    String TRANSLATION = "translation";
    /**
     * addressSearch GETs this path literally with keyword, cityCode and lang.
     */
    String TRIP_ADDRESS_SEARCH = "journey/searchGooglePoint";
    String TRIP_INFO = "journey/{id}";
    /**
     * operationTrip posts only the Authorization header and a body, with no lang.
     */
    String TRIP_OPERATION = "journey/action";
    /**
     * tripUpdate posts the same NewTripStoreBean body type as tripStore and also attaches
     * CACHE_HEADERS.
     */
    String TRIP_UPDATE = "journey/update";
    /**
     * updateTouristCity posts a body here and parses HttpResultData.
     */
    String UPDATE_TOURIST_CITY = "tourist/updateTouristCity";
    /**
     * userAddBankCard posts the card data body here.
     */
    String USERADDBANKCARD = "user/add/bankCard";
    /**
     * userAccountBinding posts a body here and parses a BaseBean.
     */
    String USER_ACCOUNT_BINDING = "user/account/binding";
    /**
     * userAttest GETs this path with lang and parses a UserAttestBean.
     */
    String USER_ATTEST = "user/attest";
    /**
     * userDeleteBankCard is a POST with no body. The card id and lang go in the query string.
     */
    String USER_DELETE_BANKCARD = "user/delete/bankCard";
    /**
     * userInfo GETs this path and parses a ModelUserInfo.
     */
    String USER_INFO = "user/info";
    /**
     * userLogin, unlike the email, mobile and channel logins, also sends an Authorization header
     * and lang.
     */
    String USER_LOGIN = "auth/login";
    /**
     * userLoginByEmail posts only a body and parses a TokenBean.
     */
    String USER_LOGIN_BY_EMAIL = "auth/emailLogin";
    /**
     * userLoginByPhone posts only a body and parses a TokenBean.
     */
    String USER_LOGIN_BY_PHONE = "auth/mobileLogin";
    /**
     * orderSave posts here. The SPOT_ORDER_DETAIL and USER_ORDER_LIST paths extend this prefix.
     */
    String USER_ORDER = "userOrder";
    /**
     * userOrderList filters by the status query value.
     */
    String USER_ORDER_LIST = "userOrder/column";
    /**
     * getUserPointCommentsList pages with an int page query value and sends the cache header.
     */
    String USER_POINT_COMMENTS_LIST_WITH_PAGE = "user/point/comments";
    /**
     * userRegister (Observable) and synchronizedUserRegister (Call) post identical inputs here.
     * Only the way the caller receives the result differs.
     */
    String USER_REGISTER = "user/register";
    /**
     * userSetTradeCode sends the trade code in a POST body. userVerifyTradeCode sends it as a GET
     * query value.
     */
    String USER_SET_TRADCODE = "user/set/tradeCode";
    /**
     * resetNickName changes the name through a GET, with the new name in the userName query value.
     */
    String USER_UPDATE_NICKNAME = "reset/nickname";
    /**
     * uploadIcon posts a TourismBodyBuilder here, not multipart, and parses a TokenBean.
     */
    String USER_UPLOAD_ICON = "reset/avatar";
    /**
     * userVerifyTradeCode sends no lang, only the Authorization header and the tradeCode query
     * value.
     */
    String USER_VERIFY_TRADCODE = "user/verify/tradeCode";
    /**
     * Same value as CITY_ROUTE.
     */
    String city_route = "city/route/{routeCode}";
    /**
     * tripList GETs this path with the cache header, passing journey_list as a query value.
     */
    String trip_list = "journey/list";
    /**
     * tripStore posts a NewTripStoreBean here with CACHE_HEADERS and parses a NewTripResponseBean.
     */
    String trip_store = "journey/save";

    /**
     * 最大缓存
     */
    int CACHE_TIME = 60 * 60 * 24 * 7;
    String CACHE_HEADERS = "Cache-Control: public, max-age=" + CACHE_TIME;
    /**
     * 超时时间
     */
    int DEFAULT_TIMEOUT = 8;
    /**
     * Name prefix given to THREAD_FACTORY, which supplies threads to CACHE_THREAD_POOL. That pool
     * keeps 40 core threads and queues up to 1024 tasks. A ThreadPoolExecutor only adds threads 41
     * to 100 once that queue is full. With 100 threads busy and 1024 tasks waiting, the next
     * submit is refused by AbortPolicy with a RejectedExecutionException.
     */
    String threadPoolName = "appservice-pool-";
    final ThreadFactory THREAD_FACTORY =
            new ThreadFactoryBuilder.Builder().setThreadName(threadPoolName).build();
    /**
     * 核心线程以外的空闲线程在60秒后回收
     */
    final ExecutorService CACHE_THREAD_POOL = new ThreadPoolExecutor(40, 100, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(1024), THREAD_FACTORY, new ThreadPoolExecutor.AbortPolicy());

    /**
     * Name prefix given to PLAYER_THREAD_FACTORY, which supplies the thread for
     * playServiceThreadPool.
     */
    String PlayerThreadPoolName = "PlayService-pool-";
    final ThreadFactory PLAYER_THREAD_FACTORY =
            new ThreadFactoryBuilder.Builder().setThreadName(PlayerThreadPoolName).build();
    /**
     * A ScheduledThreadPoolExecutor with core size 1, so scheduled and submitted tasks run one at
     * a time on a single thread, and a long task delays every later one.
     */
    final ScheduledExecutorService playServiceThreadPool =
            new ScheduledThreadPoolExecutor(1, PLAYER_THREAD_FACTORY);

    //app服务地址
    String BASE_URL = CONTACT.NetWork.API_SERVER_URL;

    //获取关键词搜索的地址列表
    @GET("journey/searchGooglePoint")
    rx.Observable<TripAddressBean> addressSearch(@Header("Authorization") String Authorization,
                                                 @Query("keyword") String keyword,
                                                 @Query("cityCode") String cityCode,
                                                 @Query("lang") String lang);

    /**
     * 推广邀请
     */
    @POST("invite/flow")
    Observable<BaseData> inviteFlow(@Header("Authorization") String Authorization, @Body TourismBodyBuilder body, @Query("lang") String lang);

    /**
     * 保存日志
     */
    @POST("log/save")
    Observable<HttpResultData> saveLog(@Header("Authorization") String Authorization, @Body TourismBodyBuilder body, @Query("lang") String lang);

    //获取国家地区区域代码
    @POST("areaCode")
    Observable<BaseData<AreaCodeBean>> areaCode(@Body RequestAreaCodeBean requestAreaCode);

    //获取token服务接口
    @GET
    public Observable<ResponseBody> getAccessToken(@Url String uri);

    //按完整地址发起请求
    @GET
    public Observable<ResponseBody> getUserMsg(@Url String uri);

    //获取tile数据
    @GET("map/tile")
    @Headers(CACHE_HEADERS)
    Observable<MapTileBean> getTile(@Header("Authorization") String Authorization, @Query("lang") String lang, @Query("key") String key);

    //按完整地址和查询参数获取路径数据
    @GET
    Observable<ResponseBody> googlePath(@Url String url, @QueryMap Map<String, Object> requestBody);

    //刷新当前用户的Token
    @GET("auth/refresh")
    public Observable<TokenBean> authRefresh(@Header("Authorization") String token, @Query("key") String key, @Query("lang") String lang);

    //刷新当前用户的Token（同步调用）
    @GET("auth/refresh")
    public Call<TokenBean> authRefreshForToken(@Header("Authorization") String token, @Query("key") String key, @Query("lang") String lang);

    //上传临时位置
    @POST("auth/tempPosition")
    public Observable<BaseBean> authTempPosition(@Body TourismBodyBuilder tourismBodyBuilder);

    //根据邮箱和密码进行登陆操作
    @POST("auth/emailLogin")
    Observable<TokenBean> userLoginByEmail(@Body TourismBodyBuilder tourismBodyBuilder);

    //根据手机号和密码进行登陆操作
    @POST("auth/mobileLogin")
    Observable<TokenBean> userLoginByPhone(@Body TourismBodyBuilder tourismBodyBuilder);

    //上传当前登录信息，获取token
    @POST("auth/login")
    Observable<TokenBean> userLogin(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    //第三方登录
    @POST("auth/channelLogin")
    Observable<TokenBean> thirdUserLogin(@Body TourismBodyBuilder tourismBodyBuilder);

    //注销登录/退出登录
    @POST("logout")
    Observable<HttpResultData> logout(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    //用户注册
    @POST("user/register")
    Observable<TokenBean> userRegister(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    //用户注册（同步调用）
    @POST("user/register")
    Call<TokenBean> synchronizedUserRegister(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    //发送验证码
    @POST("code/verifycode")
    Observable<VerifyCodeBean> sendVerifyCode(@Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang, @Query("verifyType") String verifyType);

    //发送邮箱验证码
    @POST("code/email")
    Observable<EmailVerifyCodeData> codeEmail(@Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang, @Query("verifyType") String verifyType);

    //重设登录密码
    @POST("reset/password")
    Observable<HttpResultData> resetPassword(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    //用户修改昵称
    @GET("reset/nickname")
    Observable<HttpResultData> resetNickName(@Header("Authorization") String Authorization, @Query("userName") String userName, @Query("lang") String lang);

    //个人中心- 获取账户
    @GET("asset")
    Observable<AssetBean> asset(@Header("Authorization") String Authorization, @Query("lang") String lang);

    //个人中心-申请提现
    @POST("asset/cashDraws")
    Observable<AssetCashDrawsBeam> assetcashDraws(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);


    //个人中心-提现历史记录
    @GET("asset/cashDrawsList")
    Observable<CashDrawsListBean> assetCashDrawsList(@Header("Authorization") String Authorization, @Query("lang") String lang);

    //个人中心-保存新银行卡信息
    @POST("user/add/bankCard")
    Observable<UserAddBankCardBean> userAddBankCard(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    //个人中心-查询用户基本信息
    @GET("user/info")
    Observable<ModelUserInfo> userInfo(@Header("Authorization") String Authorization, @Query("lang") String lang);

    //个人中心-获取联系信息
    @GET("contact")
    rx.Observable<ContactModel> contact(@Header("Authorization") String Authorization, @Query("lang") String lang, @Query("cityCode") String cityCode);

    //用户-设置交易密码
    @POST("user/set/tradeCode")
    Observable<BaseBean> userSetTradeCode(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    //用户-验证交易密码
    @GET("user/verify/tradeCode")
    Observable<BaseBean> userVerifyTradeCode(@Header("Authorization") String Authorization, @Query("tradeCode") String tradeCode);

    //个人中心(我的)->导游身份验证->返回身份验证信息
    @GET("user/attest")
    Observable<UserAttestBean> userAttest(@Header("Authorization") String Authorization, @Query("lang") String lang);

    //个人中心(我的)->导游身份验证->提交资料
    @Multipart
    @POST("saveTourist")
    Observable<HttpResultData> uploadGuideIdentify(@Header("Authorization") String Authorization, @Part List<MultipartBody.Part> requestParams, @Query("type") String type, @Query("lang") String lang);

    //个人中心(我的)-> 提交合作伙伴申请
    @POST("partner")
    Observable<HttpResultData> postPartner(@Header("Authorization") String Authorization, @Body PartnerBodyBean partnerBodyBean, @Query("lang") String lang);

    //个人中心(我的)-> 我的订单 -> 订单列表
    @GET("userOrder/column")
    Observable<UserOrderBean> userOrderList(@Header("Authorization") String Authorization, @Query("status") String status, @Query("lang") String lang);

    //个人中心-> 我的 -> 导游行程 -> 创建新订单
    @POST(TOURIST_ORDERS_SAVE)
    Observable<HttpResultData> touristOrderSave(@Header("Authorization") String Authorization, @Body TouristOrderSaveBean touristOrderSaveBean,
                                                @Query("lang") String lang);

    //个人中心-> 我的 -> 导游行程 -> 行程列表
    @GET("info/orders")
    Observable<OrderItem> touristOrderList(@Header("Authorization") String Authorization, @Query("status") String status,
                                           @Query("lang") String lang);

    //个人中心-> 我的 -> 导游行程 -> 行程详情
    @GET("info/orderDetails")
    Observable<TouristOrderDetailsBean> touristOrderDetails(@Header("Authorization") String Authorization, @Query("orderNumber") String orderNumber,
                                                            @Query("lang") String lang);

    //个人中心-> 我的 -> 景点/路线行程 -> 行程详情
    @GET(SPOT_ORDER_DETAIL)
    Observable<SpotOrderDetailBean> spotOrderDetail(@Header("Authorization") String Authorization, @Query("orderNumber") String orderNumber, @Query("lang") String lang);

    //个人中心-》我的-》获取自己的评论列表
    @Headers(CACHE_HEADERS)
    @GET("user/point/comments")
    rx.Observable<BrivevanBean<CommentBean>> getUserPointCommentsList(@Header("Authorization") String Authorization, @Query("lang") String lang, @Query("page") int page);

    //个人中心-选择支付方式
    @POST("pay")
    Observable<PayResultBean> pay(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("payChannl") String payChannel, @Query("lang") String lang);

    //获取轮播图
    @GET(BANNER)
    Observable<BannerBean> banner(@Header("Authorization") String Authorization, @Query("lang") String lang);

    //获取目的地列表
    @Headers(CACHE_HEADERS)
    @GET("dest")
    Observable<CityLocationListBean> destList(@Header("Authorization") String Authorization, @Query("lang") String lang);

    //生成订单
    @POST("userOrder")
    rx.Observable<SaveOrderBean> orderSave(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    //上传定位，获取所在城市
    @Headers(CACHE_HEADERS)
    @POST("city/pos")
    Observable<CityBean> cityLocation(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    //上传定位坐标，获取附近城市和城市内景点
    @POST(CITY_POS)
    Observable<CityLocationBean> cityPos(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    //组合搜索(获取热门搜索)
    @GET("search/hot")
    rx.Observable<BaseData<List<String>>> searchHot(@Header("Authorization") String Authorization, @Query("lang") String lang);

    //组合搜索(获取对应城市列表数据)
    @GET("search/city/{cityCode}")
    rx.Observable<SearchCityResultBean> searchCity(@Header("Authorization") String Authorization, @Path("cityCode") String cityCode, @Query("keyword") String keyword, @Query("lang") String lang);

    //组合搜索-搜索目的地列表
    @GET("search/city")
    rx.Observable<BaseData<SearchCityBean>> searchCity(@Header("Authorization") String Authorization, @Query("keyword") String keyword, @Query("lang") String lang);

    /**
     * 按代码搜索目的地
     */
    @GET("search/dest/{code}")
    rx.Observable<BaseData<List<CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean>>> searchDest(@Header("Authorization") String Authorization, @Path("code") String code, @Query("lang") String lang);

    //来到目的地 -获取国家和国家内城市列表
    @Headers(CACHE_HEADERS)
    @GET("dest/c")
    Observable<CountryCityBean> getDestC(@Header("Authorization") String Authorization, @Query("lang") String lang);

    //来到目的地 -获取全部目的地
    @Headers(CACHE_HEADERS)
    @GET("dest/all")
    Observable<DestAllBean> getDestAll(@Header("Authorization") String Authorization, @Query("lang") String lang);

    //城市内容-动态最新消息
    @Headers(CACHE_HEADERS)
    @GET(CITY_NEWS)
    Observable<CityNewsBean> cityNews(@Header("Authorization") String Authorization, @Query("code") String code, @Query("type") String type, @Query("lang") String lang);

    //城市内容-联系介绍/当地导游介绍
    @Headers(CACHE_HEADERS)
    @GET(CITY_INTRO)
    Observable<CityNewsBean> cityIntro(@Header("Authorization") String Authorization, @Query("code") String code, @Query("lang") String lang);

    //城市内容-城市的基本信息和所有景点信息
    @GET(CITY_INFO)
    Observable<CityClassBean> cityInfo(@Header("Authorization") String Authorization, @Path("cityCode") String cityCode, @Query("lang") String lang);

    //城市路线详情
    @GET(CITY_ROUTE)
    Observable<NewTripResponseBean> cityRoute(@Header("Authorization") String Authorization, @Path("routeCode") String routeCode, @Query("lang") String lang);

    //城市路线详情（使用缓存）
    @Headers(CACHE_HEADERS)
    @GET(CITY_ROUTE)
    Observable<NewTripResponseBean> getCityRoute(@Header("Authorization") String Authorization, @Path("routeCode") String routeCode, @Query("lang") String lang);

    //OSS用的安全令牌,获取阿里云oss权限
    @GET(STS_SECURITYTOKEN)
    rx.Observable<BaseData<OSSBean>> securityToken(@Header("Authorization") String Authorization);

    //查询城市内的景区
    @GET("city/{cityCode}")
    @Headers(CACHE_HEADERS)
    Observable<CityClassBean> spotAreaInfo(@Header("Authorization") String Authorization, @Path("cityCode") String cityCode, @Query("lang") String lang);

    /**
     * 获取推荐路线
     *
     * @param Authorization 请求头
     * @param cityCode      是城市code
     * @param lang          语言
     **/
    @GET("city/{cityCode}")
    @Headers(CACHE_HEADERS)
    Observable<RouteRecommendedBean> recommendRoutes(@Header("Authorization") String Authorization, @Path("cityCode") String cityCode, @Query("lang") String lang);


    /**
     * 获取推荐路线的详情
     *
     * @param Authorization 请求头
     * @param routeCode     路线Code
     * @param lang          语言
     **/
    @GET(CITY_ROUTE)
    @Headers(CACHE_HEADERS)
    Observable<RecommendDetailsBean> recommendRoutesDetails(@Header("Authorization") String Authorization, @Path("routeCode") String routeCode, @Query("lang") String lang);


    /**
     * 景点详情的景点路线推荐
     *
     * @param Authorization 请求头
     * @param routeCode     路线Code
     * @param lang          语言
     **/
    @GET(SPOT_ROUTE)
    @Headers(CACHE_HEADERS)
    Observable<SpotRecommendRoutes> spotRoute(@Header("Authorization") String Authorization, @Path("routeCode") String routeCode, @Query("lang") String lang);

    /**
     * 景点详情
     *
     * @param Authorization 请求头
     * @param spotCode      景点 Code
     * @param lang          语言
     **/
    @GET(SPOT_LIST)
    @Headers(CACHE_HEADERS)
    Observable<SpotListBean> spotList(@Header("Authorization") String Authorization, @Path("spotCode") String spotCode, @Query("lang") String lang);


    /**
     * 景点详情-》景点简介
     **/
    @GET(SPOT_INFO)
    @Headers(CACHE_HEADERS)
    Observable<SpotInfoBean> spotInfo(@Header("Authorization") String Authorization, @Path("spotCode") String spotCode, @Query("lang") String lang);

    /**
     * 景点-价格
     */
    @GET(SPOT_PRICE)
    Observable<ModelSpotPrice> spotPrice(@Header("Authorization") String Authorization, @Path("spotCode") String spotCode, @Query("lang") String lang);

    /**
     * 景点内的讲解点
     *
     * @param Authorization
     * @param spotCode
     */
    @GET(TOUR_POINT)
    Observable<TourPointBean> tourPoint(@Header("Authorization") String Authorization, @Path("spotCode") String spotCode, @Query("lang") String lang);

    /**
     * 获取城市内的导览景点
     */
    @GET(TOUR_SPOT)
    Observable<TourSpotBean> tourSpot(@Header("Authorization") String Authorization, @Query("cityCode") String cityCode, @Query("lang") String lang);

    /**
     * 景区-》导览-》修改导览人数
     *
     * @param spotCode 景点ID
     */
    @GET(TOUR_SPOT_UPDATE)
    Observable<BaseBean> tourSpotUpdate(@Header("Authorization") String Authorization, @Query("spotCode") String spotCode, @Query("lang") String lang);

    /**
     * 音频讲解点
     */
    @GET(POINT_AUDIO)
    Observable<GuidePointAudioBean> pointAudio(@Header("Authorization") String uuid, @Path("pointCode") String num, @Query("spotId") String spotId, @Query("type") String type, @Query("lang") String lang);

    /**
     * 录制音频，上传服务器
     */
    @Multipart
    @POST(AUDIO_UPLOAD)
    Observable<HttpResultData> uploadAudioFile(@Header("Authorization") String Authorization, @Part List<MultipartBody.Part> requestParams, @Query("lang") String lang, @Query("type") String type);

    /**
     * 景区地点音频文件上传
     */
    @Multipart
    @POST(SPOT_ADUIO_UPLOAD)
    Observable<HttpResultData> uploadSpotAudioFile(@Header("Authorization") String Authorization, @Part List<MultipartBody.Part> requestParams, @Query("lang") String lang, @Query("type") String type);

    /**
     * 更新用户头像
     */
    @POST(USER_UPLOAD_ICON)
    Observable<TokenBean> uploadIcon(@Header("Authorization") String Authorization, @Body TourismBodyBuilder requestBody, @Query("lang") String lang);

    /**
     * 保存行程
     */
    @Headers(CACHE_HEADERS)
    @POST(trip_store)
    Observable<NewTripResponseBean> tripStore(@Header("Authorization") String Authorization,
                                              @Body NewTripStoreBean newTripStoreBean,
                                              @Query("lang") String lang
    );


    /**
     * 添加行程前，请求接口检查地址是否存在
     */
    @POST("journey/checkAddress")
    Observable<JourneyCheckAddressBean> journeyCheckAddress(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);


    /**
     * 行程更新
     */
    @POST(TRIP_UPDATE)
    @Headers(CACHE_HEADERS)
    Observable<NewTripResponseBean> tripUpdate(@Header("Authorization") String Authorization,
                                               @Body NewTripStoreBean newTripStoreBean,
                                               @Query("lang") String lang
    );

    /**
     * 行程列表
     *
     * @param lang         语言
     * @param journey_list 列表参数
     */
    @GET(trip_list)
    @Headers(CACHE_HEADERS)
    Observable<TripListBean> tripList(@Header("Authorization") String Authorization,
                                      @Query("lang") String lang,
                                      @Query("journey_list") String journey_list
    );

    /**
     * 行程操作，开始 暂停 结束
     */
    @POST(TRIP_OPERATION)
    Observable<TripOperationBean> operationTrip(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder);

    /**
     * 删除行程
     */
    @DELETE(DELETE_TRIP)
    rx.Observable<BaseProtocol> deleteTrip(@Header("Authorization") String Authorization, @Path(value = "id") String id);


    /**
     * 获取行程信息
     *
     * @param id   行程id
     * @param lang
     */
    @GET(TRIP_INFO)
    @Headers(CACHE_HEADERS)
    Observable<NewTripResponseBean> getTripInfo(@Header("Authorization") String Authorization, @Path("id") String id, @Query("lang") String lang);

    /**
     * 收藏列表
     *
     * @param city 城市code
     * @param spot 景点code
     */
    @Headers(CACHE_HEADERS)
    @GET(STAR_LIST)
    Observable<LoveBean> starList(@Header("Authorization") String Authorization, @Query("city") String city, @Query("spot") String spot, @Query("lang") String lang);

    /**
     * 下载统计
     */
    @GET(COUNT_DOWNLOAD)
    rx.Observable<BaseProtocol> countDownLoad(@Header("Authorization") String Authorization, @Query("city") String city, @Query("spot") String spot, @Query("lang") String lang);

    /**
     * 导游列表
     */
    @GET(GUIDER_LIST)
    rx.Observable<GuiderListBean> guiderList(@Header("Authorization") String Authorization, @Query("cityCode") String cityCode, @Query("lang") String lang);

    /**
     * 导游详情
     */
    @GET(GUIDER_DETAILS)
    rx.Observable<GuiderDetailsBean> guideDetails(@Header("Authorization") String Authorization, @Query("touristId") String touristId, @Query("lang") String lang);

    /**
     * 车型列表
     */
    @GET(CAR_LIST)
    rx.Observable<CarTypeBean> carList(@Header("Authorization") String Authorization, @Query("cityCode") String cityCode, @Query("lang") String lang);

    /**
     * 删除导游
     */
    @GET(TOURIST_DEL)
    rx.Observable<BaseBean> touristDel(@Header("Authorization") String Authorization, @Query("id") String id);

    /**
     * 导游城市列表
     */
    @GET(TOURIST_CITY)
    rx.Observable<TouristCityBean> touristCity(@Header("Authorization") String Authorization, @Query("lang") String lang);

    /**
     * 导游导览界面的地点列表
     */
    @GET(TOURIST_INFO)
    rx.Observable<TouristCitySpotBean> touristInfo(@Header("Authorization") String Authorization, @Query("cityCode") String cityCode, @Query("touristId") String touristId, @Query("lang") String lang);

    /**
     * 更新导游城市信息
     */
    @POST(UPDATE_TOURIST_CITY)
    rx.Observable<HttpResultData> updateTouristCity(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    /**
     * 创建导游城市
     */
    @POST(CREATE_TOURIST_CITY)
    rx.Observable<HttpResultData> createTouristCity(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    /**
     * 绑定账户
     */
    @POST(USER_ACCOUNT_BINDING)
    Observable<BaseBean> userAccountBinding(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    /**
     * 删除银行卡
     */
    @POST(USER_DELETE_BANKCARD)
    Observable<BaseBean> userDeleteBankCard(@Header("Authorization") String Authorization, @Query("id") String id, @Query("lang") String lang);


    //检查App版本
    @POST(SYS_VERSION)
    Observable<AppUpdateBean> sysVersion(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);


    /**
     * 客户端翻译，根据客户端传递单词，返回其语言的翻译数据
     */
    @POST(TRANSLATION)
    Observable<BaseData<EnglishTranslationBean>> translation(@Header("Authorization") String Authorization, @Body EnglishTranslationBean englishTranslationBean);

    /**
     * 查询当前用户收藏了什么景点
     */
    @GET(CHECK_LOVE)
    Observable<LoveBean> checkLove(@Header("Authorization") String Authorization, @Query("city") String city, @Query("spot") String spot);


    /**
     * 点赞
     *
     * @param Authorization 登录才能点赞
     */
    @POST(CLICK_LOVE)
    Observable<BaseProtocol> clickLove(@Header("Authorization") String Authorization,
                                       @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);


    /**
     * 收藏
     *
     * @param Authorization 登录才能收藏
     */
    @POST(STAR_MARK)
    rx.Observable<HttpResultData> starMark(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);


    /**
     * 获取讲解点评论列表
     */
    @GET("point/comments/list/{pointCode}/{page}/{type}")
    @Headers(CACHE_HEADERS)
    rx.Observable<BrivevanBean<CommentData>> getPointCommentsList(@Header("Authorization") String Authorization, @Path("pointCode") String pointCode, @Path("page") int page, @Path("type") String type, @Query("lang") String lang);

    /**
     * 获取热门讲解点列表
     */
    @GET("point/hotlist")
    rx.Observable<BaseData<PointHotlistBean>> pointHotlist(@Header("Authorization") String Authorization,
                                                           @Query("lang") String lang, @Query("currentPage") int currentPage);

    /**
     * 评论景点
     */
    @Headers(CACHE_HEADERS)
    @POST("point/comments")
    rx.Observable<BrivevanBean> postComments(@Header("Authorization") String Authorization,
                                           @Body TourismBodyBuilder tourismBodyBuilder,
                                           @Query("lang") String lang);

    /**
     * 获取专家对应景点下的点位信息
     */
    @GET(EXPERT_POINTS)
    rx.Observable<BaseData<ExpertPointsBean>> expertPoints(@Header("Authorization") String Authorization,
                                                           @Query("expertId") String expertId, @Query("spotCode")
                                                                   String spotCode, @Query("lang") String lang);

    /**
     * 获取某个专家名下的景点列表
     */
    @GET(EXPERT_SPOTS)
    rx.Observable<BaseData<ExpertSpotsBean>> expertSpots(@Header("Authorization") String Authorization,
                                                         @Query("expertId") String expertId,
                                                         @Query("lang") String lang);

    /**
     * 专家列表
     */
    @GET(EXPERT)
    rx.Observable<BaseData<List<ExpertBean>>> expert(@Header("Authorization") String Authorization,
                                                     @Query("lang") String lang);

    /**
     * 系统信息 表
     */
    @GET(SYS_INFO_LIST)
    rx.Observable<SystemInfoBean> getSysInfoList(@Header("Authorization") String Authorization, @Query("lang") String lang);

    /**
     * 公告列表
     */
    @GET(NOTEICE_LIST)
    rx.Observable<NoticeBean> getNoticeList(@Header("Authorization") String Authorization, @Query("lang") String lang);

    /**
     * 根据ID得到公告详情
     */
    @GET(NOTICE_DETAILS)
    rx.Observable<NoticeDetailsBean> getNoticeDetails(@Header("Authorization") String Authorization, @Path("id") String id, @Query("lang") String lang);

    /**
     * 公告标注已读
     */
    @POST(NOTICE_READED)
    rx.Observable<HttpResultData> noticeReaded(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    /**
     * 获取公告未读数
     */
    @GET(NOTICE_COUNT)
    rx.Observable<NoticeCountBean> getNoticeCount(@Header("Authorization") String Authorization, @Query("lang") String lang);

    /**
     * 系统信息处理
     */
    @POST(MSG_RECORD)
    rx.Observable<HttpResultData> msgRecord(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

    /**
     * 清空系统信息和公告信息
     */
    @POST(MSG_DEL)
    rx.Observable<HttpResultData> msgDel(@Header("Authorization") String Authorization, @Query("type") String type, @Query("lang") String lang);

    /**
     * 邮件订阅
     */
    @POST(SAVE_EMAIL)
    rx.Observable<SaveEmailBean> saveEmail(@Header("Authorization") String Authorization, @Body TourismBodyBuilder tourismBodyBuilder, @Query("lang") String lang);

}
