/*
 * Builds the object graph for an OrderListFragment. build() first checks that both an
 * OrderListModule and an AppComponent were given, then initialize chains the providers: the view
 * comes from the module, the order and user repositories come from the AppComponent, a presenter
 * provider is built from those three, and a members injector is built from the presenter provider.
 * inject passes a fragment to that injector.
 */
package anda.travel.driver.module.order.list.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.order.list.OrderListContract;
import anda.travel.driver.module.order.list.OrderListFragment;
import anda.travel.driver.module.order.list.OrderListFragment_MembersInjector;
import anda.travel.driver.module.order.list.OrderListPresenter;
import anda.travel.driver.module.order.list.OrderListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrdreListComponent implements OrdreListComponent {
  private Provider<OrderListContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderListPresenter> presenterProvider;

  private MembersInjector<OrderListFragment> membersInjector;

  private DaggerOrdreListComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The order of steps matters: presenterProvider reads the three providers above it and
   * membersInjector reads presenterProvider, so moving an assignment earlier would hand null
   * providers to the factories.
   */
  private void initialize(final Builder builder) {  

    this.viewProvider = OrderListModule_ProvideOrderListContractViewFactory.create(builder.orderListModule);

    // Each get() asks the AppComponent again. checkNotNull throws a NullPointerException with this
    // message if the component returns null.
    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {  
        return Preconditions.checkNotNull(
        appComponent.getOrderRepository(), 
        "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {  
        return Preconditions.checkNotNull(
        appComponent.getUserRepository(), 
        "Cannot return null from a non-@Nullable component method");
      }
    };

    // MembersInjectors.noOp() means no fields of the presenter are injected after construction; it
    // only gets the view, the order repository and the user repository.
    this.presenterProvider = OrderListPresenter_Factory.create(
        MembersInjectors.noOp(), 
        viewProvider, 
        orderRepositoryProvider, 
        userRepositoryProvider);

    this.membersInjector = OrderListFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * A Builder always runs build() before this object exists, so the injector is set here and the
   * fragment's fields are filled from presenterProvider.
   */
  @Override
  public void inject(OrderListFragment fragment) {  
    membersInjector.injectMembers(fragment);
  }


  /**
   * Each setter rejects null at once. build() throws IllegalStateException naming whichever part
   * was never set. For example, calling appComponent(...) and then build() fails on
   * OrderListModule.
   */
  public static final class Builder {
    private OrderListModule orderListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public OrdreListComponent build() {  
      if (orderListModule == null){
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null){
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrdreListComponent(this);
    }

    public Builder orderListModule(OrderListModule orderListModule) {  
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
