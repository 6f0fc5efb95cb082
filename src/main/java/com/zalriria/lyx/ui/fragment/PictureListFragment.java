/*
 * Shows a vehicle's captured records as a pull-to-refresh list, with type, time, place and a first
 * thumbnail on each row. onViewCreated wires the list, adapter and load-more proxy, then starts a
 * refresh. The proxy calls back onRefresh or onLoadMore, which read the local Realm cache when
 * offline or ask the server through TGCollisionCache. The returned records replace the adapter
 * data, and the proxy is told that the load is done. Tapping a row opens PictureActivity for that
 * record, and a result code of 1 coming back reloads the list; a confirmed long press deletes the
 * record and reloads on success.
 */
package com.zalriria.lyx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.zalriria.lyx.activity.PictureActivity;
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

public class PictureListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        DefineRefreshViewLoadMoreProxy.OnLoadDataActionListener, AdapterView.OnItemLongClickListener {

    private static final int GET_COUNT = 5;
    private PullToRefreshListView mQueryPictureList;
    private DefineRefreshViewLoadMoreProxy mLoadMoreProxy;
    private QueryPictureAdapter mAdapter;
    /**
     * Holds the list last handed to the adapter; each load replaces it with whatever the cache
     * returns.
     */
    private List<TGCollision> arryCollisionList;
    RealmResults<TGCollision> result;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_picture, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts empty, so queryFromDB still has a list to hand the adapter when the local cache
        // returns no records.
        arryCollisionList = new ArrayList<TGCollision>();
        mQueryPictureList = (PullToRefreshListView) findViewById(R.id.query_video_list);

        // No dividers and a transparent selector, so the row layout alone decides the spacing and
        // a tap leaves no highlight.
        mQueryPictureList.getRefreshableView().setDividerHeight(0);
        mQueryPictureList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new QueryPictureAdapter(mActivity, R.layout.item_list_video);
        mQueryPictureList.setAdapter(mAdapter);
        // The proxy drives pull-down refresh and load-more and calls onRefresh/onLoadMore with a
        // page number; that number is unused here, and which records come back is decided by the
        // cache calls.
        mLoadMoreProxy = new DefineRefreshViewLoadMoreProxy(mQueryPictureList);
        mLoadMoreProxy.setOnLoadDataActionListener(this);
        // Clicks and long presses go through the AbsEmptyViewAdapter wrappers before they reach
        // onItemClick and onItemLongClick below.
        mQueryPictureList.getRefreshableView().setOnItemClickListener(new AbsEmptyViewAdapter.OnItemClickListenerWrapper(this));
        mQueryPictureList.getRefreshableView().setOnItemLongClickListener(new AbsEmptyViewAdapter.OnItemLongClickListenerWrapper(this));
        showLoadingDialog();
        // The first refresh starts as soon as the view exists, so the list fills on first display
        // without a pull.
        mLoadMoreProxy.refreshing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A long press counts only while the proxy reports stop, so a record is not looked up in
        // data that a running load is about to replace.
        if (mLoadMoreProxy.isPullingDownMode() == PollingStatus.stop) {
            // ListView positions count header views, so subtracting their number gives the adapter
            // index: with one header, position 3 is item 2, and presses on a header are dropped.
            int headerViewCount = mQueryPictureList.getRefreshableView().getHeaderViewsCount();
            if (position >= headerViewCount) {
                int pos = position - headerViewCount;
                if (mAdapter.getItem(pos) != null) {
                    final String vehicleId = mAdapter.getItem(pos).getVehicleId();
                    final String uuid = mAdapter.getItem(pos).getUuid();
                    DoubleButtonDialog mDoubleDialog =new DoubleButtonDialog(getContext());
                    mDoubleDialog.showDialog(getString(R.string.msg_delete_confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoadingDialog();
                            // Deletion is asynchronous: code 0 reloads the whole list through
                            // refreshing(), and any other code shows the returned message as a
                            // toast.
                            TGCollisionCache.shareInstance.collisionDel(vehicleId, uuid, new TGResponseHandler() {
                                @Override
                                public void onComplete(int code, String msg, Object data) {
                                    if (code == 0) {
                                        TGAppHelper.showShortToast("删除成功!");
                                        mLoadMoreProxy.refreshing();
                                    } else {
                                        TGAppHelper.showShortToast(msg);
                                    }
                                    // The callback can arrive after the screen has been left, so
                                    // the dialog is dismissed only while the host activity exists
                                    // and is not finishing.
                                    if (getActivity() != null && !getActivity().isFinishing()) {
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
        // Returning true consumes the long press, so onItemClick does not also fire for the same
        // touch.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The same rules as for a long press apply: taps are ignored during a load, and the header
        // count is subtracted to get the adapter index.
        if (mLoadMoreProxy.isPullingDownMode() == PollingStatus.stop) {
            int headerViewCount = mQueryPictureList.getRefreshableView().getHeaderViewsCount();
            if (position >= headerViewCount) {
                int pos = position - headerViewCount;
                if (mAdapter.getItem(pos) != null) {
                    Intent intent = new Intent(getActivity(), PictureActivity.class);
                    // The capacity of 1 is only a size hint; PictureActivity receives the record's
                    // uuid, vehicle id and collision type under these three keys.
                    Bundle args = new Bundle(1);
                    String uuid = mAdapter.getItem(pos).getUuid();
                    String vehicleId = mAdapter.getItem(pos).getVehicleId();
                    int type = mAdapter.getItem(pos).getCollisionType();
                    args.putString("extra_picture_uuid", uuid);
                    args.putString("extra_picture_id", vehicleId);
                    args.putInt("extra_picture_type", type);
                    intent.putExtras(args);
                    // Request code 1 is matched in onActivityResult, where a result code of 1
                    // triggers a reload.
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
        // Offline, the local snapshot of the current vehicle is shown; online, the latest records
        // are fetched from the server instead.
        if (!isNetworkAvailable(getActivity())) {
            queryFromDB();
        } else {
            doQueryCollisionLatest();
        }
    }

    @Override
    public void onLoadMore(int page) {
        // Load-more always goes to the server, even without a network.
        showLoadingDialog();
        doQueryCollisionMore();
    }

    private void queryFromDB() {
        // When no local records come back, the previous list is kept and handed to the adapter
        // again.
        RealmResults<TGCollision> result = TGCollisionCache.shareInstance.fetchLocalSnap(TGGlobal.vehicleId());
        if (result != null && result.size() > 0) {
            // subList over the full range gives the adapter a List view of the Realm results.
            arryCollisionList = result.subList(0, result.size());
        }
        mAdapter.update(arryCollisionList);
        mLoadMoreProxy.loadDataActionComplete(true);
        if (getActivity() != null && !getActivity().isFinishing()) {
            dismissLoadingDialog();
        }
    }

    public void doQueryCollisionLatest() {
        // The response code is not checked: the data passed back replaces the list as it is.
        TGCollisionCache.shareInstance.loadServerLatestSnap(TGGlobal.vehicleId(), new TGResponseHandler<List<TGCollision>>() {
            @Override
            public void onComplete(int code, String msg, List<TGCollision> data) {
                arryCollisionList = data;
                mAdapter.update(arryCollisionList);
                mLoadMoreProxy.loadDataActionComplete(true);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dismissLoadingDialog();
                }
            }
        });
    }

    public void doQueryCollisionMore() {
        TGCollisionCache.shareInstance.loadServerMoreSnap(TGGlobal.vehicleId(), new TGResponseHandler<List<TGCollision>>() {
            @Override
            public void onComplete(int code, String msg, List<TGCollision> data) {
                // The result replaces the list rather than being appended, so the cache call
                // decides whether earlier records stay on screen.
                arryCollisionList = data;
                mAdapter.update(arryCollisionList);
                mLoadMoreProxy.loadDataActionComplete(true);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Binds one TGCollision per row; the views come from the AbsEmptyViewAdapter holder of the row
     * being bound.
     */
    class QueryPictureAdapter extends AbsEmptyViewAdapter<TGCollision> {

        public QueryPictureAdapter(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        @Override
        protected void bindData(int pos, final TGCollision itemData) {
            final TextView movieTypeText = (TextView) getViewFromHolder(R.id.movie_type);
            final TextView movieTimeText = (TextView) getViewFromHolder(R.id.movie_time);
            final String uuid = itemData.realmGet$uuid();
            final TextView movieAddrText = (TextView) getViewFromHolder(R.id.movie_addr);
            final ImageView screenshot = (ImageView) getViewFromHolder(R.id.movie_screen_shot);
            // A reused row may get a lookup or download back after it shows another capture: only
            // results for the capture it shows now are put in.
            movieAddrText.setTag(uuid);
            screenshot.setTag(uuid);
            // The placeholder stays until the thumbnail arrives, so a reused row does not keep the
            // image of another capture.
            screenshot.setBackgroundResource(R.drawable.loading_bg);
            String movieType = getType(itemData.getCollisionType());
            movieTypeText.setText(movieType);
            String movieTime = getFormatDateTime(itemData.realmGet$created());
            movieTimeText.setText(movieTime);
            final String movieAddr = itemData.getPlace();
            // A stored place counts as missing when it is null, empty or contains the text "null";
            // it is then geocoded from the record, and the found address, or "" when none is
            // found, is saved through insertPlace.
            if (movieAddr != null && !movieAddr.isEmpty() && !movieAddr.contains("null")) {
                movieAddrText.setText(movieAddr);
            } else {
                GpsGeoUtil gps = new GpsGeoUtil(itemData);
                gps.loadGps(new GpsGeoUtil.GpsCallBack() {
                    @Override
                    public void getAddr(String str) {
                        if (str != null && !str.isEmpty() && !str.contains("null")) {
                            TGCollisionCache.shareInstance.insertPlace(itemData.realmGet$uuid(), str);
                            if (uuid.equals(movieAddrText.getTag())) {
                                movieAddrText.setText(str);
                            }
                        } else {
                            TGCollisionCache.shareInstance.insertPlace(itemData.realmGet$uuid(), "");
                            if (uuid.equals(movieAddrText.getTag())) {
                                movieAddrText.setText("");
                            }
                        }
                    }
                });
            }
            // Only the first path from getPicList becomes the thumbnail; a row with no .jpg path
            // keeps the placeholder.
            if (getPicList(itemData.getPicture()) != null && getPicList(itemData.getPicture()).size() > 0) {
                String picUrl = getPicList(itemData.getPicture()).get(0);
                DownImage di = new DownImage(picUrl);
                di.loadImage(new DownImage.ImageCallBack() {
                    @Override
                    public void getDrawable(Drawable drawable) {
                        if (!uuid.equals(screenshot.getTag())) {
                            return;
                        }
                        if (drawable != null) {
                            screenshot.setBackground(drawable);
                        } else {
                            // The download may finish after the fragment is detached, and
                            // getResources would then throw, so the fallback placeholder is set
                            // only while the fragment is added.
                            if (PictureListFragment.this.isAdded()) {
                                Drawable draw = PictureListFragment.this.getResources().getDrawable(R.drawable.loading_bg);
                                screenshot.setBackground(draw);
                            }
                        }
                    }
                });
            }
        }

        /**
         * Collects paths in a fixed order, front 1–3 then back 1–3, keeping only non-null entries
         * that end in ".jpg". It returns null for a null picture and an empty list when nothing
         * matches: front_1 "a.mp4", front_2 "b.jpg" and back_1 "c.jpg" give [b.jpg, c.jpg].
         */
        public List<String> getPicList(TGPicture picture) {
            List<String> picList;
            if (picture == null) {
                picList = null;
            } else {
                picList = new ArrayList<String>();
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
         * Maps the three known collision-type constants to row labels; any other value gets an
         * empty label.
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
         * Joda pattern with a 24-hour clock and seconds; DateTime(millis) formats in the device's
         * default time zone.
         */
        String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

        String getFormatDateTime(long millis) {
            return new DateTime(millis).toString(dateTimeFormat);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the PictureActivity started with request 1 is handled; a result code of 1 reloads
        // the list, and any other result leaves it as it is.
        if (requestCode == 1) {
            if (resultCode == 1) {
                mLoadMoreProxy.refreshing();
            }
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
