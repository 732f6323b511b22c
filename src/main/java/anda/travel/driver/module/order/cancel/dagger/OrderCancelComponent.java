/*
 * Declares the injector for the order-cancel screen: AppComponent supplies the shared repositories
 * and OrderCancelModule supplies the view, under FragmentScrop scope.
 */
package anda.travel.driver.module.order.cancel.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.cancel.OrderCancelActivity;

import dagger.Component;

// 根据实际情况，处理Activity或Fragment作用域
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = OrderCancelModule.class)
public interface OrderCancelComponent {
    void inject(OrderCancelActivity activity);
}
