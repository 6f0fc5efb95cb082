/*
 * Lists the current user's vehicles in a pull-to-refresh list and opens the management screen for
 * a tapped vehicle. onViewCreated sets up the list, adapter and load-more proxy without loading
 * anything. onResume calls refreshing() on the proxy, which calls back onRefresh, which fetches
 * the user's vehicles through TGVehicleCache and replaces the adapter data. Load-more ends at once
 * without a fetch, so the list is a single page that reloads on every resume.
 */
package com.zalriria.lyx.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zalriria.lyx.R;
import com.zalriria.lyx.activity.VehicleManageInfoActivity;
import com.zalriria.lyx.cache.TGVehicleCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGVehicle;
import com.zalriria.lyx.model.type.PollingStatus;
import com.zalriria.lyx.ui.view.AbsEmptyViewAdapter;
import com.zalriria.lyx.ui.view.DefineRefreshViewLoadMoreProxy;
import com.zalriria.lyx.ui.view.IndicatorTextView;
import com.zalriria.lyx.utils.ContextUtil;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class VehicleListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        DefineRefreshViewLoadMoreProxy.OnLoadDataActionListener {

    private static final int GET_COUNT = 5;
    private PullToRefreshListView mQueryVehicleList;
    private DefineRefreshViewLoadMoreProxy mLoadMoreProxy;
    private QueryVehicleAdapter mAdapter;
    private List<TGVehicle> arryVehicleList;
    private boolean isFirstLanch = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return inflater.inflate(R.layout.fragment_list_vehicle, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts empty until the first vehicle callback replaces it.
        arryVehicleList = new ArrayList<TGVehicle>();
        mQueryVehicleList = (PullToRefreshListView) findViewById(R.id.query_vehicle_list);

        mQueryVehicleList.getRefreshableView().setDividerHeight(0);
        mQueryVehicleList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new QueryVehicleAdapter(mActivity, R.layout.item_list_vehicle);
        mQueryVehicleList.setAdapter(mAdapter);

        mLoadMoreProxy = new DefineRefreshViewLoadMoreProxy(mQueryVehicleList);
        mLoadMoreProxy.setOnLoadDataActionListener(this);
        // Only clicks are handled; this list has no long-press action.
        mQueryVehicleList.getRefreshableView().setOnItemClickListener(new AbsEmptyViewAdapter.OnItemClickListenerWrapper(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while the proxy reports a load in progress, and header views are
        // subtracted to get the adapter index, with one header, position 2 is item 1.
        if (mLoadMoreProxy.isPullingDownMode() == PollingStatus.stop) {
            int headerViewCount = mQueryVehicleList.getRefreshableView().getHeaderViewsCount();
            if (position >= headerViewCount) {
                int pos = position - headerViewCount;
                if (mAdapter.getItem(pos) != null) {
                    // The vehicle's IMEI is the only value passed, under the key "device.imei", to
                    // VehicleManageInfoActivity.
                    Bundle args = new Bundle(1);
                    String imei = mAdapter.getItem(pos).getImei();
                    args.putString("device.imei", imei);
                    ContextUtil.startActivity(getActivity(), VehicleManageInfoActivity.class, args);
                } else {
                    TGAppHelper.showShortToast("正在刷新...");
                }
            }
        }
    }

    @Override
    public void onRefresh(int page) {
        // Refresh always reads through queryFromDB whether online or not; the page number is
        // unused.
        queryFromDB();
    }

    @Override
    public void onLoadMore(int page) {
        // There are no further pages, so the proxy's load-more is ended straight away.
        mLoadMoreProxy.loadDataActionComplete(true);
    }

    /**
     * Returns the proxy created in onViewCreated; it is null until the view has been created.
     */
    public DefineRefreshViewLoadMoreProxy getVideoRefreshViewLoadMoreProxy() {
        return mLoadMoreProxy;
    }

    private void queryFromDB() {
        showLoadingDialog();
        // The response code is not checked: the returned list replaces the adapter data, and the
        // proxy and dialog are released in the same callback.
        TGVehicleCache.shareInstance.userVehicle(TGGlobal.userId(), new TGResponseHandler<List<TGVehicle>>() {
            @Override
            public void onComplete(int code, String msg, List<TGVehicle> data) {
                arryVehicleList = data;
                mAdapter.update(arryVehicleList);
                mLoadMoreProxy.loadDataActionComplete(true);
                dismissLoadingDialog();
            }
        });
    }

    class QueryVehicleAdapter extends AbsEmptyViewAdapter<TGVehicle> {

        public QueryVehicleAdapter(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        @Override
        protected void bindData(int pos, final TGVehicle itemData) {
            IndicatorTextView vehicleNoTxt = (IndicatorTextView) getViewFromHolder(R.id.vehicle_no_indicator_txt);
            IndicatorTextView brandText = (IndicatorTextView) getViewFromHolder(R.id.vehicle_brand_indicator_txt);
            IndicatorTextView modelText = (IndicatorTextView) getViewFromHolder(R.id.vehicle_model_indicator_txt);
            IndicatorTextView typelText = (IndicatorTextView) getViewFromHolder(R.id.vehicle_bind_device_indicator_txt);
            IndicatorTextView currentMile = (IndicatorTextView) getViewFromHolder(R.id.vehicle_current_mileage_indicator_txt);
            String vehicleNoStr = itemData.getVehicleNo();
            String brandStr = itemData.getVehicleBrand();
            String modelStr = itemData.getVehicleModel();
            String bindDeviceStr = itemData.getImei();
            Double currentMileValue = itemData.getMileage();
            vehicleNoTxt.setTextValue(vehicleNoStr);
            // The vehicle icon is added only when the view has no right indicators yet, so
            // rebinding a reused row does not stack a second icon.
            if (vehicleNoTxt.getRightIndicators().isEmpty()) {
                vehicleNoTxt.setImageIndicator(R.drawable.current_vehicle);
            }
            brandText.setTextValue(brandStr);
            modelText.setTextValue(modelStr);
            typelText.setTextValue(bindDeviceStr);
            // String concatenation turns the Double into text, so a null mileage shows as "null"
            // and 1200 shows as "1200.0".
            currentMile.setTextValue(""+currentMileValue);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // refreshing() runs on every resume, including the first, and is the only place this
        // fragment starts loading data.
        mLoadMoreProxy.refreshing();
        super.onResume();
    }
}
