/*
 * Wraps DriverApi for duty calls. Going on or off duty sends the car's adcode, lat and lng, read
 * from UserRepository when the request method is called. The status and listening-setting calls
 * pass their arguments straight through.
 */
package anda.travel.driver.data.duty.remote;

import anda.travel.driver.api.DriverApi;
import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.driver.data.user.UserRepository;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;

/**
 * Duty requests on the server; going on or off duty sends where the car is.
 */
public class DutyRemoteSource {
    private final DriverApi mDriverApi;
    private final UserRepository mUserRepository;

    @Inject
    public DutyRemoteSource(DriverApi driverApi, UserRepository userRepository) {
        mDriverApi = driverApi;
        mUserRepository = userRepository;
    }

    /**
     * With no current location the map stays empty, and the on-duty and off-duty requests go out
     * without a position. Values become text through String.valueOf, so lat 30.5 is sent as
     * "30.5".
     */
    private HashMap<String, String> placeParams() {
        HashMap<String, String> params = new HashMap<>();
        LocationEntity location = mUserRepository.getCurrentLocation();
        if (location != null) {
            params.put("adcode", String.valueOf(location.adcode));
            params.put("lat", String.valueOf(location.lat));
            params.put("lng", String.valueOf(location.lng));
        }
        return params;
    }

    /** The duty state as text: "2" off duty, anything else on duty. */
    public Observable<String> reqDutyStatus() {
        return mDriverApi.getOutCarStatus();
    }

    /**
     * placeParams runs when reqOnDuty is called, not when the Observable is subscribed, so a late
     * subscriber sends the position from call time.
     */
    public Observable<String> reqOnDuty() {
        return mDriverApi.startOutCar(placeParams());
    }

    public Observable<String> reqOffDuty() {
        return mDriverApi.stopOutCar(placeParams());
    }

    public Observable<String> reqSaveListenerSetting(int remindType, String startTime, String endTime) {
        return mDriverApi.setRemindType(remindType, startTime, endTime);
    }
}
