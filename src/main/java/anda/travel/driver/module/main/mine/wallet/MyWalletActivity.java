/*
 * Shows the driver's wallet: the balance, a withdraw button, a notice, and links to the bill,
 * withdrawal history and a specification page. onCreate binds the views, builds the Dagger graph
 * with this activity as the contract View, disables withdrawal and asks the presenter which income
 * mode applies. onResume subscribes the presenter, which loads the cash setting, and onStop
 * unsubscribes it. Pull-to-refresh reloads the same setting, and results come back through
 * showCashSetting and hideRefreshing.
 */
package anda.travel.driver.module.main.mine.wallet;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.entity.CashSettingEntity;
import anda.travel.driver.module.main.mine.wallet.dagger.DaggerMyWalletComponent;
import anda.travel.driver.module.main.mine.wallet.dagger.MyWalletModule;
import anda.travel.driver.module.vo.MyWalletVO;
import anda.travel.driver.util.Navigate;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity
        implements MyWalletContract.View, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    MyWalletPresenter presenter;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.btn_withdrawal)
    Button btn_withdrawal;

    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    @BindView(R.id.tv_wallet_tag)
    TextView mTvWalletTag;

    @BindView(R.id.rl_bill)
    View rl_bill;
    @BindView(R.id.rl_withdrawal_record)
    View rl_withdrawal_record;
    @BindView(R.id.rl_specification)
    View rl_specification;

    /**
     * Dispatches on the clicked view's id: the back icon closes the screen, and each other id
     * hands off to its Navigate page.
     */
    @OnClick({R.id.img_head_left, R.id.btn_withdrawal, R.id.rl_bill, R.id.rl_withdrawal_record, R.id.rl_specification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                finish();
                break;
            case R.id.btn_withdrawal:
                Navigate.openWithdrawal(this);
                break;
            case R.id.rl_bill:
                Navigate.openBill(this);
                break;
            case R.id.rl_withdrawal_record:
                Navigate.openWithdrawalRecord(this);
                break;
            case R.id.rl_specification:
                Navigate.openSpecification(this);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Binding must come before injection and the calls below, because btn_withdrawal and
        // swipe_refresh_layout stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        DaggerMyWalletComponent.builder()
                .appComponent(Application.getAppComponent())
                .myWalletModule(new MyWalletModule(this))
                .build()
                .inject(this);
        // Stays disabled until showCashSetting applies the setting's withdrawClickable flag, so no
        // withdrawal can start before the setting is known.
        btn_withdrawal.setEnabled(false);
        swipe_refresh_layout.setOnRefreshListener(this);
        presenter.checkDependDriver();
    }

    @Override
    public void onRefresh() {
        presenter.loadCashSetting();
    }

    @Override
    public boolean isActive() {
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The presenter's subscribe also loads the cash setting, so the balance is refreshed each
        // time the screen is resumed.
        presenter.subscribe();
    }


    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    @Override
    public void showCashSetting(CashSettingEntity setting) {
        // The balance text is overwritten by whichever of this method and showWalletInfo runs
        // last.
        tv_balance.setText(setting.getStrBalance());
        btn_withdrawal.setEnabled(setting.isWithdrawClickable());
        mTvNotice.setText(setting.getRemark());
    }

    @Override
    public void showWalletInfo(MyWalletVO moneyInfo) {
        tv_balance.setText(moneyInfo.getStrBalance());
    }

    @Override
    public void hideRefreshing() {
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public void setIncomeMode(boolean isDriver) {
        // When true, the label reads "total income" and the notice, withdraw button and
        // withdrawal-record row are hidden. When false, the label reads "balance" and those three
        // views are shown.
        if (isDriver) {
            mTvWalletTag.setText("总收入");
            setGone(mTvNotice, btn_withdrawal, rl_withdrawal_record);
        } else {
            mTvWalletTag.setText("余额");
            showViews(mTvNotice, btn_withdrawal, rl_withdrawal_record);
        }
    }
}
