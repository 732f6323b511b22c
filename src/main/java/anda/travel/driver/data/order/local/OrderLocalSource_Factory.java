/*
 * Supplies OrderLocalSource to Dagger through a single enum constant, creating a new instance on
 * each get().
 */
package anda.travel.driver.data.order.local;

import dagger.internal.Factory;

public enum OrderLocalSource_Factory implements Factory<OrderLocalSource> {
    INSTANCE;

    public static Factory<OrderLocalSource> create() {
        return INSTANCE;
    }

    @Override
    public OrderLocalSource get() {
        return new OrderLocalSource();
    }
}
