/*
 * Shows stored push notifications in a pull-to-refresh list and keeps that list current.
 * onViewCreated registers a broadcast receiver and the push client, then initView builds the
 * adapter and the load proxy and asks the proxy to refresh. The proxy calls back onRefresh or
 * onLoadMore, which read rows from NotificationService and hand them to the adapter. The first
 * load, a deletion and each matching broadcast all go through the same path: recount into
 * allRecorders, then call mLoadMoreProxy.refreshing(). A tap opens a screen chosen by message
 * type, and a long press deletes a row after confirmation.
 */
package com.zalriria.lyx.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalriria.lyx.R;
import com.zalriria.lyx.activity.DriverLogsActivity;
import com.zalriria.lyx.activity.MessageDetailActivity;
import com.zalriria.lyx.activity.MessageListActivity;
import com.zalriria.lyx.activity.PictureListActivity;
import com.zalriria.lyx.activity.VideoListActivity;
import com.zalriria.lyx.model.type.PollingStatus;
import com.zalriria.lyx.model.type.TGMessageType;
import com.zalriria.lyx.ui.view.AbsEmptyViewAdapter;
import com.zalriria.lyx.ui.view.DefineRefreshViewLoadMoreProxy;
import com.zalriria.lyx.ui.view.DoubleButtonDialog;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.xingge.common.NotificationService;
import com.zalriria.lyx.xingge.po.XGNotification;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, DefineRefreshViewLoadMoreProxy.OnLoadDataActionListener,
        AdapterView.OnItemLongClickListener {

    private QueryMessageAdapter mAdapter;
    private Context context;
    private NotificationService notificationService;
    private DefineRefreshViewLoadMoreProxy mLoadMoreProxy;
    private PullToRefreshListView mQueryMessageList;
    /**
     * Filter passed to getScrollData by onRefresh; it stays empty, and onLoadMore passes an empty
     * string directly instead.
     */
    private String id = "";
    /**
     * Total stored notifications, re-read before every refresh trigger and in onLoadMore, where it
     * is passed as the row count requested.
     */
    private int allRecorders = 0;
    /**
     * Rows per page for onRefresh, which always asks for page 1 with these 10 rows.
     */
    private static final int lineSize = 10;
    private int pageSize = 1;
    private boolean isLast = false;
    /**
     * Page handed to getScrollData in onLoadMore; it is only ever set to 1.
     */
    private int currentPage = 1;
    private MsgReceiver updateListViewReceiver;
    /**
     * Single Message from the handler, filled and sent by whichever registration callback fires.
     */
    Message m = null;
    /**
     * Rows last loaded; onRefresh replaces the reference, and onLoadMore clears and refills that
     * same list in place.
     */
    private List<XGNotification> messageArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = mActivity.getApplication();
        // Enables the push SDK's debug mode for the host activity.
        XGPushConfig.enableDebug(mActivity, true);

        View view = inflater.inflate(R.layout.fragment_list_message, container, false);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册消息广播接收器，接受后更新ListView
        updateListViewReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only this action matches, and MsgReceiver reacts to any intent that passes the filter
        // without reading its extras.
        intentFilter.addAction("com.qq.xgdemo.activity.UPDATE_LISTVIEW");
        // Registered on the host activity, so onDestroy unregisters from that same activity.
        mActivity.registerReceiver(updateListViewReceiver, intentFilter);

        // The cast requires the host to be MessageListActivity; any other host throws
        // ClassCastException here.
        Handler handler = new HandlerExtension((MessageListActivity) getActivity());
        // Obtained once and targeted at this handler, so sendToTarget in either callback delivers
        // it to handleMessage on the looper the handler was created on.
        m = handler.obtainMessage();
        //注册成功以后会返回一个信鸽token，这里我们作为回调在上面的handler中回显
        XGPushManager.registerPush(getContext(), new XGIOperateCallback() {

            @Override
            public void onSuccess(Object data, int flag) {
                //token在设备卸载重装的时候有可能会变
                Log.w("TPush", "+++ register push sucess. token:" + data);
                // This text becomes msg.obj, which handleMessage logs before asking the SDK for
                // the token.
                m.obj = "+++ register push sucess. token:" + data;
                m.sendToTarget();
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("TPush", "+++ register push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:" + msg);
                m.obj = "+++ register push fail. token:" + data + ", errCode:" + errCode + ",msg:"
                        + msg;
                m.sendToTarget();
            }
        });

        // Must run before the next statement, because mQueryMessageList is only assigned inside
        // initView.
        initView();

        // Wrapped in the same way as the click listener, so both reach this fragment through
        // AbsEmptyViewAdapter's wrappers.
        mQueryMessageList.getRefreshableView().setOnItemLongClickListener(
                new AbsEmptyViewAdapter.OnItemLongClickListenerWrapper(this));
    }

    public void initView() {
        notificationService = NotificationService.getInstance(mActivity);
        messageArray=new ArrayList<XGNotification>();
        mQueryMessageList = (PullToRefreshListView) findViewById(R.id.query_message_list);
        mQueryMessageList.getRefreshableView().setDividerHeight(0);
        mQueryMessageList.getRefreshableView()
                .setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Each row is filled by QueryMessageAdapter.bindData using the item_list_push layout.
        mAdapter = new QueryMessageAdapter(mActivity, R.layout.item_list_push);
        mQueryMessageList.setAdapter(mAdapter);

        // The proxy drives pull-to-refresh and load-more on the list and reports back through
        // onRefresh and onLoadMore, since this fragment is its listener.
        mLoadMoreProxy = new DefineRefreshViewLoadMoreProxy(mQueryMessageList);
        mLoadMoreProxy.setOnLoadDataActionListener(this);
        mQueryMessageList.getRefreshableView().setOnItemClickListener(
                new AbsEmptyViewAdapter.OnItemClickListenerWrapper(this));
        // Shown here and dismissed at the end of onRefresh once the first page is loaded.
        showLoadingDialog();

        allRecorders = notificationService.getCount();
        mLoadMoreProxy.refreshing();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns the push click result for this activity; it is used here only for logging.
        XGPushClickedResult click = XGPushManager.onActivityStarted(mActivity);
        Log.d("TPush", "onResumeXGPushClickedResult:" + click);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onActivityStarted in onResume.
        XGPushManager.onActivityStoped(mActivity);
    }

    @Override
    public void onDestroy() {
        mActivity.unregisterReceiver(updateListViewReceiver);
        super.onDestroy();
    }


    @Override
    public void onRefresh(int page) {
        NotificationService notificationService = NotificationService.getInstance(mActivity);
        currentPage=1;
        // The returned list replaces messageArray, so a later onLoadMore clears and refills this
        // list object.
        messageArray=notificationService.getScrollData(1, lineSize, id);
        mAdapter.update(messageArray);
        mLoadMoreProxy.loadDataActionComplete(true);
        dismissLoadingDialog();
    }

    @Override
    public void onLoadMore(int page) {
        allRecorders = NotificationService.getInstance(mActivity).getCount();
        showLoadingDialog();
            messageArray.clear();
            messageArray.addAll(NotificationService.getInstance(mActivity)
                    .getScrollData(currentPage, allRecorders, ""));
            mAdapter.update(messageArray);
            mLoadMoreProxy.loadDataActionComplete(true);
        dismissLoadingDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored unless the proxy reports PollingStatus.stop, so a row is not opened
        // while a pull is in progress.
        if (mLoadMoreProxy.isPullingDownMode() == PollingStatus.stop) {

            int headerViewCount = mQueryMessageList.getRefreshableView().getHeaderViewsCount();
            if (position >= headerViewCount) {
                // Converts the list position to an adapter index; for example, with one header
                // view a tap at position 3 gives item 2. Taps on header rows do nothing.
                position = position - headerViewCount;
                if (null != mAdapter.getItem(position)) {
                    XGNotification xgnotification = mAdapter.getData().get(position);
                    int type = xgnotification.getType();
                    // Capture, collision and track messages open their list screens with no
                    // extras, and any other type opens MessageDetailActivity carrying the row's
                    // fields.
                    if (type == TGMessageType.CAPTURE) {

                        Intent intent = new Intent(mActivity, PictureListActivity.class);
                        startActivity(intent);


                    } else if (type == TGMessageType.COLLISION) {
                        Intent intent = new Intent(mActivity, VideoListActivity.class);
                        startActivity(intent);

                    } else if (type == TGMessageType.TRACK) {
                        Intent intent = new Intent(mActivity, DriverLogsActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, MessageDetailActivity.class);
                        intent.putExtra("msg_id", xgnotification.getMsg_id());
                        intent.putExtra("title", xgnotification.getTitle());
                        intent.putExtra("content", xgnotification.getContent());
                        intent.putExtra("activity", xgnotification.getActivity());
                        intent.putExtra("notificationActionType",
                                xgnotification.getNotificationActionType());
                        intent.putExtra("update_time", xgnotification.getUpdate_time());
                        intent.putExtra("type", xgnotification.getType());
                        startActivity(intent);
                    }

                } else {
                    // A null item is treated as the list still being refreshed.
                    TGAppHelper.showShortToast("正在刷新...");
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the same gating and header offset as onItemClick; on confirmation it deletes the
        // row by id, recounts and triggers a refresh.
        if (mLoadMoreProxy.isPullingDownMode() == PollingStatus.stop) {

            int headerViewCount = mQueryMessageList.getRefreshableView().getHeaderViewsCount();
            if (position >= headerViewCount) {
                position = position - headerViewCount;
                if (null != mAdapter.getItem(position)) {
                    // Read before the dialog is shown, so the delete uses this row's id even if
                    // the adapter contents change before the button is pressed.
                    final int messageId = mAdapter.getItem(position).getId();
                    DoubleButtonDialog mDoubleDialog = new DoubleButtonDialog(getContext());
                    mDoubleDialog.showDialog(getString(R.string.msg_delete_confirm),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NotificationService.getInstance(mActivity).delete(messageId);
                                    allRecorders = notificationService.getCount();
                                    mLoadMoreProxy.refreshing();

                                }
                            });
                } else {
                    TGAppHelper.showShortToast("正在刷新...");

                }
            }
        }


        // Returning true consumes the long press, so no item click follows it, even when the press
        // was ignored.
        return true;
    }


    /**
     * Binds one XGNotification to an item_list_push row: time, title, type label and content.
     */
    class QueryMessageAdapter extends AbsEmptyViewAdapter<XGNotification> {

        public QueryMessageAdapter(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        @Override
        protected void bindData(int pos, XGNotification itemData) {
            TextView
                    msg_time =
                    (TextView) getViewFromHolder(R.id.push_time);
            TextView
                    title =
                    (TextView) getViewFromHolder(R.id.push_title);
            TextView
                    type =
                    (TextView) getViewFromHolder(R.id.push_type);
            TextView
                    content =
                    (TextView) getViewFromHolder(R.id.push_content);
            String
                    time =
                    itemData.getUpdate_time();
            msg_time.setText(time);
            title.setText(itemData.getTitle());
            // The numeric type is turned into display text by TGMessageType.getNoticeType.
            type.setText(TGMessageType.getNoticeType(itemData.getType()));
            content.setText(itemData.getContent());
        }
    }

    /**
     * A matching broadcast triggers a recount and a refresh; the intent itself is not read.
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            allRecorders = notificationService.getCount();
            mLoadMoreProxy.refreshing();
        }

    }

    /**
     * Static and holding the activity only through a weak reference, so a pending message does not
     * keep a finished activity alive.
     */
    private static class HandlerExtension extends Handler {
        WeakReference<MessageListActivity> mActivity;

        HandlerExtension(MessageListActivity activity) {
            mActivity = new WeakReference<MessageListActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MessageListActivity theActivity = mActivity.get();
            // A collected activity leaves no context to ask for the token with.
            if (theActivity == null) {
                return;
            }

            if (msg != null) {
                // msg.obj holds the text set by the registration callback.
                Log.w("TPush", msg.obj.toString());
                // 获取token
                XGPushConfig.getToken(theActivity);

            }
        }
    }

    /**
     * Supplies this screen's title from the string resources.
     */
    String getTitleText() {
        return getString(R.string.title_messager);
    }
}
