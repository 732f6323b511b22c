/*
 * Declares three location calls built on LocationEntity and RequestParams.Builder: reading the
 * current fix as an Observable, storing a fix, and getting a request builder as an Observable.
 */
package anda.travel.driver.data.location;

import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.network.RequestParams;
import anda.travel.utils.SP;
import javax.inject.Inject;
import javax.inject.Singleton;
import rx.Observable;

/**
 * What the repository offers (its overridden methods).
 */
public interface LocationSource {

    Observable<LocationEntity> getCurrentLocation();

    void setCurrentLocation(LocationEntity entity);

    Observable<RequestParams.Builder> getBuilderIncludeLocationParams();
}
