/*
 * Wires SelectBankActivity to a SelectBankPresenter. The Builder takes an AppComponent and a
 * SelectBankModule, and build requires both. initialize chains the providers once: the user
 * repository comes from AppComponent and the view from the module, both go into the presenter
 * factory, and that factory backs the activity members injector. Each inject call asks this chain
 * for a new presenter.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity;
import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankActivity_MembersInjector;
import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankContract;
import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankPresenter;
import anda.travel.driver.module.main.mine.wallet.selectbank.SelectBankPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectBankComponent implements SelectBankComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<SelectBankContract.View> viewProvider;
    private MembersInjector<SelectBankActivity> selectBankActivityMembersInjector;
    private Provider<SelectBankPresenter> selectBankPresenterProvider;

    private DaggerSelectBankComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Looks up the repository from the AppComponent on every get, and turns a null result into
        // a NullPointerException with the message below.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.viewProvider = SelectBankModule_ProvideViewFactory.create(builder.module);

        // Order matters here: the factory stores the provider references it is given, so
        // userRepositoryProvider and viewProvider must be set first, or it would hold nulls that
        // fail only on get.
        this.selectBankPresenterProvider =
                SelectBankPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        userRepositoryProvider,
                        viewProvider);

        this.selectBankActivityMembersInjector =
                SelectBankActivity_MembersInjector.create(selectBankPresenterProvider);
    }

    @Override
    public void inject(SelectBankActivity activity) {
        // Overwrites the activity's presenter field each time it is called.
        selectBankActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {

        private AppComponent appComponent;
        private SelectBankModule module;

        private Builder() {
        }

        /**
         * A missing module or AppComponent raises IllegalStateException naming the type, and the
         * module is checked first.
         */
        public SelectBankComponent build() {
            if (module == null) {
                throw new IllegalStateException(SelectBankModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectBankComponent(this);
        }

        /**
         * Passing null throws a NullPointerException here, not later at build.
         */
        public Builder module(SelectBankModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
