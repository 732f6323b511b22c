/*
 * Component wiring for the withdrawal records screen. The builder collects the module and the app
 * component, and build() rejects either one missing. initialize then chains providers: the view
 * from the module and UserRepository from the app component both feed the presenter factory, and
 * the members injector sets the factory's result on the activity. No provider is wrapped for
 * caching, so each inject() call asks the presenter factory again, and each repository lookup goes
 * back to the app component.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity_MembersInjector;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordContract;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordPresenter;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawaleRecordComponent implements WithdrawaleRecordComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawaleRecordContract.View> viewProvider;

  private Provider<WithdrawaleRecordPresenter> presenterProvider;

  private MembersInjector<WithdrawaleRecordActivity> activityMembersInjector;

  private DaggerWithdrawaleRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Captures the app component when initialize runs; each get() reads the repository
          // through it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null repository from the app component throws here instead of reaching the
            // presenter.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.viewProvider = WithdrawaleRecordModule_ProvideViewFactory.create(builder.module);
    // noOp() means no field injection runs on the presenter; it receives only the repository and
    // view providers.
    this.presenterProvider =
        WithdrawaleRecordPresenter_Factory.create(MembersInjectors.noOp(), userRepositoryProvider, viewProvider);
    // Hands the presenter provider to the activity's injector; it is built last, once the
    // providers it needs exist.
    this.activityMembersInjector = WithdrawaleRecordActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(WithdrawaleRecordActivity activity) {
    // Delegates to the injector built in initialize, which takes a presenter from
    // presenterProvider.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WithdrawaleRecordModule module;

    private AppComponent appComponent;

    private Builder() {}

    public WithdrawaleRecordComponent build() {
      // Both parts are required: leaving out either setter makes build() throw
      // IllegalStateException naming the missing class.
      if (module == null) {
        throw new IllegalStateException(WithdrawaleRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawaleRecordComponent(this);
    }

    public Builder module(WithdrawaleRecordModule module) {
      // Null is rejected at the setter, so build() sees null only when the setter was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
