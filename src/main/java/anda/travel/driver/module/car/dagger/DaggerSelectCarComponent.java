/*
 * Builds the object graph that gives a SelectCarActivity its presenter. The Builder must be handed
 * both a SelectCarModule and an AppComponent before build(), and the constructor wires every
 * provider once. The module supplies the view and the app component supplies the user repository.
 * Both feed the presenter factory, which the activity injector then draws from on each inject
 * call.
 */
package anda.travel.driver.module.car.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.car.SelectCarActivity;
import anda.travel.driver.module.car.SelectCarActivity_MembersInjector;
import anda.travel.driver.module.car.SelectCarContract;
import anda.travel.driver.module.car.SelectCarPresenter;
import anda.travel.driver.module.car.SelectCarPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectCarComponent implements SelectCarComponent {
  private MembersInjector<SelectCarActivity> activityInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SelectCarContract.View> provideViewProvider;

  private Provider<SelectCarPresenter> presenterProvider;

  private DaggerSelectCarComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the providers passed to it, so the view and
   * user-repository providers must be assigned before the presenter factory, and the presenter
   * factory before the activity injector.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = SelectCarModule_ProvideViewFactory.create(builder.module);
    // Delegates to the app component on every get() rather than reading the repository once, so it
    // returns whatever the app component hands out at that moment.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        // A null repository from the app component fails here with a NullPointerException carrying
        // this message, instead of reaching the presenter.
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // noOp() means the presenter receives no field injection after construction; everything it
    // needs arrives through its constructor arguments.
    this.presenterProvider =
        SelectCarPresenter_Factory.create(
            MembersInjectors.noOp(), provideViewProvider, userRepositoryProvider);

    this.activityInjector = SelectCarActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SelectCarActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectCarModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Either missing dependency stops the build with an IllegalStateException naming that class,
     * so a half-configured component can never be created.
     */
    public SelectCarComponent build() {
      if (module == null) {
        throw new IllegalStateException(SelectCarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCarComponent(this);
    }

    public Builder module(SelectCarModule module) {
      // A null module is rejected as soon as it is set, with a NullPointerException, rather than
      // later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
