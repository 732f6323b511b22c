/*
 * Runs the self-check as a chain of delayed steps on a main-thread Handler. startCountdown resets
 * the state and schedules checkNext, which checks network, location and then duty state, one a
 * second, recording each result and updating the view. After the third step, loadCheckResult adds
 * a volume check and builds four result rows, and submitResult colors the first three.
 * stopListening and unsubscribe drop any pending step.
 */
package anda.travel.driver.module.main.mine.help.check;

import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.config.DutyStatus;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.CheckResultEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.NetworkUtil;
import anda.travel.utils.SettingUtil;

import android.media.AudioManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The listening self-check: checks network, location and duty state one by one (one a second),
 * then shows what is normal and what to do about the rest.
 */
public class ListenerCheckPresenter extends BasePresenter implements ListenerCheckContract.Presenter {
    /**
     * Delay in milliseconds before each check, so a full run takes about three seconds.
     */
    private static final long STEP = 1000;

    ListenerCheckContract.View view;
    UserRepository userRepository;
    DutyRepository dutyRepository;
    /**
     * Bound to the main looper, so checkNext runs on the UI thread and may update the view
     * directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index 0 is network, 1 is location and 2 is duty; it is replaced by a fresh all-false array
     * on each run.
     */
    private boolean[] normal = new boolean[3];
    /**
     * Number of checks done so far, from 0 to 3; checkNext reads it to choose the next check.
     */
    private int step;

    @Inject
    public ListenerCheckPresenter(ListenerCheckContract.View view, UserRepository userRepository, DutyRepository dutyRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.dutyRepository = dutyRepository;
    }

    @Override
    public void loadData() {
        view.showNotices(Arrays.asList("检测前请保持网络通畅", "请打开手机定位", "检测过程中请勿退出本页面"));
        view.showNotice();
        view.hideResult();
    }

    @Override
    public void startCountdown() {
        // Resetting step and normal lets a run that was stopped midway start again from the
        // network check.
        step = 0;
        normal = new boolean[3];
        view.hideNotice();
        view.hideResult();
        for (int i = 1; i <= 3; i++) {
            view.setTagStatus(i, false);
        }
        startListening();
    }

    @Override
    public void startListening() {
        view.startAnimation();
        handler.postDelayed(this::checkNext, STEP);
    }

    private void checkNext() {
        Context context = view.getContext();
        switch (step) {
            case 0:
                // Trace: at step 0 the network is checked, then step becomes 1 and status 1 shows
                // normal[0]. At step 2 the switch falls to default and checks duty, step becomes
                // 3, and the chain ends.
                normal[0] = NetworkUtil.isNetworkAvailable(context);
                break;
            case 1:
                normal[1] = SettingUtil.isLocationEnabled(context);
                break;
            default:
                // Counts as normal only when the repository reports exactly the on-duty value.
                normal[2] = dutyRepository.getIsOnDuty() == DutyStatus.ON_DUTY_INT;
                break;
        }
        step++;
        view.setTagStatus(step, true);
        view.setStatusColor(step, normal[step - 1]);
        if (step < 3) {
            handler.postDelayed(this::checkNext, STEP);
        } else {
            loadCheckResult();
        }
    }

    @Override
    public void loadCheckResult() {
        view.stopAnimation();
        AudioManager am = (AudioManager) view.getContext().getSystemService(Context.AUDIO_SERVICE);
        // With no AudioManager the volume counts as normal; otherwise the music stream's volume
        // must be above zero.
        boolean sound = am == null || am.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
        List<CheckResultEntity> results = new ArrayList<>();
        results.add(new CheckResultEntity("网络", normal[0] ? "网络连接正常" : "网络不可用，请检查网络设置", normal[0]));
        results.add(new CheckResultEntity("定位", normal[1] ? "定位已打开" : "请在系统设置中打开定位", normal[1]));
        results.add(new CheckResultEntity("听单", normal[2] ? "已出车，正在听单" : "未出车，请在首页点击出车", normal[2]));
        results.add(new CheckResultEntity("音量", sound ? "播报音量正常" : "媒体音量为0，将听不到订单播报", sound));
        view.showResults(results);
        // Runs after showResults has filled the rows, and colors the first three titles.
        submitResult();
    }

    @Override
    public void submitResult() {
        for (int i = 0; i < 3; i++) {
            view.setResultStatus(i + 1, normal[i]);
        }
        view.showResult();
    }

    @Override
    public void stopListening() {
        // A null token removes every pending callback and message, so the chain stops at whatever
        // step it had reached.
        handler.removeCallbacksAndMessages(null);
        view.stopAnimation();
        view.hideResult();
        view.showNotice();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Clears the pending steps as well, so none of them reaches the view after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
