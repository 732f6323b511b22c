/*
 * Builds the object graph that gives a WithdrawalActivity its presenter. The Builder must receive
 * both a WithdrawalModule and an AppComponent before build succeeds. initialize then wires the
 * providers in a chain: the user repository comes from the AppComponent and the view comes from
 * the module. Both feed the presenter factory, which in turn feeds the activity's members
 * injector. Each inject call runs that injector on the activity it is given.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawal.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity_MembersInjector;
import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalContract;
import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalPresenter;
import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawalComponent implements WithdrawalComponent {
    private MembersInjector<WithdrawalActivity> membersInjector;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<WithdrawalPresenter> presenter;

    private Provider<WithdrawalContract.View> viewProvider;

    private DaggerWithdrawalComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The factory captures the AppComponent once and asks it for the repository on every get;
        // a null result raises a NullPointerException with the message below instead of passing
        // null on.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.viewProvider = WithdrawalModule_ProvideWithdrawalContractViewFactory.create(builder.module);

        // The order of assignments matters because providers are passed by reference at create
        // time. The presenter factory needs both providers already assigned, and the members
        // injector needs the presenter provider; if these lines were reordered, a null would be
        // captured.
        this.presenter =
                WithdrawalPresenter_Factory.create(
                        MembersInjectors.<WithdrawalPresenter>noOp(), userRepositoryProvider, viewProvider);

        this.membersInjector =
                WithdrawalActivity_MembersInjector.create(presenter);
    }

    @Override
    public void inject(WithdrawalActivity activity) {
        // Assigns the activity's injected fields through the members injector built from the
        // presenter provider.
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private WithdrawalModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public WithdrawalComponent build() {
            // Build fails at once with an IllegalStateException naming the missing dependency, so
            // a missing one never surfaces later inside a provider.
            if (module == null) {
                throw new IllegalStateException(WithdrawalModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWithdrawalComponent(this);
        }

        public Builder module(WithdrawalModule module) {
            // Null is rejected here at set time rather than waiting for build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
