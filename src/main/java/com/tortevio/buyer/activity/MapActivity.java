/*
 * Shows a map centred on a target point passed in the launching intent, with its name and address,
 * and tracks the device location through the AMap location client. The activity is the map's
 * LocationSource: activate starts a location client whose updates reach onLocationChanged, and
 * deactivate, also called from onPause, stops it. A toolbar button opens NavigationActivity, whose
 * result picks an AMap route URI or a Baidu map intent, the latter after converting the target to
 * BD-09. Lifecycle calls are forwarded to the MapView.
 */
package com.tortevio.buyer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.util.AppInfoUtils;
import app.util.FileLogger;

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
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.dto.City;
import com.tortevio.sdk.module.consumer.activitymodule.ActivityModule;

/**
 * 用于展示一个附近地址,用于导航的地图
 */
public class MapActivity extends BaseActivity implements
		AMapLocationListener, AMap.CancelableCallback, LocationSource {


	/**
	 * Tag for the exceptions logged to FileLogger.
	 */
	private static final String tag = MapActivity.class.getSimpleName();

	@Bind(R.id.map)
	MapView mapView;
	@Bind(R.id.addr_name)
	TextView addrName;
	@Bind(R.id.addr_detail)
	TextView addrDetail;
	@Bind(R.id.addr_area)
	LinearLayout addrArea;

	/**
	 * Marker created in setupMap without a position and moved to the first successful device fix.
	 */
	private Marker marker;
	/**
	 * Destination from the "lat_lon_location" extra; when null, the address panel is hidden and
	 * both navigation branches only show a message.
	 */
	private LatLng targetLatLng;

	private AMapLocationClient locationClient;
	private AMapLocationClientOption locationOption;
	private LocationSource.OnLocationChangedListener locationListener;

	private AMap aMap;
	/**
	 * Set by the first successful fix so later fixes are ignored; nothing resets it.
	 */
	private boolean located = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		ButterKnife.bind(this);
		setTitle("地图");

		mapView = (MapView) findViewById(R.id.map);
		// MapView needs its host to forward onCreate with the saved state before the map is used.
		mapView.onCreate(savedInstanceState);
		initViews();
	}

	private void initViews() {
		// Only the first call fetches the map and runs setupMap; once aMap is set both are
		// skipped.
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
				// Request code 40 is matched in onActivityResult.
				startActivityForResult(intent, 40);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Intent intent = getIntent();
		// actName holds the "activity_addr" extra, which becomes the destination label in both map
		// links; it is null when there is no intent.
		String actName = (intent == null) ? null : intent.getStringExtra("activity_addr");
		switch (requestCode) {
			case 40:
				switch (resultCode) {
					// Result 33 builds the AMap route URI from the target's coordinates as stored,
					// with no conversion.
					case 33:
						if (targetLatLng == null)  {
							showMessage("获取活动地址异常，请重新选择活动~");
							break;
						}
						Uri mUri = Uri.parse("androidamap://route?sourceApplication=就知道玩&dlat=" + targetLatLng.latitude + "&dlon=" + targetLatLng.longitude + "&dev=0&t=2&dname=" + actName);
						Intent intent1 = new Intent("android.intent.action.VIEW", mUri);
						// Pinning the package makes the VIEW intent resolve only to that app.
						intent1.setPackage("com.autonavi.minimap");
						if (AppInfoUtils.isAppInstalled("com.autonavi.minimap")) {
							startActivityForResult(intent1, 41);
						} else {
							showMessage("没有安装高德地图客户端");
						}
						break;

					// Result 34 builds the Baidu map intent, which needs both a current city and a
					// target.
					case 34:
						City city = ActivityModule.getInstance().getCurrentCity();
						if (city == null) {
							showMessage("请先选择活动城市，便于更快捷的给您导航~");
							break;
						}
						if (targetLatLng == null)  {
							showMessage("获取活动地址异常，请重新选择活动~");
							break;
						}
						try {
							// The array comes back as {lng, lat}, so below latLons[1] is the
							// latitude and latLons[0] the longitude.
							double[] latLons = gcj02ToBd09(targetLatLng.latitude, targetLatLng.longitude);
							// Intent.getIntent parses an intent: URI and can throw
							// URISyntaxException, which the catch below prints and logs.
							Intent intent0 = Intent.getIntent("intent://map/direction?" +
									"destination=latlng:" + latLons[1] + "," + latLons[0] + "|name:" + actName +
									"region=" + city.getCityNameCn() +
									"&mode=driving®ion=" + city.getCityNameCn() +
									"&src=ExampleCo|24季私享家#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
							if (AppInfoUtils.isAppInstalled("com.baidu.BaiduMap")) {
								startActivityForResult(intent0, 41);
							} else {
								showMessage("没有安装百度地图客户端");
							}
						} catch (Exception e) {
							e.printStackTrace();
							FileLogger.getInstance().logException(tag, e);
						}

						break;
					default: break;
				}
				break;

			default:break;
		}
	}

	/**
	 * GCJ-02 to BD-09 conversion; returns {longitude, latitude}.
	 * 52.35987755982988 is pi * 3000 / 180.
	 */
	double[] gcj02ToBd09(double lat, double lng) {
		// Works in polar form: the radius gains a small sine term of latitude, the angle a small
		// cosine term of longitude, then fixed offsets are added; for lat 0, lng 0, z is 0, so the
		// result is {0.0065, 0.006}.
		double[] latLon = new double[2];
		double x = lng, y = lat;
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
		double bd_lng = z * Math.cos(theta) + 0.0065;
		double bd_lat = z * Math.sin(theta) + 0.006;
		latLon[0] = bd_lng;
		latLon[1] = bd_lat;
		return latLon;
	}

	private void setupMap() {
		// The anchor centres the icon on its point; the position is set later by
		// onLocationChanged.
		marker = aMap.addMarker(new MarkerOptions()
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.location))
				.anchor(0.5f, 0.5f));
		// The map calls activate and deactivate on this source; enabling my-location lets it start
		// location updates.
		aMap.setLocationSource(this);
		aMap.setMyLocationEnabled(true);
		aMap.getUiSettings().setMyLocationButtonEnabled(true);
		aMap.getUiSettings().setZoomControlsEnabled(false);

		// Read after the map exists because showLocation draws on aMap.
		targetLatLng = getIntent().getParcelableExtra("lat_lon_location");
		showLocation(targetLatLng);
	}

	private void showLocation(LatLng latLng) {
		if(latLng != null){
			addrArea.setVisibility(View.VISIBLE);
			drawMarkers(latLng);
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
		}else {
			addrArea.setVisibility(View.GONE);
		}
	}

	public void drawMarkers(LatLng latLng) {
		// Adds a new draggable marker on every call without keeping a reference, and opens its
		// info window at once.
		Marker markers = aMap.addMarker(new MarkerOptions()
				.position(latLng)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location))
				.draggable(true));
		markers.showInfoWindow();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwarded so the MapView follows the activity lifecycle.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// Stops location updates whenever the activity leaves the foreground.
		deactivate();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {

		// Updates that arrive after deactivate has cleared locationListener are ignored.
		if (locationListener != null && amapLocation != null) {
			if (amapLocation != null && amapLocation.getErrorCode() == 0) {
				// Only the first fix with error code 0 feeds the map's location layer, moves the
				// marker and redraws the target; later successful fixes are dropped.
				if (!located) {
					located = true;

					locationListener.onLocationChanged(amapLocation);
					marker.setPosition(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
					showLocation(targetLatLng);
				}

			} else {
				// Each failed update logs its error code and info and shows a message, not only
				// the first failure.
				String errText = "定位失败," + amapLocation.getErrorCode() + ": " 	+ amapLocation.getErrorInfo();
				Log.e("AmapErr",errText);
				showMessage("定位失败,请检查GPS设置");
			}
		}
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener locationChangedListener) {
		// The listener is replaced on every call, but a client is built only when none exists, so
		// repeated activation does not start a second one.
		locationListener = locationChangedListener;
		if (locationClient == null) {
			locationClient = new AMapLocationClient(this);
			locationOption = new AMapLocationClientOption();
			locationClient.setLocationListener(this);
			locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			locationOption.setWifiActiveScan(true);
			// Mock locations are not accepted.
			locationOption.setMockEnable(false);
			// Asks for a fix every 10000 ms, that is every 10 seconds.
			locationOption.setInterval(10000);
			locationClient.setLocationOption(locationOption);
			locationClient.startLocation();
		}
	}

	@Override
	public void deactivate() {
		locationListener = null;
		// Stops and destroys the client, then clears the field so the next activate builds a fresh
		// one.
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		locationClient = null;
	}
}
