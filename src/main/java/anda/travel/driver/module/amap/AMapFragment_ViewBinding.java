/*
 * Binds the fragment's texture map view by id and throws if the layout lacks it or it has another
 * type. unbind nulls the field and the target, and a second call throws IllegalStateException.
 */
package anda.travel.driver.module.amap;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;

public class AMapFragment_ViewBinding<T extends AMapFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AMapFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMapView = null;

        this.target = null;
    }
}
