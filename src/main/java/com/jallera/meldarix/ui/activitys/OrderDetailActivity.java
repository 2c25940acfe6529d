/*
 * Shows an order screen for the given touristId and cityCode, where the user picks a spot, sees a
 * running price and sends an order before moving on to payment. initData reads the city, tourist
 * and optional spot codes from the intent. It then asks cronPresenter for the spot list, fills
 * spotList, which backs the adapter, and preselects the spot passed in. Row taps and the
 * select-all box update the isSelect flags, selectedCount, totalPrice and the two price labels
 * through selectSpot, clearSelection and setAllSelected. The pay button builds a city order or a
 * spot order from that state, a successful save opens PayOrderActivity, and either of two bus
 * events closes the screen.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.SpotOrderAdapter;
import com.jallera.meldarix.ui.bean.SaveOrderBean;
import com.jallera.meldarix.ui.bean.TouristCitySpotBean;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxImageTool;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class OrderDetailActivity extends AbsOrderDetailActivity implements View.OnClickListener
{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private RecyclerView recyclerView;
    private Button payButton;
    private CheckBox selectAllBox;
    private TextView totalPriceView;
    private TextView payPriceView;

    /**
     * Rows shown by SpotOrderAdapter. Each bean's isSelect flag is the selection state from which
     * the count and the total are derived.
     */
    private List<TouristCitySpotBean.DataBean.TouristCitySpotListBean> spotList = new ArrayList<>();

    /**
     * Sum of the prices of the selected rows, kept in step by the selection methods and copied
     * into payPrice when paying.
     */
    private BigDecimal totalPrice = new BigDecimal("0");
    /**
     * Number of rows whose isSelect is true. It is compared with spotList.size() to decide whether
     * the select-all box should be checked.
     */
    private int selectedCount = 0;
    private BigDecimal payPrice = new BigDecimal("0");
    private BigDecimal discountRate = new BigDecimal("0.8");

    private boolean allSelected;
    /**
     * Set by a row tap and emptied when nothing is left selected. onClick places a spot order only
     * if this is non-empty and no city price applies.
     */
    private String selectedSpotCode; // 选中的景点


    private TouristCitySpotBean touristSpotBean;

    @Override
    public void initView() {
        super.initView();
        ((TextView)viewHolderBuilder.getView(R.id.tv_title)).setText(getString(R.string.title_order_details));
        recyclerView = (RecyclerView)viewHolderBuilder.getView(R.id.recycle);

        selectAllBox = (CheckBox)viewHolderBuilder.getView(R.id.cb_select_all);
        totalPriceView = (TextView)viewHolderBuilder.getView(R.id.tv_total_price);
        payPriceView = (TextView)viewHolderBuilder.getView(R.id.tv_pay_price);

        payButton = (Button)viewHolderBuilder.getView(R.id.btn_to_pay);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // size is used as the height of the divider drawn between rows.
        int size = RxImageTool.b(10.0F);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .setColor(ContextCompat.getColor(this, R.color.white))
                .setHeight(size).build());
        // The adapter is given spotList itself, which is empty until the tourist info arrives; it
        // is then filled and refreshed with notifyDataSetChanged.
        adapter = new SpotOrderAdapter(spotList);
        recyclerView.setAdapter(adapter);

        // Both labels start at zero. Later updates use formatPrice with "CNY" appended without a
        // space.
        payPriceView.setText("0.00 CNY");
        totalPriceView.setText("0.00 CNY");

    }

    /**
     * Filled from the intent and from the tourist info reply. cityPrice stays null until a reply
     * names a tourist, and a non-null value other than "0" makes the pay button order the city
     * instead of a spot.
     */
    private String cityCode;
    private String touristId;
    private String cityPrice;
    private String spotCode;
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the list stays empty.
        if (bundle != null) {
            cityCode = bundle.getString("cityCode");
            touristId = bundle.getString("touristId");
            spotCode = bundle.getString("spotCode");

            TourismBodyBuilder bodyBuilder = TourismBodyBuilder.newBuilder()
                    .setCityCode(cityCode)
                    .setTouristId(touristId)
                    .create();

            cronPresenter.touristInfo(bodyBuilder, new TourView() {
                @Override
                public void success(Object o) {
                    showTouristInfo((TouristCitySpotBean)o);
                }

                public void showTouristInfo(TouristCitySpotBean bean) {
                    try {
                        // A reply without a tourist keeps cityPrice null, which later sends
                        // payment down the spot branch.
                        if (bean.getData().getTourist() != null) {
                            viewHolderBuilder.setText(R.id.tv_tour_guide_name,
                                    bean.getData().getTourist().getTouristName());
                            cityPrice = bean.getData().getTourist().getCityPrice();
                        }
                        List<TouristCitySpotBean.DataBean.TouristCitySpotListBean> touristCitySpotList = bean.getData()
                                .getTouristCitySpotList();
                        spotList.addAll(touristCitySpotList);

                        // 预选传入的景点，并滚动到它的位置
                        int position = 0;
                        // Only the first row whose code matches spotCode is preselected.
                        // selectSpot with recursion false clears all other rows first, so that row
                        // becomes the single selection and its price becomes the total.
                        if (!TextUtils.isEmpty(spotCode)) {
                            for (int i = 0; i < touristCitySpotList.size(); i++) {
                                if (touristCitySpotList.get(i).getSpotCode().equals(spotCode)) {
                                    selectSpot(i, false);
                                    position = i;
                                    break;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Row 0 is already at the top, so scrolling is skipped for it.
                        if (position > 0) {
                            recyclerView.smoothScrollToPosition(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String errorCode) {
                    Log.i(TAG, "error: " + errorCode);
                }
            });
        }
    }

    /**
     * Renders a price with two decimals. The "#.00" pattern omits the integer digit below one, so
     * 0.5 gives ".50" and the middle branch prefixes "0" to make "0.50". Zero is returned as
     * "0.00" directly because the pattern would give ".00". A value such as 25 gives "25.00".
     */
    public String formatPrice(BigDecimal price) {

        DecimalFormat df =new DecimalFormat("#.00");


        if (price.compareTo(BigDecimal.ZERO) == 0) {
            return "0.00";
        } else if (price.compareTo(BigDecimal.ZERO) > 0 && price.compareTo(new BigDecimal(1)) < 0) {
           return  "0" + df.format(price);
        }
        return df.format(price);
    }




    /**
     * Marks every row selected or unselected for the select-all box and recomputes totalPrice from
     * scratch. Selecting sums every row's price, so rows at 30 and 50 show 80.00CNY on both
     * labels, and selectedSpotCode keeps its value. Deselecting empties selectedSpotCode and
     * leaves the total at 0.00. With an empty list nothing is reset, and the labels just show the
     * current total.
     */
    private void setAllSelected(boolean isSelected) {
        if (spotList != null && !spotList.isEmpty()) {
            totalPrice = new BigDecimal("0.00");
            for (int i=0; i<spotList.size(); i++) {
                TouristCitySpotBean.DataBean.TouristCitySpotListBean spotBean = spotList.get(i);
                if (isSelected) {
                    BigDecimal price = new BigDecimal(spotBean.getPrice());
                    totalPrice = totalPrice.add(price);
                    spotBean.setSelect(true);
                    selectedCount = spotList.size();
                    allSelected = true;
                    LogUtils.show(TAG, "全选");

                } else {
                    spotBean.setSelect(false);
                    selectedSpotCode = "";
                    selectedCount = 0;
                    allSelected = false;
                    LogUtils.show(TAG, "全不选");
                }
            }
        }

        String price = formatPrice(totalPrice) + "CNY";
        payPriceView.setText(price);
        totalPriceView.setText(price);
    }


    /**
     * Resets every row and the counters to nothing selected. The caller is left to handle
     * selectedSpotCode, the select-all box and the labels.
     */
    private void clearSelection() {
        if (spotList ==  null || spotList.isEmpty()) {
            return;
        }

        for (int i=0; i<spotList.size(); i++) {
            TouristCitySpotBean.DataBean.TouristCitySpotListBean spotBean = spotList.get(i);
            if (spotBean.isSelect) {
                spotBean.setSelect(false);
            }

        }

        selectedCount = 0;
        allSelected = false;
        totalPrice = new BigDecimal("0.00");

        LogUtils.show(TAG, "重置");
    }

    /**
     * Applies a row tap. With recursion false, which both calls here pass, the row's code is
     * recorded, the select-all box is unchecked and all rows are cleared, so the toggle below
     * always selects. For example, tapping the 50 row among rows at 30 and 50 leaves only that row
     * selected, with count 1 and total 50. With recursion true the row is toggled on top of the
     * existing selection.
     */
    private void selectSpot(int position, boolean recursion) {
        if (spotList ==  null || spotList.isEmpty()) {
            return;
        }

        if (!recursion) {
            // 重置为未选择状态
            selectedSpotCode = spotList.get(position).getSpotCode();
            // setChecked does not fire the box's OnClickListener, so this does not re-enter
            // setAllSelected.
            selectAllBox.setChecked(false);
            clearSelection();
        }


        TouristCitySpotBean.DataBean.TouristCitySpotListBean spotBean = spotList.get(position);
        if (spotBean.isSelect) {
            spotBean.setSelect(false);
            totalPrice = totalPrice.subtract(new BigDecimal(spotBean.getPrice()));
            selectedCount--;
        } else {
            spotBean.setSelect(true);
            totalPrice = totalPrice.add(new BigDecimal(spotBean.getPrice()));
            selectedCount++;
        }


        // When the selection covers every row, as with a single-spot list, the select-all box is
        // checked to match. When it drops to none, the recorded spot code is emptied.
        if (selectedCount == spotList.size()) {
            allSelected = true;
            selectAllBox.setChecked(allSelected);

        } else if (selectedCount == 0) {
            selectedSpotCode = "";

            allSelected = false;
            selectAllBox.setChecked(allSelected);
        } else {
            String price = formatPrice(totalPrice) + "CNY";
            payPriceView.setText(price);
            totalPriceView.setText(price);
        }

        // The labels are refreshed from the updated total in every case.
        String price = formatPrice(totalPrice) + "CNY";
        payPriceView.setText(price);
        totalPriceView.setText(price);

    }






    /**
     * adapter and selectAllBox are set in initView, so this must run after it.
     */
    @Override
    public void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(this::onBackClick);
        selectAllBox.setOnClickListener(this::onSelectAllClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        payButton.setOnClickListener(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * A CompoundButton has already toggled its checked state when its click listener runs, so
     * isChecked gives the new state.
     */
    private void onSelectAllClick(View view) {
        setAllSelected(selectAllBox.isChecked());
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter here is the one passed by the click callback. The full refresh redraws every
     * row, including those whose flag clearSelection reset.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectSpot(position, false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Order type codes sent in the request body: one for the city and one for a single spot.
     */
    private String TOURISM_TYPE_CITY = "C";
    private String TOURISM_TYPE_SPOT = "S";

    private TourismBodyBuilder orderBuilder;
    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.btn_to_pay) {
            payPrice = totalPrice; // 确认购买后，则是购买的价格

            // 如果是导游
            if (cityPrice != null && !cityPrice.equals("0")) {
                // The price sent in both branches is the summed selection in payPrice, written as
                // BigDecimal.toString text.
                showLoadingDialog();

                orderBuilder = TourismBodyBuilder.newBuilder()
                        .setTouristId(touristId)
                        .setType(TOURISM_TYPE_CITY)
                        .setDestCode(cityCode)
                        .setPrice(payPrice+"")
                        .setPlatform("android")
                        .create();
            } else if (!TextUtils.isEmpty(selectedSpotCode)) { // 如果选择景点
                showLoadingDialog();
                orderBuilder = TourismBodyBuilder.newBuilder()
                        .setTouristId(touristId)
                        .setType(TOURISM_TYPE_SPOT)
                        .setDestCode(cityCode)
                        .setSpotCode(selectedSpotCode)
                        .setPrice(payPrice+"")
                        .setPlatform("android")
                        .create();
            } else {
                // With no city price and no chosen spot, nothing is sent and no dialog is shown.
                return;
            }

            // Both callbacks dismiss the loading dialog shown above.
            cronPresenter.orderSave(orderBuilder, new TourView() {

                @Override
                public void success(Object o) {
                    showSaveResult((SaveOrderBean)o);
                }

                public void showSaveResult(SaveOrderBean bean) {
                    Log.i(TAG, "success: " + bean.getCode());
                    // Only code "00" counts as a saved order. Its price and order number are
                    // handed to PayOrderActivity, and any other code just closes the dialog.
                    if (bean.getCode().equals("00")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("price", bean.getData().getPrice());
                        bundle.putString("orderNumber", bean.getData().getOrderNumber());
                        RxActivityTool.skipActivity(OrderDetailActivity.this, PayOrderActivity.class,
                                bundle);
                    }

                    dialogDismiss();
                }

                @Override
                public void error(String errorCode) {
                    dialogDismiss();
                }
            });
        }
    }




    /**
     * Closes the screen when a "payResult" event is posted on the bus, delivered on the main
     * thread; the payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "payResult")
    public void tourGuideService(String response) {
        finish();
    }


    /**
     * Does the same for an "Alipay" event.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "Alipay")
    public void payResult(String response) {
        finish();
    }



}
