/*
 * Implements BillComponent by wiring its providers once, in the constructor. The user repository
 * comes from AppComponent and the view from BillModule. Both feed the presenter factory, which in
 * turn feeds the members injector for BillActivity. The Builder must receive both the module and
 * the AppComponent before build(), or build() throws. Each inject call runs that injector, which
 * asks the presenter provider for an instance. No caching wrapper is applied to any provider here.
 */
package anda.travel.driver.module.main.mine.wallet.bill.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.main.mine.wallet.bill.BillActivity;
import anda.travel.driver.module.main.mine.wallet.bill.BillActivity_MembersInjector;
import anda.travel.driver.module.main.mine.wallet.bill.BillContract;
import anda.travel.driver.module.main.mine.wallet.bill.BillPresenter;
import anda.travel.driver.module.main.mine.wallet.bill.BillPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBillComponent implements BillComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<BillContract.View> viewProvider;

  private Provider<BillPresenter> presenterProvider;

  private MembersInjector<BillActivity> billActivityMembersInjector;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerBillComponent(Builder builder) {
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Each get() asks AppComponent for the repository again. A null result fails with a
          // NullPointerException instead of being passed on to the presenter.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewProvider = BillModule_ProvideBillContractViewFactory.create(builder.billModule);

    // The no-op members injector means the presenter gets only its constructor arguments and no
    // field injection afterwards.
    this.presenterProvider =
        BillPresenter_Factory.create(
            MembersInjectors.noOp(), userRepositoryProvider, viewProvider);

    // This is built last because it reads presenterProvider, which reads the two providers above.
    // Moving it earlier would hand it a null provider.
    this.billActivityMembersInjector =
        BillActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BillActivity billActivity) {
    billActivityMembersInjector.injectMembers(billActivity);
  }

  public static final class Builder {
    private BillModule billModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks matter because initialize reads these fields without checking them. A missing
     * module would otherwise surface only later, on the first view lookup.
     */
    public BillComponent build() {
      if (billModule == null) {
        throw new IllegalStateException(BillModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillComponent(this);
    }

    public Builder billModule(BillModule billModule) {
      // A null argument is rejected right at the setter, not at build().
      this.billModule = Preconditions.checkNotNull(billModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
