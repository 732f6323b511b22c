/*
 * Dagger component that, using ChangeAddrModule and objects exposed by AppComponent, fills the
 * injected members of a ChangeAddrActivity through inject.
 */
package anda.travel.driver.module.order.address.dagger;

import anda.travel.annotation.FragmentScrop;
import anda.travel.driver.common.dagger.AppComponent;
import anda.travel.driver.module.order.address.ChangeAddrActivity;

import dagger.Component;

/**
 * Component: ChangeAddrModule 绑定 ChangeAddrActivity View
 *
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = ChangeAddrModule.class)
public interface ChangeAddrComponent {

    void inject(ChangeAddrActivity activity);
}
