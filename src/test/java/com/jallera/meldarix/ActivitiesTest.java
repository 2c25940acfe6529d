/*
 * Opens every activity the manifest declares under Robolectric, each from the Intent its callers
 * would build, and gathers every throwable into one failing assertion. The static block fills
 * EXTRAS with alternating key and value pairs for each activity, decoding bean extras from JSON
 * with Gson. The test looks each activity up by simple name, copies its pairs into the Intent
 * through put, then drives the lifecycle from create to destroy. The server must be started at
 * class level before the test runs, and a user is signed in before the loop. A failing activity is
 * recorded and the loop moves on, so one run reports all of them.
 */
package com.jallera.meldarix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.jallera.meldarix.ui.activitys.LockScreenActivity;
import com.jallera.meldarix.ui.activitys.login.LoginTest;
import com.jallera.meldarix.ui.bean.CityBean;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.ui.bean.ExpertBean;
import com.jallera.meldarix.ui.bean.ExpertPointsBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.TourPointBean;
import com.jallera.meldarix.ui.bean.TourSpotBean;
import com.jallera.meldarix.ui.bean.TripBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meldarix.route.TripAddressBean;
import meldarix.user.ModelUserInfo;
import pay.guide.model.GuiderListBean;
import pay.guide.model.TouristOrderSaveBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** [start] 4: every activity of the manifest opens from the Intent its callers build, without an exception. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /** Extras by activity (simple name) as its callers put them (key, value, ...); codes from the server seed. */
    private static final Map<String, Object[]> EXTRAS = new HashMap<>();

    static {
        // Each bean here is parsed once, and the same instance goes into every activity's extras
        // that uses it; the JSON relies on Gson accepting unquoted names and single-quoted
        // strings.
        Serializable tourSpot = bean(TourSpotBean.DataBean.class, "{spotCode:'1001',lclName:'外滩',destCode:'SHA',status:'1'}");
        // A one-day trip with one spot; it serves as TripResponseBean for the trip screens and as
        // data for DetailsOnLineActivity.
        Serializable trip = bean(NewTripResponseBean.class, "{code:'00',data:{id:1,title:'上海',status:'0',cityCode:'SHA',cityCover:'img/city-sha.jpg',days:1,"
                + "dailies:[{day:1}],spots:[{id:1,name:'外滩',day:1,sequence:1,spotCode:1001,lat:31.24,lng:121.49,spotCover:'img/spot-1001.jpg',spotCoverThumb:'img/spot-1001.jpg'}],points:[]}}");
        Serializable spotList = bean(SpotListBean.class, "{code:'00',data:{spot:{code:'1001',name:'外滩',cover:'img/spot-1001.jpg'},points:[{code:10011,name:'和平饭店',cover:'img/point-10011.jpg',coverThumb:'img/point-10011.jpg'}],groups:[],routes:[],mapLevels:[],touristSpotList:[],"
                + "resource:{id:'1001',type:'zip',path:'pkg/1001.zip'}}}");
        Serializable cityClass = bean(CityClassBean.class, "{code:'00',data:{code:'SHA',name:'上海',cover:'img/city-sha.jpg',spots:[{code:1001,name:'外滩',cover:'img/spot-1001.jpg',coverThumb:'img/spot-1001.jpg',count:3}],routes:[]}}");
        Serializable address = bean(TripAddressBean.DataBean.class, "{setOffName:'上海',setOffLat:'31.23',setOffLng:'121.47'}");
        Serializable cities = bean(CityLocationListBean.class, "{code:'00',data:{list:[{name:'亚洲',countries:[{code:'CN',name:'中国',cover:'img/country-cn.png',cities:[{code:'SHA',name:'上海',cover:'img/city-sha.jpg'}]}]}]}}");
        Serializable expertPoint = bean(ExpertPointsBean.ExpertPoints.class, "{pointId:'80001',pointCode:'10011',pointImagePath:'img/point-10011.jpg',pointVideoPath:'video/e1-10011.mp4',spotCode:'1001',expertId:'E1'}");
        // Date keys shared by several trip screens; plus puts them ahead of each screen's own
        // pairs.
        Object[] dates = {"days", 1, "year", 2026, "month", 12, "day", 16};
        // Pairs must alternate key then value; an odd count makes the loop read extras[i + 1] past
        // the end, which throws outside the try and stops the whole test.
        on("SpotsUploadActivity", "cityCode", "SHA", "CITY_CHOOSE", "上海");
        on("UserSpotsUploadActivity", "cityCode", "SHA", "details", tourSpot);
        on("UserPointsUploadEditActivity", "cityCode", "SHA", "details", tourSpot, "spot_bean", tourSpot);
        on("UserSpotRecordingActivity", "cityCode", "SHA", "details", tourSpot, "spot_bean", tourSpot, "price", "1", "spot_content", "外滩", "spot_cover_image_path", "");
        // For the two screens below, spot_bean carries this point instead of the spot bean.
        Serializable point = bean(TourPointBean.DataBean.NoUploadListBean.class, "{code:'10011',name:'和平饭店',id:'1',innerStatus:'1'}");
        on("UserSpotsUploadEditActivity", "cityCode", "SHA", "details", tourSpot, "spot_bean", point);
        on("UserRecordingActivity", "cityCode", "SHA", "details", tourSpot, "spot_bean", point, "spot_content", "和平饭店", "spot_cover_image_path", "");
        on("CityPartnerActivity", "url", "https://service.example/winter", "title", "冬季上海");
        on("HomeH5Activity", "url", "https://service.example/winter", "title", "冬季上海");
        on("NoticeDetailsActivity", "extra_notice_id", 1L);
        on("AudioGuideActivity", "code", "SHA", "name", "上海");
        on("BindOnAccountActivity", "type", 1);
        on("CityChooseActivity", "source", "homeFragment");
        on("SearchActivity", "source", "homeFragment");
        on("CityChooseThreeActivity", "CountriesBean", bean(CityLocationListBean.DataBean.ListBean.CountriesBean.class,
                "{code:'CN',name:'中国',cover:'img/country-cn.png',cities:[{code:'SHA',name:'上海',cover:'img/city-sha.jpg'}]}"), "position", 0, "source", "");
        on("CityChooseTwoActivity", "CityLocationListBean", cities, "position", 0);
        on("CitySearchActivity", "CityLocationListBean", cities);
        on("CityNewsActivity", "type", 1, "city", "上海");
        on("DetailsOnLineActivity", "code", "1001", "data", trip, "position", 0);
        on("ExpertPresentationActivity", "dxpertId", "80001", "spotCode", "1001");
        on("ExpertsHomePageActivity", "expertPoints", expertPoint, "dxpertId", "E1");
        // put sends an ArrayList as a parcelable list only when its first element is Parcelable;
        // otherwise the whole list goes as one Serializable.
        on("ExpertsRecommendActivity", "experts", new ArrayList<>(Arrays.asList(bean(ExpertBean.class, "{expertId:'E1',name:'陈教授',avatarPath:'img/expert-1.jpg',tagList:[]}"))));
        on("VideoPlayingActivity", "expertPoints", expertPoint);
        on("HomeActivity", "TURN_OF_SERVICE", 0);
        on("IsclaimerActivity", "type", 1);
        on("ItineraryActivity", plus(dates, "TripResponseBean", trip, "address", "上海", "hasRunning", false));
        on("AddresslessRouteActivity", plus(dates, "TripResponseBean", trip, "address", "上海"));
        on("TestOneActivity", plus(dates, "TripResponseBean", trip));
        on("TripDetailNewActivity", plus(dates, "TripResponseBean", trip));
        on("TripDetailNewRecommendedActivity", "TripResponseBean", trip);
        on("TripDetailViewActivity", "TripResponseBean", trip, "hasRunning", false);
        on("TripDetailActivity", "TripResponseBean", trip);
        on("SelectTheScenicSpotActivity", plus(dates, "CityClassBean", cityClass, "address", "上海", "dataBean", address, "type", 1));
        // selectSpotBeans is empty, so put skips the parcelable-list branch and passes it as a
        // Serializable.
        on("TripCustomRoutesActivity", "index", 0, "nowDay", 1, "CityClassBean", cityClass, "dataBean", address, "type", 2, "id", 1, "days", 1,
                "tripBean", bean(TripBean.class, "{day:1,newSpotBeanList:[]}"), "selectSpotBeans", new ArrayList<>());
        // The map reaches put as a HashMap and goes through its Serializable branch.
        on("MyTripCustomRoutesActivity", "index", 0, "nowDay", 1, "cityClassBeanMap", new HashMap<>(Collections.singletonMap(1, cityClass)),
                "CityClassBean", cityClass, "dataBean", address, "type", 2, "id", 1, "days", 1);
        on("SearchAddressActivity", "cityCode", "SHA");
        on("MainMapSearchActivity", "CitiesBean", bean(CountryCityBean.DataBean.CitiesBean.class, "{code:'SHA',name:'上海',lat:31.23,lon:121.47}"));
        on("MainResultSearchActivity", "search_txt", "外滩");
        on("OfficialExplanationActivity", "SpotList", spotList, "code", "1001", "type", "1", "position", 0, "spot_type", "1");
        on("OrderDetailActivity", "cityCode", "SHA", "touristId", "1", "spotCode", "1001");
        on("PayOrderActivity", "orderNumber", "1", "price", "10.00");
        on("PayResultActivity", "result", false, "orderNumber", "1", "price", "10.00", "payType", 2);
        on("Play2_Activity", "code", "10011", "spot_type", "1", "spotCode", "1001", "SpotListBean", spotList);
        on("SpotActivity", "code", "1001");
        on("SpotActivity1", "code", "1001");
        on("SpotInfoActivity", "code", "10011");
        on("SpotMapActivity", "code", "1001");
        on("SpotMoreActivity", "SpotListBean", spotList);
        on("SpotSearchActivity", "SpotListBean", spotList, "code", "1001");
        on("TheBalanceOfWithdrawalActivity", "balance", "0", "modeluserinfo", bean(ModelUserInfo.class, "{}"));
        on("TourGuideDetailActivity", "TOURIST_SPOT", bean(SpotListBean.DataBean.TouristSpotListBean.class,
                "{id:'71',spotCode:'1001',userId:'1',touristName:'王导游',price:10}"), "cityCode", "SHA");
        on("UserRegisterForPhoneActivity", "openId", "wx-open-1", "nickName", "微信用户");
        on("VerifyCodeActivity", "type", "mobile", "number", "13800000009", "areaCode", "86");
        on("MapActivity", "spotsBeanList", new ArrayList<>(Arrays.asList(bean(CityBean.DataBean.SpotsBean.class,
                "{code:'H1',name:'外滩游客中心',latitude:31.238,longitude:121.488}"))));
        on("UserEmailRegisterActivity", "email", "user@service.example");
        on("UserForgetPasswordActivity", "email", "user@service.example");
        on("UserModifyNickNameActivity", "userName", "游客");
        on("CarChooseActivity", "city_code", "SHA");
        on("GuideChooseActivity", "city_code", "SHA");
        on("GuiderDetailsActivity", "guider_details_bean", bean(GuiderListBean.DataBean.TouristListBean.class,
                "{id:1,name:'王导游',mobile:'13800000001',address:'上海',price:300,status:'1',imagePath:['img/guide-1.jpg']}"));
        on("OrderDetailsActivity", "order_number", "1");
        on("NewVersionOrderDetailsActivity", "order_number", "1");
        Serializable order = bean(TouristOrderSaveBean.class, "{cityCode:'SHA',adult:'1'}");
        on("OrderConfirmActivity", "saveRecord", order);
        on("OrderPayWaysActivity", "saveRecord", order);
        on("WXPayEntryActivity", "wxapi_stand_in_type", 5, "wxapi_stand_in_err_code", -2);
    }

    /**
     * Runs once before Robolectric builds any activity; Host.server also sets the system property
     * the app reads for its server URL.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void everyActivityOpensFromItsIntent() throws Exception {
        // Clears the state an earlier test's app left behind and binds the app's services before
        // the start and sign-in below need them.
        Host.services();
        LoginTest.home(); // the app's start underneath (location fix, guest session, services)
        LoginTest.login("13800000009"); // callers open most screens only for a signed-in user
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // The launcher activity is opened with this Intent so it carries the MAIN action and
        // launcher category.
        Intent launcher = pm.getLaunchIntentForPackage(app.getPackageName());
        List<String> failed = new ArrayList<>();
        // GET_ACTIVITIES lists the manifest's activities; Class.forName runs outside the try, so a
        // listed class that can't load fails the whole test at once.
        for (ActivityInfo info : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            if (type == LockScreenActivity.class) { // its caller opens it only while a point plays: PlayTest
                continue;
            }
            Intent intent = info.name.equals(launcher.getComponent().getClassName()) ? launcher : new Intent(app, type);
            // An activity with no entry opens from a bare explicit Intent; the lookup is by simple
            // name, so two activities that share one would also share the entry.
            Object[] extras = EXTRAS.getOrDefault(type.getSimpleName(), new Object[0]);
            for (int i = 0; i < extras.length; i += 2) {
                put(intent, (String) extras[i], extras[i + 1]);
            }
            // Building only creates the controller; none of the activity's code runs until create.
            ActivityController<? extends Activity> activity = Robolectric.buildActivity(type, intent);
            try {
                // For example, a screen whose onCreate calls finish because an extra is missing is
                // destroyed here and counts as opening without error.
                if (activity.create().get().isFinishing()) { // as the platform does, a screen that finishes in onCreate goes no further
                    activity.destroy();
                    continue;
                }
                // postCreate(null) passes no saved state, as on a first launch.
                activity.start().postCreate(null).resume().visible();
                // Five rounds of idle with a 40 ms sleep, about 200 ms, let background responses
                // post to the main looper and be handled while the screen is resumed.
                for (int i = 0; i < 5; i++) { // the local server's first answers
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(40);
                }
                // A last drain handles what arrived during the final sleep, before pause.
                shadowOf(Looper.getMainLooper()).idle();
                activity.pause().stop().destroy();
            } catch (Throwable t) {
                // The simple name and the throwable go into the final message; the loop then goes
                // on to the next activity.
                failed.add(type.getSimpleName() + ": " + t);
                t.printStackTrace();
                // Errors from this cleanup are swallowed so they don't replace the failure already
                // recorded.
                try { // a screen left half-open would fail the next one's layout pass
                    activity.get().getWindowManager().removeViewImmediate(activity.get().getWindow().getDecorView());
                } catch (Throwable ignored) {
                }
            }
        }
        // An empty list passes; otherwise the message puts the count first, then one line per
        // failing activity.
        assertTrue(failed.size() + " activities threw:\n" + String.join("\n", failed), failed.isEmpty());
    }

    /**
     * A later call for the same name replaces the earlier pairs.
     */
    private static void on(String activity, Object... extras) {
        EXTRAS.put(activity, extras);
    }

    /**
     * Copies first, then appends more; for example, 8 date entries plus 6 more give a 14-element
     * array with the dates first.
     */
    private static Object[] plus(Object[] first, Object... more) {
        Object[] all = Arrays.copyOf(first, first.length + more.length);
        System.arraycopy(more, 0, all, first.length, more.length);
        return all;
    }

    /**
     * Gson fills fields that match the JSON keys and skips keys with no field, so a bean gets only
     * the values written here.
     */
    private static <T> T bean(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Picks the putExtra overload from the value's runtime type; unboxing sends Integer, Long and
     * Boolean to the primitive overloads that getIntExtra, getLongExtra and getBooleanExtra read.
     */
    @SuppressWarnings("unchecked")
    private static void put(Intent intent, String key, Object value) {
        if (value instanceof Integer) {
            intent.putExtra(key, (int) (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (long) (Long) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (boolean) (Boolean) value);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof ArrayList && !((ArrayList<?>) value).isEmpty() && ((ArrayList<?>) value).get(0) instanceof Parcelable) {
            intent.putParcelableArrayListExtra(key, (ArrayList<Parcelable>) value);
        } else {
            // Everything else, including beans, maps and empty lists, must be Serializable, or the
            // cast throws outside the try and ends the test.
            intent.putExtra(key, (Serializable) value);
        }
    }
}
