/*
 * Tracks an order from pickup through the trip: startOrder stores the order, picks a mileage
 * calculator, registers on the EventBus and starts the Handler loops, and destroy stops them
 * again. The calculator accumulates fixes when the user's mile type is 2 and is navigation-based
 * otherwise. Every five seconds traceRunnable may switch to repository locations, computes mileage
 * in km as lastTripDistance + centerTripDistance + naviTripDistance, posts it as socket event 102
 * and plays voice reminders. A fifteen-second watchdog counts navigation retries and, once the
 * configured threshold is reached, feeds positions from the user repository instead. Navigation
 * fixes come in through MapEvent 203 and replace the shared mUploadOrderEntity that these loops
 * read. beginOrder advances the order by sub-status through depart, get-on and arrive requests.
 */
package anda.travel.driver.module.order.ongoing;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.AnalyzeNavi;
import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.data.entity.PointEntity;
import anda.travel.driver.data.entity.UploadOrderEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.DutyEvent;
import anda.travel.driver.event.MapEvent;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.order.ongoing.calculate.CalculateImpl;
import anda.travel.driver.module.order.ongoing.calculate.ICalculate;
import anda.travel.driver.module.order.ongoing.calculate.LineCalculateImpl;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.SocketEvent;
import anda.travel.driver.socket.SocketPushContent;
import anda.travel.driver.socket.message.GetLocationOrderResponseMessage;
import anda.travel.driver.sound.SoundUtils;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.driver.util.TimeUtils;
import anda.travel.network.RequestError;
import anda.travel.utils.Logger;
import anda.travel.utils.RxUtil;
import anda.travel.utils.SpannableWrap;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.trace.TraceLocation;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * 行程进行 - Presenter
 */
public class OrderOngoingPresenter extends BasePresenter implements OrderOngoingContract.Presenter {

    /**
     * Period of traceRunnable, and the unit that REMINDER_TICK_PERIOD is expressed in.
     */
    private static final int TRACE_PERIOD_MS = 5 * 1000;
    // 约每分钟一次提示
    private static final int REMINDER_TICK_PERIOD = (60 * 1000) / TRACE_PERIOD_MS;
    // 上车点最小提示间隔
    private static final int ONE_MINUTE_MS = 60 * 1000;

    OrderOngoingContract.View view;
    OrderRepository orderRepo;
    UserRepository userRepo;
    AnalyzeRepository analyzeRepo;
    DutyRepository dutyRepo;
    /**
     * Read once in the constructor; 2 selects point-accumulating mileage, and the same value is
     * sent with the arrive request in stopTracking.
     */
    int mileType;

    /**
     * Replaced by each successful server response (detail refresh, depart, get-on, arrive, late
     * billing); the loops and event handlers dereference it, so startOrder must set it before they
     * start.
     */
    OrderVO order;
    String orderUuid;

    /**
     * Created in startOrder: LineCalculateImpl is fed PointEntity fixes in sum mode, CalculateImpl
     * is fed TraceLocation fixes otherwise.
     */
    ICalculate calculator;
    /**
     * Set by setRouteShown; onNaviPosition records naviStartPoint only while this is true.
     */
    boolean sendNaviPoint;
    /**
     * Last driver position reported by the server, from order.driver in sendDriverInfo or from
     * OrderEvent 4; together with naviStartPoint it yields centerTripDistance.
     */
    LatLng driverPoint;
    LatLng naviStartPoint;
    /**
     * The three km parts of mileage: lastTripDistance is server-reported or restored mileage,
     * centerTripDistance is the straight-line gap from driverPoint to the first navigation point,
     * and naviTripDistance is the calculator's total in metres / 1000.
     */
    double lastTripDistance;
    double centerTripDistance;
    double naviTripDistance;
    private LocationEntity lastLocation;
    /**
     * Set by restoreState; once true startNavi leaves centerTripDistance at 0, because the
     * restored gap is already folded into lastTripDistance.
     */
    private boolean restored;
    boolean naviRunning;
    /**
     * Set by the first onFinish call only; the near-destination sound waits until more than 10 s
     * after it.
     */
    Long navStartTime;
    boolean ignoreCenterMileage;
    boolean active;
    /**
     * True once the watchdog's retry count reaches naviFailThreshold; checkNaviOver then takes
     * positions from userRepo on each trace tick. resetRetryState clears it once more than 10
     * valid navigation fixes arrive.
     */
    private boolean useLocationFallback;
    private int retryCount;
    /**
     * Defaults only; startOrder overwrites both from SysConfigUtils, converting the interval from
     * seconds to milliseconds.
     */
    private int naviFailThreshold = 2;
    private int naviRetryIntervalMs = 60000;
    /**
     * Bound to the looper of the thread that builds the presenter, so the three runnables run one
     * after another on that thread and share the fields without locking.
     */
    private Handler handler = new Handler();

    // 每秒刷新等待/迟到时间
    Runnable lateTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // Drops any pending copy so the repost at the end leaves exactly one queued tick.
            handler.removeCallbacks(lateTimerRunnable);
            // A null wait time stays null and is shown as 0; otherwise it advances by one second
            // and the new value is stored back.
            long waitedTime = waitElapsedMs == null ? 0L : (waitElapsedMs = waitElapsedMs + 1000L);
            Long lateTime = null;
            // Late time advances only while isLateBilling is 3; otherwise the last value is kept
            // but not shown, and it stays null if updateProgress never supplied one.
            if (lateBillingMs != null) {
                Integer isLateBilling = order.isLateBilling;
                if (isLateBilling != null && isLateBilling == 3) {
                    lateTime = lateBillingMs = lateBillingMs + 1000L;
                }
            }
            showWaitingText(waitedTime, lateTime);
            handler.postDelayed(lateTimerRunnable, 1000L);
        }
    };
    /**
     * Elapsed late-billing time in ms; seeded by updateProgress and advanced by lateTimerRunnable.
     */
    Long lateBillingMs;
    /**
     * Incremented before the null sub-status check, so the 12-tick reminder cadence counts every
     * trace tick.
     */
    private int tickCount;
    /**
     * Starts at 0, so the first near-origin check within 100 m always passes the one-minute gap.
     */
    private long lastNearOriginSoundTime;
    /**
     * Remaining route metres from MapEvent 202; MapEvent 201 clears it to null, which silences the
     * near-origin sound.
     */
    private Integer pathRetainDistance;
    /**
     * Set by destroy and cleared by startOrder and subscribe; mileage code that runs after destroy
     * returns before posting or saving.
     */
    boolean destroyed;

    /**
     * Waited time in ms; seeded by updateProgress and advanced by lateTimerRunnable.
     */
    Long waitElapsedMs;

    private Runnable traceRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                handler.removeCallbacks(traceRunnable);
                // Runs first so that in fallback mode the fresh repository location reaches the
                // calculator before mileage is computed on the same tick.
                checkNaviOver();
                calculatePoint(); //计算里程
                playOrderReminder(); //每次计算完距离,执行提示语音
                // Rescheduling follows the try, so an exception in any step is only logged and the
                // loop carries on.
            } catch (Exception e) {
                setOrderStatus("mTraceRun---Exception: " + e.getMessage());
            }
            handler.postDelayed(traceRunnable, TRACE_PERIOD_MS);
        }
    };

    /**
     * mIsDistanceSum is fixed here for the presenter's lifetime; the user's mile type is not read
     * again.
     */
    @Inject
    public OrderOngoingPresenter(OrderOngoingContract.View view,
                                 OrderRepository orderRepo,
                                 UserRepository userRepo,
                                 AnalyzeRepository analyzeRepo,
                                 DutyRepository dutyRepo) {
        this.view = view;
        this.orderRepo = orderRepo;
        this.userRepo = userRepo;
        this.analyzeRepo = analyzeRepo;
        this.dutyRepo = dutyRepo;
        mileType = userRepo.getMileType();
        mIsDistanceSum = mileType == 2;
        Logger.debug("mMileType = " + mileType + " | mIsDistanceSum = " + mIsDistanceSum);
    }

    /**
     * One-shot flag for the near-destination sound; nothing in this class sets it back to true, so
     * the sound plays at most once per presenter.
     */
    boolean nearDestPending = true;

    /**
     * Voice prompts are chosen by sub-status; other statuses only count the tick.
     */
    private void playOrderReminder() {
        tickCount++;

        if (order.subStatus == null) return;
        switch (order.subStatus) {
            case 20200:
                Integer pathRetain = pathRetainDistance;
                // 100m内提示
                if (pathRetain != null && pathRetain < 100) {
                    // 每分钟最多提示一次
                    if (System.currentTimeMillis() - lastNearOriginSoundTime > ONE_MINUTE_MS) {
                        lastNearOriginSoundTime = System.currentTimeMillis();
                        SoundUtils.getInstance().playSound(R.raw.speech_order_near_origin);
                    }
                }
                break;
            case 20300:
                // When not billing, every 12th tick plays "need start" if the driver is more than
                // 200 m from the arrival point, else "late" once waiting exceeds freeWaitTime.
                // When billing (3), speaking needs the late minute to reach nextLateNoticeMinute
                // within its first 20 s: at lateBillingMs 312000, 312000 / 60000 = 5 >= 5 and
                // 12000 <= 20000, so it says 5 minutes and the next notice becomes minute 7. The
                // advance keeps the 5 s ticks in that window from repeating it.
                Integer wait = order.isLateBilling;
                // 非计价
                if (wait == null || wait != 3) {
                    if (tickCount % REMINDER_TICK_PERIOD == 0) {
                        // distanceToArrivePoint returns 0 when any input is missing, so missing
                        // data falls through to the late check.
                        if (distanceToArrivePoint() > 200) {
                            SoundUtils.getInstance().playSound(R.raw.speech_order_need_start);
                        } else if (waitElapsedMs != null && waitElapsedMs > (order.freeWaitTime != null ? order.freeWaitTime : 0L)) {
                            SoundUtils.getInstance().playSound(R.raw.speech_order_late);
                        }
                    }
                } else if (lateBillingMs != null && lateBillingMs / ONE_MINUTE_MS >= nextLateNoticeMinute
                        && lateBillingMs % ONE_MINUTE_MS <= ONE_MINUTE_MS / 3) {
                    // 每隔2分钟播报1次
                    nextLateNoticeMinute = (int) (lateBillingMs / ONE_MINUTE_MS + 2);
                    // Integer division, so 312000 ms is announced as 5 minutes.
                    SpeechUtil.speak(view.getContext(), "乘客已迟到" + lateBillingMs / (ONE_MINUTE_MS) + "分钟");
                }
                break;
        }
    }

    /**
     * Counts valid navigation fixes; retryNavi and MapEvent 206 reset it to 0.
     */
    private int locationCount = 0;

    /**
     * Straight-line metres from the latest upload entity's point to the driver-arrival
     * coordinates, or 0 when the order, either coordinate or the current point is missing, or a
     * coordinate is exactly 0.
     */
    private float distanceToArrivePoint() {
        if (order == null || order.drvArrLat == null || order.drvArrLng == null) return 0;
        if (order.drvArrLat == 0 || order.drvArrLng == 0) return 0;
        if (mUploadOrderEntity == null || mUploadOrderEntity.currentPoint == null) return 0;
        return AMapUtils.calculateLineDistance(mUploadOrderEntity.currentPoint,
                new LatLng(order.drvArrLat, order.drvArrLng));
    }

    /**
     * Stamps the current sub-status into the shared entity before the mileage step, so the saved
     * row and the comparison in calculatePointByDistance use it.
     */
    private void calculatePoint() {
        if (mUploadOrderEntity != null) mUploadOrderEntity.orderStatus = order.subStatus;
        if (calculator != null) {
            setOrderStatus("calculatePoint: mCalculateImpl.size=" +
                    calculator.getPointCount() + "mIsDistanceSum = " + mIsDistanceSum);
        }
        if (mIsDistanceSum) calculatePointByDistance();
        else calculateByNavi();
    }

    /**
     * 通过导航计算 里程
     */
    private void calculateByNavi() {
        // The callback's second argument is the distance in metres; naviTripDistance is stored
        // before the destroyed check, so a late result still updates the field but is not posted.
        calculator.calculateDistance(0, (code, bundle) -> {
            naviTripDistance = bundle / 1000d; //单位km
            if (destroyed) return;

            // Example: 3.2 km resumed + 0.4 km gap + 1.5 km calculated = 5.1 km.
            double tripDistance = lastTripDistance + centerTripDistance + naviTripDistance;     //所有距离相加,计算总路程
            if (mUploadOrderEntity != null) {
                mUploadOrderEntity.mileage = tripDistance;
            }
            // Builds the entity from the repository location when none exists yet, and returns
            // null when no location is known, which skips the post.
            if (getUploadOrderEntity() == null) return;

            EventBus.getDefault().post(new SocketEvent(102, getUploadOrderEntity()));

            onDistanceChanged(tripDistance);
        });
    }

    /**
     * 通过轨迹点累计计算 里程
     */
    private void calculatePointByDistance() {
        double tripDistance;
        if (calculator != null) {
            // queryTotalDistance reports metres; without a calculator the previous
            // naviTripDistance is reused.
            naviTripDistance = calculator.queryTotalDistance() / 1000d; //单位km
        }

        if (destroyed) return;

        tripDistance = lastTripDistance + centerTripDistance + naviTripDistance;     //所有距离相加,计算总路程
        if (mUploadOrderEntity != null) {
            mUploadOrderEntity.mileage = tripDistance;
        }

        UploadOrderEntity uploadOrderEntity = getUploadOrderEntity();   //获取本次计算的公里数等信息
        // Null when no entity exists and the repository has no location, so nothing is compared or
        // saved this tick. Otherwise the latest saved row for this order, which only the accept
        // branch below writes, is compared.
        if (uploadOrderEntity == null) return;

        //获取本次成功上传保存到本地的UploadOrderEntity
        UploadOrderEntity lastUploadOrderEntity = DataSupport.where("orderUuid = ?", orderUuid)
                .findLast(UploadOrderEntity.class);

        //如果本次计算公里数小于上次公里数，且订单状态未前进
        if (lastUploadOrderEntity != null && getUploadOrderEntity().mileage < lastUploadOrderEntity.mileage
                && getUploadOrderEntity().orderStatus <= lastUploadOrderEntity.orderStatus) {

            //重置lastTripDistance为上次保存的里程
            Logger.debug("uploadErrors：uploadOrderEntity：" + uploadOrderEntity.toString() + "\nlastUploadOrderEntity：" + lastUploadOrderEntity.toString());
            // Rejected tick: example saved row 6.0 km at 20400 and now 5.8 km at 20400, so
            // lastTripDistance becomes 6.0, nothing is posted or saved, and the order detail is
            // re-requested. The next tick adds center and calculator distance on top of 6.0.
            lastTripDistance = lastUploadOrderEntity.mileage;
            Logger.debug("历史的行程重新赋值 mLastTripDistance " + lastUploadOrderEntity.mileage);
            //本次传递数据不覆盖本地
            setNaviVisible(true);
        } else {
            // Accepted tick: the mileage is posted as socket event 102 and persisted, and becomes
            // the reference for the next comparison and for stopTracking.
            onDistanceChanged(tripDistance);
            getUploadOrderEntity();
            //设置正常的数据传递
            EventBus.getDefault().post(new SocketEvent(102, getUploadOrderEntity()));
            uploadOrderEntity.save();
        }

        setOrderStatus("calculatePointByDistance-->tripDistance: " + tripDistance + " LastTripDistance = "
                + lastTripDistance + " mCenterTripDistance = " + centerTripDistance + " mNaviTripDistance = "
                + naviTripDistance);
    }

    /**
     * 导航结束后检查gps
     */
    private void checkNaviOver() {
        // Does nothing until the watchdog switches to the location fallback.
        if (useLocationFallback) {
            LocationEntity locationEntity = userRepo.getCurrentLocation();

            if (locationEntity != null) {
                setOrderStatus("checkIsNaviOver--------LocationEntity: " + locationEntity.toString());
            }
            //判断状态
            if (order.subStatus.intValue() == 20400) {
                if (locationEntity != null && locationEntity.lng != 0 && locationEntity.lat != 0) {
                    updateLocationPoint(locationEntity);
                }
            } else if (locationEntity != null) {//完成其他状态
                Logger.debug("-----> 导航已结束，使用定位点");
                mUploadOrderEntity = buildUploadEntityFromLocation(locationEntity, 0D);
            }
        }
    }

    /**
     * Only acts at sub-status 20400. A positive server mileage with non-zero coordinates resumes
     * from them and recomputes the center gap; otherwise it seeds the entity and posts socket
     * event 101 with the order id.
     */
    private void sendDriverInfo() {
        if (order.subStatus.intValue() == 20400) {

            if (order.driver != null && order.driver.mileage != null && order.driver.mileage > 0 &&
                    order.driver.lat != null && order.driver.lat != 0 &&
                    order.driver.lng != null && order.driver.lng != 0) {
                lastTripDistance = order.driver.mileage;
                driverPoint = new LatLng(order.driver.lat, order.driver.lng);
                startNavi();
            } else {
                getUploadOrderEntity();
                Log.e("TAG", "calculatePointByDistance: 要发送专车信息给乘客了========哦哦哦33333" + orderUuid);
                EventBus.getDefault().post(new SocketEvent(101, orderUuid));
            }
        }
    }



    private int nextLateNoticeMinute = 5;


    UploadOrderEntity mUploadOrderEntity;
    boolean mIsDistanceSum;


    /**
     * Lazily seeds the shared entity from the repository location through updateLocationPoint,
     * which at 20400 also adds that point to the calculator, so calculator must already exist.
     */
    private UploadOrderEntity getUploadOrderEntity() {
        if (mUploadOrderEntity == null) {
            LocationEntity locationEntity = userRepo.getCurrentLocation();
            if (locationEntity == null) return null;
            updateLocationPoint(locationEntity);
            setOrderStatus("getUploadOrderEntity: loc: " + locationEntity.lat + "," + locationEntity.lng);
        }
        setOrderStatus("getUploadOrderEntity: " + mUploadOrderEntity.toString());
        return mUploadOrderEntity;
    }

    /**
     * 恢复使用导航数据源
     */
    private void resetRetryState() {
        // Returns to navigation-sourced fixes and restarts the retry count from zero.
        useLocationFallback = false;
        retryCount = 0;
    }

    @Override
    public void startNavi() {
        if (!restored) {
            if (!ignoreCenterMileage && driverPoint != null && naviStartPoint != null) {
                centerTripDistance = AMapUtils.calculateLineDistance(driverPoint, naviStartPoint) / 1000;
            }
        }
    }

    public void startOrder(String orderUuid, OrderVO order) {
        this.orderUuid = orderUuid;
        this.order = order;

        ignoreCenterMileage = order.isIgnoreCenterMileage();

        view.showOrder(order); //显示订单界面

        if (order.tempPrice != null && order.tempPrice > 0) {
            view.showDistance(this.order.tempPrice);
        }

        // The calculator must exist before sendDriverInfo below, which can reach
        // calculator.addPoint through getUploadOrderEntity, and before the first trace tick 5 s
        // later.
        if (mIsDistanceSum) {
            //创建计算类对象
            calculator = new LineCalculateImpl(analyzeRepo, this.orderUuid);
        } else {
            calculator = new CalculateImpl(view.getContext(), analyzeRepo, this.orderUuid);
        }

        handler.postDelayed(traceRunnable, 5000);
        // Registers before sendDriverInfo so that OrderEvent 4 location replies, which reset
        // mileage, are already received.
        EventBus.getDefault().register(this);
        sendDriverInfo();
        EventBus.getDefault().post(new OrderEvent(6, true));

        dutyRepo.orderOngoingCreate();

        destroyed = false;

        // The first watchdog check waits 30 s, giving navigation time to deliver fixes before
        // retries are counted.
        handler.postDelayed(mCheckNaviBackRun, 30 * 1000);
        setOrderStatus("onCreate: mCalculateImpl: " + calculator.queryTotalDistance() + " mLastTripDistance: " + lastTripDistance);
        if (order != null && this.order.driver != null) {
            setOrderStatus("onCreate: mLastPosition: " + this.order.driver.lat + "," + this.order.driver.lng);
        }
        naviFailThreshold = SysConfigUtils.getInstance().getNaviRetryFailThreshold();
        // Configured in seconds: for example 60 becomes 60000 ms of entity staleness before a
        // retry.
        naviRetryIntervalMs = SysConfigUtils.getInstance().getNaviRetryThreshold() * 1000;
        setOrderStatus("onCreate: naviRetryFailThreshod = " + naviFailThreshold + "  naviRetryThreshold = " + naviRetryIntervalMs);
    }

    /**
     * Mirrors startOrder: stops all three Handler loops, unregisters, and posts socket event 103
     * and OrderEvent(6, false) against the earlier OrderEvent(6, true).
     */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacks(traceRunnable);
        handler.removeCallbacks(lateTimerRunnable);
        handler.removeCallbacks(mCheckNaviBackRun);
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new SocketEvent(103));
        EventBus.getDefault().post(new OrderEvent(6, false));
        dutyRepo.orderOngoingDestory();
        setOrderStatus("onDestory----------------------------");
    }

    @Override
    public LatLng getCurrentLatLng() {
        return userRepo.getLatLng();
    }

    /**
     * 检查导航数据是否正常回传
     */
    private Runnable mCheckNaviBackRun = new Runnable() {
        // Watchdog, every 15 s. Example with threshold 2 and interval 60000: an entity older than
        // 60 s triggers retry 1; still stale 15 s later gives retry 2; the next pass sees 2 >= 2,
        // switches to the location fallback, clears the count and pulls a location at once. With
        // no entity at all every pass retries.
        @Override
        public void run() {
            handler.removeCallbacks(mCheckNaviBackRun);
            try {
                //当useLocationType为true,表示已切换了数据源获取途径

                if (useLocationFallback) {
                    setOrderStatus("mCheckNaviBackRun -----useLocationType = true");
                    // The return skips the repost at the bottom, so this branch still leaves only
                    // one pending check.
                    handler.postDelayed(mCheckNaviBackRun, (long) 15 * 1000);
                    return;
                } else {//当使用正常的导航数据源时,监听是否成功上传导航数据
                    setOrderStatus("mCheckNaviBackRun -----retryCount" + retryCount);

                    if (order != null && order.subStatus != null) {

                        if (mUploadOrderEntity != null) {

                            if (retryCount >= naviFailThreshold) {
                                Logger.debug("useLocationType -----useLocationType = true");
                                setOrderStatus("useLocationType -----retryCount" + retryCount);
                                useLocationFallback = true;
                                retryCount = 0;

                                // 重启重试
                                checkNaviOver();
                            } else {
                                // A timestamp of 0 is never treated as stale.
                                if (mUploadOrderEntity.timeStamp != 0 &&
                                        System.currentTimeMillis() - mUploadOrderEntity.timeStamp >= naviRetryIntervalMs) {
                                    retryNavi(order);
                                }
                            }
                        } else {
                            retryNavi(order);
                        }
                    } else {
                        setOrderStatus("mUploadOrderEntity = null");
                    }
                }
            } catch (Exception e) {
                setOrderStatus("mCheckNaviBackRun---Exception: " + e.getMessage());
            }
            handler.postDelayed(mCheckNaviBackRun, (long) 15 * 1000);
        }
    };


    /**
     * 重启导航
     */
    private void retryNavi(OrderVO order) {
        // Clears the valid-fix count so that more than 10 new fixes are again needed before the
        // fallback is cleared; the incremented count is what the watchdog compares against
        // naviFailThreshold.
        locationCount = 0;
        retryCount++;
        //重播
        view.showOrderCompleted(order);
        Logger.debug("retryCount = " + retryCount);
        setOrderStatus("retryNavi -----retryCount" + retryCount);
    }

    @Override
    public OrderVO getOrder() {
        return this.order;
    }

    @Override
    public void setOrderStatus(String text) {
        // Persists a diagnostic AnalyzeNavi row with the order id, the sub-status or the text
        // "null", the message and the time; it runs on every trace and watchdog pass, so rows
        // accumulate throughout the trip.
        if (this.order == null || this.order.subStatus == null) {
            new AnalyzeNavi(orderUuid, "null",
                    text, System.currentTimeMillis(),
                    TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            ).save();
        } else {
            new AnalyzeNavi(orderUuid, order.subStatus + "",
                    text, System.currentTimeMillis(),
                    TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            ).save();
        }
    }

    @Override
    public String getPassengerPhone() {
        return order == null ? "" : order.getPassengerPhone();
    }

    @Override
    public String getOrderId() {
        return orderUuid;
    }

    @Override
    public void setRouteShown(boolean routeShown) {
        this.sendNaviPoint = routeShown;
    }

    @Override
    public void setNaviVisible(boolean naviVisible) {
        // Re-fetches the order detail, passing naviVisible through unchanged, then replaces the
        // stored order and redraws it; failures only show a network error.
        subscriptions.add(orderRepo.reqOrderDetail(orderUuid, naviVisible)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(order -> {
                    this.order = order;

                    view.showOrder(order);
                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, view, userRepo);
                }));
    }

    @Override
    public void handleError(Throwable throwable) {
        // Only a RequestError whose message equals that exact status-error text triggers a detail
        // refresh; instanceof already rejects null.
        if (throwable != null && throwable instanceof RequestError) {
            String msg = ((RequestError) throwable).getMsg();
            if ("订单状态错误".equals(msg)) {
                setNaviVisible(true);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapNaviLocation event) {
        try {
            // Called before the validity checks, so even a low-accuracy fix can set the navigation
            // start point.
            onNaviPosition(event.getCoord());
            if (event.getCoord() != null && event.getCoord().getLongitude() != 0 && event.getCoord().getLatitude() != 0) {
                if (order != null && order.subStatus != null) {
                    locationCount++;
                    // The eleventh valid fix since the last reset clears the fallback; inaccurate
                    // fixes also count here.
                    if (locationCount > 10) {//有10条正常数据后,重置
                        resetRetryState();
                    }

                    String data = event.toString();
                    // Fixes less precise than 200 are logged and dropped, so they never reach the
                    // calculator or the entity.
                    if (event.getAccuracy() > 200) {
                        setOrderStatus("Accuracy----------:" + event.getAccuracy() + "location: " + data);
                        Logger.debug("精度不符合----" + event.getAccuracy());
                    } else {
                        if (order.subStatus.intValue() == 20400) {
                            if (mIsDistanceSum) {
                                PointEntity pointEntity = new PointEntity();
                                pointEntity.setLat(event.getCoord().getLatitude());
                                pointEntity.setLon(event.getCoord().getLongitude());
                                pointEntity.setBearing(event.getBearing());
                                pointEntity.setSpeed(event.getSpeed());
                                pointEntity.setLoctime(System.currentTimeMillis());
                                pointEntity.setAccuracy(event.getAccuracy());
                                pointEntity.setMatchStatus(event.getMatchStatus());
                                // The entity is built before addPoint, so its mileage is the total
                                // as of the previous calculation, not including this fix.
                                UploadOrderEntity entity = buildUploadEntityFromPoint(pointEntity, 1);
                                calculator.addPoint(pointEntity);
                                mUploadOrderEntity = entity;
                            } else {
                                TraceLocation location = new TraceLocation();
                                location.setLatitude(event.getCoord().getLatitude());
                                location.setLongitude(event.getCoord().getLongitude());
                                location.setBearing(event.getBearing());
                                // Divided by 3.6 (the km/h-to-m/s factor) for the trace
                                // calculator, while the point branch above stores the raw value.
                                location.setSpeed(event.getSpeed() / 3.6f);
                                location.setTime(System.currentTimeMillis());
                                UploadOrderEntity entity = buildUploadEntityFromTrace(location, 1);
                                calculator.addLocation(location);
                                mUploadOrderEntity = entity;
                            }
                        } else {
                            // Outside 20400 the fix only refreshes position and heading, with
                            // mileage 0 and flag 1, and is not added to the calculator.
                            UploadOrderEntity vaildUploadOrder = new UploadOrderEntity();
                            vaildUploadOrder.timeStamp = System.currentTimeMillis();
                            vaildUploadOrder.currentPoint = new LatLng(event.getCoord().getLatitude(),
                                    event.getCoord().getLongitude());
                            vaildUploadOrder.angle = event.getBearing();
                            vaildUploadOrder.orderUuid = orderUuid;
                            vaildUploadOrder.passengerUuid = order.getPassengerUuid();
                            vaildUploadOrder.uploadTime = vaildUploadOrder.timeStamp;
                            vaildUploadOrder.orderStatus = order.subStatus;
                            vaildUploadOrder.mileage = 0.0;
                            vaildUploadOrder.isNavigation = 1;
                            mUploadOrderEntity = vaildUploadOrder;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            setOrderStatus("dealwithAMapNaviLocation----Exception:  " + e.getMessage());
        }
    }

    @Override
    public void onNaviPosition(NaviLatLng naviLatLng) {
        // Records only the first non-zero position after the route is shown; once set
        // naviStartPoint never changes, so later calls do nothing.
        if (naviLatLng != null && naviLatLng.getLatitude() != 0 && naviLatLng.getLongitude() != 0 && naviStartPoint == null) {
            if (sendNaviPoint) {
                naviStartPoint = new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude());
                startNavi();
            }
        }
    }

    @Override
    public void onDistanceChanged(double distance) {
        // Only logs the three parts; no state or view changes.
        Logger.debug("总的行驶里程：" + distance + "\nmLastTripDistance = " + lastTripDistance
                + "\nmCenterTripDistance = " + centerTripDistance
                + "\nmNaviTripDistance = " + naviTripDistance);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Folds all three parts into lastTripDistance and zeroes the center gap so it is not
        // counted twice: 3.0 + 1.2 + 0.5 = 4.7 km. restored then stops startNavi from adding a new
        // gap.
        if (savedInstanceState != null) {
            lastTripDistance = savedInstanceState.getDouble("LastTripDistance");
            lastTripDistance += savedInstanceState.getDouble("NaviTripDistance");
            lastTripDistance += savedInstanceState.getDouble("CenterTripDistance");
            centerTripDistance = 0;
            restored = true;
            setOrderStatus("onRestoreInstanceState:  mLastTripDistance = " + lastTripDistance);
        }
    }

    @Override
    public String getStatusText() {
        return order == null ? "" : order.getBusiUuid();
    }

    @Override
    public void updateProgress(Long waitedTime, Long latetime) {
        // Cancels the running ticker before reseeding; a null wait time leaves it stopped without
        // refreshing the text.
        handler.removeCallbacks(lateTimerRunnable);
        waitElapsedMs = waitedTime;
        lateBillingMs = latetime;
        if (waitedTime == null) return;
        showWaitingText(waitedTime, lateBillingMs);
        handler.postDelayed(lateTimerRunnable, 1000);
    }

    private void showWaitingText(long waitedTime, Long latetime) {
        // res is waited minus free waiting time. Example: free 300000, waited 130000 gives res
        // -170000: 2 whole minutes plus a remainder, rounded up to 3 minutes left. A positive res
        // while billing shows the late time, falling back to res, otherwise a prompt.
        long res = waitedTime - (order.freeWaitTime != null ? order.freeWaitTime : 0);

        SpannableStringBuilder text;
        if (res <= 0) {
            int remainingMinute = (int) (Math.abs(res) / 60000);
            if (res % 60000 != 0) remainingMinute++;
            text = SpannableWrap.setText("等待中，")
                    .textColor(ContextCompat.getColor(view.getContext(), R.color.text_primary))
                    .append(remainingMinute + "分钟")
                    .textColor(ContextCompat.getColor(view.getContext(), R.color.accent_color))
                    .append("后可以开始迟到计费")
                    .textColor(ContextCompat.getColor(view.getContext(), R.color.text_primary))
                    .build();
        } else if (order.isLateBilling != null && order.isLateBilling == 3) {
            if (latetime != null) {
                text = new SpannableStringBuilder("乘客已迟到 " + TimeUtils.formatDuration(latetime));
            } else {
                text = new SpannableStringBuilder("乘客已迟到 " + TimeUtils.formatDuration(res));
            }
        } else
            text = new SpannableStringBuilder("乘客已迟到，您可开始迟到计费");
        view.showCostText(text);
    }

    @Override
    public void dial() {
        // On success stores the order, opens the dialog and snapshots the repository's current
        // location; a status-error failure also refreshes the order through handleError.
        subscriptions.add(orderRepo.reqDepart(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(order -> {
                    this.order = order;
                    view.showCancelDialog(order);
                    lastLocation = userRepo.getCurrentLocation();
                }, throwable -> {
                    view.showLoading();
                    showNetworkError(throwable, R.string.network_error, view, userRepo);
                    handleError(throwable);
                }));
    }

    @Override
    public AddressVO getDestinationAddress() {
        // Origin at 20200 and 20300, destination at 20400, null for any other or missing status.
        AddressVO address = null;
        if (order == null || order.subStatus == null) {
            return address;
        }
        switch (order.subStatus) {
            case 20200:
            case 20300:
                address = new AddressVO();
                address.setAddress(order.originAddress);
                address.setAddressDetail(order.originAddressDetail);
                address.setLat(order.originLat);
                address.setLng(order.originLng);
                break;
            case 20400:
                address = new AddressVO();
                address.setAddress(order.destAddress);
                address.setAddressDetail(order.destAddressDetail);
                address.setLat(order.destLat);
                address.setLng(order.destLng);
                break;
        }
        return address;
    }

    @Override
    public OrderCostEntity getCost() {
        // Returns an empty cost entity when no order is loaded.
        if (order == null) return new OrderCostEntity();
        return new OrderCostEntity(order.orderCostItemBean, order.drvTotalFare);
    }

    @Override
    public boolean isNavigating() {
        // True only on the first call per order uuid when isVrPhoneNum is 1; the uuid is then
        // stored in preferences so later calls return false.
        if (order.isVrPhoneNum == 1 && orderUuid != null &&
                !orderUuid.equals(userRepo.getSP().getString("KEY_SHOW_ANONYMOUS_ORDER"))) {
            userRepo.getSP().putString("KEY_SHOW_ANONYMOUS_ORDER", orderUuid);
            return true;
        }
        return false;
    }


    @Override
    public boolean isOrderStarted() {
        return order != null && order.subStatus != null && order.subStatus.intValue() == 20400;
    }

    @Override
    public boolean isOngoing() {
        return userRepo.getDebugEmulator();
    }

    @Override
    public void startTracking() {
        // Requests late billing; on success the new order is shown together with a toast.
        subscriptions.add(orderRepo.lateBilling(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingDelayed(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(order -> {
                    this.order = order;
                    view.showToast("开始计算超时等待费");
                    view.showOrder(order);
                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, view, userRepo);
                }));
    }

    @Override
    public void stopTracking() {
        // Sends the larger of the live sum and the last saved mileage: live 5.1 km against saved
        // 5.4 km sends 5.4.
        double total = lastTripDistance + centerTripDistance + naviTripDistance;
        UploadOrderEntity lastUploadOrder = DataSupport.where(
                "orderUuid = ?", orderUuid)
                .findLast(UploadOrderEntity.class);
        if (lastUploadOrder != null && lastUploadOrder.mileage > total) total = lastUploadOrder.mileage;
        // Effectively final copy so the success lambda can record the sent total; 5.4 km is stored
        // as 5400 metres.
        double finalTotal = total;
        subscriptions.add(orderRepo.reqArrive(orderUuid, total, mileType)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(order -> {
                    this.order = order;
                    view.showOrderInfo(orderUuid, order);
                    analyzeRepo.insertTotalDistance(this.order.uuid, (int) (finalTotal * 1000));
                }, throwable -> {
                    view.showLoading();
                    showNetworkError(throwable, R.string.network_error, view, userRepo);
                    handleError(throwable);
                }));
        // Runs as soon as the request is subscribed, not after its response.
        onDistanceChanged(total);
    }

    @Override
    public void pauseTracking() {
        // Sends the get-on request; on success the detail is shown and the order uuid is recorded
        // in analyzeRepo.
        subscriptions.add(orderRepo.reqGeton(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(order -> {
                    this.order = order;
                    view.showOrderDetails(order);
                    analyzeRepo.insertOrder(this.order.uuid);
                }, throwable -> {
                    view.showLoading();
                    showNetworkError(throwable, R.string.network_error, view, userRepo);
                    handleError(throwable);
                }));
    }

    @Override
    public void beginOrder() {
        if (order == null || order.subStatus == null) {
            view.showToast("订单状态异常");
            return;
        }
        // Each sub-status maps to one request: 20200 departs, 20300 gets the passenger on and
        // 20400 arrives with the final mileage.
        switch (order.subStatus) {
            case 20200:
                dial();
                break;
            case 20300:
                pauseTracking();
                break;
            case 20400:
                stopTracking();
                break;
            default:
                view.showLoading();
        }
    }

    @Override
    public void onFinish() {
        // Keeps the first call's time; later calls do not move it.
        if (navStartTime == null) {
            navStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();

        active = true;
        destroyed = false;
        // Refreshes the order detail on every subscribe, passing the negation of the inherited
        // firstSubscribe flag.
        setNaviVisible(!firstSubscribe);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        active = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDutyEvent(DutyEvent event) {
        // Only acts at 20400, and dereferences order, so events before startOrder would fail here.
        if (event.code == 22) {
            if (order.subStatus.intValue() == 20400) {
                view.showEmpty();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Each order-specific branch first checks that the pushed order id matches orderUuid
        // before acting.
        switch (event.code) {
            case 20205:
                if (event.data == null) return;
                if (!orderUuid.equals(((SocketPushContent) event.data).orderUuid)) return;
                this.view.showMessage(order.getDistributeToOtherNotice());
                EventBus.getDefault().post(new OrderEvent(1111111));
                break;
            case 20203:
                if (event.data == null) return;
                if (!((SocketPushContent) event.data).data.orderId
                        .equals(orderUuid)) return;

                EventBus.getDefault().post(new OrderEvent(1111111));
                setNaviVisible(true);
                break;

            case 4:
                if (event.data == null) return;
                GetLocationOrderResponseMessage msg = (GetLocationOrderResponseMessage) event.data;
                if (!msg.getOrderUuid().equals(orderUuid)) return;
                if (msg.getLat() == null || msg.getLat() == 0) return;
                if (msg.getLng() == null || msg.getLng() == 0) return;

                // Replaces the resumed mileage with the server's value, and startNavi recomputes
                // the center gap from the new driverPoint.
                lastTripDistance = msg.getMileage();
                driverPoint = new LatLng(msg.getLat(), msg.getLng());
                startNavi();

                if (msg.getTotalFare() != null) {
                    this.view.showDistance(msg.getTotalFare());
                }
                break;
            case 2:
                EventBus.getDefault().post(new OrderEvent(1111111));
                this.view.hideCostPanel();
                break;
            case 5:
                if (event.data == null || event.value == null) return;
                if (!((String) event.data).equals(orderUuid)) return;
                double dis = (double) event.value;
                this.view.showDistance(dis);
                // A true flag adds the reassignment notice and posts OrderEvent 1111111 after
                // showing the distance.
                if (event.flag != null && (boolean) event.flag) {
                    // 被系统分配到其他司机了
                    this.view.showMessage(order.getDistributeToOtherNotice());
                    EventBus.getDefault().post(new OrderEvent(1111111));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        switch (event.code) {
            case 204: {
                if (event.data == null) return;
                this.view.showDestination((AddressVO) event.data);
                break;
            }

            case 206:
                if (event.data == null) return;
                // A change in navigation state also restarts the count of valid fixes.
                naviRunning = (boolean) event.data;
                locationCount = 0;
                break;

            case 203:   //导航数据
                // Fixes are dropped while the view is inactive, so they neither advance mileage
                // nor refresh the entity.
                if (!view.isViewActive() || event.data == null) {
                    return;
                }
                AMapNaviLocation item = (AMapNaviLocation) event.data;
                onLocationChanged(item);
                break;
            case 202:
                if (event.data == null) return;
                NaviInfo naviInfo = (NaviInfo) event.data;
                pathRetainDistance = naviInfo.getPathRetainDistance();
                this.view.showProgress(pathRetainDistance, naviInfo.getPathRetainTime());
                // Plays at most once: remaining route under 200 m and more than 10 s since
                // onFinish first ran.
                if (nearDestPending && pathRetainDistance < 200 && navStartTime != null
                        && System.currentTimeMillis() - navStartTime > 10 * 1000) {
                    nearDestPending = false;
                    SoundUtils.getInstance().playSound(R.raw.order_near_dest);
                }
                break;
            case 201:
                pathRetainDistance = null;
                this.view.showProgress(null, null);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saves the three mileage parts for restoreState; the navigation part is read from the
        // calculator in km, not from the cached field.
        savedInstanceState.putDouble("LastTripDistance", lastTripDistance);
        savedInstanceState.putDouble("CenterTripDistance", centerTripDistance);
        if (calculator != null) {
            savedInstanceState.putDouble("NaviTripDistance", calculator.queryTotalDistance() / 1000d);
        }
        setOrderStatus("onSaveInstanceState:  mLastTripDistance = " + lastTripDistance
                + " mCenterTripDistance = " + centerTripDistance + " mNaviTripDistance = " + naviTripDistance);
    }

    private void updateTraceLocation(LocationEntity locationEntity) {
        TraceLocation location = new TraceLocation();
        location.setLatitude(locationEntity.lat);
        location.setLongitude(locationEntity.lng);
        location.setBearing(locationEntity.angle);
        location.setSpeed(locationEntity.speed);
        location.setTime(locationEntity.timeStmap);
        calculator.addLocation(location);
        mUploadOrderEntity = buildUploadEntityFromTrace(location, 2);
    }

    /**
     * Only at 20400 is the point added to the calculator; in every status it becomes the shared
     * entity with flag 2 and the current summed mileage.
     */
    private void updateLocationPoint(LocationEntity locationEntity) {
        PointEntity pointEntity = new PointEntity();
        pointEntity.setLat(locationEntity.lat);
        pointEntity.setLon(locationEntity.lng);
        pointEntity.setLoctime(locationEntity.timeStmap);
        pointEntity.setSpeed(locationEntity.speed);
        pointEntity.setBearing(locationEntity.angle);
        pointEntity.setAccuracy(locationEntity.accuracy);
        if (order != null && order.subStatus.intValue() == 20400) {
            calculator.addPoint(pointEntity);
        }
        mUploadOrderEntity = buildUploadEntityFromPoint(pointEntity, 2);
    }

    /**
     * Mileage is a snapshot of the summed parts at build time; timeStamp and uploadTime both take
     * the fix time.
     */
    private UploadOrderEntity buildUploadEntityFromTrace(TraceLocation item, int isNavigation) {
        UploadOrderEntity data = new UploadOrderEntity();
        data.timeStamp = item.getTime();
        data.currentPoint = new LatLng(item.getLatitude(), item.getLongitude());
        data.angle = item.getBearing();
        data.orderUuid = orderUuid;
        data.passengerUuid = order.getPassengerUuid();
        data.mileage = lastTripDistance + centerTripDistance + naviTripDistance;
        data.uploadTime = item.getTime();
        data.orderStatus = order.subStatus;
        data.speed = item.getSpeed();
        data.isNavigation = isNavigation;
        return data;
    }

    /**
     * Same layout as buildUploadEntityFromTrace, taking time, position, heading and speed from the
     * point.
     */
    private UploadOrderEntity buildUploadEntityFromPoint(PointEntity pointEntity, int isNavigation) {
        UploadOrderEntity data = new UploadOrderEntity();
        data.timeStamp = pointEntity.getLoctime();
        data.currentPoint = new LatLng(pointEntity.getLat(), pointEntity.getLon());
        data.angle = pointEntity.getBearing();
        data.orderUuid = orderUuid;
        data.passengerUuid = order.getPassengerUuid();
        data.mileage = lastTripDistance + centerTripDistance + naviTripDistance;
        data.uploadTime = pointEntity.getLoctime();
        data.orderStatus = order.subStatus;
        data.speed = pointEntity.getSpeed();
        data.isNavigation = isNavigation;
        return data;
    }

    /**
     * Mileage comes from the argument rather than the summed parts, uploadTime is the current
     * clock instead of the fix time, and the flag is always 2.
     */
    private UploadOrderEntity buildUploadEntityFromLocation(LocationEntity locationEntity, double distance) {
        UploadOrderEntity data = new UploadOrderEntity();
        data.timeStamp = locationEntity.timeStmap;
        data.currentPoint = new LatLng(locationEntity.lat, locationEntity.lng);
        data.angle = locationEntity.angle;
        data.orderUuid = orderUuid;
        data.passengerUuid = order.getPassengerUuid();
        data.mileage = distance;
        data.uploadTime = System.currentTimeMillis();
        data.orderStatus = order.subStatus;
        data.speed = locationEntity.speed;
        data.isNavigation = 2;
        return data;
    }
}
