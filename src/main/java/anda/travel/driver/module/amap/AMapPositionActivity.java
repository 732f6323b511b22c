/*
 * Shows a location on a map in one of two modes chosen by the boolean "show" extra. In show mode
 * it marks the latitude, longitude and address passed in, and hides the header's right text.
 * Otherwise it marks the repository's current location; tapping the right text then returns that
 * location as the result and finishes. The MapView's onCreate, onPause, onResume and onDestroy are
 * forwarded from the activity's own lifecycle.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import javax.inject.Inject;

/**
 * AMap地图定位
 */

public class AMapPositionActivity extends BaseActivity {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.map_view)
    MapView mMapView;
    @Inject
    UserRepository userRepository;
    /**
     * Set only in current-location mode; it stays null in show mode and when the repository has no
     * location.
     */
    LocationEntity location;

    private void logActivityInfo() {
        // With no location, only a toast appears: no result is set and the screen stays open.
        if (location == null) {
            showToast("未获取到您当前的位置");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("latitude", location.lat);
        intent.putExtra("longitude", location.lng);
        intent.putExtra("address", TypeUtil.safeString(location.address));
        // The result uses the same latitude, longitude and address keys that show mode reads, so a
        // returned result can be passed back in to display it.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_amap_position);
        // Injection runs before the repository is read further down in onCreate, so userRepository
        // is already set there.
        Application.getAppComponent().inject(this);
        ButterKnife.bind(this);
        mHeadView.getRightTextView().setOnClickListener(v -> logActivityInfo());
        // The map view must receive onCreate before showLocation uses getMap below.
        mMapView.onCreate(bundle);

        if (getIntent().getBooleanExtra("show", false)) {
            //only show scene
            mHeadView.getRightTextView().setVisibility(View.GONE);
            // Missing extras default to 0, so a call without coordinates puts the marker at
            // latitude 0, longitude 0.
            double lat = getIntent().getDoubleExtra("latitude", 0);
            double lng = getIntent().getDoubleExtra("longitude", 0);
            String address = getIntent().getStringExtra("address");
            this.showLocation(new LatLng(lat, lng), address);
        } else {
            //show current location
            mHeadView.getRightTextView().setVisibility(View.VISIBLE);
            location = userRepository.getCurrentLocation();
            // With no current location, no marker is added and the camera stays where it is;
            // tapping the right text then shows the toast.
            if (location != null) {
                this.showLocation(new LatLng(location.lat, location.lng), location.address);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    private void showLocation(LatLng latLng, String title) {
        if (latLng == null){
            return;
        }

        // Adds a marker using the map_icon_start drawable, titled with the address passed through
        // TypeUtil.safeString.
        mMapView.getMap().addMarker(new MarkerOptions().position(latLng).title(TypeUtil.safeString(title))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.map_icon_start))));
        // Animates the camera to centre on the point at zoom level 15.
        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }
}
