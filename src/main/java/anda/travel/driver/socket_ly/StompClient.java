/*
 * Keeps one STOMP websocket connection for the driver app in static state, subscribes it to the
 * order, payment, offline and notice topics, and reconnects it five seconds after it closes. init
 * builds the client from the URL and encrypted token, clears old subscriptions, subscribes
 * everything, then connects. Every topic handler runs on the main thread, passes the message to
 * StompClientUtil, then acknowledges it over HTTP through sendAck. All subscriptions and sends go
 * into one shared CompositeDisposable, which disconnect, release and each reconnect dispose.
 * sendAck uses the OrderApi passed to the constructor, so an instance must be built before acks
 * are sent.
 */
package anda.travel.driver.socket_ly;

import anda.travel.driver.api.OrderApi;
import anda.travel.driver.ly_driver.event.UploadDriverLocationEvent;
import anda.travel.driver.util.BASE64_AES_Token;
import anda.travel.utils.RxUtil;
import anda.travel.utils.aes.JsonUtils;

import android.annotation.SuppressLint;
import android.util.Log;

import io.reactivex.CompletableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import ua.naiksoftware.stomp.Stomp;

public class StompClient {

    /**
     * Created anew by each init; every subscribe method, startConnection and sendMessage use it,
     * so init must run first.
     */
    private static ua.naiksoftware.stomp.StompClient stompClient;
    /**
     * Holds every topic, lifecycle and send subscription of the current connection;
     * resetDisposables swaps it for a fresh one.
     */
    private static CompositeDisposable disposables;
    /**
     * These per-topic handles are also added to disposables, and they are disposed only through
     * that composite.
     */
    private static Disposable lifecycleDisposable;
    private static Disposable createOrderDisposable;
    private static Disposable cancelSelfDisposable;
    private static Disposable grabSuccessDisposable;
    private static Disposable grabFailDisposable;
    private static Disposable uploadPositionDisposable;
    /**
     * Created on the first CLOSED event and reused after that; the pending reconnect task compares
     * itself against this reference, so clearing or replacing it stops a queued reconnect.
     */
    private static Timer reconnectTimer;
    /**
     * Public alias set to the same instance as stompClient in init.
     */
    public static ua.naiksoftware.stomp.StompClient client;
    /**
     * Static, so the most recently constructed instance's API serves sendAck for all handlers.
     */
    private static OrderApi orderApi;
    /**
     * Holds ack requests still in flight; each one removes itself when it terminates.
     */
    protected static CompositeSubscription subscriptions = new CompositeSubscription();
    public StompClient(OrderApi createOrderApi){
        orderApi=createOrderApi;
    }



    private static void subscribeDriverNotice() {
        Disposable disposable =
                stompClient.topic(StompConst.driverNoticeTopic)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            message -> {
                                Log.e("TAG", "收到的账单订阅消息===" + message.getPayload());
                                StompClientUtil.ignoreMessage(message);
                                // A message is acknowledged only after its handler returns, using
                                // the "ackId" field of its JSON payload.
                                sendAck(JsonUtils.getJsonValue(message.getPayload(),"ackId"));
                            }, throwable -> Log.e("TAG", "订阅发生错误" + throwable.toString()));
        disposables.add(disposable);
    }

    private static void subscribeCancelSelf() {
        cancelSelfDisposable =
                stompClient.topic(StompConst.cancelSelfTopic)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(topicMessage -> {
                            Log.e("TAG", "取消订单收到的订阅消息===" + topicMessage.getPayload());
                            StompClientUtil.handleOrderPush(topicMessage);
                            sendAck(JsonUtils.getJsonValue(topicMessage.getPayload(),"ackId"));
                        }, throwable -> Log.e("TAG", "订阅发生错误" + throwable.toString()));
        disposables.add(cancelSelfDisposable);
    }


    /**
     * Must run after resetDisposables, because each subscription is added to the current
     * disposables; the lifecycle observer is attached before the topics, and all of them exist
     * before startConnection.
     */
    public static void subscribeAll(){
//        订阅连接状态变化消息
        subscribeConnectStatus();
//        订阅乘客创建新订单消息
        subscribeNewOrder();
//        订阅乘客主动取消订单消息
        subscribeCancelSelf();
//        订阅司机抢单成功通知
        subscribeGrabSuccess();
//        订阅司机抢单失败通知
        subscribeGrabFail();
//        订阅司机上传地理位置消息
        subscribeUploadPosition();
//        订阅乘客端支付成功消息
        subscribePaySuccess();
//        订阅乘客端下线通知
        subscribeOffLine();
//        订阅司机端账单通知
        subscribeDriverNotice();
    }


    // 断开连接
    public static void disconnect() {
        // Cancelling and clearing the timer first means a reconnect still queued from an earlier
        // close fails its reconnectTimer == timer check and does not reopen the socket.
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
        if (stompClient != null) {
            stompClient.disconnect();
            // Leaves an empty, live composite, so a later sendMessage or subscribeAll still has a
            // container to add to.
            resetDisposables();
        }
    }

    // 订阅抢单成功通知
    private static void subscribeGrabSuccess() {
        grabSuccessDisposable =
                stompClient.topic(StompConst.grabSuccessTopic)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(topicMessage -> {
                            Log.e("TAG", "司机抢单成功收到的订阅消息========" + topicMessage.getPayload());
                            StompClientUtil.handleGrabSuccess(topicMessage);
                            sendAck(JsonUtils.getJsonValue(topicMessage.getPayload(),"ackId"));
                        }, throwable -> Log.e("TAG", "订阅发生错误" + throwable.toString()));
        disposables.add(grabSuccessDisposable);
    }

    // 创建连接并订阅所有消息
    @SuppressLint("CheckResult")
    public static void  init() {
        // The URL ends in "token=", so the encrypted token becomes that query value.
        String encryptedToken= BASE64_AES_Token.getEncryptedToken();
        Log.e("TAG", "initStomp: 连接的地址======="+StompConst.websocketUrl);
        stompClient = Stomp.over(Stomp.ConnectionProvider.OKHTTP, StompConst.websocketUrl + encryptedToken);
        client=stompClient;
        // Sets both heartbeat intervals to 1000 ms; a missing server heartbeat shows up in the
        // lifecycle stream as FAILED_SERVER_HEARTBEAT.
        stompClient.withClientHeartbeat(1000).withServerHeartbeat(1000);
        // Disposes whatever the previous client left subscribed before the new subscriptions are
        // added.
        resetDisposables();
        subscribeAll();
        // Connecting last means the lifecycle and topic observers are already in place when the
        // first frames arrive.
        startConnection();
    }

    // 订阅乘客端下线消息
    private static void subscribeOffLine() {
        Disposable offLineDisposable =
                stompClient.topic(StompConst.offLineNoticeTopic)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(topicMessage -> {
                            Log.e("TAG", "收到的订阅消息===" + topicMessage.getPayload());
                            StompClientUtil.handleOrderPush(topicMessage);
                            sendAck(JsonUtils.getJsonValue(topicMessage.getPayload(),"ackId"));
                        }, throwable -> Log.e("TAG", "订阅发生错误" + throwable.toString()));
        disposables.add(offLineDisposable);
    }

    // 订阅乘客端支付成功消息
    private static void subscribePaySuccess() {
        Disposable disposable =
                stompClient.topic(StompConst.paySuccessTopic)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(topicMessage -> {
                            Log.e("TAG", "收到的订阅消息===" + topicMessage.getPayload());
                                    StompClientUtil.handleOrderPush(topicMessage);
                            sendAck(JsonUtils.getJsonValue(topicMessage.getPayload(),"ackId"));
                        }, throwable -> Log.e("TAG", "订阅发生错误" + throwable.toString()));

        disposables.add(disposable);
    }


    /**
     * A disposed CompositeDisposable disposes anything added to it later, so a new one is created
     * after the old one is disposed.
     */
    public static void resetDisposables() {
        if(disposables!=null){
            disposables.dispose();
        }
        disposables=new CompositeDisposable();
    }

    /**
     * Only logs the payload; unlike the other topics, no handler runs and no ack is sent.
     */
    private static void subscribeUploadPosition() {
        uploadPositionDisposable =
                stompClient.topic(StompConst.uploadPositionTopic)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                topicMessage ->
                                        Log.e("TAG", "上传司机位置收到的订阅消息是===" + topicMessage.getPayload()),
                                throwable -> Log.e("TAG", "订阅发生错误" + throwable.toString()));

        disposables.add(uploadPositionDisposable);
    }



    private static void subscribeGrabFail() {
        grabFailDisposable =
                stompClient.topic(StompConst.grabFailTopic)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                topicMessage -> {
                                    Log.e("TAG", "收到的订阅消息===" + topicMessage.getPayload());
                                    StompClientUtil.handleGrabFail(topicMessage);
                                    sendAck(JsonUtils.getJsonValue(topicMessage.getPayload(),"ackId"));
                                },
                                throwable -> Log.e("TAG", "订阅发生错误" + throwable.toString()));
        disposables.add(grabFailDisposable);
    }



    /**
     * Unlike disconnect, it leaves disposables disposed and does not replace it, so anything added
     * afterwards is disposed at once until init or resetDisposables runs again.
     */
    public static void release() {
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
        if (stompClient != null) {
            stompClient.disconnect();
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public static void startConnection() {
        stompClient.connect();
    }

    // 连接状态监听
    private static void subscribeConnectStatus() {
        lifecycleDisposable =
                stompClient.lifecycle()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(lifecycleEvent -> {
                                    switch (lifecycleEvent.getType()) {
                                        case OPENED:
                                            Log.e("TAG", "司机端Stomp连接成功====");
                                            if(orderApi==null){
                                                Log.e("TAG", "connectStatusSunscribe: 当前API是空的啊=========");
                                            }else{
                                                Log.e("TAG", "connectStatusSunscribe: 当前API不不是空的啊=========");
                                            }
                                            // Fires on every OPENED event, including each
                                            // automatic reconnect, so the location event is posted
                                            // again on every open.
                                            EventBus.getDefault().post(new UploadDriverLocationEvent());
                                            break;
                                        case ERROR:
                                            Log.e("TAG", "司机端Stomp连接失败", lifecycleEvent.getException());
                                            break;
                                        case CLOSED:
                                            Log.e("TAG", "司机端Stomp连接断开====");
                                            if(reconnectTimer==null){
                                                reconnectTimer=new Timer();
                                            }
                                            // Captures the timer in force when this close happened
                                            // so the delayed task can tell whether disconnect or
                                            // release has cleared it since.
                                            final Timer timer = reconnectTimer;
                                            reconnectTimer.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    // Fires on the Timer's thread, 5000 ms (5 s) after
                                                    // the close, and reconnects on the main thread. It reuses the existing stompClient, so
                                                    // the URL and token from init are used again.
                                                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                                                        // Example: close at t=0 schedules a task for t=5 s;
                                                        // if disconnect runs at t=2 s, reconnectTimer is
                                                        // null, the check fails and nothing reconnects.
                                                        if (reconnectTimer == timer) {
                                                            // Same order as init but without building a new
                                                            // client or fetching a new token.
                                                            resetDisposables();
                                                            subscribeAll();
                                                            startConnection();
                                                        }
                                                    });
                                                }
                                            },5000);
                                            // 连接关闭5秒后重连
                                            break;
                                        case FAILED_SERVER_HEARTBEAT:
                                            Log.e("TAG", "没有收到服务器心跳了======");
                                            // 心跳检测失败
                                            break;
                                    }
                                }
                        );

        disposables.add(lifecycleDisposable);
    }


    private static void subscribeNewOrder() {
        createOrderDisposable =
                stompClient.topic(StompConst.createOrderTopic)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                topicMessage -> {
                                    Log.e("TAG", "司机收到新订单收到的订阅消息是===" + topicMessage.getPayload());
                                    StompClientUtil.handleOrderPush(topicMessage);
                                    sendAck(JsonUtils.getJsonValue(topicMessage.getPayload(),"ackId"));
                                },
                                throwable -> Log.e("TAG", "订阅发生错误" + throwable.toString()));
        disposables.add(createOrderDisposable);
    }

    // 发送消息
    public static void sendMessage(String dest, String message) {
        // The send is added to disposables, so a reset or release in flight disposes it; the send
        // result is only logged.
        disposables.add(
                stompClient.send(dest, message)
                        .compose(schedulerTransformer())
                        .subscribe(
                                () -> Log.d("TAG", "STOMP 发送成功"),
                                throwable -> Log.e("TAG", "STOMP 发送失败" + throwable.getMessage())));
    }

    /**
     * Runs the Completable on the io scheduler, delivers its result on the main thread, and
     * disposes it on a new thread.
     */
    protected static CompletableTransformer schedulerTransformer() {
        return completable ->
                completable
                        .unsubscribeOn(Schedulers.newThread())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    public static void sendAck(String ackId){
        // The subscription is held in a one-element array so the doAfterTerminate lambda can reach
        // a value assigned only after subscribe returns.
        final Subscription[] ack = new Subscription[1];
        ack[0] =
                orderApi.ackMessage(ackId)
                        .compose(RxUtil.applySchedulers())
                        .doAfterTerminate(() -> {
                            // If the request ends synchronously inside subscribe, ack[0] is still
                            // null here, so the removal is skipped.
                            if (ack[0] != null) {
                                subscriptions.remove(ack[0]);
                            }
                        })
                        .subscribe(bean -> {
                            Log.e("TAG", "messageAckId: AckID执行成功啦=========");
                        },throwable -> {
                            Log.e("TAG", "messageAckId: AckID执行失败啦=========");
                        });
        // In that synchronous case the subscription is already unsubscribed and is not added;
        // otherwise it would stay in subscriptions with nothing left to remove it.
        if (!ack[0].isUnsubscribed()) {
            subscriptions.add(ack[0]);
        }
    }
}
