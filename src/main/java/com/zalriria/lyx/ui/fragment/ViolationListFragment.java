/*
 * Shows the current vehicle's traffic violations in a pull-to-refresh list driven by a
 * DefineRefreshViewLoadMoreProxy, which calls back onRefresh and onLoadMore. The first refresh
 * reads the local cache through TGViolationCache.fetchLocal, while later refreshes and load-more
 * requests go to the server through loadServerLatest and loadServerMore. Each load path replaces
 * arryViolaionList, hands it to the adapter, reports completion to the proxy and dismisses the
 * loading dialog. Tapping a row while no pull is running asks for confirmation, deletes that
 * violation through the cache, and on success rereads the local cache.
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
import android.widget.TextView;

import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGViolationCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGViolation;
import com.zalriria.lyx.model.type.PollingStatus;
import com.zalriria.lyx.ui.view.AbsEmptyViewAdapter;
import com.zalriria.lyx.ui.view.DefineRefreshViewLoadMoreProxy;
import com.zalriria.lyx.ui.view.DoubleButtonDialog;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ViolationListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        DefineRefreshViewLoadMoreProxy.OnLoadDataActionListener {

    private static final int GET_COUNT = 5;

    /**
     * Stays true until queryFromDB first runs; onRefresh uses it to serve the first refresh from
     * the local cache and every later refresh from the server.
     */
    private boolean isFirstLanch = true;
    private QueryViolationAdapter mAdapter;
    private PullToRefreshListView mQueryViolationList;
    private DefineRefreshViewLoadMoreProxy mLoadMoreProxy;
    /**
     * The list last given to the adapter; each load path replaces this reference instead of
     * appending to it.
     */
    private List<TGViolation> arryViolaionList;

    RealmResults<TGViolation> result;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_violation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before any load, so queryFromDB has a non-null empty list to give the adapter
        // when the cache holds nothing.
        arryViolaionList = new ArrayList<TGViolation>();
        mQueryViolationList = (PullToRefreshListView) findViewById(R.id.query_violation_list);
        // Removes row dividers and makes the pressed-row highlight transparent.
        mQueryViolationList.getRefreshableView().setDividerHeight(0);
        mQueryViolationList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new QueryViolationAdapter(mActivity, R.layout.item_list_violation);

        mQueryViolationList.setAdapter(mAdapter);

        mLoadMoreProxy = new DefineRefreshViewLoadMoreProxy(mQueryViolationList);
        mLoadMoreProxy.setOnLoadDataActionListener(this);
        mQueryViolationList.getRefreshableView().setOnItemClickListener(new AbsEmptyViewAdapter.OnItemClickListenerWrapper(this));
        // Starts the initial load; isFirstLanch is still true here, so onRefresh takes the
        // local-cache path.
        mLoadMoreProxy.refreshing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps count only when the proxy reports PollingStatus.stop, so a row cannot be deleted
        // while a load is replacing the list.
        if (mLoadMoreProxy.isPullingDownMode() == PollingStatus.stop) {
            // ListView positions include header rows, so the header count is subtracted to get the
            // adapter index; with one header, position 3 maps to item 2, and taps on a header are
            // ignored.
            int headerViewCount = mQueryViolationList.getRefreshableView().getHeaderViewsCount();
            if (position >= headerViewCount) {
                int pos = position - headerViewCount;
                if( mAdapter.getItem(pos)  != null ) {
                    final TGViolation violation = mAdapter.getItem(pos);
                    DoubleButtonDialog mDoubleDialog = new DoubleButtonDialog(getContext());
                    mDoubleDialog.showDialog("确定要把该违章标记为已处理?",new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            TGViolationCache.shareInstance.violationDel(violation.getId(), new TGResponseHandler() {
                                @Override
                                public void onComplete(int code, String msg, Object data) {
                                    // Code 0 is success. The list is reset first because
                                    // queryFromDB keeps the old list when the cache comes back
                                    // empty, so deleting the last item would otherwise leave it on
                                    // screen.
                                    if(code == 0){
                                        arryViolaionList = new ArrayList<TGViolation>();
                                        showLoadingDialog();
                                        queryFromDB();
                                    }else{
                                        TGAppHelper.showShortToast(msg);
                                    }
                                }
                            });
                        }
                    });
                }else{
                    // Shown when the computed index has no item in the adapter.
                    TGAppHelper.showShortToast("正在刷新...");
                }
            }
        }
    }

    @Override
    public void onRefresh(int page) {
        showLoadingDialog();
        // Choice of source depends only on isFirstLanch; the page argument is not used.
        if (isFirstLanch) {
            queryFromDB();
        } else {
            doQueryCollisionLatest();
        }
    }

    @Override
    public void onLoadMore(int page) {
        showLoadingDialog();
        doQueryCollisionMore();
    }

    private void queryFromDB() {
        // This local shadows the field of the same name, which stays unassigned here.
        RealmResults<TGViolation> result = TGViolationCache.shareInstance.fetchLocal(TGGlobal.vehicleId());
        // A null or empty result keeps the previous list; otherwise subList(0, size) covers every
        // cached row.
        if (null != result && result.size() > 0) {
            arryViolaionList = result.subList(0, result.size());
        }
        mAdapter.update(arryViolaionList);
        mLoadMoreProxy.loadDataActionComplete(true);
        // Set after the adapter update, so every refresh from now on goes to the server.
        isFirstLanch = false;
        dismissLoadingDialog();
    }

    public DefineRefreshViewLoadMoreProxy getVideoRefreshViewLoadMoreProxy() {
        return mLoadMoreProxy;
    }

    public void doQueryCollisionLatest() {
        TGViolationCache.shareInstance.loadServerLatest(TGGlobal.vehicleId(), new TGResponseHandler<List<TGViolation>>() {
            @Override
            public void onComplete(int code, String msg, List<TGViolation> data) {
                // The delivered data replaces the shown list whatever the result code is.
                arryViolaionList = data;
                mAdapter.update(arryViolaionList);
                mLoadMoreProxy.loadDataActionComplete(true);
                dismissLoadingDialog();

            }
        });
    }
    public void doQueryCollisionMore() {
        TGViolationCache.shareInstance.loadServerMore(TGGlobal.vehicleId(), new TGResponseHandler<List<TGViolation>>() {
            @Override
            public void onComplete(int code, String msg, List<TGViolation> data) {
                // Replaces rather than appends, so the list shows exactly what loadServerMore
                // delivers.
                arryViolaionList = data;
                mAdapter.update(arryViolaionList);
                mLoadMoreProxy.loadDataActionComplete(true);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Row adapter for the violation list; each row shows one TGViolation.
     */
    class QueryViolationAdapter extends AbsEmptyViewAdapter<TGViolation> {

        public QueryViolationAdapter(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        /**
         * Copies date, area, money, fen and act into the row's five TextViews in that order;
         * values go in unformatted.
         */
        @Override
        protected void bindData(int pos, TGViolation itemData) {

            TextView timeTxt = (TextView) getViewFromHolder(R.id.voilation_time);
            TextView addrTxt = (TextView) getViewFromHolder(R.id.voilation_addr);
            TextView moneyTxt = (TextView) getViewFromHolder(R.id.voilation_money);
            TextView fenTxt = (TextView) getViewFromHolder(R.id.voilation_fen);
            TextView actTxt = (TextView) getViewFromHolder(R.id.voilation_detail);

            String time = itemData.getDate();
            timeTxt.setText(time);

            String place = itemData.getArea();
            addrTxt.setText(place);

            String money = itemData.getMoney();
            moneyTxt.setText(money);

            String fen = itemData.getFen();
            fenTxt.setText(fen);

            String detail = itemData.getAct();
            actTxt.setText(detail);

        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
