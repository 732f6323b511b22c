/*
 * Event object for EventBus that carries an integer code plus up to three payload objects, all
 * handed to the BaseEvent constructor. The CODE_ constants are the codes this class offers, and
 * subscribers tell events apart by the code. post() publishes this very instance on the default
 * EventBus, so an event is built with one of the constructors and then posted.
 */
package anda.travel.driver.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 消息通知 ---------------------------- 订单相关
 */
public class OrderEvent extends BaseEvent {

	public static final int CODE_1 = 1;
	public static final int CODE_2 = 2;
	public static final int CODE_3 = 3;
	public static final int CODE_4 = 4;
	public static final int CODE_5 = 5;
	public static final int CODE_6 = 6;
	public static final int CODE_11 = 11;
	public static final int CODE_12 = 12;
	public static final int CODE_100 = 100;
	public static final int CODE_20201 = 20201;
	public static final int CODE_20202 = 20202;
	public static final int CODE_20203 = 20203;
	public static final int CODE_20204 = 20204;
	public static final int CODE_20205 = 20205;
	public static final int CODE_20206 = 20206;
	public static final int CODE_20207 = 20207;
	public static final int CODE_30202 = 30202;
	public static final int CODE_30203 = 30203;
	public static final int CODE_1111111 = 1111111;

	public OrderEvent(int code) {
		super(code);
	}

	/**
	 * Posts on the default bus instance, so only subscribers registered with EventBus.getDefault()
	 * receive it.
	 */
	public void post(){
		EventBus.getDefault().post(this);
	}

	public OrderEvent(int code, Object object1){
		super(code, object1);
	}

	public OrderEvent(int code, Object object1, Object object2){
		super(code, object1, object2);
	}

	public OrderEvent(int code, Object object1, Object object2, Object object3){
		super(code, object1, object2, object3);
	}

}
