/*
 * Presenter for the driver info screen; it keeps the view and user repository given to its
 * injected constructor, and release and loadInfo have empty bodies.
 */
package anda.travel.driver.module.account.info;

import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;

import javax.inject.Inject;

public class DriverInfoPresenter extends BasePresenter implements DriverInfoContract.Presenter {

    DriverInfoContract.View view;
    UserRepository userRepository;

    @Inject
    public DriverInfoPresenter(DriverInfoContract.View view,
                               UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void release() {

    }

    @Override
    public void loadInfo() {

    }
}
