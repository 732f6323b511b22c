package anda.travel.driver.module.order.ongoing.calculate;

/**
 * The answer of ICalculate.calculateDistance: the count it was asked with and the distance in metres.
 */
public interface ICalculateResult {
    void onResult(int count, int distanceMetres);
}
