/*
 * Shows one driving track read from TGTrackCache: its start and end times, start and end places,
 * mileage and duration, with a map fragment for the same track id below them. The id comes as a
 * string extra from the launching intent, or from the saved state when the intent lacks it.
 * onCreate sets the layout, finds and binds the views, and only then fills them. Empty place names
 * are looked up from the track's coordinates through GpsGeoUtil callbacks, which set the view and
 * store the answer back in the cache.
 */
package com.zalriria.lyx.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGTrackCache;
import com.zalriria.lyx.model.LatLngParcel;
import com.zalriria.lyx.model.TGTrack;
import com.zalriria.lyx.ui.fragment.DrivingTrackDetailMapFragment;
import com.zalriria.lyx.ui.view.SimpleTitleBar;
import com.zalriria.lyx.utils.GpsGeoUtil;

import java.text.DecimalFormat;

import org.joda.time.DateTime;

public class DrivingTrackDetailActivity extends BackableTitleBarActivity{
    @Bind(R.id.track_start_time)
    public TextView tvStartTime;
    @Bind(R.id.track_end_time)
    public TextView tvEndTime;
    @Bind(R.id.track_mile)
    public TextView tvMile;
    @Bind(R.id.track_time)
    public TextView tvTime;

    public TextView tvStartPlace;
    public TextView tvEndPlace;

    /**
     * Key for the track id string, read from both the intent and the saved-state bundle.
     */
    public static final String EXTRA_TRACK_ID_RESPONSE = "extra_track_id_response";
    private String trackID;
    String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_driving_track_detail);
        // The intent extra wins; the saved bundle is only consulted when the intent has no track
        // id.
        if (!restoreExtras(getIntent())){
            restoreExtras(savedInstance);
        }
        tvStartPlace = (TextView)findViewById(R.id.track_start_place);
        tvEndPlace = (TextView)findViewById(R.id.track_end_place);
        // Binding must come before updateStatisticsData, which writes to the bound TextViews.
        ButterKnife.bind(this);
        // A null trackID or an unknown id gives a null track, and the statistics views are then
        // left untouched.
        updateStatisticsData(getTrack(trackID));

        // The map fragment is added even when no track was found, receiving the same trackID.
        initTrackMap();
        App.getInstance().addActivity(this);
    }

    @Override
    protected boolean restoreExtras(Bundle extra) {
        boolean ok = false;
        if (extra != null && extra.containsKey(EXTRA_TRACK_ID_RESPONSE)) {
            this.trackID  = extra.getString(EXTRA_TRACK_ID_RESPONSE);
            ok = true;
        }
        return ok;
    }

    private void updateStatisticsData(TGTrack track) {
        if (track != null) {
            tvStartTime.setText(getFormatDateTime(track.getStartTime()));

            String startAddr = track.getStartPlace();
            // A stored place that is null, empty or contains the text "null" counts as missing and
            // is resolved from the start coordinates instead.
            if (startAddr == null || startAddr.isEmpty() || startAddr.contains("null")){
                GpsGeoUtil gps = new GpsGeoUtil(new LatLngParcel(track.getStartLocation().getLat(), track.getStartLocation().getLon()));
                gps.loadGps(new GpsGeoUtil.GpsCallBack() {
                    @Override
                    public void getAddr(String addr) {
                        // An unusable lookup result is stored as an empty string, so the cache
                        // holds a value either way and the view is cleared.
                        if (addr != null && !addr.isEmpty() && !addr.contains("null")) {
                            tvStartPlace.setText(addr);
                            TGTrackCache.shareInstance.insertStartPlace(track.getTrackId(), addr);
                        } else {
                            tvStartPlace.setText("");
                            TGTrackCache.shareInstance.insertStartPlace(track.getTrackId(), "");
                        }
                    }
                });
            }else{
                tvStartPlace.setText(startAddr);
            }

            tvEndTime.setText(getFormatDateTime(track.getEndTime()));

            String endAddr = track.getEndPlace();
            // Same rule as for the start place, applied to the end coordinates and the end-place
            // cache entry.
            if (endAddr == null || endAddr.isEmpty() || endAddr.contains("null")){
                final GpsGeoUtil gps = new GpsGeoUtil(new LatLngParcel(track.getEndLocation().getLat(), track.getEndLocation().getLon()));
                gps.loadGps(new GpsGeoUtil.GpsCallBack() {
                    @Override
                    public void getAddr(String addr) {
                        if (addr != null && !addr.isEmpty() && !addr.contains("null")) {
                            tvEndPlace.setText(addr);
                            TGTrackCache.shareInstance.insertEndPlace(track.getTrackId(), addr);
                        } else {
                            TGTrackCache.shareInstance.insertEndPlace(track.getTrackId(), "");
                            tvEndPlace.setText("");
                        }
                    }
                });
            }else{
                tvEndPlace.setText(endAddr);
            }

            // getMileKm's ".##" pattern prints no integer digit below 1, so 0.25 becomes ".25 km";
            // the check below turns it into "0.25 km".
            String mileText = getMileKm(track.getMileage());
            if(mileText.startsWith(".")){
                mileText="0"+mileText;
            }
            tvMile.setText(mileText);

            tvTime.setText(getTimeMin(track.getStartTime(), track.getEndTime()));
        }
    }

    private TGTrack getTrack(String uuid) {
        // Guards the cache lookup so a missing extra yields null rather than querying with a null
        // id.
        return uuid == null ? null : TGTrackCache.shareInstance.getTrack(uuid);
    }

    private void initTrackMap() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The tag is the string the fragment can later be found by through the fragment manager.
        transaction.add(R.id.track_detail_map_container, DrivingTrackDetailMapFragment.newFragment(trackID), "DrivingTrackPlaybackFragment");
        transaction.commit();
    }

    @Override
    protected void onTitleBarCreated(SimpleTitleBar titleBar) {
        super.onTitleBarCreated(titleBar);
        // The visible title comes from this resource, which is why getTitleText below can return
        // null.
        titleBar.setTitle(R.string.title_driving_track_detail);
    }

    @Override
    String getTitleText() {
        return null;
    }

    protected String getFormatDateTime(long dateTime){
        // Treats the value as epoch milliseconds in the default time zone and formats it with the
        // pattern field, e.g. "2019-05-01 08:30:00".
        DateTime date = new DateTime(dateTime);
        return date.toString(dateTimeFormat);
    }

    public String getTimeMin(long starttime,long endtime){
        String resultTime;
        // Equal or reversed timestamps print "0 min" instead of a zero or negative count.
        if (endtime<=starttime) {
            resultTime ="0 min";
        }else{
            // The cast applies to the difference before dividing, and integer division truncates:
            // 150000 ms gives "2 min".
            int interval=  (int) (endtime - starttime)/60000;
            resultTime  = interval +" min";
        }
        return resultTime;
    }

    public String getMileKm(double currentMileage) {
        // At most two fraction digits and no forced integer digit, so 3.5 prints "3.5" and 0.25
        // prints ".25".
        DecimalFormat df = new DecimalFormat(".##");
        String mileage = df.format(currentMileage);
        mileage = mileage + " km";
        return mileage;
    }
}
