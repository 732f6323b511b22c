/*
 * Renders the order listening settings screen and passes each user action on to
 * OrderSettingPresenter, which pushes state back through the View methods. onAttach injects the
 * presenter. onCreateView binds the views, loads the saved setting, and wires up the remind switch
 * and both time selectors. onResume and onPause subscribe and unsubscribe the presenter. A save
 * ends in onSaveSuccess, which plays a confirmation sound and closes the hosting activity.
 */
package anda.travel.driver.module.order.setting;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.config.RemindType;
import anda.travel.driver.module.order.setting.dagger.DaggerOrderSettingComponent;
import anda.travel.driver.module.order.setting.dagger.OrderSettingModule;
import anda.travel.driver.sound.SoundUtils;
import anda.travel.driver.widget.select.SelectView;
import anda.travel.driver.widget.slide.SlideSwitch;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

/**
 * des:订单监听设置
 */
public class OrderSettingFragment extends BaseFragment implements OrderSettingContract.View, SelectView.ActionListener {

    @BindView(R.id.ss_type)
    SlideSwitch mSsType;
    @BindView(R.id.ss_config)
    SlideSwitch mSsConfig;
    @BindView(R.id.tv_tag)
    View mTvTag;
    @BindView(R.id.layout_tag)
    LinearLayout mLayoutTag;
    @BindView(R.id.sv_address)
    SelectView mSvAddress;
    @BindView(R.id.sv_start)
    SelectView mSvStart;
    @BindView(R.id.sv_end)
    SelectView mSvEnd;
    /**
     * The Dagger component sets this in onAttach, so it is already present when onCreateView calls
     * loadSetting.
     */
    @Inject
    OrderSettingPresenter presenter;

    public static OrderSettingFragment newInstance() {
        return new OrderSettingFragment();
    }

    /**
     * 选择类型View点击事件 选择器部分
     * 清除按钮
     */
    @Override
    public void onSelectViewClick(SelectView selectView) {
        // Only sv_start and sv_end register this fragment as their listener. A click here comes
        // from a selector's clear part and drops the matching time in the presenter.
        switch (selectView.getId()) {
            case R.id.sv_start:
                presenter.clearStartTime();
                break;
            case R.id.sv_end:
                presenter.clearEndTime();
                break;
            default:
                break;
        }
    }

    /**
     * 选择类型View点击事件 选择器部分之外
     * 选择器出现
     */
    @Override
    public void onSelectViewAction(SelectView selectView) {
        // A click on the rest of the selector opens the matching time picker through the
        // presenter.
        switch (selectView.getId()) {
            case R.id.sv_start:
                presenter.showStartTimePicker();
                break;
            case R.id.sv_end:
                presenter.showEndTimePicker();
                break;
            default:
                break;
        }
    }

    /**
     * 显示开始时间
     */
    @Override
    public void setStartTime(String time) {
        mSvStart.setText(time);
    }

    /**
     * 显示结束时间
     */
    @Override
    public void setEndTime(String time) {
        mSvEnd.setText(time);
    }

    @Override
    public void setRemindPosition(int position) {
        // Positions follow the presenter's mapping: 0 is realtime, 1 is appointment, and any other
        // value is all.
        mSsConfig.setPosition(position);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Builds the component with this fragment as the View given to the module, then fills the
        // @Inject field.
        DaggerOrderSettingComponent.builder()
                .appComponent(getAppComponent())
                .orderSettingModule(new OrderSettingModule(this))
                .build().inject(this);

    }

    @OnClick(R.id.tv_complete)
    public void onClick() {
        // Returns early when isFastClick reports a repeated tap, so one tap does not send two save
        // requests.
        if (isFastClick()) {
            return;
        }

        presenter.saveSetting();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_setting, container, false);
        ButterKnife.bind(this, rootView);

        // Runs after ButterKnife.bind because it calls setters that touch the bound views at once.
        // It runs before the switch listener is attached, so the initial position it sets cannot
        // reach that listener.
        presenter.loadSetting();

        mSsConfig.setOnChangeListener(position -> {
            RemindType remindType;
            int soundId;
            // For example, position 1 maps to APPOINT with the appointment prompt, and any
            // position other than 0 or 1 maps to ALL.
            switch (position) {
                case 0:
                    remindType = RemindType.REALTIME;
                    soundId = R.raw.speech_setting_listen_realtime;
                    break;
                case 1:
                    remindType = RemindType.APPOINT;
                    soundId = R.raw.speech_setting_listen_appointment;
                    break;
                default:
                    remindType = RemindType.ALL;
                    soundId = R.raw.speech_setting_listen_all;
                    break;
            }

            presenter.setRemindType(remindType);
            // 播放语音
            if (soundId != 0)
                SoundUtils.getInstance().playSound(soundId);
        });
        //设置各个选择view的监听
        mSvStart.setOnActionListener(this);
        // Both time selectors report their clear and picker actions to this fragment's
        // ActionListener methods.
        mSvEnd.setOnActionListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onSaveSuccess() {
        SoundUtils.getInstance().playSound(R.raw.speech_setting_complete);
        // The presenter calls this only after it has stored the setting locally, so closing the
        // screen loses nothing.
        getActivity().finish();
    }

    @Override
    public void setTagVisibility(int remindType) {
        // The tag views are hidden only for the realtime type; appointment and all both show them.
        int visibility = remindType == RemindType.REALTIME.getType() ? View.GONE
                : View.VISIBLE;
        mTvTag.setVisibility(visibility);
        mLayoutTag.setVisibility(visibility);
    }
}
