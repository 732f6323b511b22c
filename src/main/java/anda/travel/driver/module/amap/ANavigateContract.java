package anda.travel.driver.module.amap;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;

import com.amap.api.maps.model.LatLng;

/**
 * The navigation map: it routes from where the driver is to a destination and follows him.
 */
public interface ANavigateContract {

    interface Presenter extends IBasePresenter {
        /** Where the driver is now (last known fix), or null. */
        LatLng getCurrentLatLng();
    }

    interface View extends IBaseView<Presenter> {
        /** Plans the drive from the driver's position to this point and starts guiding. */
        void navigate(LatLng end);
    }
}
