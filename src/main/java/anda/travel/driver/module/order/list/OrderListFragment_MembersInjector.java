/*
 * Sets OrderListFragment's mPresenter from the presenter provider. injectMembers throws
 * NullPointerException on a null fragment and calls the provider again for each injection. The
 * static injectPresenter does the same assignment without the null check.
 */
package anda.travel.driver.module.order.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {

    private final Provider<OrderListPresenter> presenterProvider;

    public OrderListFragment_MembersInjector(
            Provider<OrderListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderListFragment> create(
            Provider<OrderListPresenter> presenterProvider) {
        return new OrderListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = presenterProvider.get();
    }

    public static void injectPresenter(OrderListFragment instance,
                                       Provider<OrderListPresenter> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
