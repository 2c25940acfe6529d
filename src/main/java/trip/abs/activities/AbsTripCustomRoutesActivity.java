/*
 * Holds the shared state for building a custom trip route: the city's spots, their grouping by
 * tag, and trip parameters read from the launching Intent. readIntentParams loads the
 * CityClassBean from the Intent, falling back to GlobVars. It counts already-checked spots, reads
 * the date and position extras with defaults, and then calls initSpots. initSpots copies each spot
 * into allSpots and groups the copies in tagSpotsMap keyed by tag name. countCheckedSpots later
 * rebuilds checkedSpots from allSpots, and saving or updating a trip is handed straight to
 * cronPresenter.
 */
package trip.abs.activities;

import android.os.Bundle;

import com.logging.printer.LogPrinter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.NewTripStoreBean;
import com.jallera.meldarix.ui.bean.TagsBean;
import com.jallera.meldarix.ui.bean.TripBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.ListUtils;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.LoggerExceptionUtil;

import meldarix.route.TripAddressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public abstract class AbsTripCustomRoutesActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_route_new;
    }
    /**
     * These are filled by readIntentParams from Intent extras, each with its own default when
     * absent.
     */
    public int day, year, month, days, index, id;
    public int nowDay; /*目前是第几日*/
    public int counter = 0;
    public int totalSpots = 0;
    /**
     * This is counted once, from the city bean's own spot list; countCheckedSpots returns its
     * count without changing this field.
     */
    protected int checkedCount = 0;//已经选择的个数
    public Bundle extras;
    public String TAG = "TripCustomRoutesActivity";
    public TripAddressBean.DataBean addressBean;
    public List<String> tagNames = new ArrayList<>();
    public Map<String, String> tagNameMap = new HashMap<>();
    public Map<String, ArrayList<CityClassBean.DataBean.SpotsBean>> tagSpotsMap = new HashMap<>();//标签，该标签下的spots
    public List<NewSpotBean> spotList = new ArrayList<>();
    public ArrayList<CityClassBean.DataBean.SpotsBean> allSpots = new ArrayList<>();//所有景点
    public List<CityClassBean.DataBean.SpotsBean> checkedSpots = new ArrayList<>();//已选景点集合
    public TripBean tripBean;
    public CityClassBean cityClassBean;
    public NewTripResponseBean tripResponse;
    public int[] selectedIndexes;
    public String address;
    public LoadingDialog loadingDialog;
    public int type;
    public List<Integer> selectedIds;
    public int dayCount;

    public void saveTrip(NewTripStoreBean newTripStoreBean, APPView.Trip_Save trip_save) {
        cronPresenter.tripStore(newTripStoreBean, trip_save);
    }

    public void updateTrip(NewTripStoreBean newTripStoreBean, APPView.TRIP_UPDATE trip_update) {
        cronPresenter.tripUpdate(newTripStoreBean, trip_update);
    }

    public String getSpotChoiceTitle() {
        return getString(R.string.choice_scenic_spot);
    }

    public void readIntentParams() {
        // The getIntent() null checks choose the defaults; cityClassBean can still be null here if
        // neither the Intent nor GlobVars provides one.
        cityClassBean = getIntent() == null ? null : (CityClassBean) getIntent().getSerializableExtra("CityClassBean");
        if (null == cityClassBean)
            cityClassBean = GlobVars.newInstance().getCityClassBean();
      if (null != cityClassBean && null != cityClassBean.getData() && cityClassBean.getData().getSpots() != null) {
          for (CityClassBean.DataBean.SpotsBean spot : cityClassBean.getData().getSpots()) {
              if (spot.isCheck()) checkedCount++;
          }
      }
        // extras is never null afterwards; a missing bundle becomes an empty Bundle.
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        tripBean = getIntent() == null ? null : (TripBean) getIntent().getSerializableExtra("tripBean");
        addressBean = getIntent() == null ? null : (TripAddressBean.DataBean) getIntent().getSerializableExtra("dataBean");
        // Defaults are days 1 and nowDay 1, with year, month and day 0 when the extra is missing.
        days = getIntent() == null ? 1 : getIntent().getIntExtra("days", 1);
        year = getIntent() == null ? 0 : getIntent().getIntExtra("year", 0);
        month = getIntent() == null ? 0 : getIntent().getIntExtra("month", 0);
        day = getIntent() == null ? 0 : getIntent().getIntExtra("day", 0);
        address = getIntent() == null ? null : getIntent().getStringExtra("address");
        type = getIntent() == null ? 0 : getIntent().getIntExtra("type", 0);
        nowDay = getIntent() == null ? 1 : getIntent().getIntExtra("nowDay", 1);
        index = getIntent() == null ? 1 : getIntent().getIntExtra("index", 0);
        id = getIntent() == null ? 0 : getIntent().getIntExtra("id", 0);
        // initSpots reads cityClassBean, so it must come after the assignment above. allSpots and
        // tagSpotsMap are not cleared first, so a second call would append the spots again.
        initSpots();
    }

    public void logTagSpots() {
        for (String key : tagSpotsMap.keySet()) {
            LogPrinter.debug("tagSpotsMap.key = %s,tagSpotsMap.value = %s", key, tagSpotsMap.get(key));
            for (CityClassBean.DataBean.SpotsBean spotsBean : tagSpotsMap.get(key)) {
                LogPrinter.debug("spotsBean.name = %s", spotsBean.getName());
            }
        }
    }

    public interface OnTagChosenListener {
        void onTagChosen(String tempTagStr, CityClassBean.DataBean.SpotsBean spotsBean);
    }

    /**
     * checkedSpots is cleared and refilled in allSpots order. For example, with five spots of
     * which the second and fourth are checked, it returns 2 and checkedSpots holds those two.
     */
    public int countCheckedSpots() {
        checkedSpots.clear();
        int count = 0;
        for (int index = 0; index < allSpots.size(); index++) {
            CityClassBean.DataBean.SpotsBean spotsBean = allSpots.get(index);
            if (spotsBean.isCheck()) {
                count++;
                /*保存 选中的 景点*/
                checkedSpots.add(spotsBean);
            }
        }
        return count;
    }

    /**
     * Prepends an "all" tag with id "-1" to each original spot's tag list, which modifies the city
     * bean's spot objects, and stores those objects in allSpots. Every spot therefore also lands
     * in the "-1" group.
     */
    private void initTagSpots() {
        if (null != cityClassBean && null != cityClassBean.getData() && ListUtils.isNotEmpty(cityClassBean.getData().getSpots()))
            for (CityClassBean.DataBean.SpotsBean spotsBean : cityClassBean.getData().getSpots()) {
                List<TagsBean> tagsBeans = new ArrayList<>();
                TagsBean batBean = new TagsBean();
                batBean.setId("-1");
                batBean.setName(getString(R.string.all));
                tagsBeans.add(batBean);
                tagsBeans.addAll(spotsBean.getTags());
                spotsBean.setTags(tagsBeans);
                allSpots.add(spotsBean);
            }
        // Observable.from with no scheduler emits synchronously, so grouping finishes before
        // totalSpots is set. An exception in grouping goes to pringExceptionInfo instead of
        // propagating.
        Observable.from(allSpots)
                .subscribe(spotsBean -> groupByTagId(spotsBean),
                        LoggerExceptionUtil::pringExceptionInfo);

        totalSpots = allSpots.size();
    }

    private void groupByTagId(CityClassBean.DataBean.SpotsBean spotsBean) {
        // One clone per spot is added to every one of its tag groups. Its tagId is overwritten on
        // each pass, so it ends as the last tag's id: with tags "-1" and "3", both lists hold it
        // with tagId "3".
        CityClassBean.DataBean.SpotsBean temp = spotsBean.clone();
        /*循环标签*/
        for (TagsBean tagsBean : temp.getTags()) {
            LogPrinter.debug("tagsBean.id = %s,tagsBean.name = %s", tagsBean.getId(), tagsBean.getName());
            // The name is recorded before the null check, so a tag with a null id still puts a
            // null key into tagNameMap but joins no group.
            tagNameMap.put(tagsBean.getId(), tagsBean.getName());
            if (null == tagsBean.getId()) continue;
            if (null != tagSpotsMap.get(tagsBean.getId())) {
                ArrayList<CityClassBean.DataBean.SpotsBean> tempSpotList = tagSpotsMap.get(tagsBean.getId());
                temp.tagId = tagsBean.getId();
                tempSpotList.add(temp);
            } else {
                ArrayList<CityClassBean.DataBean.SpotsBean> tempSpotList = new ArrayList<>();
                temp.tagId = tagsBean.getId();
                tempSpotList.add(temp);
                tagSpotsMap.put(tagsBean.getId(), tempSpotList);
            }
        }
    }


    private void initSpots() {
        if (null != cityClassBean && null != cityClassBean.getData() && ListUtils.isNotEmpty(cityClassBean.getData().getSpots()))
            for (CityClassBean.DataBean.SpotsBean spotsBean : cityClassBean.getData().getSpots()) {
                // Each spot from the city bean is cloned before being stored in allSpots; the
                // grouping below works on these clones.
                CityClassBean.DataBean.SpotsBean temp = spotsBean.clone();
                allSpots.add(temp);
            }
        Observable.from(allSpots)
                .subscribe(spotsBean -> groupByTagName(spotsBean),
                        LoggerExceptionUtil::pringExceptionInfo);

        totalSpots = allSpots.size();
    }

    /**
     * Unlike groupByTagId, this adds the allSpots entry itself, and tagNameMap maps each name to
     * itself. With tags "Park" then "Museum", the same spot sits in both lists and its tagId ends
     * as "Museum".
     */
    private void groupByTagName(CityClassBean.DataBean.SpotsBean spotsBean) {
        /*循环标签*/
        for (TagsBean tagsBean : spotsBean.getTags()) {
            LogPrinter.debug("tagsBean.id = %s,tagsBean.name = %s", tagsBean.getId(), tagsBean.getName());
            tagNameMap.put(tagsBean.getName(), tagsBean.getName());

            // The first spot carrying a name creates that name's list; later spots with the same
            // name are appended to it in allSpots order.
            if (null != tagSpotsMap.get(tagsBean.getName())) {
                ArrayList<CityClassBean.DataBean.SpotsBean> tempSpotList = tagSpotsMap.get(tagsBean.getName());
                spotsBean.tagId = tagsBean.getName();
                tempSpotList.add(spotsBean);
            } else {
                ArrayList<CityClassBean.DataBean.SpotsBean> tempSpotList = new ArrayList<>();
                spotsBean.tagId = tagsBean.getName();
                tempSpotList.add(spotsBean);
                tagSpotsMap.put(tagsBean.getName(), tempSpotList);
            }
        }

    }

}
