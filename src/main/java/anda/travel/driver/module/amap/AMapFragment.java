/*
 * Shows an AMap TextureMapView and passes each of the fragment's lifecycle steps on to it: create
 * with the saved state, resume, pause, save state and destroy. The user repository is injected
 * from the app component.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.user.UserRepository;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.TextureMapView;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * The order map: an AMap map view that follows the fragment's life.
 */
public class AMapFragment extends BaseFragment {
    @Inject
    UserRepository userRepository;

    TextureMapView mMapView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_amap, container, false);
        ButterKnife.bind(this, rootView);
        Application.getAppComponent().inject(this);
        // The map view must receive onCreate with the saved bundle before any resume call, so it
        // is created here as the layout is returned.
        mMapView.onCreate(savedInstanceState);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its own state into the same bundle, so it gets it back in onCreateView
        // after a re-creation.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed with the fragment's view rather than the fragment itself, matching
        // where it was created.
        mMapView.onDestroy();
    }
}
