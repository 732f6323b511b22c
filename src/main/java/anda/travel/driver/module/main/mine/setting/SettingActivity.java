/*
 * Driver settings screen. It keeps stored state and requests in the injected presenter and sends
 * row taps through onClick by view id. onCreate ties the keep-screen-on switch to the presenter.
 * Each onResume re-reads the plate number and report mode and marks the presenter as on this
 * screen until onPause clears the mark. The presenter answers through showUpgradeInfo after a
 * version check and onLogoutComplete after logout, and onDestroy unsubscribes it.
 */
package anda.travel.driver.module.main.mine.setting;

import anda.travel.driver.R;
import anda.travel.driver.common.AppManager;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.common.UpgradeManager;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.UpgradeEntity;
import anda.travel.driver.module.account.newpwd.InnerOldPwdActivity;
import anda.travel.driver.module.car.SelectCarActivity;
import anda.travel.driver.module.main.mine.setting.about.AboutActivity;
import anda.travel.driver.module.main.mine.setting.dagger.DaggerSettingComponent;
import anda.travel.driver.module.main.mine.setting.dagger.SettingModule;
import anda.travel.driver.module.main.mine.setting.volume.VolumeActivity;
import anda.travel.driver.module.offline.OfflineActivity;
import anda.travel.driver.module.report.ReportActivity;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.widget.SwitchView;
import anda.travel.utils.TypeUtil;
import anda.travel.utils.VersionUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import javax.inject.Inject;

/**
 * Settings: current car, password, screen kept on, volume, offline maps, report mode, version check, about, logout.
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {
    @Inject
    SettingPresenter presenter;

    HeadView mHeadView;
    TextView mTvModify;
    SwitchView mImgSwitch;
    TextView mTvVolume;
    TextView mTvUpdate;
    TextView mTvAbout;
    TextView mTvExit;
    View mLayoutCar;
    TextView mTvCar;
    TextView mTvReport;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        DaggerSettingComponent.builder()
                .appComponent(Application.getAppComponent())
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
        // The stored state is applied before the listener is attached, so restoring it cannot call
        // setScreenStatus.
        mImgSwitch.setSelected(presenter.isScreenOn());
        mImgSwitch.setOnSelectListener(selected -> presenter.setScreenStatus(selected));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on resume and cleared in onPause, so the flag holds only while this screen is in
        // front.
        presenter.setIsOnSetting(true);
        DriverEntity driver = presenter.getUserInfo();
        // Read on each resume rather than once, so a car chosen on the selection screen shows on
        // return; with no driver stored the field is blank.
        mTvCar.setText(driver == null ? "" : TypeUtil.getValue(driver.plateNum));
        // A true report mode shows the report-all label; false shows the partial-report label.
        mTvReport.setText(presenter.isReportAll() ? "全部上报" : "部分上报");
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.setIsOnSetting(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's subscriptions when the screen goes away.
        presenter.unsubscribe();
    }

    public void onClick(View view) {
        // Ids not listed fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.layout_car:
                SelectCarActivity.start(this, 0);
                break;
            case R.id.tv_modify:
                InnerOldPwdActivity.start(this);
                break;
            case R.id.tv_volume:
                VolumeActivity.start(this);
                break;
            case R.id.layout_report:
                ReportActivity.start(this);
                break;
            case R.id.tv_update:
                // Sends the installed version name; the answer comes back through showUpgradeInfo.
                presenter.getUpgradeInfo(VersionUtil.getVersionName(this));
                break;
            case R.id.tv_about:
                AboutActivity.start(this);
                break;
            case R.id.tv_offline:
                OfflineActivity.start(this, 0);
                break;
            case R.id.tv_exit:
                // Logout runs only from the dialog's confirm button; cancel closes it with no
                // request.
                new AlertDialog.Builder(this)
                        .setMessage("确定退出登录？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("退出", (dialog, which) -> presenter.reqLogout())
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showUpgradeInfo(UpgradeEntity entity) {
        // Only isUpgrade equal to 1 offers an update; a null entity or null flag counts as up to
        // date. The null checks come first because comparing a null Integer with 1 would throw
        // while unboxing.
        if (entity == null || entity.isUpgrade == null || entity.isUpgrade != 1) {
            showToast("当前已是最新版本");
            return;
        }
        // The title carries the new version name and the message the entity's content; confirming
        // passes size and download URL to UpgradeManager.
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + TypeUtil.getValue(entity.versionName))
                .setMessage(TypeUtil.getValue(entity.content))
                .setNegativeButton("取消", null)
                .setPositiveButton("更新", (dialog, which) ->
                        UpgradeManager.getInstance().startUpgrade(this, entity.size, entity.url))
                .show();
    }

    @Override
    public void onLogoutComplete() {
        // Login is opened before AppManager finishes the open activities, which sends the driver
        // to sign-in after logout.
        Navigate.openLogin(this);
        AppManager.getInstance().finishAllActivities();
    }

    @Override
    public boolean isActive() {
        // The view counts as active until the activity starts finishing.
        return !isFinishing();
    }
}
