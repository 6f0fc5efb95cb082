/*
 * Lists the current vehicle's error codes in a pull-to-refresh list driven by
 * DefineRefreshViewLoadMoreProxy. A refresh reads from the server when the network is available
 * and from the local Realm cache otherwise, while load-more always asks the server. Each load
 * replaces the adapter's list and tells the proxy the action is complete. A long press on a row,
 * when no pull is in progress, asks for confirmation, deletes that code on the server, and
 * refreshes.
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
import com.zalriria.lyx.cache.TGErrorCodeCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGErrorCode;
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

import org.joda.time.DateTime;

public class ErrorCodeFragment extends BaseFragment implements DefineRefreshViewLoadMoreProxy.OnLoadDataActionListener,
		AdapterView.OnItemLongClickListener{

	/**
	 * List currently handed to the adapter; replaced wholesale on every load rather than appended
	 * to.
	 */
	private List<TGErrorCode> arryErrorCodeList;
	private ErrorCodeAdapter mAdapter;
	private PullToRefreshListView mErrorCodeList ;
	private DefineRefreshViewLoadMoreProxy mLoadMoreProxy;
	RealmResults<TGErrorCode> result;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_error_code, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		arryErrorCodeList = new ArrayList<TGErrorCode>();

		mErrorCodeList = (PullToRefreshListView) findViewById(R.id.error_code_list);
		// No divider and a fully transparent selector.
		mErrorCodeList.getRefreshableView().setDividerHeight(0);
		mErrorCodeList.getRefreshableView()
				.setSelector(new ColorDrawable(0));

		mAdapter = new ErrorCodeAdapter(mActivity, R.layout.item_error_code);
		mErrorCodeList.setAdapter(mAdapter);

		mLoadMoreProxy = new DefineRefreshViewLoadMoreProxy(
				mErrorCodeList);
		mLoadMoreProxy.setOnLoadDataActionListener(this);
		mErrorCodeList.getRefreshableView()
				.setOnItemLongClickListener(new AbsEmptyViewAdapter.OnItemLongClickListenerWrapper(this));

		showLoadingDialog();
		mLoadMoreProxy.refreshing();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Long presses are ignored while the proxy reports a pull in progress, and true is always
		// returned so the press is consumed.
		if (mLoadMoreProxy.isPullingDownMode() == PollingStatus.stop) {
			int headerViewCount = mErrorCodeList.getRefreshableView().getHeaderViewsCount();
			// Header rows come before the data, so the adapter index is the position minus the
			// header count. For example, position 3 with 1 header maps to item 2.
			if (position >= headerViewCount) {
				final int pos = position - headerViewCount;
				if(mAdapter.getItem(pos) != null) {
					final String errorCode = mAdapter.getItem(pos).getCode();
					// Deletion runs only when the dialog's confirm button is pressed. On success
					// the list reloads; otherwise the server's message is shown.
					DoubleButtonDialog mDoubleDialog = new DoubleButtonDialog(getContext());
					mDoubleDialog.showDialog("是否进行处理此次故障?", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							TGErrorCodeCache.shareInstance.errorCodeDel(TGGlobal.vehicleId(),errorCode,new TGResponseHandler(){
								@Override
								public void onComplete(int statusCode, String errorMsg, Object data) {
									if(statusCode ==0){
										TGAppHelper.showShortToast("处理成功！");
										mLoadMoreProxy.refreshing();
									}else{
										TGAppHelper.showShortToast(errorMsg);
									}
								}
							});
						}
					});
				}else{
					// No item at that index yields a refreshing notice instead of the dialog.
					TGAppHelper.showShortToast("正在刷新...");
				}
			}
		}
		return true;
	}

	@Override
	public void onRefresh(int page) {
		showLoadingDialog();
		// Offline refresh falls back to the Realm cache; load-more has no offline path.
		if (!isNetworkAvailable(getActivity())) {
			queryFromDB();
		} else {
			doErrorCodeLatest();
		}
	}

	@Override
	public void onLoadMore(int page) {
		showLoadingDialog();
		doErrorCodeMore();
	}

	private void queryFromDB() {
		//从本地数据库查询出来数据
		RealmResults<TGErrorCode> result = TGErrorCodeCache.shareInstance.fetchLocalErrorCode(TGGlobal.vehicleId());
		if(result != null && result.size() > 0) {
			// A null or empty result leaves the previous list in place, and the adapter is updated
			// with it anyway.
			arryErrorCodeList = result.subList(0, result.size());
		}
		mAdapter.update(arryErrorCodeList);
		// The proxy is told the action finished in every case, so its pull state ends.
		mLoadMoreProxy.loadDataActionComplete(true);
		if (getActivity() != null && !getActivity().isFinishing()) {
			dismissLoadingDialog();
		}
	}

	public void doErrorCodeLatest(){
		TGErrorCodeCache.shareInstance.loadServerLatestErrCode(TGGlobal.vehicleId(), new TGResponseHandler<List<TGErrorCode>>() {
			public void onComplete(int statusCode, String errorMsg, List<TGErrorCode> errorCodeList) {
				// statusCode is not checked; the callback's list replaces the current one in every
				// case.
				arryErrorCodeList = errorCodeList;
				mAdapter.update(arryErrorCodeList);
				mLoadMoreProxy.loadDataActionComplete(true);
				// Dismissal is skipped once the activity is gone or finishing, since the callback
				// can arrive after the user has left.
				if (getActivity() != null && !getActivity().isFinishing()) {
					dismissLoadingDialog();
				}
			}
		});
	}

	public void doErrorCodeMore(){
		TGErrorCodeCache.shareInstance.loadServerMoreErrCode(TGGlobal.vehicleId(), new TGResponseHandler<List<TGErrorCode>>() {
			public void onComplete(int statusCode, String errorMsg, List<TGErrorCode> errorCodeList) {
				// The returned page replaces, rather than extends, the displayed list, exactly as
				// in the refresh callback.
				arryErrorCodeList = errorCodeList;
				mAdapter.update(arryErrorCodeList);
				mLoadMoreProxy.loadDataActionComplete(true);
				if (getActivity() != null && !getActivity().isFinishing()) {
					dismissLoadingDialog();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	 class ErrorCodeAdapter extends AbsEmptyViewAdapter<TGErrorCode> {
		 /**
		  * Joda-Time pattern used for the creation time column.
		  */
		 String dateTimeFormat ="yyyy-MM-dd HH:mm:ss";
		public ErrorCodeAdapter(Context context, int layoutRes) {
			super(context, layoutRes);
		}
		protected void bindData(int pos, TGErrorCode itemData) {
			TextView mErrorTime = (TextView) getViewFromHolder(R.id.error_time);
			mErrorTime.setText(getFormatDateTime(itemData.getCreated()));
			TextView mErrorCode = (TextView) getViewFromHolder(R.id.error_code);
			mErrorCode.setText(itemData.getCode());
			TextView mErrorCatego = (TextView) getViewFromHolder(R.id.error_category);
			mErrorCatego.setText(itemData.getCategory());
			TextView mErrorDescri = (TextView) getViewFromHolder(R.id.error_description);
			mErrorDescri.setText(itemData.getDescription());
			TextView mErrorDetail = (TextView) getViewFromHolder(R.id.error_detail);
			mErrorDetail.setText(itemData.getDetail());
		}
		 String getFormatDateTime(long millis) {
			 // The created value is read as epoch milliseconds and formatted in the device's
			 // default time zone.
			 return new DateTime(millis).toString(dateTimeFormat);
		 }
	}

}
