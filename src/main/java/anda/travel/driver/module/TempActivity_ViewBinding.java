/*
 * Binds TempActivity's navigation view: the constructor finds navi_view in the source and casts it
 * to AMapNaviView, and unbind clears that field and the target.
 */
package anda.travel.driver.module;

import anda.travel.driver.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;

public class TempActivity_ViewBinding<T extends TempActivity> implements Unbinder {
	protected T target;

	@UiThread
	public TempActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.mNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mNaviView'", AMapNaviView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds the target already null and throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mNaviView = null;

		this.target = null;
	}
}
