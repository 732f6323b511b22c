/*
 * Supplies the app-wide bindings: the Context given at construction, an SP built from it, and one
 * Retrofit service per API interface. RetrofitUtil creates each service with the shared SP and its
 * own base URL from ApiConfig. All are @Singleton, so each is created once per component.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.ApiConfig;
import anda.travel.driver.api.CarpoolOrderApi;
import anda.travel.driver.api.CarpoolOrderApiNew;
import anda.travel.driver.api.DriverApi;
import anda.travel.driver.api.OfflineApi;
import anda.travel.driver.api.OrderApi;
import anda.travel.driver.api.RootApi;
import anda.travel.network.RetrofitUtil;
import anda.travel.utils.SP;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Header: app模块
 */

@Module
public class AppModule {
  private Context context;

  public AppModule(Context context) {
    this.context = context;
  }

  /**
   * Returns the constructor's context unchanged; every service below depends on it through SP.
   */
  @Provides
  @Singleton
  public Context provideContext() {
    return context;
  }

  @Provides
  @Singleton
  public SP provideSP(Context context) {
    return new SP(context);
  }

  /**
   * ApiConfig is read only when this singleton is first requested, so a base URL changed
   * afterwards does not affect the instance already built.
   */
  @Provides
  @Singleton
  public CarpoolOrderApiNew provideCarpoolOrderApiNew(SP sp) {
    return RetrofitUtil.getService(CarpoolOrderApiNew.class, ApiConfig.getVcDriverUrl(), sp);
  }

  @Provides
  @Singleton
  public DriverApi provideDriverApi(SP sp) {
    return RetrofitUtil.getService(DriverApi.class, ApiConfig.getBaseUrl(), sp);
  }

  @Provides
  @Singleton
  public OfflineApi provideOfflineApi(SP sp) {
    return RetrofitUtil.getService(OfflineApi.class, ApiConfig.getApiUrl(), sp);
  }

  @Provides
  @Singleton
  public OrderApi provideOrderApi(SP sp) {
    return RetrofitUtil.getService(OrderApi.class, ApiConfig.getMainUrl(), sp);
  }

  @Provides
  @Singleton
  public RootApi provideRootApi(SP sp) {
    return RetrofitUtil.getService(RootApi.class, ApiConfig.getHostUrl(), sp);
  }

  @Provides
  @Singleton
  public CarpoolOrderApi provideCarpoolOrderApi(SP sp) {
    return RetrofitUtil.getService(CarpoolOrderApi.class, ApiConfig.getDriverUrl(), sp);
  }

}
