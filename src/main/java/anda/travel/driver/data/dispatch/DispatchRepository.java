package anda.travel.driver.data.dispatch;

import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.DispatchVO;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The dispatch the driver is on (null when none), whether its screen shows, and how far the
 * driver is from its end.
 */
@Singleton
public class DispatchRepository {
    private final UserRepository mUserRepository;
    private final OrderRepository mOrderRepository;
    private DispatchVO mDispatch;
    private boolean mIsDispatchDisplay;

    @Inject
    public DispatchRepository(UserRepository userRepository, OrderRepository orderRepository) {
        mUserRepository = userRepository;
        mOrderRepository = orderRepository;
    }

    public DispatchVO getDispatch() {
        return mDispatch;
    }

    public void setDispatch(DispatchVO dispatch) {
        mDispatch = dispatch;
    }

    /** The dispatch with this uuid is done: it is dropped. */
    public void dispatchComplete(String uuid) {
        if (mDispatch != null && (uuid == null || uuid.equals(mDispatch.uuid))) {
            mDispatch = null;
            mIsDispatchDisplay = false;
        }
    }

    public boolean getIsDispatchDisplay() {
        return mIsDispatchDisplay;
    }

    public void setIsDispatchDisplay(boolean display) {
        mIsDispatchDisplay = display;
    }

    /** Where the driver is now, while on a dispatch. */
    public LatLng getDispatchCurrentLatLng() {
        if (mDispatch == null) {
            return null;
        }
        LocationEntity location = mUserRepository.getCurrentLocation();
        return location == null ? null : new LatLng(location.lat, location.lng);
    }

    /** Metres in a straight line from the driver to the dispatch's end, 0 when unknown. */
    public Integer getRetainDistance() {
        LatLng current = getDispatchCurrentLatLng();
        if (current == null || mDispatch.endLat == null || mDispatch.endLng == null) {
            return 0;
        }
        return (int) AMapUtils.calculateLineDistance(current, new LatLng(mDispatch.endLat, mDispatch.endLng));
    }

    /** Metres still to go on the dispatch. */
    public double queryTotalDistance() {
        return getRetainDistance();
    }
}
