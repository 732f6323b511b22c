/*
 * Wires the order-setting screen's objects together. The repositories come from a parent
 * AppComponent and the contract view comes from OrderSettingModule. Both feed a presenter factory,
 * and a members injector places that presenter into OrderSettingFragment. A caller must set both
 * the module and the AppComponent on the Builder, call build(), and then call inject with the
 * fragment.
 */
package anda.travel.driver.module.order.setting.dagger;

import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.order.setting.OrderSettingContract;
import anda.travel.driver.module.order.setting.OrderSettingFragment;
import anda.travel.driver.module.order.setting.OrderSettingFragment_MembersInjector;
import anda.travel.driver.module.order.setting.OrderSettingPresenter;
import anda.travel.driver.module.order.setting.OrderSettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerOrderSettingComponent implements OrderSettingComponent {
  /**
   * Each provider is assigned once in initialize and is read only by the providers and the
   * injector built after it.
   */
  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderSettingContract.View> orderSettingContractViewProvider;

  private Provider<OrderSettingPresenter> orderSettingPresenterProvider;

  private MembersInjector<OrderSettingFragment> orderSettingFragmentMembersInjector;

  private DaggerOrderSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts the AppComponent getter into a Provider that holds no cache, so each get() asks the
    // component again. A null return throws NullPointerException here instead of reaching the
    // presenter.
    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getDutyRepository(),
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

    // The order of these assignments matters because each later one takes the earlier fields as
    // arguments. If the view provider were assigned after the presenter factory, the factory would
    // capture null.
    this.orderSettingContractViewProvider =
        OrderSettingModule_ProvideOrderSettingContractViewFactory.create(
            builder.orderSettingModule);

    // MembersInjectors.noOp() means nothing is injected into the presenter after it is
    // constructed. All of its inputs arrive through the three providers passed here.
    this.orderSettingPresenterProvider =
        OrderSettingPresenter_Factory.create(
            MembersInjectors.noOp(),
            dutyRepositoryProvider,
            userRepositoryProvider,
            orderSettingContractViewProvider);

    this.orderSettingFragmentMembersInjector =
        OrderSettingFragment_MembersInjector.create(orderSettingPresenterProvider);
  }

  @Override
  public void inject(OrderSettingFragment fragment) {
    // Delegates to the injector from initialize, which takes the fragment's presenter from
    // orderSettingPresenterProvider on each call.
    orderSettingFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderSettingModule orderSettingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. Missing either one throws IllegalStateException naming the class
     * that was not set, so a partly wired component is never created.
     */
    public OrderSettingComponent build() {
      if (orderSettingModule == null) {
        throw new IllegalStateException(
            OrderSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderSettingComponent(this);
    }

    /**
     * Null is rejected here at once, so build() sees null only when this setter was never called.
     */
    public Builder orderSettingModule(OrderSettingModule orderSettingModule) {
      this.orderSettingModule = Preconditions.checkNotNull(orderSettingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
