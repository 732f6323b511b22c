/*
 * Declares one Retrofit POST, with no header or fields, whose Observable emits the parsed list of
 * WithdrawRuleEntity items.
 */
package anda.travel.driver.api;

import anda.travel.driver.data.entity.WithdrawRuleEntity;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface RootApi {
    /**
     * 获取提现规则
     */
    @POST("admin/h5/driver/WithdrawRule")
    Observable<List<WithdrawRuleEntity>> withdrawRule();

}
