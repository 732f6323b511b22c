/*
 * Supplies the navigation fragment with the driver's position, read from the user repository's
 * current location and turned into an AMap LatLng.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.driver.data.user.UserRepository;

import com.amap.api.maps.model.LatLng;

import javax.inject.Inject;

/**
 * Gives the navigation map the driver's position.
 */
public class ANavigatePresenter extends BasePresenter implements ANavigateContract.Presenter {
    ANavigateContract.View view;
    UserRepository userRepository;
    AnalyzeRepository analyzeRepository;

    @Inject
    public ANavigatePresenter(ANavigateContract.View view, UserRepository userRepository,
                              AnalyzeRepository analyzeRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.analyzeRepository = analyzeRepository;
    }

    @Override
    public LatLng getCurrentLatLng() {
        LocationEntity location = userRepository.getCurrentLocation();
        // A missing location gives null, which ANavigateFragment.navigate treats as a reason to do
        // nothing.
        return location == null ? null : new LatLng(location.lat, location.lng);
    }
}
