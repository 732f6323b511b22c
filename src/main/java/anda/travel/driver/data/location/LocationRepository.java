/*
 * Keeps the driver's latest location in memory: setCurrentLocation stores an entity and
 * getCurrentLocation hands it back wrapped in an Observable.
 */
package anda.travel.driver.data.location;

import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.network.RequestParams;
import anda.travel.utils.SP;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class LocationRepository implements LocationSource {

    private static final String CURRENT_LOCATION = "CURRENT_LOCATION";

    SP mSP;

    LocationEntity mCurrent;

    @Inject
    public LocationRepository(SP sp){
        mSP = sp;
    }

    /**
     * The Observable holds the value present at the moment of this call, so a later
     * setCurrentLocation does not reach it; it carries null if nothing was set yet.
     */
    @Override
    public Observable<LocationEntity> getCurrentLocation() {
        return Observable.just(mCurrent);
    }

    @Override
    public void setCurrentLocation(LocationEntity entity) {
        mCurrent = entity;
    }

    @Override
    public Observable<RequestParams.Builder> getBuilderIncludeLocationParams() {
        return null;
    }

}
