/*
 * Wires the settings screen: the Builder collects a SettingModule and an AppComponent, and
 * initialize() chains providers so that injecting a SettingActivity supplies a SettingPresenter
 * built from the module's view and the app-wide UserRepository. Providers are created in
 * dependency order, each consuming the ones made before it, and none of them caches its result.
 */
package anda.travel.driver.module.main.mine.setting.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.setting.SettingActivity;
import anda.travel.driver.module.main.mine.setting.SettingActivity_MembersInjector;
import anda.travel.driver.module.main.mine.setting.SettingContract;
import anda.travel.driver.module.main.mine.setting.SettingPresenter;
import anda.travel.driver.module.main.mine.setting.SettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements
        SettingComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<SettingContract.View> settingViewProvider;
    private Provider<SettingPresenter> settingPresenterProvider;
    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private DaggerSettingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.settingViewProvider = SettingModule_ProvideSettingContractViewFactory.create(builder.settingModule);

        // Reads the repository from the AppComponent on every get() and throws a
        // NullPointerException if the component returns null.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The presenter receives no field injection of its own, hence the no-op members injector.
        this.settingPresenterProvider = SettingPresenter_Factory.create(MembersInjectors.<SettingPresenter>noOp(), this.settingViewProvider, userRepositoryProvider);

        this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(settingPresenterProvider);

    }

    @Override
    public void inject(SettingActivity activity) {
        settingActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private SettingModule settingModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are mandatory; building without either throws IllegalStateException
         * naming the missing type.
         */
        public SettingComponent build() {
            if (settingModule == null) {
                throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingComponent(this);
        }

        public Builder settingModule(SettingModule settingModule) {
            // A null argument throws NullPointerException right here, before build() could report
            // the module as not set.
            this.settingModule = Preconditions.checkNotNull(settingModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
