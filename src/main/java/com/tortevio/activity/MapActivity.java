/*
 * Shows an activity's location on an AMap map and offers navigation to it through an external map
 * app. The caller passes the name, address and point as intent extras; onCreate binds views,
 * forwards the map lifecycle and sets up the map, markers and title bar. AMap drives positioning
 * through activate and deactivate, which start and stop a location client whose callbacks land in
 * onLocationChanged, and only the first good fix is used. The title bar button opens
 * NavigationActivity, and its result picks the AMap or Baidu app in onActivityResult.
 */
package com.tortevio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.tortevio.R;
import com.tortevio.eden.common.dto.City;
import com.tortevio.sdk.module.activitymodule.ActivityModule;
import com.tortevio.sdk.util.AppUtils;
import com.tortevio.sdk.util.LogManager;

public class MapActivity extends BaseActivity implements AMapLocationListener, AMap.CancelableCallback, LocationSource {

    private static final String tag = MapActivity.class.getSimpleName();

    @Bind(R.id.map) MapView mapView;
    @Bind(R.id.addr_name) TextView addrName;
    @Bind(R.id.addr_detail) TextView addrDetail;
    @Bind(R.id.addr_area)LinearLayout addrArea;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Set by activate and cleared by deactivate; while it is null, onLocationChanged drops every
     * update.
     */
    private OnLocationChangedListener locationChangedListener;
    private AMap aMap;
    /**
     * The user position marker, created in setupMap without a position and moved only on the first
     * good fix.
     */
    private Marker locationMarker;
    /**
     * The point from the lat_lon_location extra. It is null when the caller gives none, which
     * hides the address area and stops both navigation branches.
     */
    private LatLng activityLatLng;
    /**
     * Becomes true on the first good fix and is never reset, so later fixes, including those after
     * a pause and resume, are not forwarded.
     */
    private boolean located = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        setCenterTitle("地图");
        mapView = (MapView) findViewById(R.id.map);
        // The saved state is forwarded to the MapView before setupViews calls getMap on it.
        mapView.onCreate(savedInstanceState);

        setupViews();
    }

    /**
     * 初始化AMap对象
     */
    private void setupViews() {

        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }
        addrName.setText(getIntent().getStringExtra("activity_name"));
        addrDetail.setText(getIntent().getStringExtra("activity_addr"));

        getRightButton().setVisibility(View.VISIBLE);
        getRightButton().setButtonText("导航");
        getRightButton().setButtonTextColor(getResources().getColor(R.color.gray));
        getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MapActivity.this, NavigationActivity.class);
                // Request code 40 is the one onActivityResult matches to read the navigation
                // choice.
                startActivityForResult(intent, 40);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 40:
                switch (resultCode) {
                    // Result 33 builds a navi URI for the AMap app from activityLatLng and starts
                    // it only if that package is installed; otherwise it shows a message.
                    case 33:
                        if(activityLatLng == null){
                            showMessage("获取活动地址异常，请重新选择活动~");
                            return;
                        }
                        Intent intentAmap = new Intent("android.intent.action.VIEW",
                                android.net.Uri.parse("androidamap://navi?sourceApplication=示例应用" +
                                        "&lat=" + activityLatLng.latitude +
                                        "&lon=" + activityLatLng.longitude + "&dev=0"));
                        intentAmap.setPackage("com.autonavi.minimap");
                        if (AppUtils.isAvailable("com.autonavi.minimap")) {
                            // Request 41 has no case in onActivityResult, so whatever the map app
                            // returns is ignored.
                            startActivityForResult(intentAmap, 41);
                        } else {
                            showMessage("没有安装高德地图客户端");
                        }
                        break;
                    case 34:
                        // Result 34 needs both a current city, whose Chinese name fills the
                        // region, and the activity point before the Baidu intent is built.
                        City city = ActivityModule.getInstance().getCurrentCity();
                        if(city == null){
                            showMessage("请先选择活动城市，便于更快捷的给您导航~");
                            return;
                        }
                        if(activityLatLng == null){
                            showMessage("获取活动地址异常，请重新选择活动~");
                            return;
                        }
                        try {
                            String url = "intent://map/direction?" + "destination=latlng:"
                                    + activityLatLng.latitude + "," + activityLatLng.longitude + "|name:"
                                    + getIntent().getStringExtra("activity_addr") +
                                    "region=" + city.getCityNameCn()
                                    + "&mode=driving" + "&region=" + city.getCityNameCn()
                                    + "coord_type=gcj02&src=示例科技有限公司|演示应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
                            // Intent.getIntent parses the intent URI and can throw on a malformed
                            // string, which the catch logs instead of letting it end the activity.
                            Intent intentBaidu = Intent.getIntent(url);
                            if (AppUtils.isAvailable("com.baidu.BaiduMap")) {
                                startActivityForResult(intentBaidu, 41);
                            } else {
                                showMessage("没有安装百度地图客户端");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogManager.getInstance().printErrorDetail(tag, e);
                        }
                        break;
                }
                break;
        }
    }

    private void setupMap() {
        // The user marker is anchored at its centre and has no position until onLocationChanged
        // sets one.
        locationMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                .fromResource(R.drawable.location)).anchor(.5f, .5f));

        // With this class as the location source, enabling the location layer on the next line
        // makes the map call activate.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        aMap.getUiSettings().setMyLocationButtonEnabled(true); // 显示默认定位按钮
        aMap.getUiSettings().setZoomControlsEnabled(false); // 隐藏缩放按钮
        // The point is read before showActivityLocation so the camera starts on it when it is
        // present.
        activityLatLng = getIntent().getParcelableExtra("lat_lon_location");

        showActivityLocation(activityLatLng);

    }

    /**
     * With a point, shows the address area, adds a marker and jumps the camera there at zoom 17;
     * with null, hides the area and leaves the camera unmoved.
     */
    private void showActivityLocation(LatLng latLng) {
        if(latLng != null){
            addrArea.setVisibility(View.VISIBLE);
            drawMarkers(latLng);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        }else{
            addrArea.setVisibility(View.GONE);
        }
    }

    /**
     * Each call adds a new draggable marker at latLng and opens its info window; nothing removes
     * earlier ones, so the call after the first fix adds another at the same point.
     */
    public void drawMarkers(LatLng latLng) {
            Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).
                    icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location)).
                    draggable(true));

            marker.showInfoWindow();
    }

    /**
     * 将生命周期转发给地图
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 将生命周期转发给地图，并停止定位
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stopping location here means no fixes arrive while paused, and deactivate also clears
        // the listener, so any late callback is dropped.
        deactivate();
    }

    /**
     * 将生命周期转发给地图
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 将生命周期转发给地图
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Both camera callbacks are empty; no camera call in this class passes this activity as a
     * callback.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * 定位回调接口
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Updates are ignored once deactivate has cleared the listener, and a null location is
        // ignored too.
        if (this.locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                // Only the first error-free fix reaches the map and moves the user marker. The
                // activity point is then shown again, which recenters the camera on it at zoom 17,
                // so the view ends on the activity rather than the user.
                if(!located){
                    located = true;
                    locationChangedListener.onLocationChanged(aMapLocation);
                    locationMarker.setPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    showActivityLocation(activityLatLng);
                }
            } else {
                // Each failing update logs its code and text and shows a message, so with the
                // 10000 ms interval the message can repeat every ten seconds.
                String errText = "定位失败," + aMapLocation.getErrorCode()
                        + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
                showMessage("定位失败,请检查GPS设置");
            }
        }
    }

    /**
     * 激活定位，设置定位回调对象
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.locationChangedListener = onLocationChangedListener;
        // A client is built only when none exists, so a repeated activate just swaps the listener;
        // deactivate sets it back to null, and a later activate creates a fresh one.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //打开wifi扫描开关
            locationOption.setWifiActiveScan(true);
            //关闭模拟数据
            locationOption.setMockEnable(false);
            // 设置定位间隔,单位毫秒
            locationOption.setInterval(10000);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 开始定位，在deactivate()中停止并销毁
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first makes onLocationChanged drop any further update; with no
        // client, this is all the method does.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

}
