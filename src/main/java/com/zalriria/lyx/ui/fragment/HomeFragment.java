/*
 * Runs the home screen: it inflates the layout, binds four buttons through ButterKnife, embeds a
 * child map fragment and sends button taps to the message, driving-log, video and remote-capture
 * screens. Vehicle state is fetched through TGVehicleCache in static methods that write the shared
 * static distance text, so they depend on onViewCreated having assigned it. One map thumbnail
 * broadcasts a location-service start at most once per 3 s, with the last click time kept in
 * preferences. Another thumbnail shows or hides the distance text; that flag is stored in
 * preferences and reapplied on resume. The capture button opens a three-item dialog.
 */
package com.zalriria.lyx.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.UserBaseInfo;
import com.zalriria.lyx.activity.DriverLogsActivity;
import com.zalriria.lyx.activity.MessageListActivity;
import com.zalriria.lyx.activity.PictureListActivity;
import com.zalriria.lyx.activity.VideoListActivity;
import com.zalriria.lyx.cache.TGVehicleCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGVehicleState;
import com.zalriria.lyx.ui.view.HomeStatisticsInfoBoard;
import com.zalriria.lyx.utils.BMapUtil;
import com.zalriria.lyx.utils.ContextUtil;
import com.zalriria.lyx.utils.PreferenceUtil;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGGlobal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = HomeFragment.class.getSimpleName();
    public static final String ACTION_START_GPS = "com.zalriria.lyx.start.gps.action";
    public static final String ACTION_STOP_GPS = "com.zalriria.lyx.stop.gps.action";

    //地图
    public static ImageButton mImageButton,mImageDistance;
    /**
     * Static so the static request and update methods can write to it; it is set in onViewCreated
     * and points at that view until the next onViewCreated.
     */
    public static TextView mTxtDistance;
    private HomeMapFragment mMapFragment;
    private FrameLayout mMapView;

    //统计版
    private static HomeStatisticsInfoBoard mBoardHeader;

    private FrameLayout mBoardView;

    @Bind (R.id.ibt_message)
    ImageButton ibtMessage;

    /**
     * Holds the last header inflated by getBMapHeader, so the next call can detach it from its
     * parent first.
     */
    private View view;

    @Bind (R.id.btn_home_drive_logs)
    Button btnDriverLogs;

    @Bind (R.id.btn_home_video_list)
    Button btnVideoList;

    @Bind (R.id.btn_home_capture_remote)
    Button btnRemoteCapture;

    private HomeMapFragment homeMapFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills ibtMessage and the three buttons through the binder; a missing id fails here
        // rather than later on a click.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map belongs to this fragment's view; one that is kept from an earlier view is used
        // again.
        homeMapFragment = (HomeMapFragment) getChildFragmentManager().findFragmentById(R.id.home_map_fragment);
        if (homeMapFragment == null) {
            homeMapFragment = new HomeMapFragment();
            getChildFragmentManager().beginTransaction().add(R.id.home_map_fragment, homeMapFragment).commit();
        }

        mImageButton = (ImageButton) findViewById(R.id.first_map_thumb_button);
        mImageDistance = (ImageButton) findViewById(R.id.second_map_thumb_button);
        mTxtDistance = (TextView) findViewById(R.id.txt_map_thumb_button);

        // The reply arrives through a callback and writes mTxtDistance, so that field has to be
        // assigned just above before this call.
        requestVehicleLocation();

        ibtMessage.setOnClickListener(this);
        btnDriverLogs.setOnClickListener(this);
        btnVideoList.setOnClickListener(this);
        btnRemoteCapture.setOnClickListener(this);


        mImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long time = System.currentTimeMillis();
                long lastClickTime = PreferenceUtil.getLong(getActivity(), "pref_other_info", "statistics_last_click_time");
                // The broadcast is sent only when more than 3000 ms have passed since the stored
                // click: last 10000, now 12500 gives 2500 and only logs; now 13001 gives 3001 and
                // sends.
                if ((time - lastClickTime) > 3000) {
                    // Stores a fresh clock reading as the start of the next 3 s window.
                    PreferenceUtil.putLong(getActivity(), "pref_other_info", "statistics_last_click_time", System.currentTimeMillis());
                    Intent intent = new Intent();
                    intent.setAction("com.zalriria.lyx.start.locationservice.action");
                    getActivity().sendBroadcast(intent);

                } else {
                    Log.i("HomeFragment","定位间隔太短，请稍后再试！");
                }
            }
        });

        mImageDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only VISIBLE and GONE are toggled; INVISIBLE text is left unchanged and nothing
                // is stored. The stored flag is true when the text is hidden.
                if(mTxtDistance.getVisibility() == View.VISIBLE){
                    mTxtDistance.setVisibility(View.GONE);
                    storeDistanceTxtHide(true);
                }else if(mTxtDistance.getVisibility() == View.GONE) {
                    mTxtDistance.setVisibility(View.VISIBLE);
                    storeDistanceTxtHide(false);
                }
            }
        });
    }

    private View getBMapHeader() {
        // A view can have only one parent, so the previous header is removed from its parent
        // before a new one is inflated without a parent.
        if(view != null){
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent != null){
                parent.removeView(view);
            }
        }
        view = View.inflate(getActivity(), R.layout.widget_home_map_fragment, null);
        return view;
    }

    /**
     * Fetches the state of the current vehicle, caches it in UserBaseInfo, refreshes the distance
     * text and then asks the map to show the vehicle location. Any nonzero code is ignored, so the
     * screen keeps its old values.
     */
    public static void requestVehicleLocation() {
        TGVehicleCache.shareInstance.vehicleState(TGGlobal.vehicleId(), new TGResponseHandler() {
            @Override
            public void onComplete(int code, String msg, Object data) {
                if (code == 0) {
                    TGVehicleState state = (TGVehicleState) data;
                    UserBaseInfo.setVehicleState(state);
                    updateStatisticsBoard(state);
                    //更新车机位置地图
                    HomeMapFragment.vehicleLocation();
                }
            }
        });
    }

    /**
     * Same as requestVehicleLocation but without the map refresh. Only the cache and the distance
     * text are updated.
     */
    public static void requestData() {
        TGVehicleCache.shareInstance.vehicleState(TGGlobal.vehicleId(), new TGResponseHandler() {
            @Override
            public void onComplete(int code, String msg, Object data) {
                if (code == 0) {
                    TGVehicleState state = (TGVehicleState) data;
                    UserBaseInfo.setVehicleState(state);
                    updateStatisticsBoard(state);
                }
            }
        });
    }

    /**
     * The shown distance comes from BMapUtil rather than from vehicleInfo; vehicleInfo only
     * decides between the distance and the "--" placeholder used when it is null.
     */
    public static void updateStatisticsBoard(TGVehicleState vehicleInfo) {
        String unknowIndicator = "--";
        if (vehicleInfo == null) {
            mTxtDistance.setText(unknowIndicator);
        } else {
            // 显示通过百度地图得出的用户与车辆之间的距离
            String distance  = BMapUtil.distanceWithUserAndVehicle;
            // Any value other than the not-located text gets a unit suffix, for example "3.2"
            // becomes "3.2km".
            if(!distance.equals("未定位")){
                distance += "km";
            }
            mTxtDistance.setText(distance);
        }
    }

    @Override
    public void onClick(View v) {
        Bundle args;
        Intent intent;
        // The ids match the four views bound by the binder; any other id matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.ibt_message:
                args = new Bundle(1);
                intent = new Intent(App.getInstance(), MessageListActivity.class);
                intent.putExtras(args);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                break;
            case R.id.btn_home_drive_logs:
                ContextUtil.startActivity(mActivity, DriverLogsActivity.class);
                break;
            case R.id.btn_home_video_list:
                ContextUtil.startActivity(mActivity, VideoListActivity.class);
                break;
            case R.id.btn_home_capture_remote:
                capturePic();
                break;
        }
    }

    private void capturePic() {
        final AlertDialog dlg =
                new AlertDialog.Builder(getActivity()).create();
        // The content is set only after show(), so dialog_capture replaces the content the dialog
        // builds when shown. The transparent background lets that layout draw its own shape.
        dlg.show();

        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(R.layout.dialog_capture);
        window.setGravity(Gravity.CENTER);
        ListView mListView = (ListView) window.findViewById(R.id.listView);

        // 准备要添加的数据条目
        List<Map<String, String>> items = getData();
        // 构建一个SimpleAdapter对象
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), items, R.layout.item_textview, new String[]{"content"}, new int[]{R.id.text});
        // 为ListView设置Adapter
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order in getData: 0 confirm capture, 1 view pictures, 2
                // cancel. Reordering those entries changes what each row does.
                if (position == 0) {
                    // Asks for a remote capture on the current vehicle and device, then shows a
                    // short success toast or the message returned with a nonzero code.
                    TGVehicleCache.shareInstance.remoteCapture(TGGlobal.vehicleId(), TGGlobal.deviceId(), new TGResponseHandler() {
                        @Override
                        public void onComplete(int code, String msg, Object data) {
                            if (code == 0) {
                                TGAppHelper.showShortToast("发送成功！");
                            } else {
                                TGAppHelper.showShortToast(msg);
                            }
                        }
                    });
                } else if (position == 1) {
                    Bundle args = new Bundle(1);
                    Intent intent = new Intent(App.getInstance(), PictureListActivity.class);
                    intent.putExtras(args);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else if (position == 2) {
                    dlg.cancel();
                }
                // Runs for every position, so any choice closes the dialog.
                dlg.cancel();
            }
        });

    }

    /**
     * Each row is a map with the single key "content", which the adapter shows in R.id.text of
     * item_textview.
     */
    private List<Map<String, String>> getData() {
        List<Map<String, String>> lists = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("content", "确认抓拍");
        lists.add(map);
        Map<String, String> map1 = new HashMap<>();
        map1.put("content", "查看图片");
        lists.add(map1);
        Map<String, String> map2 = new HashMap<>();
        map2.put("content", "取消");
        lists.add(map2);
        return lists;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the saved hidden flag each time the fragment resumes, so a choice made on an
        // earlier view survives recreation. Writing the same value back leaves the preference
        // unchanged.
        boolean isDistanceTxtHide = restoreDistanceTxtHide();
        if (isDistanceTxtHide){
            mTxtDistance.setVisibility(View.GONE);
            storeDistanceTxtHide(true);
        }else{
            mTxtDistance.setVisibility(View.VISIBLE);
            storeDistanceTxtHide(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound fields through the binder's unbind; the static thumbnail and text
        // fields are not cleared here.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 存储文字显示模式
     */
    public void storeDistanceTxtHide(boolean b) {
        // Stores true when the distance text is hidden. It uses the same pref_other_info file as
        // the click-throttle timestamp.
        PreferenceUtil.putBoolean(getContext(), "pref_other_info", "pref_key_distance_display", b);
    }

    /**
     * 恢复文字显示模式
     */
    public boolean restoreDistanceTxtHide() {
        return PreferenceUtil.getBoolean(getContext(), "pref_other_info", "pref_key_distance_display");
    }
}
