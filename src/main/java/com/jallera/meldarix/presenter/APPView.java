/*
 * Groups the callback contracts that views implement to receive request results, one nested
 * interface per request kind. A success method receives the parsed response bean. Failure arrives
 * either through error(ErrorModel), which the interfaces extending ERROR inherit, or through an
 * interface's own method that takes a message string. USER_VIEW is an empty root, so anything
 * implementing ERROR or a contract built on it is also a USER_VIEW. TourGuider<T> at the end is
 * the generic form of the same success-or-message pair.
 */
package com.jallera.meldarix.presenter;

import com.jallera.meldarix.ui.bean.AppUpdateBean;
import com.jallera.meldarix.ui.bean.BaseProtocol;
import com.jallera.meldarix.ui.bean.CityBean;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.CityNewsBean;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.ui.bean.DestAllBean;
import com.jallera.meldarix.ui.bean.EmailVerifyCodeData;
import com.jallera.meldarix.ui.bean.GuidePointAudioBean;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.ui.bean.BrivevanBean;
import com.jallera.meldarix.ui.bean.LoveBean;
import com.jallera.meldarix.ui.bean.MapTileBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.RecommendDetailsBean;
import com.jallera.meldarix.ui.bean.RouteRecommendedBean;
import com.jallera.meldarix.ui.bean.SaveEmailBean;
import com.jallera.meldarix.ui.bean.SearchCityResultBean;
import com.jallera.meldarix.ui.bean.SpotInfoBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.SpotRecommendRoutes;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.ui.bean.TourPointBean;
import com.jallera.meldarix.ui.bean.TripListBean;
import com.jallera.meldarix.ui.bean.TripOperationBean;

import meldarix.comment.CommentBean;
import meldarix.comment.CommentData;
import meldarix.route.TripAddressBean;
import meldarix.user.ModelUserInfo;

/**
 * 功能描述：APP 中所有 View 接口管理
 */
public interface APPView {
    /**
     * USER 用户
     */
    interface USER_VIEW {
    }

    /**
     * ERROR 错误接口
     */
    interface ERROR extends USER_VIEW {
        /**
         * A view that implements several ERROR-based contracts ends up with this one error method
         * for all of them, because Java merges identical inherited signatures. The requestTag in
         * ErrorModel is the field available to tell the failing requests apart.
         */
        void error(ErrorModel error);
    }

    /**
     * USER_LOGIN 登录
     */
    interface USER_LOGIN extends ERROR {
        /**
         * Receives the TokenBean from login. USER_REGISTER, AUTH_REFRESH and UPLOAD_ICON deliver
         * the same bean type.
         */
        void showUserLogin(TokenBean tokenBean);
    }

    /**
     * USER_REGISTER 注册
     */
    interface USER_REGISTER extends ERROR {
        void showRegister(TokenBean tokenBean);
    }

    /**
     * AUTH_REFRESH 刷新 Token
     */
    interface AUTH_REFRESH extends ERROR {
        void showAuthRefresh(TokenBean tokenBean);
    }

    /**
     * RESET_PWD 重置密码
     */
    interface RESET_PWD extends ERROR {
        /**
         * The success result is a plain HttpResultData despite the parameter name. Failures still
         * go to the inherited error(ErrorModel).
         */
        void showResetPassword(HttpResultData errorModel);
    }

    /**
     * LOGOUT 退出登录
     */
    interface LOGOUT extends ERROR {
        void showLogout(HttpResultData errorModel);
    }

    /**
     * CODE_EMAIL 验证邮箱验证码
     */
    interface CODE_EMAIL extends ERROR {
        void showEmailVerifyCode(EmailVerifyCodeData data);
    }

    interface USER_INFO extends ERROR {
        /**
         * Delivers ModelUserInfo, a type from the meldarix.user package rather than ui.bean.
         */
        void showUserInfo(ModelUserInfo modelUserInfo);
    }

    interface SEARCH_CITY extends ERROR {
        //查询城市
        void showSearchCity(SearchCityResultBean searchCityResultBean);
    }

    /**
     * Delivers an AppUpdateBean. Like the other ERROR-based contracts, it has no failure method of
     * its own.
     */
    interface APP_UPDATE extends ERROR {
        //查询版本
        void showUpdateInfo(AppUpdateBean appUpdateBean);
    }

    /**
     * CITY_INFO does not extend ERROR, so its implementers receive no ErrorModel. A failure
     * reaches them only as the message string given to errorCityInfo.
     */
    interface CITY_INFO {
        //查询城市详细信息
        void showCityInfo(CityClassBean cityClassBean);

        void errorCityInfo(String message);
    }

    interface CITY_LOCATION {
        //城市的坐标系统
        void showCityLocation(CityLocationBean listBean);

        void errorCityLocation(String message);

        /**
         * A third outcome besides success and error, so implementers of CITY_LOCATION must handle
         * three callbacks, not two.
         */
        void showNoData();
    }

    interface CITY_DEST {
        //城市目的地列表
        void showCityDest(CityLocationListBean spotlist);

        void erroeCityDest(String message);
    }

    interface Spot_List {
        //景点列表
        void showSpotList(SpotListBean spotlist);

        void errorSpotList(String message);
    }

    interface Love_List {
        //输入景点返回喜爱度和用户信息
        void showLoveList(LoveBean loveBean);

        void erroeLoveList(String message);
    }

    interface Click_Love {
        //点击喜爱
        void showClickLove(BaseProtocol tripIdBean);

        /**
         * This failure callback takes an ErrorModel even though Click_Love does not extend ERROR.
         * Success delivers a BaseProtocol, the same type Trip_delete receives.
         */
        void erroeClickLove(ErrorModel errorModel);
    }

    /**
     * NewTripResponseBean is also the result type of Trip_Save, Trip_info and TRIP_UPDATE.
     */
    interface City_Route {
        //获取城市下对应景点的旅游路线
        void showCityRoute(NewTripResponseBean cityRouteBean);

        void erroeCityRoute(String message);
    }

    interface Trip_Save {
        //保存用户的自定义路线
        void showTripRespon(NewTripResponseBean tripResponBean);

        void errorTripRespon(String message);
    }

    interface Trip_List {
        //获取用户的自定义路线列表
        void showTripList(TripListBean tripListBean);

        void errorTripList(String message);
    }

    interface Trip_delete {
        //删除
        void showTripDelete(BaseProtocol tripIdBean);

        void errorTripDelete(String message);
    }

    interface Trip_info {
        //获取用户的自定义路线
        void showTripInfo(NewTripResponseBean bean);

        void errorTripInfo(String message);
    }

    interface Trip_Operation {
        //路线操作
        void showTripOperation(TripOperationBean tripResponBean);

        void errorTripOperation(String message);
    }

    interface Spot_Route {
        //获取景点下对应的旅游路线
        void showSpotRoute(SpotRecommendRoutes spotRecommendRoutesBean);

        void errorSpotRoute(String message);
    }

    interface SPOT_INFO {
        //获取景点详细信息
        void showSpotInfo(SpotInfoBean spotInfoBean);

        void errorSpotInfo(String message);
    }

    interface Dest_All {
        //获取全球城市地址信息
        void showDestAll(DestAllBean bean);

        void errorDestAll(String message);
    }

    interface Dest_C {
        //获取所在国家城市的地址信息
        void showDestC(CountryCityBean cityBean);

        void errorDestC(String message);
    }

    interface Map_Tile {
        //获取所在位置地图信息
        void showTile(MapTileBean mapTileBean);

        void errorTile(String message);
    }

    interface POST_COMMENT {
        //景点评论
        void showPostCommentResult(BrivevanBean objectBean);

        void errorPostComment(String message);
    }

    /**
     * BrivevanBean is generic. POST_COMMENT takes it raw, this list is typed with CommentData, and
     * USER_SPOT_COMMENT_LIST uses CommentBean from meldarix.comment.
     */
    interface SPOT_COMMENT_LIST {
        //获取景点评论列表
        void showCommentList(BrivevanBean<CommentData> convertBean);

        void errorCommentList(String message);
    }

    interface USER_SPOT_COMMENT_LIST {
        //获取我的评论列表
        void showUserCommentList(BrivevanBean<CommentBean> convertBean);

        void errorUserCommentList(String message);
    }

    /**
     * Extends ERROR and also declares errorUploadIcon, so implementers carry two failure methods:
     * one with an ErrorModel and one with a message. UPDATE_NICKNAME has the same pair.
     */
    interface UPLOAD_ICON extends ERROR {
        //上传头像
        void uploadIcon(TokenBean tokenBean);

        void errorUploadIcon(String message);
    }

    interface UPDATE_NICKNAME extends ERROR {
        //修改个人信息
        void updateNickName(HttpResultData errorModel);

        void errorUpdateNickName(String message);
    }

    interface CITY_NEW_LOCATION {
        //获取城市新的地址
        void cityNewLocation(CityBean cityBean);

        void errorCityNewLocation(String message);
    }

    interface SERACH_ADDRESS {
        //搜索地址
        void addressResult(TripAddressBean tripAddressBean);

        void errorAddresss(String message);
    }

    interface TRIP_UPDATE {
        //修改自定义路线
        void tripUpdate(NewTripResponseBean tripUpdateBean);

        void errorTripUpdate(String message);
    }

    interface ROUTE_RECOMMENDED {
        //推荐路线
        void recommendsRoutes(RouteRecommendedBean routeRecommended);

        void errorRoutes(String message);
    }

    interface ROUTE_RECOMMENDED_DETAILS {

        //推荐路线详情
        void recommendsRoutesDetails(RecommendDetailsBean recommendDetailsBean);

        void errorRoutesDetails(String message);
    }


    interface CITY_NEWS{
        //城市动态
        void cityNews(CityNewsBean cityNewsBean);

        void errorCityNews(String message);
    }

    interface SAVE_EMAIL{
        //保存邮箱
        void saveEmail(SaveEmailBean saveEmailBean);

        void errorSaveEmail(String message);
    }


    /**
     * Reuses CityNewsBean, the same bean CITY_NEWS delivers.
     */
    interface CITY_INTRO{
        //城市介绍
        void cityIntro(CityNewsBean cityNewsBean);

        void errorCityIntro(String message);

    }

    /**
     * AUDIO_UPLOAD and GUIDE_IDENTIFY both report success as a bare HttpResultData, with no
     * dedicated bean.
     */
    interface AUDIO_UPLOAD{
        //音频文件上传
        void audioUpload(HttpResultData uploadData);

        void errorUpload(String message);

    }

    interface GUIDE_IDENTIFY{
        //游导身份认证
        void guideIdentify(HttpResultData data);

        void errorIdentity(String message);

    }

    interface TOUR_POINT{
        //获取景点点位
        void showTourPoint(TourPointBean tourPointBean);

        void errorTourPoint(String message);
    }

    interface POINT_AUDIO{
        //指定景点的音频列表
        void pointAudio(GuidePointAudioBean audioBean);

        void errorPointAudio(String message);
    }

    /**
     * Generic callback pair: success receives a value of the type argument, and error receives a
     * String, although its parameter is named errorModel.
     */
    interface TourGuider<T>{
        void success(T t);
        void error(String errorModel);
    }

}
