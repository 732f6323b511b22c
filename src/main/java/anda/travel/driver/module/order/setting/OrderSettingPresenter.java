/*
 * Holds the state of the order listening settings screen and turns view events into changes of
 * that state. loadSetting reads the driver's stored OrderListenerEntity and fills the view. The
 * time pickers update startTime and endTime. saveSetting sends the type and times to the server,
 * then stores the entity locally under the driver's id and tells the view. clearStartTime,
 * clearEndTime, setRemindType and saveSetting all dereference listenerEntity, so loadSetting has
 * to run before any of them.
 */
package anda.travel.driver.module.order.setting;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.config.RemindType;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.OrderListenerEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.TimeVO;
import anda.travel.driver.widget.select.TimeDialog;
import anda.travel.utils.RxUtil;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * des:订单监听设置逻辑处理类
 */
public class OrderSettingPresenter extends BasePresenter implements OrderSettingContract.Presenter {


    DutyRepository dutyRepository;
    UserRepository userRepository;
    OrderSettingContract.View           view;
    OrderListenerEntity listenerEntity; //订单监听设置实体类

    //起始时间
    TimeVO startTime;
    //结束时间
    TimeVO endTime;

    @Inject
    public OrderSettingPresenter(DutyRepository dutyRepository, UserRepository userRepository,
                                 OrderSettingContract.View orderSettingView) {
        this.dutyRepository = dutyRepository;
        this.userRepository = userRepository;
        this.view = orderSettingView;
    }


    /**
     * Maps a stored type to a switch position: REALTIME gives 0, APPOINT gives 1, and anything
     * else, including unknown values, gives 2.
     */
    private int remindTypeToIndex(int remindType) {
        if (remindType == RemindType.REALTIME.getType())
            return 0;
        else if (remindType == RemindType.APPOINT.getType())
            return 1;
        else
            return 2;
    }

    @Override
    public void clearEndTime() {
        // Only in-memory values change here; saveSetting later rewrites both entity times from the
        // startTime and endTime fields anyway.
        endTime = null;
        this.listenerEntity.appointTimeEnd = null;
    }

    /**
     * 清除生效时间
     * startTime和实体中的开始时间都置为null
     */
    @Override
    public void clearStartTime() {
        startTime = null;
        this.listenerEntity.appointTimeStart = null;
    }

    /**
     * 获取订单听单设置
     */
    public void loadSetting() {
        // Reads the entity kept locally for the current driver uuid; the result must not be null
        // because it is dereferenced right away.
        listenerEntity = dutyRepository.getListenerSetting(userRepository.getLocalDriverUuid());
        //依据remindType刷新不同的视图; with none stored yet (0) the screen shows 全部, so that is the type
        if (listenerEntity.remindType == 0) listenerEntity.remindType = RemindType.ALL.getType();
        int remindType = listenerEntity.getRemindType();
        int remindPosition = remindTypeToIndex(remindType);
        view.setRemindPosition(remindPosition);
        view.setTagVisibility(remindType);
        startTime = TimeVO.createFrom(listenerEntity.getStartTime());
        endTime = TimeVO.createFrom(listenerEntity.getEndTime());
        // A stored time that is already past is dropped. For example, a start saved for yesterday
        // shows as empty and is saved as empty the next time.
        long now = System.currentTimeMillis();
        if (startTime != null && now > startTime.timeStmap) {
            startTime = null;
        }
        if (endTime != null && now > endTime.timeStmap) {
            endTime = null;
        }
        view.setStartTime(startTime == null ? "" : startTime.getStrTime());
        view.setEndTime(endTime == null ? "" : endTime.getStrTime());
    }

    /**
     * 显示开始时间选择弹窗，选中当前的startTime
     */
    @Override
    public void showStartTimePicker() {

        // The dialog opens with the current startTime preselected, and its callback dismisses it
        // and keeps the chosen time.
        new TimeDialog(view.getContext(),
                (dialog, timeVO) -> {
                    dialog.dismiss();
                    startTime = timeVO;
                    view.setStartTime(startTime.getStrTime());
                    // 如果结束时间 不晚于 startTime时间，清空结束时间
                    if (null != endTime && endTime.timeStmap <= startTime.timeStmap) {
                        // For example, picking a start of 10:00 while the end is 09:30 or 10:00
                        // clears the end, so any end that remains lies after the new start.
                        endTime = null;
                        view.setEndTime("");
                    }
                }).setSelectTime(startTime)
                .builder().show();
    }

    /**
     * 设置订单监听类型,并刷新视图
     */
    @Override
    public void setRemindType(RemindType remindType) {
        this.listenerEntity.remindType = remindType.getType();
        //刷新视图
        view.setTagVisibility(listenerEntity.remindType);
    }

    /**
     * 保存订单监听设置
     */
    @Override
    public void saveSetting() {
        int mRemindType = listenerEntity.getRemindType();
        // Times are sent as millisecond timestamps in decimal strings, or empty when unset. They
        // are copied into the entity so the local copy matches the request.
        String startTime = this.startTime == null ? "" : "" + this.startTime.timeStmap;
        String endTime = this.endTime == null ? "" : "" + this.endTime.timeStmap;
        listenerEntity.appointTimeStart = startTime;
        listenerEntity.appointTimeEnd = endTime;
        // The request is kept in subscriptions. The loading indicator shows when the request
        // starts and is dismissed whether it succeeds or fails.
        subscriptions.add(dutyRepository.reqSaveListenerSetting(mRemindType, startTime, endTime)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingDelayed(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(it -> {
                    // The local copy is written only after the server accepts the request. A
                    // failure leaves it untouched and goes to handleError with the network error
                    // text.
                    dutyRepository.saveListenerSetting(userRepository.getLocalDriverUuid(), listenerEntity);
                    view.onSaveSuccess();
                }, error -> handleError(error, R.string.network_error, view, userRepository)));
    }

    //显示结束时间选择弹窗，开始时间超出可选范围时提示
    @Override
    public void showEndTimePicker() {
        // The limit is now plus two calendar days. With no start time set, the check passes and
        // the dialog opens directly.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        TimeVO timeVO = TimeVO.createFrom(calendar.getTimeInMillis());
        // A start on an earlier date than the limit passes, and a start on the limit date passes
        // only when its hour is below 23. For example, with the limit on day 12, a start at 22:00
        // on day 12 passes, while 23:00 on day 12 or any time on day 13 shows the toast.
        if (!isEarlierThan(startTime, timeVO)) {
            view.showToast("预约设置时间只能在3天内");
            return;
        }
        // The dialog receives the current start time and preselects the current end time, and its
        // callback keeps the chosen end.
        new TimeDialog(view.getContext(), (dialog, end) -> {
            dialog.dismiss();
            endTime = end;
            view.setEndTime(endTime.getStrTime());
        }).setStartTime(startTime)
                .setSelectTime(endTime)
                .builder().show();
    }

    @Override
    public void setIsOnSetting(boolean isOnSetting) {
        userRepository.setIsOnSetting(isOnSetting);
    }

    /**
     * 判断开始时间first是否仍在second限定的范围内，first为空时返回true
     */
    private boolean isEarlierThan(TimeVO first, TimeVO second) {
        if (first == null)
            return true;
        if (first.year < second.year) return true;
        if (first.year == second.year) {
            if (first.month < second.month) return true;
            if (first.month == second.month) {
                if (first.day < second.day) return true;
                if (first.day == second.day && first.hour < 23) return true;
            }
        }
        return false;
    }


    public void onDestroy() {

    }
}
