/*
 * Turns a bill request into a repository call, maps the response with BillVO.createFrom, and
 * delivers the result or the error to the view.
 */
package anda.travel.driver.module.main.mine.wallet.bill;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.BillVO;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

/**
 * BillPresenter
 */

public class BillPresenter extends BasePresenter implements BillContract.Presenter {
    UserRepository userRepository;
    BillContract.View view;

    @Inject
    public BillPresenter(UserRepository userRepository, BillContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void reqBills(int page, int switchType, String startDate, String endDate, String filterType) {
        // The loading indicator is shown on subscribe and dismissed after success or error alike.
        // An error is first passed to handleError with the network_error message, then onLoadError
        // lets the activity roll back its page count.
        userRepository.reqBills(page, switchType, startDate, endDate, filterType)
                .map(BillVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(vo -> {
                    view.showBills(vo);
                }, e -> {
                    handleError(e, R.string.network_error, view, userRepository);
                    view.onLoadError();
                });
    }
}
