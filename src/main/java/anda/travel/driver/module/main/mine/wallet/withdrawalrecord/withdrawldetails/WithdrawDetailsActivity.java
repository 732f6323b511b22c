/*
 * Detail screen for one withdrawal. start() passes its cash id in the intent, and onCreate builds
 * the graph and asks the presenter to load that id. The presenter answers through showDetails,
 * which fills the text views found by id, and onDestroy drops the presenter's subscriptions.
 */
package anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.WithdrawalDetailsEntity;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger.DaggerWithdrawDetailsComponent;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger.WithdrawDetailsModule;
import anda.travel.utils.NumberUtil;
import anda.travel.utils.TypeUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * One withdrawal of the records: amount, state, bank, card, time, remark.
 */
public class WithdrawDetailsActivity extends BaseActivity implements WithdrawDetailsContract.View {
    public static final String CASH_UUID = "CASH_UUID";

    @Inject
    WithdrawDetailsPresenter presenter;

    public static void start(Context context, String cashUuid) {
        context.startActivity(new Intent(context, WithdrawDetailsActivity.class).putExtra(CASH_UUID, cashUuid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_details);
        // This builder's setters are named setAppComponent and setModule; the module hands this
        // activity to the presenter as its view.
        DaggerWithdrawDetailsComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new WithdrawDetailsModule(this))
                .build()
                .inject(this);
        // A missing extra passes null on to the presenter's request.
        presenter.loadDetails(getIntent().getStringExtra(CASH_UUID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    /**
     * The amount is shown as an absolute value through NumberUtil.formatMoney; for example, money
     * -150.5 fills the yuan string with the formatted 150.5.
     */
    @Override
    public void showDetails(WithdrawalDetailsEntity details) {
        ((TextView) findViewById(R.id.tv_money)).setText(getString(R.string.yuan, NumberUtil.formatMoney(Math.abs(details.money))));
        // Index 0 is blank and only states 1 to 4 are looked up, so a statue of 0, 5 or below zero
        // shows empty text. A createTime of 0 also shows empty; other values are epoch
        // milliseconds formatted as yyyy-MM-dd HH:mm in the device's time zone.
        String[] states = {"", "待审核", "提现成功", "提现失败", "打款中"};
        ((TextView) findViewById(R.id.tv_statue)).setText(details.statue > 0 && details.statue < states.length ? states[details.statue] : "");
        ((TextView) findViewById(R.id.tv_bank)).setText(TypeUtil.getValue(details.accountBank));
        ((TextView) findViewById(R.id.tv_card)).setText(TypeUtil.getValue(details.bankcard));
        ((TextView) findViewById(R.id.tv_date)).setText(details.createTime == 0 ? ""
                : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(details.createTime)));
        ((TextView) findViewById(R.id.tv_remark)).setText(TypeUtil.getValue(details.remark));
    }

    @Override
    public boolean isActive() {
        // The view counts as active until the activity starts finishing.
        return !isFinishing();
    }
}
