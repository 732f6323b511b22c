/*
 * Hand-written Dagger component for the duty bar. Builder checks that both the DutyModule and the
 * AppComponent are set, then initialize wires providers. The view comes from the module, and the
 * duty, order, user and dispatch repositories come from AppComponent. These feed
 * DutyPresenter_Factory, whose provider fills the fragment's presenter field through
 * DutyFragment_MembersInjector when inject is called.
 */
package anda.travel.driver.module.main.duty.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.main.duty.DutyContract;
import anda.travel.driver.module.main.duty.DutyFragment;
import anda.travel.driver.module.main.duty.DutyFragment_MembersInjector;
import anda.travel.driver.module.main.duty.DutyPresenter;
import anda.travel.driver.module.main.duty.DutyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Duty component, written in the form of the other generated components: DutyModule supplies the
 * view and AppComponent the repositories.
 */
public final class DaggerDutyComponent implements DutyComponent {
    /**
     * Built once in initialize and used for every inject call.
     */
    private MembersInjector<DutyFragment> dutyFragmentMembersInjector;

    private DaggerDutyComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final DutyModule dutyModule = builder.dutyModule;
        // The lambda calls the module on each get, and a null view fails there with a
        // NullPointerException carrying the message.
        Provider<DutyContract.View> viewProvider = () -> Preconditions.checkNotNull(
                dutyModule.provideDutyContractView(), "Cannot return null from a non-@Nullable @Provides method");
        // The factory receives the providers positionally, so their order, duty, order, user then
        // dispatch, must match what DutyPresenter_Factory.create takes. Each lambda calls back
        // into AppComponent on every get.
        Provider<DutyPresenter> dutyPresenterProvider = DutyPresenter_Factory.create(MembersInjectors.noOp(),
                viewProvider,
                () -> Preconditions.checkNotNull(appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method"),
                () -> Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),
                () -> Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
                () -> Preconditions.checkNotNull(appComponent.getDispatchRepository(), "Cannot return null from a non-@Nullable component method"));
        // The fragment's presenter comes from the factory provider above.
        this.dutyFragmentMembersInjector = DutyFragment_MembersInjector.create(dutyPresenterProvider);
    }

    @Override
    public void inject(DutyFragment fragment) {
        dutyFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private DutyModule dutyModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public DutyComponent build() {
            // Build fails with IllegalStateException, naming whichever of the two is missing,
            // instead of failing later in initialize.
            if (dutyModule == null) {
                throw new IllegalStateException(DutyModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDutyComponent(this);
        }

        public Builder dutyModule(DutyModule module) {
            // A null module is rejected here, when it is passed in.
            this.dutyModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
