/*
 * Runs full-screen driving navigation between two points. start() packs the origin, destination
 * and a dispatch flag into an Intent. onCreate injects dependencies, copies those extras into the
 * start and end lists, and sets up the navigation view. Once the navigator reports it is ready,
 * onInitNaviSuccess calculates the driving route with the configured strategy. In dispatch mode,
 * onResume and onPause toggle the repository's dispatch-display flag, and EventBus events of
 * certain types close the screen.
 */
package anda.travel.driver.module.amap.navi;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.event.DispatchEvent;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.util.SysConfigUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.NaviLatLng;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleRouteCalculateActivity extends BaseNaviActivity {

    @Inject
    DispatchRepository dispatchRepository;

    //是否处于调度期间
    private boolean isDispatch;

    /**
     * Ordinary navigation, with the dispatch flag defaulting to false.
     */
    public static void start(Context context, LatLng startLatLng, LatLng endLatLng) {
        start(context, startLatLng, endLatLng, false);

    }

    public static void start(Context context, LatLng startLatLng, LatLng endLatLng,
                             boolean isDispatch) {

        // These extra keys must match the ones read in parseIntent.
        Intent intent = new Intent(context, SingleRouteCalculateActivity.class);
        intent.putExtra("ORIGIN", startLatLng);
        intent.putExtra("DEST", endLatLng);
        intent.putExtra("IS_DISPATCH", isDispatch);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that dispatchRepository is set before onResume can use it.
        Application.getAppComponent().inject(this);
        parseIntent();
        setContentView(R.layout.activity_navigate);
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        // The navigation view needs the activity's saved state passed on to its own onCreate.
        naviView.onCreate(savedInstanceState);

        //更改默认小车为自定义小车图标
        AMapNaviViewOptions viewOptions = naviView.getViewOptions();
        viewOptions.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_car));
        viewOptions.setAutoLockCar(true);
        naviView.setViewOptions(viewOptions);

        naviView.setAMapNaviViewListener(this);
        // Paired with the unregister in onDestroy, so events stop reaching the activity once it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getTabBarColor() {
        return R.color.black;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /*调度事件监听*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDispatchEvent(DispatchEvent dispatchEvent) {

        // Only a dispatch event whose type equals 2 closes the screen; all other types are
        // ignored.
        if (2 == dispatchEvent.type) {
            finish();
        }

    }

    /*订单事件监听*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDispatchEvent(OrderEvent orderEvent) {

        // This has the same method name as the handler above; EventBus picks the handler by
        // parameter type, so this one receives OrderEvent and closes the screen only on the single
        // matching type.
        if (1111111 == orderEvent.type) {
            finish();
        }

    }

    private void parseIntent() {
        // Both extras are required: start() always supplies them, and a missing one would leave a
        // null LatLng to dereference below.
        LatLng startLatLng = getIntent().getParcelableExtra("ORIGIN");
        LatLng endLatLng = getIntent().getParcelableExtra("DEST");
        startNaviLatLng = new NaviLatLng(startLatLng.latitude, startLatLng.longitude);
        endNaviLatLng = new NaviLatLng(endLatLng.latitude, endLatLng.longitude);
        // 计算路线增加起点
        startList.add(startNaviLatLng);
        // 计算路线增加终点
        endList.add(endNaviLatLng);
        // Defaults to false when the extra is absent.
        isDispatch = getIntent().getBooleanExtra("IS_DISPATCH", false);
    }

    // 从系统配置读取导航策略
    private int getRouteStrategy() {
        return SysConfigUtils.getInstance().getNaviStrategy();
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
    }


    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // Route calculation happens here, after the navigator reports it has initialized, rather
        // than in onCreate; the start and end lists were filled in parseIntent.
        int strategy = getRouteStrategy();
        aMapNavi.calculateDriveRoute(startList, endList, wayPointList, strategy);
    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }


    @Override
    public void onNaviViewShowMode(int i) {
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag on pause and setting it on resume keeps it true only while this
        // dispatch screen is in the foreground.
        if (isDispatch) {
            dispatchRepository.setIsDispatchDisplay(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isDispatch) {
            dispatchRepository.setIsDispatchDisplay(true);
        }
    }
}
