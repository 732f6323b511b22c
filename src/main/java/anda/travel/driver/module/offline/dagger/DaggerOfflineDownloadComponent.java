/*
 * Wires the offline download screen. A Builder collects the screen module and the app-wide
 * component, and build() checks that both are set. initialize() then chains providers so the
 * fragment injector gets a presenter built from the module's view plus repositories fetched from
 * the app component. Providers are created once but resolve lazily, so repositories are read from
 * the app component whenever a presenter is produced. inject() needs a built component and fills
 * the fragment's presenter field.
 */
package anda.travel.driver.module.offline.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.offline.OfflineDownloadContract;
import anda.travel.driver.module.offline.OfflineDownloadFragment;
import anda.travel.driver.module.offline.OfflineDownloadFragment_MembersInjector;
import anda.travel.driver.module.offline.OfflineDownloadPresenter;
import anda.travel.driver.module.offline.OfflineDownloadPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOfflineDownloadComponent implements OfflineDownloadComponent {
  private Provider<OfflineDownloadContract.View> viewProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OfflineDownloadPresenter> presenterProvider;

  private MembersInjector<OfflineDownloadFragment> membersInjector;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerOfflineDownloadComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Order matters. The view and repository providers must be assigned before the presenter factory
   * receives them, and the presenter provider before the fragment injector. Otherwise still-null
   * fields would be passed along.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = OfflineDownloadModule_ProvideViewFactory.create(builder.module);
    // The anonymous factory copies the app component when it is created. get() throws
    // NullPointerException with the given message if the app component hands back null, instead of
    // passing null to the presenter.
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
    // A no-op members injector means nothing beyond the constructor arguments is set on the
    // presenter.
    this.presenterProvider =
        OfflineDownloadPresenter_Factory.create(
            MembersInjectors.<OfflineDownloadPresenter>noOp(),
            viewProvider,
            offlineRepositoryProvider,
            userRepositoryProvider);
    // The fragment injector reads presenterProvider when inject runs, not here.
    this.membersInjector = OfflineDownloadFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Fills the fragment's injected fields through the chain set up in initialize; a presenter is
   * obtained from presenterProvider at call time.
   */
  @Override
  public void inject(OfflineDownloadFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OfflineDownloadModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the app component are required. A missing one raises
     * IllegalStateException naming the class, so call setModule and setComponent before build.
     */
    public OfflineDownloadComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            OfflineDownloadModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfflineDownloadComponent(this);
    }

    public Builder setModule(OfflineDownloadModule module) {
      // Null is rejected at once, so build() can only see a null module if setModule was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
