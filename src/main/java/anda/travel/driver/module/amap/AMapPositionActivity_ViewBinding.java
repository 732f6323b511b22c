/*
 * Binds the position screen's header view and map view by id, throwing if either is missing or has
 * the wrong type. unbind nulls both fields and the target, and a second call throws
 * IllegalStateException.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.R;
import anda.travel.view.HeadView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

public class AMapPositionActivity_ViewBinding<T extends AMapPositionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AMapPositionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        // The cast is checked, so the layout's map_view here must be a MapView, unlike the
        // fragment binding, which expects a TextureMapView.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadView = null;
        target.mMapView = null;

        this.target = null;
    }
}
