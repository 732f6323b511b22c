/*
 * Builds the object graph that fills a PwdModifyActivity. Builder collects a PwdModifyModule and
 * an AppComponent, and build checks both before calling the private constructor. initialize then
 * chains the providers: the repository from AppComponent and the view from the module feed
 * PwdModifyPresenter_Factory, whose provider feeds the activity's members injector. All wiring
 * happens once, at construction, so inject only delegates to that injector.
 */
package anda.travel.driver.module.account.modify.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.account.modify.PwdModifyActivity;
import anda.travel.driver.module.account.modify.PwdModifyActivity_MembersInjector;
import anda.travel.driver.module.account.modify.PwdModifyContract;
import anda.travel.driver.module.account.modify.PwdModifyPresenter;
import anda.travel.driver.module.account.modify.PwdModifyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPwdModifyComponent implements PwdModifyComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<PwdModifyContract.View> pwdModifyContractViewProvider;

    private Provider<PwdModifyPresenter> pwdModifyPresenterProvider;

    private MembersInjector<PwdModifyActivity> activityMembersInjector;

    private DaggerPwdModifyComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PwdModifyActivity targetF) {
        // Runs only on a built component, so the whole provider chain from initialize already
        // exists here.
        activityMembersInjector.injectMembers(targetF);
    }

    private void initialize(final Builder builder) {

        // Asks appComponent for the repository on every get() instead of caching it. A null from
        // getUserRepository becomes a NullPointerException carrying the message below.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions
                        .checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.pwdModifyContractViewProvider =
                PwdModifyModule_ProvidePwdModifyContractViewFactory.create(builder.module);

        // Must come after the two providers above are assigned, because the factory receives their
        // current references; until then both fields are still null.
        this.pwdModifyPresenterProvider =
                PwdModifyPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        userRepositoryProvider,
                        pwdModifyContractViewProvider);

        this.activityMembersInjector =
                PwdModifyActivity_MembersInjector.create(
                        pwdModifyPresenterProvider);
    }

    public static final class Builder {
        private PwdModifyModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public PwdModifyComponent build() {
            // Both inputs are mandatory, so build fails with IllegalStateException naming the
            // missing class and never returns a half-wired component.
            if (module == null) {
                throw new IllegalStateException(PwdModifyModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPwdModifyComponent(this);
        }

        public Builder setModule(PwdModifyModule module) {
            // Rejects null at once with NullPointerException, so build's checks only catch a
            // setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
