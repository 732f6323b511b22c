/*
 * Builds the driver's own page. When the view is created it inflates the layout, injects a
 * MinePresenter wired to this fragment, and asks it to load local user data and check the
 * dependent-driver state. The presenter answers through showUserInfo, showEvaluation and
 * showDependDriver. The presenter is subscribed while the page is resumed and unsubscribed on
 * pause. Taps on rows are routed by view id, and most go to screens looked up by class name, so a
 * screen that is not in the app is skipped instead of being started.
 */
package anda.travel.driver.module.main.mine;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.module.main.mine.dagger.DaggerMineComponent;
import anda.travel.driver.module.main.mine.dagger.MineModule;
import anda.travel.driver.module.main.mine.message.MessageActivity;
import anda.travel.driver.module.vo.EvaluationVO;
import anda.travel.driver.module.vo.MineVO;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

/**
 * The driver's own page of the main screen: the driver card (photo, name, plate, car) and the
 * rows to wallet, ratings, statistics, tasks, messages, help, customer service, settings and the
 * agreements.
 */
public class MineFragment extends BaseFragment implements MineContract.View {
    /**
     * Package prefix for openScreen, whose names are relative to it: "task.TaskListActivity"
     * becomes anda.travel.driver.module.task.TaskListActivity.
     */
    private static final String PKG = "anda.travel.driver.module.";

    @Inject
    MinePresenter presenter;

    ImageView iv_driver_avatar;
    TextView tv_driver_name;
    TextView tv_licence_plate;
    TextView tv_car_type;
    View rl_my_wallet;
    View rl_passengers_evaluation;
    View rl_assess_statistical;
    View rl_message_center;
    View rl_helper_center;
    View rl_setting;

    private Unbinder unbinder;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings to this view.
        unbinder = ButterKnife.bind(this, rootView);
        // Injection must finish before the presenter calls below, because the presenter field
        // stays null until inject runs.
        DaggerMineComponent.builder()
                .appComponent(getAppComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
        presenter.loadLocalUserInfo();
        presenter.checkDependDriver();
        return rootView;
    }

    /**
     * Paired with onPause, so each resume opens one subscription and each pause closes it.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Routes a tap by view id; an id not listed here does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_wallet:
                openScreen("main.mine.wallet.MyWalletActivity");
                break;
            case R.id.rl_passengers_evaluation:
                openScreen("main.mine.evaluation.EvaluationActivity");
                break;
            case R.id.rl_assess_statistical:
                openScreen("main.mine.statistical.AssessmentStatisticalActivity");
                break;
            case R.id.rl_task_center:
                openScreen("task.TaskListActivity");
                break;
            case R.id.rl_message_center:
                // The message screen is named directly by its class, so it does not go through the
                // lookup in openScreen.
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.rl_helper_center:
                openScreen("main.mine.help.HelpCenterActivity");
                break;
            case R.id.rl_contact_center:
                // Customer service goes through the presenter instead of opening a screen here.
                presenter.openCustomerService();
                break;
            case R.id.rl_setting:
                openScreen("main.mine.setting.SettingActivity");
                break;
            case R.id.tv_user_protocol:
                openScreen("main.mine.rule.ProtocolRuleActivity");
                break;
        }
    }

    /** Opens a screen of another area by name once that screen is in the app. */
    private void openScreen(String name) {
        // setClassName with a Context uses that context's package, so the intent names one exact
        // activity class.
        Intent intent = new Intent().setClassName(getContext(), PKG + name);
        // resolveActivity returns null when no installed activity matches, and the tap is then
        // ignored instead of startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void showUserInfo(MineVO vo) {
        presenter.markLoaded();
        tv_driver_name.setText(vo.name);
        tv_licence_plate.setText(vo.plateNum);
        tv_car_type.setText(vo.carType);
        // TextUtils.isEmpty covers both null and "", so either one shows the default picture; a
        // URL that fails to load falls back to the same drawable through error().
        if (TextUtils.isEmpty(vo.avatar)) {
            iv_driver_avatar.setImageResource(R.drawable.my_siji_morentouxian);
        } else {
            Glide.with(this).load(vo.avatar).error(R.drawable.my_siji_morentouxian).into(iv_driver_avatar);
        }
    }

    @Override
    public void showEvaluation(EvaluationVO vo) {
        // the page has no rating view; ratings show on their own screen
    }

    @Override
    public void showDependDriver(boolean isDepend) {
        // the wallet row stays: a dependent driver's wallet shows total income, without withdrawal
    }
}
