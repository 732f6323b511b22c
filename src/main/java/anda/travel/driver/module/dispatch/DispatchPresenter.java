/*
 * Presenter for the dispatch screen. setDispatch stores the dispatch in DispatchRepository and
 * marks it as displayed, and subscribe reads it back from there to show it. The navigation
 * callbacks keep the latest position and push the remaining distance and time to the view.
 * getLatLng prefers the last navigation fix and otherwise falls back to the user's stored
 * location. stop completes the stored dispatch by its uuid and hides the navigation.
 */
package anda.travel.driver.module.dispatch;

import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.DispatchVO;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;

import javax.inject.Inject;

/**
 * A dispatch under way: shows where the driver is sent, follows his position and the remaining
 * distance and time, and ends the dispatch.
 */
public class DispatchPresenter extends BasePresenter implements DispatchContract.Presenter {
    DispatchContract.View view;
    UserRepository userRepository;
    DispatchRepository dispatchRepository;

    /**
     * Stays null until a navigation fix with a coordinate arrives, and it is never cleared.
     */
    private LatLng lastLatLng;
    private boolean navigating;

    @Inject
    public DispatchPresenter(DispatchContract.View view, UserRepository userRepository,
                             DispatchRepository dispatchRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;
    }

    /** The dispatch this screen shows (kept by the repository, as the rest of the app reads it). */
    public void setDispatch(DispatchVO vo) {
        // A null vo keeps whatever dispatch the repository already holds, but the display flag
        // below is set in either case.
        if (vo != null) {
            dispatchRepository.setDispatch(vo);
        }
        dispatchRepository.setIsDispatchDisplay(true);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        DispatchVO vo = dispatchRepository.getDispatch();
        if (vo != null) {
            view.showOrder(vo);
        }
    }

    @Override
    public void updateLocation(AMapNaviLocation location) {
        // Fixes without a coordinate are ignored, so lastLatLng keeps the previous fix.
        if (location != null && location.getCoord() != null) {
            lastLatLng = new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude());
        }
    }

    @Override
    public void updateNaviInfo(NaviInfo naviInfo) {
        // The first NaviInfo switches navigating on, and only stop switches it off again.
        navigating = true;
        view.showDistanceAndTime(naviInfo.getPathRetainDistance(), naviInfo.getPathRetainTime());
    }

    @Override
    public LatLng getLatLng() {
        if (lastLatLng != null) {
            return lastLatLng;
        }
        // Fallback for when no navigation fix has arrived yet. The result is null when the
        // repository has no location either.
        LocationEntity location = userRepository.getCurrentLocation();
        return location == null ? null : new LatLng(location.lat, location.lng);
    }

    @Override
    public boolean isNavigating() {
        return navigating;
    }

    @Override
    public void stop() {
        navigating = false;
        DispatchVO vo = dispatchRepository.getDispatch();
        // With no stored dispatch, dispatchComplete is called with a null uuid and the navigation
        // is still hidden.
        dispatchRepository.dispatchComplete(vo == null ? null : vo.getUuid());
        view.hideNavigation();
    }
}
