/*
 * Wires the reset-password activity's dependencies: the user repository comes from the parent
 * AppComponent, the view comes from NewPwdModule, and the presenter is built from both. The
 * builder must have both the module and the app component set before build. initialize then
 * creates providers in this order: repository, view, presenter, activity injector, because each
 * one needs those before it. inject hands the activity its dependencies through the activity
 * injector.
 */
package anda.travel.driver.module.account.newpwd.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.account.newpwd.NewPwdActivity;
import anda.travel.driver.module.account.newpwd.NewPwdActivity_MembersInjector;
import anda.travel.driver.module.account.newpwd.NewPwdContract;
import anda.travel.driver.module.account.newpwd.NewPwdPresenter;
import anda.travel.driver.module.account.newpwd.NewPwdPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewPwdComponent implements NewPwdComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NewPwdContract.View> viewProvider;

  private MembersInjector<NewPwdActivity> newPwdActivityMembersInjector;

  private Provider<NewPwdPresenter> newPwdPresenterProvider;

  private DaggerNewPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The app component is captured when initialize runs, so changing the builder afterwards
          // does not affect this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // The repository is fetched from the app component on each get; a null result throws a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewProvider = NewPwdModule_ProvideViewFactory.create(builder.newPwdModule);

    this.newPwdPresenterProvider =
        NewPwdPresenter_Factory.create(
            MembersInjectors.<NewPwdPresenter>noOp(),
            userRepositoryProvider,
            viewProvider);

    // This must come after newPwdPresenterProvider is assigned, or the activity injector would
    // receive a null provider.
    this.newPwdActivityMembersInjector =
        NewPwdActivity_MembersInjector.create(newPwdPresenterProvider);
  }

  @Override
  public void inject(NewPwdActivity activity) {
    newPwdActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewPwdModule newPwdModule;

    private AppComponent appComponent;

    private Builder() {}

    public NewPwdComponent build() {
      // build checks both inputs up front and throws, so a missing input fails here instead of on
      // a later provider call.
      if (newPwdModule == null) {
        throw new IllegalStateException(NewPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewPwdComponent(this);
    }

    public Builder newPwdModule(NewPwdModule newPwdModule) {
      // A null argument throws at once, so build's null checks only catch setters that were never
      // called.
      this.newPwdModule = Preconditions.checkNotNull(newPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
