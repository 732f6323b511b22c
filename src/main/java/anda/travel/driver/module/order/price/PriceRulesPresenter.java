/*
 * Loads fare rules in two chained calls: the order detail supplies busiId and vehLvId, which
 * together with the ride type select the rules the view shows.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.api.OrderApi;
import anda.travel.driver.common.BasePresenter;
import anda.travel.utils.RxUtil;

import android.util.Log;

import java.util.ArrayList;

import javax.inject.Inject;

public class PriceRulesPresenter extends BasePresenter {
    PriceRulesContract.View view;
    OrderApi orderApi;
    /**
     * Counts loadPriceRules calls; each response compares its own number against this count, so
     * only the newest request reaches the view.
     */
    private int requestSeq;

    @Inject
    public PriceRulesPresenter (PriceRulesContract.View view,OrderApi orderApi) {
        this.view = view;
        this.orderApi = orderApi;
    }

    public void loadPriceRules(String orderId,String rideType) {
        // A failure in either request shows the error and empties the list, so no rules of the
        // type shown before stay under the new one.
        final int seq = ++requestSeq;
        subscriptions.add(orderApi.getOrderDetailByVersion(orderId,1)
                .compose(RxUtil.applySchedulers())
                .flatMap(orderEntity -> {
                    String busiId = orderEntity.busiId;
                    String vehLvId = orderEntity.vehLvId;
                    Log.e("TAG", "cancleOrder: 当前的子状态是======"+busiId+"===="+vehLvId);
                    return orderApi.getFareRules(busiId,vehLvId,rideType)
                            .compose(RxUtil.applySchedulers());
                })
                .subscribe(rules->{
                    if (seq != requestSeq) {
                        return;
                    }
                    view.showRules(rules);
                },error->{
                    Log.e("TAG", "cancleOrder: 当前的不处理错误是======="+error.getMessage());
                    if (seq != requestSeq) {
                        return;
                    }
                    view.showRules(new ArrayList<>());
                    showNetworkError(error, R.string.network_error, view, null);
                })
        );
    }
}
