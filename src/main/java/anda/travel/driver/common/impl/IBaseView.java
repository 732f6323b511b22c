/*
 * Declares what a presenter can ask of its view: show or hide loading now or after a delay, show
 * toasts from text or string resources, and report whether the view is active.
 */
package anda.travel.driver.common.impl;

import android.support.annotation.StringRes;

public interface IBaseView<T> {

  /**
   * 显示进度.
   *
   * @param loading 是否显示
   * @param delay 延时时间
   */
  void showLoading(boolean loading, long delay);

  void showLoadingDelayed(boolean active);

  void showLoadingNow(boolean active);

  void dismissLoading();

  boolean isActive();

  void showToast(String tip);

  void showToastRes(@StringRes int resId);
}
