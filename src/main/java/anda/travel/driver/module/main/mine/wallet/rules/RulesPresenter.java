/*
 * Loads withdrawal rules for the view in two steps on subscribe. Cached rules from the repository
 * are shown at once if present. A network request then sends its result to the view when it
 * arrives. The request is held in mSubscriptions, which comes from BasePresenter.
 */
package anda.travel.driver.module.main.mine.wallet.rules;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.WithdrawRuleEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class RulesPresenter extends BasePresenter implements RulesContract.Presenter {
    UserRepository userRepository;
    RulesContract.View view;

    @Inject
    public RulesPresenter(UserRepository userRepository, RulesContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    private void loadWithdrawRulesFromLocal() {
        List<WithdrawRuleEntity> withdrawRules = userRepository.getWithdrawRuleFromLocal();
        // A null cache skips the local step, and the screen waits for the network result.
        if (withdrawRules != null) {
            view.showRules(withdrawRules);
        }
    }

    @Override
    public void fetchWithdrawRules() {
        // On failure, the error goes to the base handleError with the network error string, and
        // showRules is not called.
        mSubscriptions.add(userRepository.withdrawRule()
                .compose(RxUtil.applySchedulers())
                .subscribe(withdrawRules -> view.showRules(withdrawRules), throwable -> {
                    handleError(throwable, R.string.network_error, view, userRepository);
                }));
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The local load comes before the fetch, so cached rules are on screen while the request
        // is pending.
        loadWithdrawRulesFromLocal();
        fetchWithdrawRules();
    }
}
