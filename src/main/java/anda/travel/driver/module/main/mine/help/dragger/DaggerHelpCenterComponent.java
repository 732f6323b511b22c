/*
 * Builds the injection graph for HelpCenterActivity. A Builder collects a HelpCenterModule and an
 * AppComponent, and build() checks that both are set. initialize() then wires the user repository,
 * the contract view and the analyze repository into HelpCenterPresenter_Factory. inject() fills
 * the activity's presenter through the activity's members injector. Repository lookups go through
 * the AppComponent each time a provider's get() runs.
 */
package anda.travel.driver.module.main.mine.help.dragger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.help.HelpCenterActivity;
import anda.travel.driver.module.main.mine.help.HelpCenterActivity_MembersInjector;
import anda.travel.driver.module.main.mine.help.HelpCenterContract;
import anda.travel.driver.module.main.mine.help.HelpCenterPresenter;
import anda.travel.driver.module.main.mine.help.HelpCenterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpCenterComponent implements HelpCenterComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<HelpCenterContract.View> provideHelpCenterContractViewProvider;
    private Provider<AnalyzeRepository> analyzeRepositoryProvider;
    private Provider<HelpCenterPresenter> helpCenterPresenterProvider;
    private MembersInjector<HelpCenterActivity> helpCenterActivityMembersInjector;

    private DaggerHelpCenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The three leaf providers come first because the presenter factory captures those fields, and
     * the members injector captures the presenter provider. Moving an assignment later would pass
     * null to a factory.
     */
    private void initialize(final Builder builder) {
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    // Captures the AppComponent from the Builder, so this provider works on its
                    // own after the component is built.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        // Rejects a null user repository with a NullPointerException, since the
                        // component method is not declared nullable.
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.provideHelpCenterContractViewProvider =
                HelpCenterModule_ProvideHelpCenterContractViewFactory.create(
                        builder.helpCenterModule);
        this.analyzeRepositoryProvider =
                new Factory<AnalyzeRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AnalyzeRepository get() {
                        // Same null check for the analyze repository, applied on each get().
                        return Preconditions.checkNotNull(
                                appComponent.getAnalyzeRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.helpCenterPresenterProvider =
                HelpCenterPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        userRepositoryProvider,
                        provideHelpCenterContractViewProvider,
                        analyzeRepositoryProvider);
        this.helpCenterActivityMembersInjector =
                HelpCenterActivity_MembersInjector.create(helpCenterPresenterProvider);
    }

    @Override
    public void inject(HelpCenterActivity helpCenterActivity) {
        // Each call fills the activity's fields with a presenter taken from the presenter
        // provider.
        helpCenterActivityMembersInjector.injectMembers(helpCenterActivity);
    }

    public static final class Builder {
        private HelpCenterModule helpCenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing type if either setter was skipped,
         * before any provider is built.
         */
        public HelpCenterComponent build() {
            if (helpCenterModule == null) {
                throw new IllegalStateException(
                        HelpCenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHelpCenterComponent(this);
        }

        public Builder setHelpCenterModule(HelpCenterModule helpCenterModule) {
            // The setter rejects null at once, so a later build() failure can only mean the setter
            // was never called.
            this.helpCenterModule = Preconditions.checkNotNull(helpCenterModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
