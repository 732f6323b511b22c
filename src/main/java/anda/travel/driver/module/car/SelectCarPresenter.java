/*
 * Binds the driver to a car number through UserRepository and reads the locally stored driver. On
 * success, it sets the refresh flag, shows a confirmation toast and closes the page. On failure,
 * it passes the error to the shared handler, with the network-error string as the fallback
 * message.
 */
package anda.travel.driver.module.car;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.util.RefreshUtil;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class SelectCarPresenter extends BasePresenter implements SelectCarContract.Presenter {

    SelectCarContract.View view;
    UserRepository userRepository;

    @Inject
    public SelectCarPresenter(SelectCarContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void selectCar(String carNo) {
        // The subscription is added to mSubscriptions, which the base presenter holds, and the
        // repository call runs with the schedulers applied by RxUtil.
        mSubscriptions.add(
                userRepository.selectCar(carNo)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(s -> {
                            RefreshUtil.setRefresh(true);
                            view.showToast("车辆绑定成功");
                            view.finishPage();
                        }, e -> {
                            // Any error from the bind request takes this path; the page stays
                            // open.
                            handleError(e, R.string.network_error, view, userRepository);
                        })
        );
    }

    @Override
    public DriverEntity getLocalDriver() {
        return userRepository.getUserInfoFromLocal();
    }
}
