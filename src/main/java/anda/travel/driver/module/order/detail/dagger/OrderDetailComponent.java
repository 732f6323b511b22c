/*
 * Declares the two injection entry points for the order-detail fragments, under the FragmentScrop
 * annotation. Repositories are resolved from AppComponent and the contract view comes from
 * OrderDetailModule.
 */
package anda.travel.driver.module.order.detail.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.detail.AndaOrderDetailFragment;
import anda.travel.driver.module.order.detail.OrderDetailFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = OrderDetailModule.class)
public interface OrderDetailComponent {
    /**
     * 注入fragment
     */
    void injectOrderDetailFragment(OrderDetailFragment fragment);

    /**
     * 注入fragment
     */
    void injectAndaOrderDetailFragment(AndaOrderDetailFragment fragment);
}
