/*
 * Heartbeat message whose timestamp is taken from System.currentTimeMillis when the object is
 * created; the second constructor also sets the client UUID on the base message.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;

/**
 * 心跳包
 */
public class HeartBeatMessage extends Message {

	private long heartBeatTime = System.currentTimeMillis();

	public HeartBeatMessage() {
		super.setType(MessageType.HEART_BEAT);
	}

	public long getHeartBeatTime() {
		return heartBeatTime;
	}

	public HeartBeatMessage(String clientUuid) {
		super.setType(MessageType.HEART_BEAT);
		super.setClientUuid(clientUuid);
	}
}
