/*
 * Checks connectivity through ConnectivityManager and sends report requests. fetch first confirms
 * the network is up and the report object is present. It then adds the location type and common
 * info to the report, sends it by one of two paths depending on the send mode, and decrypts the
 * reply only for encrypted reports. It always hands a string to ServiceResult.parse.
 */
package evrovia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import config.DrivingCheck;
import response.ServiceResult;

/**
 * 网络工具类
 */
public final class NetworkTracer {

	/**
	 * 判断网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		return isNetworkConnected(context);
	}

	/**
	 * 获取网络连接状态
	 * 
	 * @param context
	 * @return 返回true表示连上了网络,返回false表示网路是断开的
	 */
	public static boolean isNetworkConnected(Context context) {
		if (null == context)
			return false;

		ConnectivityManager cs = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null == cs)
			return false;

		NetworkInfo info = cs.getActiveNetworkInfo();
		if (null == info)
			return false;

		// Only DISCONNECTED and DISCONNECTING count as offline, so a network in the CONNECTING
		// state reports true.
		NetworkInfo.State state = info.getState();
		if (null == state)
			return false;
		// 当前连接断开或正在断开时
		// 就认为是断开的
		if (state == NetworkInfo.State.DISCONNECTED
				|| state == NetworkInfo.State.DISCONNECTING) {
			return false;
		}
		return true;
	}

	/**
	 * Mutates rb before sending, and the connectivity check runs before the null check, so a null
	 * rb with no network yields networkUnavailable. Any exception while sending or decoding is
	 * discarded, and an empty string is parsed instead.
	 */
	public static ServiceResult fetch(Context context, ReportBase rb, int lbstype) {

		// 检测网络是否可用
		if (!isNetworkConnected(context)) {
			return ErrorCodes2.networkUnavailable();
		}
		// 1.检测rb是否为null
		if (null == rb) {
			return ErrorCodes2.emptyParams();
		}
		// 2.给参数添加定位类型lbsType
		rb.setLbsType(lbstype);
		// 3.给参数添加通用信息
		rb.addCommonInfo(context);

		CryptoResult cr = null;

		byte[] ret = null;
		String s;

		try {
			// Send mode 1 goes through PayloadCodec.request; every other mode goes through
			// RequestSender.send. Both paths call RequestSender.prepare first.
			if (1 == rb.getSendMode()) {
				RequestSender.prepare();
				cr = PayloadCodec.request(rb, DrivingCheck.isDriving(lbstype));
			} else {
				RequestSender.prepare();
				cr = RequestSender.send(rb, DrivingCheck.isDriving(lbstype));
			}
			if (null == cr) {
				return ErrorCodes2.emptyParams();
			}
			ret = cr.data;
			if (null == ret) {
				return ErrorCodes2.emptyParams();
			}
			// Decrypts only when the report says it is encrypted; TraceReport always does.
			if (rb.isEncrypted()) {
				ret = Encryptor.decrypt(context, ret);
			}
			s = CodecUtils.bytesToString(ret);
		} catch (Exception e) {
			e.toString();
			s = "";
		}
		return ServiceResult.parse(s);
	}
}
