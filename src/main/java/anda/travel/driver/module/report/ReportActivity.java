/*
 * Lets the driver choose between two order read-out modes. onCreate injects UserRepository from
 * the app component, shows the notice text from SysConfigUtils and marks the stored choice. Each
 * tap writes the new choice to UserRepository first and then updates which of the two options is
 * selected.
 */
package anda.travel.driver.module.report;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Which orders are read out: all orders or special ones only. The choice is kept by
 * UserRepository.
 */
public class ReportActivity extends BaseActivity {
    @Inject
    UserRepository userRepository;

    HeadView mHeadView;
    TextView mTvReportAll;
    TextView mTvReportSpecial;
    TextView mTvNotice;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReportActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        // Injection must come before isReportAll is read two lines below.
        Application.getAppComponent().inject(this);
        mTvNotice.setText(SysConfigUtils.getInstance().getOrderReportNotice(this));
        showReportAll(userRepository.isReportAll());
    }

    private void showReportAll(boolean reportAll) {
        // Exactly one of the two options is selected at any time.
        mTvReportAll.setSelected(reportAll);
        mTvReportSpecial.setSelected(!reportAll);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_report_all:
                // The choice is saved before the view changes, so the screen shows what is stored.
                userRepository.setReportAll(true);
                showReportAll(true);
                break;
            case R.id.tv_report_special:
                userRepository.setReportAll(false);
                showReportAll(false);
                break;
            default:
                break;
        }
    }
}
