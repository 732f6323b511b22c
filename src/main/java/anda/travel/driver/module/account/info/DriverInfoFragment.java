/*
 * Displays the driver info layout and receives its presenter when attached to a context. The
 * component is built with AppComponent and with a module wrapping this fragment, so the presenter
 * holds this fragment as its view.
 */
package anda.travel.driver.module.account.info;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.module.account.info.dagger.DaggerDriverInfoComponent;
import anda.travel.driver.module.account.info.dagger.DriverInfoMoudle;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

public class DriverInfoFragment extends BaseFragment implements DriverInfoContract.View {

    @Inject
    DriverInfoPresenter presenter;

    public static DriverInfoFragment newInstance() {
        return new DriverInfoFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injecting here, before onCreateView, means presenter is set by the time the view exists;
        // build throws IllegalStateException if getAppComponent returns null.
        super.onAttach(context);
        DaggerDriverInfoComponent.builder()
                .appComponent(getAppComponent())
                .driverInfoModule(new DriverInfoMoudle(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_driver_info, container, false);
        return rootView;
    }
}
