/*
 * Fills Application's two injected fields, mSP and mOrderApi, from the providers passed in at
 * construction. injectMembers takes one value from each provider per call and throws
 * NullPointerException for a null target. The static injectMSP and injectMOrderApi each set a
 * single field and do no null check.
 */
package anda.travel.driver.common;

import anda.travel.driver.api.OrderApi;
import anda.travel.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<SP> spProvider;
  private final Provider<OrderApi> orderApiProvider;

  public Application_MembersInjector(Provider<SP> spProvider, Provider<OrderApi> orderApiProvider) {
    this.spProvider = spProvider;
    this.orderApiProvider = orderApiProvider;
  }

  public static MembersInjector<Application> create(Provider<SP> spProvider, 
      Provider<OrderApi> orderApiProvider) {
    return new Application_MembersInjector(spProvider, orderApiProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = spProvider.get();
    instance.mOrderApi = orderApiProvider.get();
  }

  public static void injectMSP(Application instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  public static void injectMOrderApi(Application instance, Provider<OrderApi> mOrderApiProvider) {
    instance.mOrderApi = mOrderApiProvider.get();
  }
}
