/*
 * Keeps the app component and the view module, and on each inject builds a new OrderListPresenter
 * into the fragment's mPresenter. The presenter is built from the app component's getOrderApi
 * result and the module's view. The nested Builder requires both parts before build. Each setter
 * rejects null at once, and build rejects a part that was never set.
 */
package app.di;

import com.draroza.driverclient.fragment.OrderListFragment;
import app.order.OrderListPresenter;

/**
 * The fragment's component (Dagger's generated form): the app component and the fragment's view module make its
 * presenter.
 */
public final class DaggerOrderListComponent implements OrderListFragmentInjector {
  private final component.AppComponent appComponent;

  private final OrderListViewModule viewModule;

  private DaggerOrderListComponent(OrderListViewModule viewModuleParam, component.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.viewModule = viewModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderListFragment fragment) {
    // No presenter is cached, so injecting the same fragment twice gives it a new one. A null from
    // getOrderApi or getView throws NullPointerException through these checks.
    fragment.mPresenter = new OrderListPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderApi()),
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModule.getView()));
  }

  public static final class Builder {
    private OrderListViewModule viewModule;

    private component.AppComponent appComponent;

    private Builder() {
    }

    public Builder orderListViewModule(OrderListViewModule viewModule) {
      // Null is refused here, before build, so a bad argument fails at the call that passed it.
      this.viewModule = dagger.internal.Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderListFragmentInjector build() {
      // The checks run in this order, so if neither part was set, the IllegalStateException names
      // OrderListViewModule.
      dagger.internal.Preconditions.checkBuilderRequirement(viewModule, OrderListViewModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, component.AppComponent.class);
      // The constructor takes the module first, then the app component, the reverse of the field
      // order.
      return new DaggerOrderListComponent(viewModule, appComponent);
    }
  }
}
