/*
 * Wraps a location SDK client. Once configured, the client reports fixes to a listener that logs
 * each one and publishes its latitude and longitude through UserBaseInfo.setUserGps.
 * initLocationClient must run before Start or Stop, because both dereference the client it
 * creates. Start and Stop check isStarted, so repeated calls do not start or stop the client
 * twice. print only formats and logs a fix and changes no state.
 */
package com.zalriria.lyx.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zalriria.lyx.UserBaseInfo;
import com.zalriria.lyx.model.LatLngParcel;

public class TGLocationClient {
    public static TGLocationClient shareInstance = new TGLocationClient();
    /**
     * Coordinate type string passed to setCoorType; every latitude and longitude the listener
     * stores is expressed in this system.
     */
    private final String BAIDU_COOR_TYPE = "bd09ll";
    /**
     * Interval passed to setScanSpan, which controls how often the client requests a new fix.
     */
    private final int DEFAULT_SCAN_SPAN = 5000;
    private static final double accurate = 0.0000001;
    // Location
    private LocationClient mLocationClient;

    private TGLocationClient(){

    }
    public void Start(){
        // Throws NullPointerException if initLocationClient has not been called yet.
        if(!mLocationClient.isStarted()){
            mLocationClient.start();
        }
    }

    public void initLocationClient() {
            TGLog.info("creating location client");
            mLocationClient = new LocationClient(TGAppHelper.getContext());
            if (mLocationClient == null) {
                TGLog.error("fail to create baidu location service");
            } else {
                TGLog.info("create location client success");
                LocationClientOption option = new LocationClientOption();
                // Requests high-accuracy mode with GPS on and the cache disabled. Address,
                // location description and device direction are not requested, although print
                // still logs the address and description fields.
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                option.setCoorType(BAIDU_COOR_TYPE);
                option.setOpenGps(true);
                option.disableCache(true);
                option.setIsNeedAddress(false);
                option.setIsNeedLocationDescribe(false);
                option.setNeedDeviceDirect(false);
                option.setScanSpan(DEFAULT_SCAN_SPAN);
                option.setIgnoreKillProcess(false);
                mLocationClient.setLocOption(option);
                mLocationClient.registerLocationListener(new BDLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        // Only a null fix is dropped. Every other fix, including one whose type
                        // reports a failure, is logged, and its latitude and longitude overwrite
                        // the stored user position.
                        if(bdLocation != null){
                            print(bdLocation);
                            bdLocation.getLocType();
                            UserBaseInfo.setUserGps(new LatLngParcel(bdLocation.getLatitude(), bdLocation.getLongitude()));
                        }
                    }
                });

                TGLog.info("location service create success");
            }
    }

    public void Stop(){
        if(mLocationClient.isStarted()){
            mLocationClient.stop();
        }
    }

    // 打印日志
    private void print(BDLocation location){
        // The output always starts with time, type code, latitude, longitude and radius. The
        // branches below append extra fields per location type, and an unlisted type adds nothing
        // before the trailing location description.
        StringBuilder sb = new StringBuilder();
        sb.append("time : ");
        sb.append(location.getTime());
        sb.append(" error code : ");
        sb.append(location.getLocType());
        sb.append(" latitude : ");
        sb.append(location.getLatitude());
        sb.append(" lontitude : ");
        sb.append(location.getLongitude());
        sb.append(" radius : ");
        sb.append(location.getRadius());
        // GPS fixes add speed, satellite count, altitude, direction and address. Network fixes add
        // address and operator, and the failure types add only a description.
        if (location.getLocType() == BDLocation.TypeGpsLocation){
            sb.append(" speed : ");
            sb.append(location.getSpeed());// 单位：公里每小时
            sb.append(" satellite : ");
            sb.append(location.getSatelliteNumber());
            sb.append(" height : ");
            sb.append(location.getAltitude());// 单位：米
            sb.append(" direction : ");
            sb.append(location.getDirection());// 单位度
            sb.append(" addr : ");
            sb.append(location.getAddrStr());
            sb.append(" describe : ");
            sb.append("gps定位成功");

        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation){
            sb.append(" addr : ");
            sb.append(location.getAddrStr());
            //运营商信息
            sb.append(" operationers : ");
            sb.append(location.getOperators());
            sb.append(" describe : ");
            sb.append("网络定位成功");
        } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
            sb.append(" describe : ");
            sb.append("离线定位成功，离线定位结果也是有效的");
        } else if (location.getLocType() == BDLocation.TypeServerError) {
            sb.append(" describe : ");
            sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            sb.append(" describe : ");
            sb.append("网络不同导致定位失败，请检查网络是否通畅");
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
            sb.append(" describe : ");
            sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
        }

        //位置语义化信息
        sb.append(" location describe : ");
        sb.append(location.getLocationDescribe());
        TGLog.info(sb.toString());
        TGLog.info("定位精度: " + location.getRadius());
    }
 }
