/*
 * Builds the dependency graph for the withdrawal details screen and uses it to fill a
 * WithdrawDetailsActivity's injected members. The Builder must receive both a
 * WithdrawDetailsModule and an AppComponent before build(). The constructor then runs initialize,
 * which chains providers: the user repository comes from the AppComponent, the view comes from the
 * module, and both feed the presenter factory. That factory's provider is handed to the activity's
 * members injector, so each inject() call asks the presenter provider for a presenter.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity_MembersInjector;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsPresenter;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawDetailsComponent implements WithdrawDetailsComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<WithdrawDetailsContract.View> viewProvider;

    private Provider<WithdrawDetailsPresenter> presenterProvider;

    private MembersInjector<WithdrawDetailsActivity> withdrawDetailsActivityMembersInjector;

    private DaggerWithdrawDetailsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The AppComponent is captured once, when this factory is created. The repository is then
        // fetched from it on every get() and is not cached here, and a null result throws
        // NullPointerException from checkNotNull.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.viewProvider =
                WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory.create(
                        builder.module);

        // The noOp injector means nothing is injected into the presenter after it is constructed,
        // so the repository and view must reach it through the factory's constructor call.
        this.presenterProvider =
                WithdrawDetailsPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        userRepositoryProvider,
                        viewProvider);

        // This step must come last, because it captures presenterProvider, which has to be
        // assigned by the lines above.
        this.withdrawDetailsActivityMembersInjector =
                WithdrawDetailsActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(WithdrawDetailsActivity withdrawDetailsActivity) {
        withdrawDetailsActivityMembersInjector.injectMembers(withdrawDetailsActivity);
    }

    public static final class Builder {
        private WithdrawDetailsModule module;

        private AppComponent appComponent;

        private Builder() {}

        public WithdrawDetailsComponent build() {
            // A missing setter call fails here with IllegalStateException naming the absent class,
            // instead of failing later during injection.
            if (module == null) {
                throw new IllegalStateException(WithdrawDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWithdrawDetailsComponent(this);
        }

        public Builder setModule(WithdrawDetailsModule module) {
            // Passing null throws NullPointerException at once, so a set field is never null.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
