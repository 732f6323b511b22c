package anda.travel.driver.socket;

import anda.travel.driver.socket.utils.LocUtils;
import anda.travel.driver.client.message.body.UploadPostion;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.socket.message.UploadLocationMessage;
import anda.travel.driver.socket_ly.StompClient;
import anda.travel.utils.Logger;
import anda.travel.utils.SP;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the push connection (STOMP) while a driver is logged in, and acts on SocketEvents:
 * 1 (logged in) and 103 (app in front) connect, 2 (logout) disconnects, 3 (forced logout) logs the
 * driver out and opens the login screen.
 * The launch screen waits for {@link #connect}: it asks the service to start and reports ready on
 * the main thread; {@link #stop} cancels a report not yet given.
 */
public class SocketService extends Service {

    /** Told when the socket side is ready for the app to go on. */
    public interface OnReadyListener {
        void onReady();
    }

    private static SocketService instance;
    private static OnReadyListener readyListener;

    @Inject
    UserRepository userRepository;
    @Inject
    DutyRepository dutyRepository;
    @Inject
    MessageRepository messageRepository;
    @Inject
    DispatchRepository dispatchRepository;
    @Inject
    OfflineRepository offlineRepository;
    @Inject
    AnalyzeRepository analyzeRepository;
    @Inject
    SP sp;

    public SocketService() {
    }

    public static SocketService getInstance() {
        return instance;
    }

    public static void start(Context context) {
        try {
            context.startService(new Intent(context, SocketService.class));
        } catch (IllegalStateException e) {
            // not allowed while the app is in the background; the next screen in front starts it
            Logger.error("SocketService start: " + e.getMessage());
        }
    }

    public static void connect(Context context, OnReadyListener listener) {
        readyListener = listener;
        start(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            OnReadyListener l = readyListener;
            readyListener = null;
            if (l != null) {
                l.onReady();
            }
        });
    }

    /** Cancels the wait of {@link #connect}; the service itself keeps running. */
    public static void stop() {
        readyListener = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Application.getAppComponent().inject(this);
        // the location helper reads the driver's repository for every fix and upload (MainActivity uploads once connected)
        LocUtils.getInstance().init(sp, userRepository);
        EventBus.getDefault().register(this);
        connectIfLoggedIn();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        StompClient.disconnect();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void connectIfLoggedIn() {
        if (userRepository.isLogin() && (StompClient.client == null || !StompClient.client.isConnected())) {
            StompClient.init();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.type) {
            case 1:
            case 103:
                connectIfLoggedIn();
                break;
            case 2:
                StompClient.disconnect();
                break;
            case 3:
                StompClient.disconnect();
                userRepository.logout();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /** The upload form of a position message; needs no Context. */
    public UploadPostion toUploadPosition(UploadLocationMessage m) {
        UploadPostion p = new UploadPostion();
        p.locationUuid = m.getLocationUuid();
        p.clientUuid = m.getClientUuid();
        p.vehicleUuid = m.getVehicleUuid();
        p.vehLvUuid = m.getVehLvUuid();
        p.distance = m.getDistance();
        p.lat = m.getLat();
        p.lng = m.getLng();
        p.angle = m.getAngle();
        p.speed = m.getSpeed();
        p.adcode = m.getAdcode();
        p.vehicleType = m.getVehicleType();
        p.cate = m.getCate();
        p.appStatus = m.getAppStatus();
        p.positionType = m.getPositionType();
        p.isListen = m.getIsListen();
        p.uploadTime = m.getUploadTime();
        p.orderUuid = m.getOrderUuid();
        p.passengerUuid = m.getPassengerUuid();
        p.mileage = m.getMileage();
        p.orderStatus = m.getOrderStatus();
        p.isNavigation = m.getIsNavigation();
        p.dispatchUuid = m.getDispatchUuid();
        return p;
    }
}
