/*
 * Hosts an AMapNaviView and forwards the fragment's create, resume, pause and destroy steps to it.
 * A Dagger component built with ANavigateModule supplies the presenter. navigate() asks the
 * presenter for the driver's last position and opens SingleRouteCalculateActivity from there to
 * the given point, passing on whether the fragment was made for a dispatch.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.module.amap.dagger.ANavigateModule;
import anda.travel.driver.module.amap.dagger.DaggerANavigateComponent;
import anda.travel.driver.module.amap.navi.SingleRouteCalculateActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviView;

import javax.inject.Inject;

/**
 * The navigation map beside an order or dispatch panel: a navigation view that follows the
 * fragment's life; navigating to a point opens the route screen from the driver's position.
 */
public class ANavigateFragment extends BaseFragment implements ANavigateContract.View {
    /**
     * Argument key for the dispatch flag that newInstance stores and navigate reads back.
     */
    private static final String IS_DISPATCH = "IS_DISPATCH";

    @Inject
    ANavigatePresenter presenter;

    AMapNaviView mNaviView;

    public static ANavigateFragment newInstance(boolean isDispatch) {
        ANavigateFragment fragment = new ANavigateFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_DISPATCH, isDispatch);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_navigate, container, false);
        // The component binds this fragment as the contract view, so the presenter it injects
        // holds a reference back to this fragment.
        DaggerANavigateComponent.builder()
                .module(new ANavigateModule(this))
                .appComponent(Application.getAppComponent())
                .build()
                .inject(this);
        mNaviView = rootView.findViewById(R.id.navi_view);
        mNaviView.onCreate(savedInstanceState);
        return rootView;
    }

    @Override
    public void navigate(LatLng end) {
        LatLng start = presenter.getCurrentLatLng();
        // Without a known position or a target nothing opens, and the caller gets no signal of
        // this.
        if (start == null || end == null) {
            return;
        }
        // When the fragment was made without arguments, the dispatch flag falls back to false.
        SingleRouteCalculateActivity.start(getContext(), start, end,
                getArguments() != null && getArguments().getBoolean(IS_DISPATCH));
    }

    @Override
    public void onResume() {
        super.onResume();
        mNaviView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mNaviView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mNaviView.onDestroy();
        // The presenter is released together with the view, since it was created in onCreateView.
        presenter.unsubscribe();
    }
}
