/*
 * Wires the offline list screen. The Builder takes a list module and the app component, and
 * build() refuses to continue unless both are set. initialize() links a view provider from the
 * module and two repository providers backed by the app component into
 * OfflineListPresenter_Factory. That factory in turn feeds the fragment injector. Because that
 * factory builds a new presenter on every get(), each inject() call gives the fragment a fresh
 * presenter.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.offline.OfflineListContract;
import anda.travel.driver.module.offline.OfflineListFragment;
import anda.travel.driver.module.offline.OfflineListFragment_MembersInjector;
import anda.travel.driver.module.offline.OfflineListPresenter;
import anda.travel.driver.module.offline.OfflineListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOfflineListComponent implements OfflineListComponent {
  private Provider<OfflineListContract.View> viewProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OfflineListPresenter> presenterProvider;

  private MembersInjector<OfflineListFragment> membersInjector;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerOfflineListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Assignment order is required: each provider must exist before the next create call takes it as
   * an argument.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = OfflineListModule_ProvideViewFactory.create(builder.module);
    // The repository is fetched from the app component on every get(), not captured once. A null
    // return becomes a NullPointerException carrying the message below.
    this.offlineRepositoryProvider =
        new Factory<OfflineRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OfflineRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOfflineRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The no-op injector leaves the presenter exactly as its constructor built it.
    this.presenterProvider =
        OfflineListPresenter_Factory.create(
            MembersInjectors.<OfflineListPresenter>noOp(),
            viewProvider,
            offlineRepositoryProvider,
            userRepositoryProvider);
    this.membersInjector = OfflineListFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Each call pulls a new OfflineListPresenter through presenterProvider and stores it in the
   * fragment.
   */
  @Override
  public void inject(OfflineListFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OfflineListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the class when the module or app component was never
     * set. For example, calling only setModule triggers the AppComponent message.
     */
    public OfflineListComponent build() {
      if (module == null) {
        throw new IllegalStateException(OfflineListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfflineListComponent(this);
    }

    public Builder setModule(OfflineListModule module) {
      // Null arguments are rejected here, so the null checks in build() only catch setters that
      // were never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
