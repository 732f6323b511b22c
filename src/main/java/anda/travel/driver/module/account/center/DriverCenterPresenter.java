/*
 * Keeps the driver center view and the user repository that Dagger passes to its injected
 * constructor, alongside the base presenter state.
 */
package anda.travel.driver.module.account.center;

import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;

import javax.inject.Inject;

public class DriverCenterPresenter extends BasePresenter implements DriverCenterContract.Presenter {

    DriverCenterContract.View view;
    UserRepository userRepository;


    @Inject
    public DriverCenterPresenter(DriverCenterContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }


    @Override
    public void refresh() {

    }

    @Override
    public void loadData() {

    }
}
