package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;

import dagger.Component;

/**
 * Withdrawal records screen graph: the module provides the view, AppComponent the UserRepository.
 */
@FragmentScrop
@Component(modules = WithdrawaleRecordModule.class, dependencies = AppComponent.class)
public interface WithdrawaleRecordComponent {

    void inject(WithdrawaleRecordActivity activity);
}
