/*
 * Loads one page of withdrawal records from UserRepository and hands them to the view as display
 * objects, showing a loading indicator while the request runs.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.WithdrawaleRecordVO;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class WithdrawaleRecordPresenter extends BasePresenter implements WithdrawaleRecordContract.Presenter {

    WithdrawaleRecordContract.View view;
    UserRepository userRepository;

    @Inject
    public WithdrawaleRecordPresenter(UserRepository userRepository, WithdrawaleRecordContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadRecords(int page) {
        // The page's list is flattened into single records, each one is converted by
        // WithdrawaleRecordVO.createFrom, and the results are gathered back into one list, so the
        // view gets a single showRecords call per page. An empty page arrives as an empty list.
        // Loading starts on subscribe and is dismissed after the stream ends, on success or error.
        // Errors go to handleError with the network_error message.
        userRepository.
                widthdrawalRecord(page).
                flatMapIterable(records -> records).
                map(withdrawaleRecordBean -> WithdrawaleRecordVO.createFrom(withdrawaleRecordBean)).
                toList().
                compose(RxUtil.applySchedulers()).
                doOnSubscribe(() -> view.showLoadingNow(true)).
                doAfterTerminate(() -> view.dismissLoading()).
                subscribe(recordVOS -> view.showRecords(recordVOS), error -> handleError(error, R.string.network_error, view, userRepository));
    }
}
