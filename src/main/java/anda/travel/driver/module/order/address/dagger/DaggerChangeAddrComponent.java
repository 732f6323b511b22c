/*
 * Wires the address-change component: the builder takes a ChangeAddrModule and an AppComponent,
 * then initialize chains the view and user repository providers through the presenter factory into
 * the activity's members injector. inject only delegates to that injector. No provider here
 * caches, so each presenter it requests is a new instance built from a freshly requested view and
 * repository.
 */
package anda.travel.driver.module.order.address.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.order.address.ChangeAddrActivity;
import anda.travel.driver.module.order.address.ChangeAddrActivity_MembersInjector;
import anda.travel.driver.module.order.address.ChangeAddrContract;
import anda.travel.driver.module.order.address.ChangeAddrPresenter;
import anda.travel.driver.module.order.address.ChangeAddrPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangeAddrComponent implements ChangeAddrComponent {
  private Provider<ChangeAddrContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ChangeAddrPresenter> presenterProvider;

  private MembersInjector<ChangeAddrActivity> membersInjector;

  private DaggerChangeAddrComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.viewProvider = ChangeAddrModule_ProvideViewFactory.create(builder.module);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Asks AppComponent on every get and rejects a null result, because this dependency is
          // not declared nullable.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        ChangeAddrPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            userRepositoryProvider);

    this.membersInjector = ChangeAddrActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ChangeAddrActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChangeAddrModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with an IllegalStateException naming its
     * class rather than later during injection.
     */
    public ChangeAddrComponent build() {
      if (module == null) {
        throw new IllegalStateException(ChangeAddrModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeAddrComponent(this);
    }

    public Builder module(ChangeAddrModule module) {
      // A null argument is rejected at once, so build only has to check for parts never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
