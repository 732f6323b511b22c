/*
 * Implements MyWalletComponent by building its provider chain once, when the component is
 * constructed. The repository is taken from AppComponent and the view from MyWalletModule. The
 * presenter factory combines the two, and the activity's members injector wraps that factory.
 * Builder.build() refuses to create the component unless the module and the AppComponent have both
 * been supplied. Each inject call then fills MyWalletActivity's fields through that chain.
 */
package anda.travel.driver.module.main.mine.wallet.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.wallet.MyWalletActivity;
import anda.travel.driver.module.main.mine.wallet.MyWalletActivity_MembersInjector;
import anda.travel.driver.module.main.mine.wallet.MyWalletContract;
import anda.travel.driver.module.main.mine.wallet.MyWalletPresenter;
import anda.travel.driver.module.main.mine.wallet.MyWalletPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyWalletComponent implements MyWalletComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MyWalletContract.View> viewProvider;

  private Provider<MyWalletPresenter> presenterProvider;

  private MembersInjector<MyWalletActivity> myWalletActivityMembersInjector;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerMyWalletComponent(Builder builder) {
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The AppComponent is read from the builder once, during initialize. Later lookups go
          // through this captured reference.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // The repository is fetched from AppComponent on every get(). A null result throws a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewProvider = MyWalletModule_ProvideMyWalletContractViewFactory.create(builder.myWalletModule);

    // Order matters: userRepositoryProvider and viewProvider must already be assigned, or the
    // factory would hold null providers.
    this.presenterProvider =
        MyWalletPresenter_Factory.create(
            MembersInjectors.noOp(), userRepositoryProvider, viewProvider);

    // This wraps the presenter provider, so each injected activity gets whatever that provider
    // returns at the moment of injection.
    this.myWalletActivityMembersInjector =
        MyWalletActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MyWalletActivity myWalletActivity) {
    myWalletActivityMembersInjector.injectMembers(myWalletActivity);
  }

  public static final class Builder {
    private MyWalletModule myWalletModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both fields are required. Without them, initialize would build providers around null
     * references.
     */
    public MyWalletComponent build() {
      if (myWalletModule == null) {
        throw new IllegalStateException(MyWalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyWalletComponent(this);
    }

    public Builder myWalletModule(MyWalletModule myWalletModule) {
      // A null module throws immediately, so build() only ever sees a missing module, never a null
      // one that was explicitly set.
      this.myWalletModule = Preconditions.checkNotNull(myWalletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
