/*
 * Lists the current user's consume records in a pull-to-refresh list, with paging driven by
 * DefineRefreshViewLoadMoreProxy through onRefresh and onLoadMore. While isFirst is true, a
 * refresh reads records from the local Realm store through TGShopCache. Later refreshes fetch the
 * latest records from the server, and load-more fetches the next batch. Each result replaces
 * arryOrderHistoryList and goes to OrderHistoryAdapter, which binds status, product, type, amounts
 * and formatted time into each row. Every load path ends by telling the proxy the load is complete
 * and dismissing the loading dialog.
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
import android.widget.Toast;

import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGShopCache;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGConsumeRecord;
import com.zalriria.lyx.model.type.PollingStatus;
import com.zalriria.lyx.ui.view.AbsEmptyViewAdapter;
import com.zalriria.lyx.ui.view.DefineRefreshViewLoadMoreProxy;
import com.zalriria.lyx.ui.view.IndicatorTextView;
import com.zalriria.lyx.utils.TGAppHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class OrderHistoryFragment extends BaseFragment implements AdapterView.OnItemClickListener,
    DefineRefreshViewLoadMoreProxy.OnLoadDataActionListener {
  public static String userID = "";

  /**
   * Backing list for the adapter; each load replaces this reference with the returned list before
   * passing it to mAdapter.update.
   */
  private List<TGConsumeRecord> arryOrderHistoryList;
  private OrderHistoryFragment.OrderHistoryAdapter mAdapter;
  private PullToRefreshListView mListView;
  private DefineRefreshViewLoadMoreProxy mLoadMoreProxy;// 上拉下拉的加载与更新

  private static final int GET_COUNT = 5;

  /**
   * True until a refresh has read from the local store; starts true and is reset on each pause, so
   * the next refresh after the fragment comes back shows cached records first.
   */
  public boolean isFirst = true;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_order_historyl, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    arryOrderHistoryList = new ArrayList<TGConsumeRecord>();
    mListView = (PullToRefreshListView) findViewById(R.id.query_order_history_list);
    mListView.getRefreshableView().setDividerHeight(0);
    mListView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
    mAdapter = new OrderHistoryAdapter(mActivity, R.layout.item_list_order_history);
    mListView.setAdapter(mAdapter);
    mLoadMoreProxy = new DefineRefreshViewLoadMoreProxy(mListView);
    mLoadMoreProxy.setOnLoadDataActionListener(this);
    mListView.getRefreshableView().setOnItemClickListener(new AbsEmptyViewAdapter.OnItemClickListenerWrapper(this));
    // Once the proxy's refresh reaches onRefresh while isFirst is still true, it is answered from
    // the local store rather than the server.
    mLoadMoreProxy.refreshing();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // ignore clicks while the list is loading
    if (mLoadMoreProxy.isPullingDownMode() != PollingStatus.stop) {
      return;
    }

    // ListView positions include header views, so the header count is subtracted; for example,
    // with one header, position 3 maps to adapter item 2, and taps on a header are ignored.
    int headerViewCount = mListView.getRefreshableView().getHeaderViewsCount();
    if (position >= headerViewCount) {
      position = position - headerViewCount;
      if (mAdapter.getItem(position) != null) {
        // Records typed 在线交易 take this branch; every other type only shows its type text as a
        // short toast.
        if (mAdapter.getItem(position).getOrderTypes().equals("在线交易")) {
          Bundle bundle = new Bundle(1);
        }else {
          Toast.makeText(mActivity, mAdapter.getItem(position).getOrderTypes(), Toast.LENGTH_SHORT).show();
        }
      }
    }

  }

  @Override
  public void onRefresh(int page) {// 加载最新
    showLoadingDialog();
    // The first refresh reads the local store and clears isFirst, so the next pull-down goes to
    // the server.
    if (isFirst){
      queryFromDB();
      isFirst=false;
    }else {
      doQueryConsumeRecordLatest();
    }
  }

  @Override
  public void onLoadMore(int page) {
    showLoadingDialog();
    doQueryConsumeRecordMore();
  }

  private void queryFromDB(){
    // Realm results for the current user id; when they are null or empty, the previous list goes
    // to the adapter unchanged, which right after view creation is the new empty ArrayList.
    RealmResults<TGConsumeRecord> localData = TGShopCache.shareInstance.fetchLocal(TGUserCache.shareInstance.fetchLocal().getUserId());
    if (localData != null && localData.size() > 0) {
      // The sublist covers every index; for example, 7 results give indices 0 to 6.
      arryOrderHistoryList = localData.subList(0, localData.size());
    }
    mAdapter.update(arryOrderHistoryList);
    mLoadMoreProxy.loadDataActionComplete(true);
    dismissLoadingDialog();
  }

  public void doQueryConsumeRecordLatest() {
    TGShopCache.shareInstance.loadServerLatest(TGUserCache.shareInstance.fetchLocal().getUserId(),new TGResponseHandler<List<TGConsumeRecord>>() {
      @Override
      public void onComplete(int code, String msg, List<TGConsumeRecord> data) {
        if (code == 0) {
          arryOrderHistoryList = data;
          mAdapter.update(arryOrderHistoryList);
        }else {
          // A failure keeps the list already shown and toasts the code and message, for example
          // code 1 with message timeout shows "1 timeout".
          TGAppHelper.showShortToast(code+" "+msg);
        }
        // Runs on success and failure alike, so the proxy is told the load ended in both cases.
        mLoadMoreProxy.loadDataActionComplete(true);
        dismissLoadingDialog();
      }
    });
  }

  public void doQueryConsumeRecordMore() {
    TGShopCache.shareInstance.loadServerMore(TGUserCache.shareInstance.fetchLocal().getUserId(),new TGResponseHandler<List<TGConsumeRecord>>() {
      @Override
      public void onComplete(int code, String msg, List<TGConsumeRecord> data) {
        if (code == 0) {
          // The returned batch replaces the list reference here instead of being appended to it.
          arryOrderHistoryList = data;
          mAdapter.update(arryOrderHistoryList);
        }else {
          TGAppHelper.showShortToast(code+" "+msg);
        }
        mLoadMoreProxy.loadDataActionComplete(true);
        dismissLoadingDialog();
      }
    });
  }

  class OrderHistoryAdapter extends AbsEmptyViewAdapter<TGConsumeRecord> {
    /**
     * 24-hour pattern with seconds; DateTime built from millis uses the device's default time
     * zone.
     */
    String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    public OrderHistoryAdapter(Context context, int layoutRes) {
      super(context, layoutRes);
    }

    @Override
    protected void bindData(int pos, final TGConsumeRecord itemData) {
      TextView timeText = (TextView) getViewFromHolder(R.id.time_text);
      TextView statusText = (TextView) getViewFromHolder(R.id.status_text);
      IndicatorTextView nameText = (IndicatorTextView) getViewFromHolder(R.id.name_text);
      IndicatorTextView typeText = (IndicatorTextView) getViewFromHolder(R.id.type_text);
      IndicatorTextView valueText = (IndicatorTextView) getViewFromHolder(R.id.value_text);

      String status = itemData.getOrderStatus();
      statusText.setText(status);


      String name = itemData.getProduct();
      nameText.setTextValue(name);

    String type = itemData.getOrderTypes();
      typeText.setTextValue(type);

      String value = getValue(itemData);
      valueText.setTextValue(value);


      String time = getFormatDateTime(itemData.getConsumerTime());
      timeText.setText(time);
    }

    private String getValue(TGConsumeRecord itemData) {
      // Total followed by the coupon in brackets; for example, sum 20.0 and coupon 5.0 give "20.0元
      // ( 5.0元 )".
      return itemData.getSumMoney()+"元  ( "+itemData.getCoupon()+"元 )";
    }


    /**
     * Treats the value from getConsumerTime as epoch milliseconds.
     */
    protected String getFormatDateTime(long millis) {
      return new DateTime(millis).toString(dateTimeFormat);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Resetting here makes the first refresh after the fragment resumes read the local store again
    // instead of the server.
    isFirst = true;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
