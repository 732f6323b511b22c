/*
 * Assembles the objects that give RulesActivity its RulesPresenter. A Builder collects a
 * RulesActivityModule and an AppComponent, and build checks that both are present. The constructor
 * then wires the providers once in initialize: the user repository comes from AppComponent and the
 * view from the module, both feed the presenter factory, and the activity members injector uses
 * that factory. Calling inject on an activity fills its fields from this chain.
 */
package anda.travel.driver.module.main.mine.wallet.rules.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.wallet.rules.RulesActivity;
import anda.travel.driver.module.main.mine.wallet.rules.RulesActivity_MembersInjector;
import anda.travel.driver.module.main.mine.wallet.rules.RulesContract;
import anda.travel.driver.module.main.mine.wallet.rules.RulesPresenter;
import anda.travel.driver.module.main.mine.wallet.rules.RulesPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRulesActivityComponent implements RulesActivityComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<RulesContract.View> viewProvider;
    private Provider<RulesPresenter> rulesPresenterProvider;
    private MembersInjector<RulesActivity> rulesActivityMembersInjector;

    private DaggerRulesActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each get asks the AppComponent again instead of caching, and a null repository fails at
        // once with a NullPointerException carrying the message below.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.viewProvider = RulesActivityModule_ProvideRulesActivityContractViewFactory.create(builder.module);

        // The presenter factory keeps the two provider references it is handed now, so they must
        // be assigned above; moving this earlier would give it nulls that fail only on the first
        // get.
        this.rulesPresenterProvider =
                RulesPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        userRepositoryProvider,
                        viewProvider);

        this.rulesActivityMembersInjector =
                RulesActivity_MembersInjector.create(rulesPresenterProvider);
    }

    @Override
    public void inject(RulesActivity activity) {
        rulesActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private RulesActivityModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are required, and a missing one raises IllegalStateException naming
         * the absent type, so module and appComponent must be called before build, in either
         * order.
         */
        public RulesActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(RulesActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRulesActivityComponent(this);
        }

        /**
         * A null argument is refused here with a NullPointerException rather than later at build.
         */
        public Builder module(RulesActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
