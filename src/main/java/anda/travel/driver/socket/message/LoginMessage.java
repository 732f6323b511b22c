/*
 * Login message that carries the app id, a token and the sender kind. The constructor fixes the
 * type and app id, and the token has to be supplied afterwards through setToken.
 */
package anda.travel.driver.socket.message;

import anda.travel.driver.common.AppConfig;
import anda.travel.driver.socket.message.base.Message;
import anda.travel.driver.socket.message.base.MessageType;

/**
 * 登录消息
 */
public class LoginMessage extends Message {

	/** 软件ID */
	private String appid;

	/**
	 * 来源
	 */
	public static enum From {
		/**
		 * Kind of sender, as stored in the from field.
		 */
		PASSENGER, DRIVER, SERVER
	}

	/** 登录秘钥 */
	private String token;

	/**
	 * 来源
	 */
	private From from;

	/**
	 * token is still null after construction.
	 */
	public LoginMessage(From from) {
		super.setType(MessageType.LOGIN);
		appid = AppConfig.APP_ID;
		this.from = from;
	}

	public String getAppid() {
		return appid;
	}

	public From getFrom() {
		return from;
	}

	public String getToken() {
		return token;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setFrom(From from) {
		this.from = from;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
