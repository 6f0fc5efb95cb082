/*
 * Shows one stored driving track on a Baidu map. The track id comes from the fragment arguments or
 * from saved state, and the track is fetched from TGTrackCache only after the map reports that it
 * has loaded. A single usable location gets only an end marker. Two or more get start and end
 * markers, a polyline, and a camera move fitted to the points. Empty coordinates are dropped
 * before drawing, and the marker icons are created in onMapCreated, ahead of any drawing.
 */
package com.zalriria.lyx.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGTrackCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.LatLngParcel;
import com.zalriria.lyx.model.TGLocation;
import com.zalriria.lyx.model.TGTrack;
import com.zalriria.lyx.utils.BMapUtil;
import com.zalriria.lyx.utils.TGAppHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrivingTrackDetailMapFragment extends AbsMapFragment implements BaiduMap.OnMapLoadedCallback {
	 public static final String TAG = "DrivingTrackPlaybackFragment";
	private BaiduMap mBaiduMap;
	private OverlayOptions mOption;
	/**
	 * Filtered points of the drawn polyline; set when the line is drawn and cleared in
	 * onDestroyView.
	 */
	private LatLngParcel[] mPoints;
	private TGTrack mTrack;
	private LatLngParcel mStartPoint;
	private LatLngParcel mEndPoint;

	/**
	 * Key used both in the arguments built by newFragment and in saved instance state, so
	 * restoreExtras can read the id from either bundle.
	 */
	private static final String EXTRA_TRACK_ID = "extra_track_uuid";

	private BitmapDescriptor bdEndIcon;
	private BitmapDescriptor bdStartIcon;
	
	private OverlayOptions ooEnd;
	private OverlayOptions ooStart;

	private String mTrackId;

	/**
	 * The id placed in the arguments here is read back by onCreateView through restoreExtras.
	 */
	public static Fragment newFragment(String logId) {
		Fragment fragment = new DrivingTrackDetailMapFragment();
		Bundle args = new Bundle();
		args.putString(EXTRA_TRACK_ID, logId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	int getLayoutRes() {
		return R.layout.fragment_support_map;
	}

	@Override
	int getMapFragmentId() {
		return R.id.support_map_fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Arguments take priority; saved state is consulted only when the arguments do not contain
		// the track id key.
		if (!restoreExtras(getArguments())) {
			restoreExtras(savedInstanceState);
		}

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	void onMapCreated(MapView mapView, final Bundle savedInstance) {
		mBaiduMap = mapView.getMap();
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

			@Override
			public void onMapClick(LatLng latLng) {
				if (!isDetached() && !mActivity.isFinishing()) {
					if (mPoints == null) {
						return;
					}
				}
			}

			@Override
			public boolean onMapPoiClick(MapPoi mapPoi) {
				return false;
			}
		});
		
		mBaiduMap.getUiSettings().setAllGesturesEnabled(true);
		// Loading is deferred to onMapLoaded, so markers and the line are added to a map that has
		// finished loading.
		mBaiduMap.setOnMapLoadedCallback(this);
		mBaiduMap.getUiSettings().setCompassEnabled(false);
		
		// The icons must exist before drawDrivingTrack builds its markers.
		bdEndIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_gps_end);
		bdStartIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_gps_start);
	}

	@Override
	protected boolean restoreExtras(Bundle extra) {
		// Returns true whenever the key is present, even if the stored value is null.
		boolean restored = false;
		if (extra != null) {
			if (extra.containsKey(EXTRA_TRACK_ID)) {
				mTrackId = extra.getString(EXTRA_TRACK_ID);
				restored = true;
			}
		}
		return restored;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString(EXTRA_TRACK_ID, mTrackId);
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Shows the loading dialog and requests the track asynchronously. The callback hides the
	 * dialog whatever the status; a nonzero status shows an error toast and draws nothing. The
	 * returned true is not used by onMapLoaded.
	 */
	private boolean queryDriveTrackFromDB() {
		showLoadingDialog();
		TGTrackCache.shareInstance.trackInfo(mTrackId, new TGResponseHandler<TGTrack>() {
			public void onComplete(int statusCode, String errorMsg, TGTrack track) {
				if(statusCode ==0) {
					drawDrivingTrack(track);
				}else{
					TGAppHelper.showShortToast("加载失败，请退出刷新进入！");
				}
				dismissLoadingDialog();
			}
		});

		return true;
	}

	 private void drawDrivingTrack(TGTrack track) {
		 	if (track == null || track.getLocations() == null || track.getLocations().isEmpty()) {
				TGAppHelper.showShortToast("轨迹为空！");
		 	} else {
		 		if (track.getLocations().isEmpty()) {
		 			return;
		 		}
		 		//只有一个点时 画一个终点的覆盖物
		 		if(track.getLocations().size() == 1) {
		 			// One location: mark it with the end icon only, and draw nothing if
		 			// LatLngParcel reports it empty.
		 			LatLngParcel ll = new LatLngParcel(track.getLocations().get(0).getLat(), track.getLocations().get(0).getLon());
		 	 		if (ll == null || ll.isEmpty()) {
		 				return;
		 			}
		 			ooEnd = new MarkerOptions()
						.position(ll.getLatLng())
						.icon(bdEndIcon).zIndex(9);
		 			mBaiduMap.addOverlay(ooEnd);
		 		}else if(track.getLocations().size() > 1){
		 			// Several locations: empty ones are dropped first, and a null result means
		 			// none remained, so nothing is drawn.
		 			LatLngParcel[] llArray = getPointsArray(track.getLocations());
		 			if(llArray == null) {
		 				return;
		 			}
		 			//只有一个点时 画一个终点的覆盖物
		 			if(llArray.length == 1) {
		 				ooEnd = new MarkerOptions()
		 				.position(new LatLng(llArray[llArray.length - 1].getLatitude(), llArray[llArray.length - 1].getLongitude()))
		 				.icon(bdEndIcon).zIndex(9);
		 				mBaiduMap.addOverlay(ooEnd);
		 			} else if(llArray.length > 1) {
		 				// Start marker at the first kept point, end marker at the last, then the
		 				// line through all of them. For example, 5 locations with 2 empty leave 3
		 				// points, so start is index 0 and end is index 2.
		 				ooEnd = new MarkerOptions()
			 				.position(new LatLng(llArray[llArray.length - 1].getLatitude(), llArray[llArray.length - 1].getLongitude()))
			 				.icon(bdEndIcon).zIndex(9);
			 			ooStart = new MarkerOptions().position(new LatLng(llArray[0].getLatitude(), llArray[0].getLongitude()))
			 				.icon(bdStartIcon).zIndex(9);
			 			mBaiduMap.addOverlay(ooStart);
			 			mBaiduMap.addOverlay(ooEnd);
			 			drawDrivingTrack(llArray);
		 			}
		 		}
		 	}
	 }
	 
	 /**
	  * 坐标点过滤
	  * 剔除不合格坐标点
	  * @param list
	  */
	 private LatLngParcel[] getPointsArray(List<TGLocation> list) {
		// Keeps the input order and returns null rather than an empty array when every location is
		// empty, which the caller checks.
		List<LatLngParcel> llArray = new ArrayList<LatLngParcel>();
	 	for (int i = 0 ; i < list.size() ; i++) {
				LatLngParcel ll = new LatLngParcel(list.get(i).getLat(), list.get(i).getLon());
				if (ll.isEmpty()) {
					continue;
				}
				llArray.add(ll);
	 	}
	 	LatLngParcel[] gpsArray = null;
	 	int size = llArray.size();
     	if (llArray.size() > 0) {
     		gpsArray = llArray.toArray(new LatLngParcel[size]);
     	}
     	return gpsArray;
	 }
	 
	 /**
	  * 绘制行驶轨迹
	  * 
	  * @param points
	  */
	 private void drawDrivingTrack(LatLngParcel[] points) {
		 try {
			 // Kept in a field so the rest of the fragment sees the currently drawn points.
			 mPoints = points;
	 		/**
				  * 设置中心点
				  */
				 List<LatLngParcel> llpAL = Arrays.asList(mPoints);
			        LatLng[] span = new LatLng[2];
			        LatLngParcel centerPoint = new LatLngParcel(0.0, 0.0);
					// BMapUtil fills the two-slot span array from the points, and the camera is
					// then animated to a map status built from that span.
					BMapUtil.calculateSpanAndCenter(llpAL, span, centerPoint);
			        if (span != null) {
					mBaiduMap.animateMapStatus(BMapUtil.newMapStatusWithLatLngArray(span));
		        	}
			        mOption = BMapUtil.drawLine(
			        		Arrays.asList(BMapUtil.convertLatLngParcelArrayToLatLngArray(mPoints)));
			        mBaiduMap.addOverlay(mOption);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
	 }

	 private LatLngParcel[] parseData(String placeNotes) {
			// Entries are separated by '|', and each is a comma-separated pair whose first two
			// values go to the WGS-84 to Baidu conversion. A malformed entry throws
			// NumberFormatException or ArrayIndexOutOfBoundsException.
			String[] data = placeNotes.split("\\|");
			LatLngParcel[] points = new LatLngParcel[data.length];
			for (int i = 0; i < data.length; i++) {
				points[i] = new LatLngParcel(convertWgs84ToBaidu(data[i]));
			}
			return points;
		}

		private LatLng convertWgs84ToBaidu(String coordinate) {
			String[] item = coordinate.split(",");
			return BMapUtil.convertWgs84ToBaidu(Double.valueOf(item[0]),
					Double.valueOf(item[1]));
		}
	

	

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		 // Drops the points with the view, so a re-created view starts without them.
		 mPoints = null;
	}



	@Override
	public void onMapLoaded() {
	      Log.i("Map", "---------------------");
	      // The track is fetched and drawn each time the map reports it has loaded.
	      queryDriveTrackFromDB();
	}
}
