/*
 * Shows the current vehicle's driving tracks in a pull-to-refresh list, with the data coming from
 * TGTrackCache. onViewCreated builds the list, the adapter and the load-more proxy, then starts a
 * refresh. A refresh reads the local Realm store when there is no network and asks the server
 * otherwise; load-more always asks the server. Each load path hands the returned list to the
 * adapter, tells the proxy the action finished and dismisses the loading dialog. A tap opens the
 * detail screen for that track, a long press offers to delete it, and DriveLogAdapter formats each
 * row and looks up missing start or end addresses.
 */
package com.zalriria.lyx.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalriria.lyx.R;
import com.zalriria.lyx.activity.DrivingTrackDetailActivity;
import com.zalriria.lyx.cache.TGTrackCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.LatLngParcel;
import com.zalriria.lyx.model.TGTrack;
import com.zalriria.lyx.model.type.PollingStatus;
import com.zalriria.lyx.ui.view.AbsEmptyViewAdapter;
import com.zalriria.lyx.ui.view.DefineRefreshViewLoadMoreProxy;
import com.zalriria.lyx.ui.view.DoubleButtonDialog;
import com.zalriria.lyx.utils.ContextUtil;
import com.zalriria.lyx.utils.GpsGeoUtil;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;
import com.zalriria.lyx.utils.TGStringUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DriverTrackListFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, DefineRefreshViewLoadMoreProxy.OnLoadDataActionListener,
        AdapterView.OnItemLongClickListener {
    /**
     * 每次拉取的条数
     */
    private static final int GET_COUNT = 5;

    private PullToRefreshListView mTrackListView;
    private DriveLogAdapter mAdapter;
    private DefineRefreshViewLoadMoreProxy mLoadMoreProxy;
    /**
     * The list last given to the adapter; every load replaces it whole rather than appending to
     * it.
     */
    private List<TGTrack> arryTrackList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_track, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts empty, so an offline refresh that finds no local tracks still gives the adapter a
        // non-null list.
        arryTrackList = new ArrayList<>();

        mTrackListView = (PullToRefreshListView) findViewById(R.id.track_list);
        // A zero divider height and a fully transparent selector remove row separators and the
        // press highlight.
        mTrackListView.getRefreshableView().setDividerHeight(0);
        mTrackListView.getRefreshableView().setSelector(new ColorDrawable(0));
        mAdapter = new DriveLogAdapter(mActivity, R.layout.item_list_track);
        mTrackListView.setAdapter(mAdapter);

        //下拉刷新
        mLoadMoreProxy = new DefineRefreshViewLoadMoreProxy(mTrackListView);
        mLoadMoreProxy.setOnLoadDataActionListener(this);
        // Clicks and long presses reach this fragment's onItemClick and onItemLongClick through
        // the adapter's wrapper listeners.
        mTrackListView.getRefreshableView().setOnItemClickListener(new AbsEmptyViewAdapter.OnItemClickListenerWrapper(this));
        mTrackListView.getRefreshableView().setOnItemLongClickListener(new AbsEmptyViewAdapter.OnItemLongClickListenerWrapper(this));

        // Starts the first load as soon as the view exists.
        mLoadMoreProxy.refreshing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Acts only when the proxy reports PollingStatus.stop, so a row cannot be deleted while
        // the list is being reloaded.
        if (mLoadMoreProxy.isPullingDownMode() == PollingStatus.stop) {
            int headerViewCount = mTrackListView.getRefreshableView().getHeaderViewsCount();
            if (position >= headerViewCount) {
                // ListView positions count header views first; with one header, position 3 maps to
                // adapter item 2. A press on a header is ignored.
                int pos = position - headerViewCount;
                // A null item is taken to mean the data is still loading, and the user gets a
                // "refreshing" toast instead.
                if (mAdapter.getItem(pos) != null) {
                    // The id is read now and captured for the dialog callback, because the row may
                    // show different data by the time the user confirms.
                    final String trackId =mAdapter.getItem(pos).getTrackId();
                    TGStringUtil.getTimeFormate(mAdapter.getItem(pos).getStartTime());
                    DoubleButtonDialog mDoubleDialog = new DoubleButtonDialog(getContext());
                    mDoubleDialog.showDialog(getString(R.string.msg_delete_confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Deletion goes through the cache. Code 0 counts as success
                                    // and reloads the list from the top; any other code shows the
                                    // returned message.
                                    TGTrackCache.shareInstance.trackDel(trackId, new TGResponseHandler() {
                                        @Override
                                        public void onComplete(int code, String msg, Object data) {
                                            if (code == 0) {
                                                TGAppHelper.showShortToast("删除成功！");
                                                mLoadMoreProxy.refreshing();
                                            } else {
                                                TGAppHelper.showShortToast(msg);
                                            }
                                        }
                                    });
                                }
                            }
                    );
                } else {
                    TGAppHelper.showShortToast("正在刷新...");
                }
            }
        }
        // Returning true consumes the long press, so Android does not also fire onItemClick for
        // it, even when nothing was done.
        return true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mLoadMoreProxy.isPullingDownMode() == PollingStatus.stop) {
            int headerViewCount = mTrackListView.getRefreshableView().getHeaderViewsCount();
            if (position >= headerViewCount) {
                int pos = position - headerViewCount;
                if (mAdapter.getItem(pos) != null) {
                    Bundle args = new Bundle(1);
                    String trackId =mAdapter.getItem(pos).getTrackId();
                    // The detail screen receives only the track id, under this bundle key.
                    args.putString("extra_track_id_response", trackId);
                    ContextUtil.startActivity(getActivity(), DrivingTrackDetailActivity.class, args);
                } else {
                    TGAppHelper.showShortToast("正在刷新...");
                }
            }
        }
    }

    @Override
    public void onRefresh(int page) {
        showLoadingDialog();
        // Without a network the list comes from the local store, and the page argument is not used
        // on either path.
        if(!isNetworkAvailable(getActivity())) {
            queryFromDB();
        } else {
            doQueryTrackLatest();
        }
    }

    @Override
    public void onLoadMore(int page) {
        showLoadingDialog();
        doQueryTrackMore();
    }

    class DriveLogAdapter extends AbsEmptyViewAdapter<TGTrack> {
        String dateTimeFormatYMD = "yyyy/MM/dd";
        String dateTimeFormatHMS = "HH:mm:ss";

        public DriveLogAdapter(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        @Override
        protected void bindData(int pos, final TGTrack itemData) {
            TextView startTimeYMDText = (TextView) getViewFromHolder(R.id.track_start_time_ymd);
            TextView startTimeHMSText = (TextView) getViewFromHolder(R.id.track_start_time_hms);
            final TextView startPlaceText = (TextView) getViewFromHolder(R.id.track_start_place);
            TextView endTimeYMDText = (TextView) getViewFromHolder(R.id.track_end_time_ymd);
            TextView endTimeHMSText = (TextView) getViewFromHolder(R.id.track_end_time_hms);
            final TextView endPlaceText = (TextView) getViewFromHolder(R.id.track_end_place);
            TextView mileText = (TextView) getViewFromHolder(R.id.track_mile);
            TextView timeText = (TextView) getViewFromHolder(R.id.track_time);
            startTimeYMDText.setText(getFormatDateTimeYMD(itemData.getStartTime()));
            startTimeHMSText.setText(getFormatDateTimeHMS(itemData.getStartTime()));
            // A reused row may get a place back after it shows another track: only places for the
            // track it shows now are put in.
            startPlaceText.setTag(itemData.getTrackId());
            endPlaceText.setTag(itemData.getTrackId());

            String endAddr = itemData.getEndPlace();
            // An address counts as missing when it is null, empty or contains the text "null". In
            // that case the end coordinates are looked up, and the result, or "" when the lookup
            // gives nothing usable, is stored through insertEndPlace. The text is set only if the
            // view's tag still holds this track's id.
            if (endAddr==null || endAddr.isEmpty()||endAddr.contains("null")){
                GpsGeoUtil gps = new GpsGeoUtil(new LatLngParcel(itemData.getEndLocation().getLat(),itemData.getEndLocation().getLon()));
                gps.loadGps(new GpsGeoUtil.GpsCallBack() {
                    @Override
                    public void getAddr(String addr) {
                        if (addr==null || addr.isEmpty() ||addr.contains("null")){
                            if (itemData.getTrackId().equals(endPlaceText.getTag())) {
                                endPlaceText.setText("");
                            }
                            TGTrackCache.shareInstance.insertEndPlace(itemData.getTrackId(), "");
                        } else {
                            TGTrackCache.shareInstance.insertEndPlace(itemData.getTrackId(), addr);
                            if (itemData.getTrackId().equals(endPlaceText.getTag())) {
                                endPlaceText.setText("终：" + addr);
                            }
                        }
                    }
                });
            } else {
                // End places are shown with the "终：" prefix and start places with "起："; looked-up
                // places use the same prefixes.
                endPlaceText.setText("终："+endAddr);
            }
            endTimeYMDText.setText(getFormatDateTimeYMD(itemData.getEndTime()));
            endTimeHMSText.setText(getFormatDateTimeHMS(itemData.getEndTime()));

            String startAddr = itemData.getStartPlace();
            // The start place follows the same rule as the end place, storing its lookup result
            // through insertStartPlace.
            if (startAddr==null || startAddr.isEmpty()||startAddr.contains("null")){
                GpsGeoUtil gps = new GpsGeoUtil(new LatLngParcel(itemData.getStartLocation().getLat(),itemData.getStartLocation().getLon()));
                gps.loadGps(new GpsGeoUtil.GpsCallBack() {
                    @Override
                    public void getAddr(String addr) {
                        if (addr==null ||addr.isEmpty()||addr.contains("null")){
                            if (itemData.getTrackId().equals(startPlaceText.getTag())) {
                                startPlaceText.setText("");
                            }
                            TGTrackCache.shareInstance.insertStartPlace(itemData.getTrackId(), "");
                        } else {
                            TGTrackCache.shareInstance.insertStartPlace(itemData.getTrackId(), addr);
                            if (itemData.getTrackId().equals(startPlaceText.getTag())) {
                                startPlaceText.setText("起："+addr);
                            }
                        }
                    }
                });
            } else {
                startPlaceText.setText("起："+startAddr);
            }
            mileText.setText(getMileKm(itemData.getMileage()));
            // The duration comes from the start and end timestamps, while the distance comes from
            // the track's mileage field.
            timeText.setText(getTimeMin(itemData.getStartTime(),itemData.getEndTime()));
        }

        protected String getFormatDateTimeYMD(long time) {
            // Joda formats the epoch-millisecond value in the JVM's default time zone.
            return new DateTime(time).toString(dateTimeFormatYMD);
        }

        protected String getFormatDateTimeHMS(long time) {
            return new DateTime(time).toString(dateTimeFormatHMS);
        }

        /**
         * Returns "" when the end is not after the start. Otherwise the millisecond gap becomes
         * whole minutes, and pattern "#" rounds half to even: 150000 ms is 2.5, which gives
         * "2min"; 90000 ms is 1.5, which also gives "2min".
         */
        public String getTimeMin(long start, long end) {
            String time = "";
            if (end <= start) {
                time = "";
            } else {
                DecimalFormat df = new DecimalFormat("#");
                double minutes = (end - start) / 60000.0;
                return df.format(minutes) + "min";
            }
            return time;
        }

        public String getMileKm(double mileage){
            // Pattern ".##" keeps at most two decimals and forces no integer digit. With a "."
            // separator, 3.456 gives "3.46km", and 0.5 gives ".5km", which the prefix step below
            // turns into "0.5km".
            DecimalFormat df = new DecimalFormat(".##");
            String currentMileage = df.format(mileage);
            String mileageKm = currentMileage+"km";
            if(mileageKm.startsWith(".")){
               mileageKm = "0"+mileageKm;
            }
            return mileageKm;
        }
    }

    /**
     * Gives outside callers the proxy, so they can start a refresh or check its state.
     */
    public DefineRefreshViewLoadMoreProxy getVideoRefreshViewLoadMoreProxy() {
        return mLoadMoreProxy;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The result replaces the whole list whatever the response code is. The dialog is dismissed
     * only while the activity is present and not finishing.
     */
    public void doQueryTrackLatest() {
        TGTrackCache.shareInstance.loadServerLatest(TGGlobal.vehicleId(), new TGResponseHandler<List<TGTrack>>() {
            @Override
            public void onComplete(int code, String msg, List<TGTrack> data) {
                arryTrackList = data;
                mAdapter.update(arryTrackList);
                mLoadMoreProxy.loadDataActionComplete(true);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Load-more does not append to the current rows: the list the cache returns becomes the
     * adapter's entire content.
     */
    public void doQueryTrackMore() {
        TGTrackCache.shareInstance.loadServerMore(TGGlobal.vehicleId(), new TGResponseHandler<List<TGTrack>>() {
            @Override
            public void onComplete(int code, String msg, List<TGTrack> data) {
                arryTrackList = data;
                mAdapter.update(arryTrackList);
                mLoadMoreProxy.loadDataActionComplete(true);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Runs synchronously on the calling thread. When the store returns null or no rows, the
     * previous list is kept and shown again. Otherwise the results are exposed as a List covering
     * their full range.
     */
    private void queryFromDB() {
        RealmResults<TGTrack> result = TGTrackCache.shareInstance.fetchLocal(TGGlobal.vehicleId());
        if (result != null && result.size() > 0) {
            arryTrackList = result.subList(0, result.size());
        }
        mAdapter.update(arryTrackList);
        mLoadMoreProxy.loadDataActionComplete(true);
        if (getActivity() != null && !getActivity().isFinishing()) {
            dismissLoadingDialog();
        }
    }
}
