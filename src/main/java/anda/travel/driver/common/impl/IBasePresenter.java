/*
 * Declares the two lifecycle calls, subscribe and unsubscribe, that a presenter exposes.
 */
package anda.travel.driver.common.impl;

public interface IBasePresenter {

  void subscribe();

  void unsubscribe();
}
