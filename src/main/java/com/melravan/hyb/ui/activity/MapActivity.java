/*
 * Lets the user pick a place on an AMap map and returns it to the caller. The location client
 * centres the camera on the first fix that has a city, or on a PoiItem passed in the intent's
 * "poi" extra. When the search box is empty, each finished camera move searches for POIs within
 * 5000 m of the new centre; typing searches by keyword in the current city instead. Results land
 * in onPoiSearched, which fills the paged list and moves the map to the first hit. pageNum and
 * skipNextCameraChange are shared by these callbacks and decide whether results replace or extend
 * the list and whether a camera event is acted on. A reverse-geocode result with a formatted
 * address finishes the screen with result code 3.
 */
package com.melravan.hyb.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractSearchBinding;
import app.ui.adapter.PoiAdapter;
import app.listeners.MapBackHolder;
import app.listeners.MapBackListener;
import app.listeners.MapCenterListener;
import app.listeners.MapLocateListener;
import app.listeners.MapSearchClearListener;
import app.home.TextViewModel;
import app.util.ImageLoader;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;

@SuppressWarnings("deprecation")
public class MapActivity extends BaseBindActivity<AbstractSearchBinding>
        implements AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener
        , GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Assigned 0 in the static initializer below and only read into a local inside the layout
     * listener.
     */
    public static final int DEFAULT_PAGE;

    static {
        DEFAULT_PAGE = 0;
    }

    public String tag = "MapActivity";
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Request code sent with the fine-location permission request; onRequestPermissionsResult does
     * not compare it.
     */
    public int permissionRequestCode = 1;
    public AMap aMap;
    public Marker locationMarker;
    /**
     * Zero-based page index sent with each search; 0 makes onPoiSearched replace the list,
     * anything higher makes it append.
     */
    public int pageNum = 0;
    public PoiAdapter poiAdapter;
    /**
     * One-shot flag: set just before a programmatic camera move so the next onCameraChangeFinish
     * returns early and clears it instead of starting a new nearby search.
     */
    public boolean skipNextCameraChange = false;
    /**
     * Map centre after the last camera move that was acted on; null until the first one, and until
     * then the text watcher refuses to search and gives no bound centre for empty-keyword
     * searches.
     */
    public LatLonPoint centerPoint;
    /**
     * First result of the latest first-page search; this is the POI put into the result intent.
     */
    public PoiItem selectedPoi;
    public GeocodeSearch geocodeSearch;
    public PoiSearch poiSearch;
    public PoiSearch.Query poiQuery;
    public TextViewModel mapPresenter;
    /**
     * Fixes with a non-zero error code or an empty city are ignored, and the client keeps polling
     * every 2000 ms; the first usable fix stops polling, so the marker and camera setup below
     * happen once.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(amapLocation.getCity())) {
                //可在其中解析amapLocation获取相应内容。
                locationClient.stopLocation();
                // searchPoi() reads the city code from this field for keyword searches, so it stays null
                // until a usable fix has arrived.
                currentLocation = amapLocation;
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    StringBuffer sb = new StringBuffer();
                    sb.append("定位类型: " + amapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + amapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + amapLocation.getProvider() + "\n");

                    sb.append("速    度    : " + amapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + amapLocation.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + amapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + amapLocation.getCountry() + "\n");
                    sb.append("省            : " + amapLocation.getProvince() + "\n");
                    sb.append("市            : " + amapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + amapLocation.getCityCode() + "\n");
                    sb.append("区            : " + amapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + amapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + amapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + amapLocation.getPoiName() + "\n");
                    // Only used when no usable "poi" extra came with the intent.
                    LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.setFlat(true);
                    // Anchor (0.5, 1) puts the bottom centre of the icon on the position, so the
                    // pin's tip marks the point.
                    markerOptions.anchor(0.5f, 1f);
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(MapActivity.this.getResources(), R.mipmap.ic_location)));
                    // The marker is added without a position; moveToPoint() places it later.
                    locationMarker = aMap.addMarker(markerOptions);
                    // 如果传入了地点，则移动到该地点
                    if (getIntent() != null) {
                        // A passed-in POI wins over the device location: e.g. an extra at 39.9,
                        // 116.4 centres the camera there at zoom 17 and the return skips centring
                        // on the fix.
                        PoiItem poi = getIntent().getParcelableExtra("poi");
                        if (poi != null && poi.getLatLonPoint() != null) {
                            LatLonPoint latLonPoint = poi.getLatLonPoint();
                            LatLng locLatln = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(locLatln, 17));
                            return;
                        }
                    }
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));

                } else {
                    //定位错误信息
                    StringBuffer sb = new StringBuffer();
                    sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + amapLocation.getLocationDetail() + "\n");

                }
            }
        }
    };

    @Override
    public void beforeBinding() {
        mapPresenter = new TextViewModel();
    }

    @Override
    public void initData() {
        ImageLoader.transparentStatusBar(getWindow());
        binding.setViewModel(mapPresenter);
        // Runs after the first layout pass, when the map view's children exist, hides the second
        // child of its first child, then unregisters itself so this happens only once.
        binding.map.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //这里就是布局结束啦。可以拿到布局的宽高之类的了
                int defaultPage = MapActivity.DEFAULT_PAGE;
                // 获取地图的根布局
                ViewGroup rootView = (ViewGroup) binding.map.getChildAt(0);
                // 隐藏根布局的第二个子视图
                rootView.getChildAt(1).setVisibility(View.GONE);
                // 取消监听
                binding.map.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        binding.map.onCreate(null);

        // The application context is given to the client so it does not hold this activity.
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // Local of the same name as the field; it is copied into the field once configured.
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否优先返回GPS定位结果
        locationOption.setGpsFirst(false);
        //设置网络请求超时时间
        locationOption.setHttpTimeOut(30000);
        //设置定位间隔
        locationOption.setInterval(2000);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置是否只定位一次
        locationOption.setOnceLocation(false);
        //设置是否单次获取最新定位结果
        locationOption.setOnceLocationLatest(false);
        //设置定位协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置是否使用传感器
        locationOption.setSensorEnable(false);
        //设置是否开启WiFi扫描
        locationOption.setWifiScan(true);
        //设置是否使用缓存定位
        locationOption.setLocationCacheEnable(true);
        //设置反地理编码语言
        locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        //给定位客户端对象设置定位参数
        this.locationOption = locationOption;
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // The listener dereferences aMap, which is assigned a few lines below in this same method.
        locationClient.startLocation();

        if (aMap == null) {
            aMap = binding.map.getMap();
            UiSettings uiSettings = aMap.getUiSettings();

            uiSettings.setLogoBottomMargin(-50);
        }
        poiAdapter = new PoiAdapter();

        binding.recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.recyclerview.setAdapter(poiAdapter);
        // 判断权限
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
        }
        //获取地理位置管理器
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // GPS being off only produces a warning; network and Wi-Fi positioning still run.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(MyApplication.instance, "请打开GPS定位服务", Toast.LENGTH_SHORT).show();
        }
        // Registered only after aMap is obtained above; every finished camera move from here on
        // goes to onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);

        binding.imageBack.setOnClickListener(new MapBackListener(this));
        binding.frameCenter.setOnClickListener(new MapCenterListener(this));
        binding.btnCommit.setOnClickListener(new MapLocateListener(this));
        binding.imageClear.setOnClickListener(new MapSearchClearListener(this));
        poiAdapter.listener = new MapBackHolder(this);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restarts from page 0, including clearing the box, which turns into a
                // nearby search around centerPoint.
                if (editable == null) {
                    return;
                }
                String text = editable.toString();
                if (centerPoint == null) {
                    Toast.makeText(MyApplication.instance, "获取坐标失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                pageNum = 0;
                searchPoi(text);
            }
        });
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // More is loaded only when scrolling stops with the last item visible and the list
                // is longer than what is on screen: e.g. 20 items, 8 child views, last visible
                // position 19 asks for the next page with the current box text.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        int lastVisibleItem = linearManager.findLastVisibleItemPosition();
                        int childCount = linearManager.getChildCount();
                        int itemCount = linearManager.getItemCount();
                        if (childCount > 0) {
                            if ((itemCount - 1) == lastVisibleItem && itemCount > childCount) {
                                // 加载更多
                                String text = binding.etSearch.getText().toString();
                                // pageNum is raised before the search, so the request asks for the
                                // next page and onPoiSearched appends its results.
                                pageNum++;
                                searchPoi(text);
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Consumes the one move that onPoiSearched triggered itself, so showing a keyword hit does
        // not overwrite the keyword results with a nearby search.
        if (skipNextCameraChange) {
            //移动地图完成事件
            skipNextCameraChange = false;
            return;
        }
        centerPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // With an empty box the centre pin image marks the picked spot, so the list is refreshed
        // around the new centre and the separate marker is removed; with text in the box the
        // keyword results stay and the pin image is hidden.
        if (TextUtils.isEmpty(binding.etSearch.getText())) {
            skipNextCameraChange = false;
            pageNum = 0;
            searchPoi("");
            binding.imageLocation.setVisibility(View.VISIBLE);
            if (locationMarker != null) {
                locationMarker.remove();
            }
        } else {
            binding.imageLocation.setVisibility(View.GONE);
        }
    }

    public AMapLocation currentLocation;


    /**
     * With text in mapPresenter, a marker shows the point and the fixed centre image is hidden;
     * without text the marker goes and the centre image comes back. Either way the camera pans to
     * the point at the current zoom.
     */
    public final void moveToPoint(LatLonPoint latLonPoint) {
        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        if (!TextUtils.isEmpty(mapPresenter.textLiveData.getValue())) {
            // onCameraChangeFinish removes the marker, so a removed marker is rebuilt here rather
            // than moved.
            if (locationMarker == null || locationMarker.isRemoved()) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.setFlat(true);
                markerOptions.position(latLng);
                markerOptions.anchor(0.5f, 1f);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_location)));
                locationMarker = aMap.addMarker(markerOptions);
            } else {
                locationMarker.setPosition(latLng);
            }
            binding.imageLocation.setVisibility(View.GONE);
        } else {
            if (locationMarker != null) {
                locationMarker.remove();
            }
            binding.imageLocation.setVisibility(View.VISIBLE);
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        binding.rlProgress.setVisibility(View.GONE);
    }

    /**
     * Shows the progress view until onPoiSearched hides it. An empty keyword searches with no city
     * but a 5000 m circle round centerPoint; a keyword searches the current fix's city code, or
     * with no city before a fix, and without a bound. Each call builds a new PoiSearch for page
     * pageNum, 20 per page.
     */
    public final void searchPoi(@Nullable String keyword) {
        binding.rlProgress.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(keyword)) {
            poiQuery = new PoiSearch.Query(keyword, "", "");

        } else {
            poiQuery = new PoiSearch.Query(keyword, "", currentLocation == null ? "" : currentLocation.getCityCode());

        }
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(pageNum);
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        // 无关键字时搜索中心点周围5000米范围
        if (TextUtils.isEmpty(keyword)) {
            poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 5000, true));
        }
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * The status code is not checked; a null result only hides the progress view.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        binding.rlProgress.setVisibility(View.GONE);
        if (poiResult != null) {
            // Page 0 replaces the list, resets the selection to the first row, scrolls to the top
            // and makes that row selectedPoi; an empty page 0 only shows the empty-state view.
            if (pageNum <= 0) {
                if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                    binding.tvNull.setVisibility(View.GONE);
                    poiAdapter.items.clear();
                    poiAdapter.selectedPosition = 0;
                    poiAdapter.items.addAll(poiResult.getPois());
                    poiAdapter.notifyDataSetChanged();
                    binding.recyclerview.scrollToPosition(0);
                    selectedPoi = poiResult.getPois().get(0);

                    // Only keyword searches move the map; a nearby search was itself started by a
                    // camera move.
                    if (!TextUtils.isEmpty(mapPresenter.textLiveData.getValue())) {
                        // The flag is set before moveToPoint() animates the camera, so the resulting camera
                        // event is ignored.
                        skipNextCameraChange = true;
                        moveToPoint(selectedPoi.getLatLonPoint());
                    }
                } else {
                    binding.tvNull.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages are appended, and an empty later page leaves the list as it is.
                if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                    poiAdapter.items.addAll(poiResult.getPois());
                    poiAdapter.notifyDataSetChanged();
                }

            }
        }
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only code 1000 with a formatted address is handled; any other outcome leaves the screen
        // open.
        if (i == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                String city = regeocodeResult.getRegeocodeAddress().getCity();
                String adCode = regeocodeResult.getRegeocodeAddress().getCityCode();
                if (!TextUtils.isEmpty(addressName)) {
                    Intent intent = new Intent();
                    intent.putExtra("poi", selectedPoi);
                    intent.putExtra("regeocodeAddress", regeocodeResult.getRegeocodeAddress());
                    // Hands back selectedPoi under "poi" and the address under "regeocodeAddress"
                    // with result code 3, then closes.
                    setResult(3, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is treated as not granted, so the same toast appears.
        if (grantResults != null && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(MyApplication.instance, "请检查定位权限是否开启", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MyApplication.instance, "请检查定位权限是否开启", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Refer to {@link android.app.Activity#onResume()}
     */
    @Override
    public void onResume() {
        super.onResume();
        // The map view needs each lifecycle call forwarded to it to start and stop drawing.
        binding.map.onResume();
    }

    /**
     * Refer to {@link android.app.Activity#onPause()}
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    /**
     * Refer to {@link android.app.Activity#onSaveInstanceState(Bundle)}
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    /**
     * Refer to {@link android.app.Activity#onDestroy()}
     */
    @Override
    public void onDestroy() {
        // The location client is stopped and released before the map view is destroyed.
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        binding.map.onDestroy();
    }
}
