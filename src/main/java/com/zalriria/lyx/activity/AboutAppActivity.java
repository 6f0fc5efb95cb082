/*
 * Shows the app's version details. The local app version is filled in at once. The screen then
 * requests the device's version data for the cached user's IMEI. When the reply has code 0, it
 * parses the data into TGDevice and fills eight fields from it and its TGVersions. The loading
 * dialog opens before the request and closes in the callback.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGDeviceCache;
import com.zalriria.lyx.cache.TGUserCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGDevice;
import com.zalriria.lyx.model.TGVersions;
import com.zalriria.lyx.ui.view.IndicatorTextView;
import com.zalriria.lyx.utils.SystemUtil;
import com.zalriria.lyx.utils.TGUtils;

public class AboutAppActivity extends BackableTitleBarActivity {
    @Bind(R.id.lyx_no_indicator_text)
    IndicatorTextView lyxNoTxt;
    @Bind(R.id.app_no_indicator_edit)
    IndicatorTextView appNoTxt;

    @Bind(R.id.system_no_indicator_text)
    IndicatorTextView systemNoTxt;

    @Bind(R.id.dvr_no_indicator_edit)
    IndicatorTextView dvrNoTxt;

    @Bind(R.id.proxy_no_indicator_edit)
    IndicatorTextView proxyNoTxt;

    @Bind(R.id.obd_no_indicator_edit)
    IndicatorTextView obdNoTxt;

    @Bind(R.id.obdid_no_indicator_text)
    IndicatorTextView obdidNoTxt;

    @Bind(R.id.iccid_no_indicator_text)
    IndicatorTextView iccidNoTxt;

    @Bind(R.id.date_no_indicator_text)
    IndicatorTextView dateNoTxt;

    TGVersions mVersion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_app);
        // Must follow setContentView so that the bound views exist in the layout.
        ButterKnife.bind(this);
        // Registers the activity so that App.onTerminate finishes it.
        App.getInstance().addActivity(this);

        lyxNoTxt.setTextValue(SystemUtil.getVersionName(getApplicationContext()));
        showLoadingDialog();

        // The IMEI comes from the locally cached user.
        TGDeviceCache.shareInstance.vehicleDeviceVersion(TGUserCache.shareInstance.fetchLocal().getImei(),new TGResponseHandler(){


            @Override
            public void onComplete(int code ,String msg,Object data) {
                // Only code 0 fills the fields; for any other code they keep their earlier text.
                if (code == 0) {
                    // data.toString() is parsed as JSON with the shared Gson from TGUtils; the
                    // versions, ICCID and bind date are read through the realmGet$ accessors.
                    TGDevice mDevice = TGUtils.defaultGson().fromJson(data.toString(),TGDevice.class);
                    mVersion = mDevice.realmGet$versions();
                    appNoTxt.setTextValue(mVersion.realmGet$lyxApp());
                    systemNoTxt.setTextValue(mVersion.realmGet$android());
                    dvrNoTxt.setTextValue(mVersion.realmGet$dvr());
                    proxyNoTxt.setTextValue(mVersion.realmGet$proxy());
                    obdNoTxt.setTextValue(mVersion.realmGet$obd());
                    obdidNoTxt.setTextValue(mVersion.realmGet$obdId());
                    iccidNoTxt.setTextValue(mDevice.realmGet$iccid());
                    dateNoTxt.setTextValue(mDevice.realmGet$bindDate());
                }
                // Outside the if, so the dialog closes on success and on failure alike.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    String getTitleText() {
        // Supplies the title text that BackableTitleBarActivity asks for.
        return "关于利宜行";
    }

}
