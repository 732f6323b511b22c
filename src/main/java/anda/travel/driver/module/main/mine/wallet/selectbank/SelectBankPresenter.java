/*
 * Loads banks for the picker view, first from the repository's local store and then from its
 * remote request, and passes each list it gets to showBanks.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.BankEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class SelectBankPresenter extends BasePresenter implements SelectBankContract.Presenter {

    UserRepository userRepository;
    SelectBankContract.View view;

    @Inject
    public SelectBankPresenter(UserRepository userRepository, SelectBankContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    public void loadBanks() {
        List<BankEntity> bankListFromLocal = userRepository.getBankListFromLocal();
        // A null local list is skipped, so nothing shows until the request returns; a non-null
        // list shows at once and is then shown again with the fetched list.
        if (bankListFromLocal!=null) view.showBanks(bankListFromLocal);

        reqBankList();
    }

    @Override
    public void reqBankList() {
        Subscription subscription = userRepository.reqBankList()
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showBanks, throwable -> {
                    handleError(throwable, R.string.network_error, view, userRepository);
                });

        subscriptions.add(subscription);
    }
}
