/*
 * Shows a pull-to-refresh list of collision records for the current vehicle. Each row shows a type
 * label, a formatted time, a place and a thumbnail of the collision's first picture. A refresh
 * reads the server when the network is up and the local cache when it is not, and load-more asks
 * the server for more. Every load replaces the whole list given to the adapter and then tells the
 * proxy it is done. A tap opens the picture screen for request code 1, and a long press asks to
 * confirm a delete; both act only while the proxy reports PollingStatus.stop.
 */
package com.zalriria.lyx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalriria.lyx.AppConfig;
import com.zalriria.lyx.R;
import com.zalriria.lyx.activity.VideoPictureActivity;
import com.zalriria.lyx.cache.TGCollisionCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGCollision;
import com.zalriria.lyx.model.TGPicture;
import com.zalriria.lyx.model.type.PollingStatus;
import com.zalriria.lyx.ui.view.AbsEmptyViewAdapter;
import com.zalriria.lyx.ui.view.DefineRefreshViewLoadMoreProxy;
import com.zalriria.lyx.ui.view.DoubleButtonDialog;
import com.zalriria.lyx.utils.DownImage;
import com.zalriria.lyx.utils.GpsGeoUtil;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * <p>
 * Package: com.zalriria.lyx.ui.fragment
 * </p>
 */
public class VideoListFragment extends BaseFragment implements AdapterView.OnItemClickListener, DefineRefreshViewLoadMoreProxy.OnLoadDataActionListener, AdapterView.OnItemLongClickListener {


    private static final int GET_COUNT = 5;

    /**
     * The list last handed to the adapter; each load swaps in a new list rather than appending to
     * this one.
     */
    private List<TGCollision> arryCollisionList;

    /**
     * Drives the pull-down and load-more gestures and calls back into onRefresh and onLoadMore
     * through the listener set below.
     */
    private DefineRefreshViewLoadMoreProxy mLoadMoreProxy;

    private PullToRefreshListView mQueryVideoList;
    private QueryVideoAdapter mAdapter;

    RealmResults<TGCollision> result;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        arryCollisionList = new ArrayList<>();
        mQueryVideoList = (PullToRefreshListView) findViewById(R.id.query_video_list);
        // With no divider and a transparent selector, rows are not separated and show no highlight
        // when pressed.
        mQueryVideoList.getRefreshableView().setDividerHeight(0);
        mQueryVideoList.getRefreshableView().setSelector(new ColorDrawable(0));//点击item的颜色
        mAdapter = new QueryVideoAdapter(mActivity, R.layout.item_list_video);
        mQueryVideoList.setAdapter(mAdapter);

        //action prxoy
        mLoadMoreProxy = new DefineRefreshViewLoadMoreProxy(
                mQueryVideoList);
        // This fragment receives the proxy's load callbacks, so onRefresh and onLoadMore start the
        // queries.
        mLoadMoreProxy.setOnLoadDataActionListener(this);

        mQueryVideoList.getRefreshableView().setOnItemClickListener(
                new AbsEmptyViewAdapter.OnItemClickListenerWrapper(this));
        mQueryVideoList.getRefreshableView().setOnItemLongClickListener(
                new AbsEmptyViewAdapter.OnItemLongClickListenerWrapper(this));

        // The first load is started through the proxy as soon as the view exists, with the loading
        // dialog already up.
        showLoadingDialog();
        mLoadMoreProxy.refreshing();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View view,
                                   final int position, long id) {
        // Long presses are ignored while the proxy is loading, so a row is not deleted while the
        // list under it is being replaced.
        if (mLoadMoreProxy.isPullingDownMode() == PollingStatus.stop) {
            int headerViewCount = mQueryVideoList.getRefreshableView()
                    .getHeaderViewsCount();

            // List positions count header views before adapter items; with one header, position 3
            // maps to adapter item 2, and positions inside the header area do nothing.
            if (position >= headerViewCount) {
                final int pos = position - headerViewCount;
                if (mAdapter.getItem(pos) != null) {
                    // The ids are read now, because the dialog's click handler runs later and must
                    // delete the row that was pressed.
                    final String vehicleId = mAdapter.getItem(pos).getVehicleId();
                    final String uuid = mAdapter.getItem(pos).getUuid();
                    DoubleButtonDialog mDoubleDialog = new DoubleButtonDialog(getContext());
                    mDoubleDialog.showDialog(getString(R.string.msg_delete_confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoadingDialog();

                            TGCollisionCache.shareInstance.collisionDel(vehicleId, uuid, new TGResponseHandler() {
                                @Override
                                public void onComplete(int code, String msg, Object data) {
                                    // Code 0 means the delete succeeded, so the list is reloaded;
                                    // otherwise the server's message is shown and the list stays
                                    // as it is.
                                    if (code==0) {
                                        TGAppHelper.showShortToast("删除成功!");
                                        mLoadMoreProxy.refreshing();
                                    } else {
                                        TGAppHelper.showShortToast(msg);
                                    }
                                    // The dialog is dismissed only while the hosting activity is
                                    // still alive, because the reply can arrive after the screen
                                    // has closed.
                                    if(getActivity()!=null&&!getActivity().isFinishing()){
                                        dismissLoadingDialog();
                                    }
                                }
                            });


                        }
                    });

                } else {
                    TGAppHelper.showShortToast("正在刷新...");
                }
            }
        }

        // Returning true consumes the long press, so Android does not also deliver an item click
        // for it.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (mLoadMoreProxy.isPullingDownMode() == PollingStatus.stop) {

            int headerViewCount = mQueryVideoList.getRefreshableView()
                    .getHeaderViewsCount();

            if (position >= headerViewCount) {
                final int pos = position - headerViewCount;
                if (mAdapter.getItem(pos) != null) {
                    // The picture screen gets the collision's uuid, vehicle id and type, and
                    // request code 1 is matched in onActivityResult.
                    Intent intent = new Intent(getActivity(), VideoPictureActivity.class);
                    Bundle args = new Bundle(1);
                    String uuid = mAdapter.getItem(pos).getUuid();
                    String Id = mAdapter.getItem(pos).getVehicleId();
                    int type = mAdapter.getItem(pos).getCollisionType();
                    args.putString("extra_picture_uuid", uuid);
                    args.putString("extra_picture_id", Id);
                    args.putInt("extra_picture_type", type);
                    intent.putExtras(args);
                    startActivityForResult(intent, 1);
                } else {
                    TGAppHelper.showShortToast("正在刷新...");
                }
            }
        }

    }


    @Override
    public void onRefresh(int page) {
        showLoadingDialog();
        // When offline, the list is filled from the cached collisions instead of calling the
        // server.
        if (!isNetworkAvailable(getActivity())) {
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

    /**
     * Copies the cached collisions for the current vehicle into the list. If the cache returns
     * null or nothing, the previous list is shown again unchanged.
     */
    private void queryFromDB() {
        RealmResults<TGCollision> result = TGCollisionCache.shareInstance.fetchLocalCrash(TGGlobal.vehicleId());
        if (result != null && result.size() > 0) {
            arryCollisionList = result.subList(0, result.size());
        }
        mAdapter.update(arryCollisionList);
        mLoadMoreProxy.loadDataActionComplete(true);
        if(getActivity()!=null&&!getActivity().isFinishing()){
            dismissLoadingDialog();
        }
    }

    /**
     * 查询最新碰撞数据
     */
    public void doQueryCollisionLatest() {
        // The code and message are not checked here; whatever arrives in data replaces the list,
        // and the proxy is told the load finished.
        TGCollisionCache.shareInstance.loadServerLatestCrash(TGGlobal.vehicleId(), new TGResponseHandler<List<TGCollision>>() {
            @Override
            public void onComplete(int code, String msg, List<TGCollision> data) {
                arryCollisionList = data;
                mAdapter.update(arryCollisionList);
                mLoadMoreProxy.loadDataActionComplete(true);
                if(getActivity()!=null&&!getActivity().isFinishing()){
                    dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * 查询更多的碰撞产生的数据
     */
    public void doQueryCollisionMore() {
        // The adapter shows only what data holds, so the rows shown after load-more are exactly
        // the list this call returns.
        TGCollisionCache.shareInstance.loadServerMoreCrash(TGGlobal.vehicleId(), new TGResponseHandler<List<TGCollision>>() {
            @Override
            public void onComplete(int code, String msg, List<TGCollision> data) {
                arryCollisionList = data;
                mAdapter.update(arryCollisionList);
                mLoadMoreProxy.loadDataActionComplete(true);
                if(getActivity()!=null&&!getActivity().isFinishing()){
                    dismissLoadingDialog();
                }
            }
        });
    }


    /**
     * Binds one collision to a row view taken from AbsEmptyViewAdapter's holder.
     */
    class QueryVideoAdapter extends AbsEmptyViewAdapter<TGCollision> {

        /**
         * Joda-Time pattern used by getFormatDateTime.
         */
        String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

        public QueryVideoAdapter(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        @Override
        protected void bindData(int pos, final TGCollision itemData) {
            //Get views
            final TextView movieTypeText = (TextView) getViewFromHolder(R.id.movie_type);
            final TextView movieTimeText = (TextView) getViewFromHolder(R.id.movie_time);
            String movieUUID=itemData.realmGet$uuid();
            final TextView movieAddrText = (TextView) getViewFromHolder(R.id.movie_addr);
            final ImageView screenshot = (ImageView) getViewFromHolder(R.id.movie_screen_shot);
            // A reused row may get a lookup or download back after it shows another collision:
            // only results for the collision it shows now are put in.
            movieAddrText.setTag(movieUUID);
            screenshot.setTag(movieUUID);
            // The loading image stays in place until a downloaded drawable arrives, and it also
            // stays when the collision has no usable picture.
            screenshot.setBackgroundResource(R.drawable.loading_bg);
            //Fill views with data
            String movieType = getType(itemData.getCollisionType());
            movieTypeText.setText(movieType);
            String movieTime = getFormatDateTime(itemData.realmGet$created());
            movieTimeText.setText(movieTime);//时间戳转时间

            // A stored place counts as missing when it is null, empty or contains the text "null";
            // only then is an address looked up for the row.
            String movieAddr = itemData.getPlace();//首先看数据库存的值

            if((movieAddr==null||movieAddr.isEmpty()||movieAddr.contains("null"))){
                GpsGeoUtil gps=new GpsGeoUtil(itemData);
                gps.loadGps(new GpsGeoUtil.GpsCallBack() {
                    @Override
                    public void getAddr(String addr) {
                        if(addr!=null&&!addr.isEmpty()&& !addr.contains("null")) {//获取解析后的值
                            // The address found is saved into the cache under the collision's
                            // uuid, and an empty string is saved when the lookup gives nothing
                            // usable.
                            TGCollisionCache.shareInstance.insertPlace(itemData.realmGet$uuid(), addr);
                            if (movieUUID.equals(movieAddrText.getTag())) {
                                movieAddrText.setText(addr);
                            }
                        } else {
                            TGCollisionCache.shareInstance.insertPlace(itemData.realmGet$uuid(), "");
                            if (movieUUID.equals(movieAddrText.getTag())) {
                                movieAddrText.setText("");
                            }
                        }

                    }
                });
            } else{
                movieAddrText.setText(movieAddr);
            }


            // The thumbnail is always the first entry from getPicList, which puts front pictures
            // before back ones.
            if (getPicList(itemData.getPicture())!=null&&getPicList(itemData.getPicture()).size()>0) {
                DownImage di=new DownImage(getPicList(itemData.getPicture()).get(0));
                di.loadImage(new DownImage.ImageCallBack() {
                    @Override
                    public void getDrawable(Drawable drawable) {
                        if (!movieUUID.equals(screenshot.getTag())) {
                            return;
                        }
                        if(drawable!=null){
                            screenshot.setBackground(drawable);
                        }else{
                            // getResources needs the fragment to be attached; the isAdded check
                            // skips the fallback image once it is detached.
                            if(isAdded()) {
                                Drawable draw = getResources().getDrawable(R.drawable.loading_bg);
                                screenshot.setBackground(draw);
                            }
                        }
                    }
                });
            }

        }


        /**
         * Returns null for a null picture. Otherwise it collects, in this order, front 1 to 3 and
         * then back 1 to 3, keeping only values ending in ".jpg". For example, front_1 "a.jpg",
         * front_2 "b.png" and back_1 "c.jpg" give [a.jpg, c.jpg].
         */
        public List<String> getPicList(TGPicture picture) {
            List<String> picList;
            if (picture == null) {
                picList = null;
            } else {
                picList = new ArrayList<>();
                if (picture.getFront_1() != null && picture.getFront_1().endsWith(".jpg")) {
                    picList.add(picture.getFront_1());
                }
                if (picture.getFront_2() != null && picture.getFront_2().endsWith(".jpg")) {
                    picList.add(picture.getFront_2());
                }
                if (picture.getFront_3() != null && picture.getFront_3().endsWith(".jpg")) {
                    picList.add(picture.getFront_3());
                }
                if (picture.getBack_1() != null && picture.getBack_1().endsWith(".jpg")) {
                    picList.add(picture.getBack_1());
                }
                if (picture.getBack_2() != null && picture.getBack_2().endsWith(".jpg")) {
                    picList.add(picture.getBack_2());
                }
                if (picture.getBack_3() != null && picture.getBack_3().endsWith(".jpg")) {
                    picList.add(picture.getBack_3());
                }
            }
            return picList;
        }

        /**
         * Maps the collision type constants from AppConfig to display labels; any other value
         * gives an empty label.
         */
        private String getType(int typeId) {
            String type = "";
            if (typeId == AppConfig.collisionType.COLLISION_MONITOR) {
                type = "停车监控";
            } else if (typeId == AppConfig.collisionType.COLLISION_DRIVING) {
                type = "行车监控";
            } else if (typeId == AppConfig.collisionType.COLLISION_CAPTURE) {
                type = "远程抓拍";
            }
            return type;
        }

        /**
         * Treats millis as epoch milliseconds in the device's default time zone; with a UTC zone,
         * 0 gives "1970-01-01 00:00:00".
         */
        String getFormatDateTime(long millis) {
            DateTime dt = new DateTime(millis);
            return dt.toString(dateTimeFormat);
        }

    }

        @Override
        public void onActivityResult(int requestCode,int resultCode,Intent data){
            super.onActivityResult(requestCode,resultCode,data);
            // Request code 1 comes from onItemClick; result code 1 from the picture screen makes
            // the list reload.
            if(requestCode==1&&resultCode==1){
                mLoadMoreProxy.refreshing();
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
