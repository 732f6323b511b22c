/*
 * Defines the contract between the price-check screen and its presenter. The presenter loads order
 * costs, recalculates the price from highway, bridge and parking amounts, handles rule and phone
 * taps, and supplies a title. The view shows order, passenger, cost, rule, error and price states.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.module.vo.PassengerVO;

public interface PriceCheckContract {

  interface Presenter extends IBasePresenter {

    void loadCost();

    /**
     * Takes the three amounts as ints in the order highway, bridge, parking; callers must keep
     * that order because all three share one type.
     */
    void calculatePrice(int highway, int bridge, int parking);

    void onRuleClick();

    void selectRule(String item);

    void onPhoneClick();

    String getTitle();
  }


  interface View extends IBaseView<Presenter> {

    void showOrderInfo(OrderVO detail);

    void showPassenger(PassengerVO passenger);

    void showLoading();

    void showCost(OrderCostEntity cost);

    void showRule(OrderVO detail);

    void showError(OrderVO detail);

    void showPrice(OrderVO detail);
  }

}
