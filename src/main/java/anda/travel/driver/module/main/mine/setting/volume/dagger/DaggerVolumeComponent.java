/*
 * Builds the object graph for the volume settings screen. A Builder collects the module and the
 * app-level component, and build() checks that both are present. initialize() then chains the
 * providers: the repository and the view feed the presenter factory, which feeds the activity's
 * members injector. inject() runs that injector on a given activity. No provider is cached, so
 * each inject call creates a fresh presenter and asks the app component for the repository again.
 */
package anda.travel.driver.module.main.mine.setting.volume.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.setting.volume.VolumeActivity;
import anda.travel.driver.module.main.mine.setting.volume.VolumeActivity_MembersInjector;
import anda.travel.driver.module.main.mine.setting.volume.VolumeContract;
import anda.travel.driver.module.main.mine.setting.volume.VolumePresenter;
import anda.travel.driver.module.main.mine.setting.volume.VolumePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVolumeComponent implements VolumeComponent {
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<VolumeContract.View> viewProvider;
  private Provider<VolumePresenter> presenterProvider;
  private MembersInjector<VolumeActivity> membersInjector;
  private DaggerVolumeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the presenter provider captures the repository and view providers when it
   * is created, and the injector captures the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.userRepositoryProvider = new Factory<UserRepository>() {
      // The app component is read from the builder once, so later builder changes do not reach
      // this provider.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.viewProvider = VolumeModule_ProvideVolumeContractViewFactory.create(builder.volumeModule);

    // No member injection is applied after construction, so the presenter receives only its
    // constructor arguments.
    this.presenterProvider = VolumePresenter_Factory.create(MembersInjectors.noOp(), userRepositoryProvider, viewProvider);

    this.membersInjector = VolumeActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(VolumeActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VolumeModule volumeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public VolumeComponent build() {
      // A dependency that was never set fails here with IllegalStateException rather than later
      // during injection.
      if (volumeModule == null) {
        throw new IllegalStateException(VolumeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVolumeComponent(this);
    }

    public Builder volumeModule(VolumeModule volumeModule) {
      // Null is refused at once, so build() only has to catch a setter that was never called.
      this.volumeModule = Preconditions.checkNotNull(volumeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
