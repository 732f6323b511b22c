/*
 * Displays the driver center layout and gets its presenter from a Dagger component built in
 * onAttach. The app component supplies the user repository, and the module supplies this fragment
 * as the view.
 */
package anda.travel.driver.module.account.center;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.module.account.center.dagger.DaggerDriverCenterComponent;
import anda.travel.driver.module.account.center.dagger.DriverCenterModule;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Inject;

public class DriverCenterFragment extends BaseFragment implements DriverCenterContract.View {
    @Inject
    DriverCenterPresenter presenter;


    public static DriverCenterFragment newInstance() {
        return new DriverCenterFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach makes presenter ready before onCreateView and every later
        // callback. Each attach builds a new component and so a new presenter.
        DaggerDriverCenterComponent.builder()
                .appComponent(getAppComponent())
                .module(new DriverCenterModule(this))
                .build()
                .inject(this);
    }


    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, because the fragment manager
        // adds it itself, and it is kept in rootView.
        rootView = inflater.inflate(R.layout.fragment_driver_center, container, false);
        return rootView;
    }

    @Override
    public void showMessage(String msg) {

    }
}
