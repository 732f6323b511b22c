/*
 * Declares the order-list component in FragmentScrop scope. Repositories come from AppComponent,
 * the view comes from OrderListModule, and the only exposed operation is inject.
 */
package anda.travel.driver.module.order.list.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.list.OrderListFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = OrderListModule.class)
public interface OrdreListComponent {

    void inject(OrderListFragment fragment);
}
