/*
 * A pager page for the guide's order list that works like OrderListFragment but fills a
 * GuiderOrderAdapter. It also translates the tab index it receives into a request status.
 * newInstance stores the category, and each time the page becomes visible the mapped status is
 * sent to the presenter. The presenter's success callback refills the shared orders list. Error,
 * empty data or an unsupported status show the empty placeholder. The ButterKnife binding made in
 * initView is released in onDestroyView.
 */
package pay.guide.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.UserOrderBean;
import com.jallera.meldarix.ui.fragments.BaseFragment;
import com.jallera.meldarix.utils.ListUtils;
import com.jallera.meldarix.utils.WrapContentLinearLayoutManager;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;

import play.guide.adapter.GuiderOrderAdapter;

public class OrderListFragment1 extends BaseFragment implements TourView {
	Unbinder unbinder;
	@BindView(R.id.recycle)
	RecyclerView recycle;
	RecyclerView recyclerView;
	GuiderOrderAdapter adapter;
	TourismBodyBuilder bodyBuilder;


	public static OrderListFragment1 newInstance(String type, String categoryName) {
		OrderListFragment1 fragment = new OrderListFragment1();
		Bundle bundle = new Bundle();
		bundle.putString(CATEGORY_NAME_KEY, categoryName);
		bundle.putString("list_type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	public static final String MUSIC_LIST_KEY = "music_list";
	public static final String CATEGORY_NAME_KEY = "category_name";

	String TAG = "OrderListFragment";

	public String category = "";
	/**
	 * The GuiderOrderAdapter holds this same list, so updates must clear and refill it rather than
	 * replace it.
	 */
	public ArrayList<UserOrderBean.DataBean> orders = new ArrayList<>();

	@Override
	public void success(Object result) {
		UserOrderBean res = (UserOrderBean) result;
		final UserOrderBean orderItem = res;
		showOrders(orderItem);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_audio_bg_music, container,
				false);
	}

	@Override
	public void initView(View view) {
		unbinder = ButterKnife.bind(this, view);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	@Override
	public void initData() {
		Log.i(TAG, "initData: " + category);
		recyclerView = viewBinder.findView(R.id.recycle);
		recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		adapter = new GuiderOrderAdapter(orders);
		recyclerView.setAdapter(adapter);
		String listType = getArguments().getString("list_type");

		// Only clicks on child views inside a row open a detail screen.
		adapter
				.setOnItemChildClickListener((adapter, view, position) -> {
					onItemChildClick(adapter, view, position);
				});
	}


	/**
	 * Type "1" opens OrderDetailsActivity and type "2" opens NewVersionOrderDetailsActivity, each
	 * with the order number under "order_number"; other types do nothing.
	 */
	private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		if (orders.get(position) == null) return;
		if (orders.get(position).getOrderType().equals("1")) {
			Bundle bundle = new Bundle();
			bundle.putString("order_number", orders.get(position).getOrderNumber());
			RxActivityTool.skipActivity(OrderListFragment1.this.getActivity(), OrderDetailsActivity.class, bundle);
		} else if (orders.get(position).getOrderType().equals("2")) {
			Bundle bundle = new Bundle();
			bundle.putString("order_number", orders.get(position).getOrderNumber());
			RxActivityTool.skipActivity(OrderListFragment1.this.getActivity(), NewVersionOrderDetailsActivity.class, bundle);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			category = getArguments().getString(CATEGORY_NAME_KEY);
			assert category != null;
			// Tab index to status mapping: "2" becomes "1", "1" becomes "0", and "0" stays "0", so
			// the first two tabs both request status "0". Any other value passes through unchanged
			// and ends in the empty state.
			if (category.equals("2")) {
				category = "1";
			} else if (category.equals("1")) {
				category = "0";
			}
			loadOrders(category);
		}
	}

	private void loadOrders(String status) {
		// The presenter is created on first use; only statuses "0" and "1" reach it.
		if (presenter == null) presenter = ServiceRegistry.getProxyPresentClient().getProxy();
		if (status.equals("0") || status.equals("1")) {
			bodyBuilder = new TourismBodyBuilder.Builder().setStatus(status).create();
			presenter.userOrderList(bodyBuilder, this);
		} else {
			showEmptyState();
		}
	}

	/**
	 * Skipped while there is no view. The list turns INVISIBLE behind the placeholder, and
	 * exceptions are printed, not rethrown.
	 */
	public void showEmptyState() {
		try {
			View view = getView();
			if (view != null) {
				view.findViewById(R.id.rl_empty).setVisibility(View.VISIBLE);
				view.findViewById(R.id.recycle).setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showOrders(UserOrderBean orderItem) {
		Logger.d("orderItem = %s ", orderItem);
		// Non-empty data replaces all rows and shows the list. Empty data keeps the old rows but
		// covers them with the empty state.
		if (ListUtils.isNotEmpty(orderItem.getData())) {
			Logger.d("init data.....");
			orders.clear();
			orders.addAll(orderItem.getData());
			adapter.notifyDataSetChanged();
			View view = getView();
			if (view != null) {
				view.findViewById(R.id.rl_empty).setVisibility(View.GONE);
				view.findViewById(R.id.recycle).setVisibility(View.VISIBLE);
			}
		} else {
			showEmptyState();
		}
	}

	@Override
	public void error(String errorMsg) {
		Logger.d("orderItem errorMsg = %s ", errorMsg);
		showEmptyState();
	}

}
