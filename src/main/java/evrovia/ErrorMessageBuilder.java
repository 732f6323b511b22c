/*
 * Extends a service result so that two specific error codes get a message built from the
 * "errorpoints" field of the raw response. Any other code keeps the inherited message. selectIds
 * turns a list of location records into the set of their creation times whenever the result counts
 * as success, a server error or one of two code groups.
 */
package evrovia;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import response.ServiceResult;

public final class ErrorMessageBuilder extends ServiceResult {

	public ErrorMessageBuilder(ServiceResult errorCode) {
		super(errorCode);
	}

	/**
	 * Codes 20100 and 20101 take the custom path; buildCustomMessage itself falls back to the
	 * inherited text if building fails.
	 */
	@Override
	public String formatMessage(long sid, long tid, long trid) {

		int code = getErrorCode();
		if (20100 == code || 20101 == code) {
			return buildCustomMessage(sid, tid, trid);
		}

		return super.formatMessage(sid, tid, trid);
	}

	public boolean isTypeA() {
		return 20100 == getErrorCode();
	}

	public boolean isTypeB() {
		int code = getErrorCode();
		boolean ret = 20010 == code
				|| 20050 == code
				|| 20051 == code;
		return ret;
	}

	/**
	 * Success, server error, type A and type B all return the full id set of the given list. Every
	 * other outcome returns a new empty set.
	 */
	public Set<Long> selectIds(List<LocationRecord> set) {
		if (isSuccess())
			return collectIds(set);
		if (isServerError() || isTypeA()) {
			return collectIds(set);
		}
		if (isTypeB()) {
			return collectIds(set);
		}
		return new HashSet<Long>();
	}

	public String buildCustomMessage(long sid, long tid, long trid) {

		try {
			// If the raw response is empty or not valid JSON, getString returns "", and the
			// message ends with an empty error-points part instead of failing.
			JsonParams jm = JsonParams.create().parse(this.getRawResponse());
			String errorPoints = jm.getString("errorpoints");
			errorPoints = parseErrorPoints(errorPoints);
			return "自定义参数错误 " + describeIds(sid, tid, trid) + " , " + errorPoints;
		} catch (Throwable e) {
		}

		// Reached only when something above threw; the Throwable is swallowed and the standard
		// message is used.
		return super.formatMessage(sid, tid, trid);
	}

	/**
	 * Keeps only array entries whose _param_err_info is "props" and joins their "props" values,
	 * each followed by a comma. For example,
	 * [{"_param_err_info":"props","props":"a"},{"_param_err_info":"x"}] gives "a,". If the text is
	 * not valid JSON, the stack trace is printed and whatever was collected so far is returned.
	 */
	public static String parseErrorPoints(String errorPointsText) {

		if (TextUtils.isEmpty(errorPointsText))
			return "";

		StringBuffer sb = new StringBuffer();

		try {
			JSONArray arra = new JSONArray(errorPointsText);

			for (int i = 0; i < arra.length(); i++) {

				JSONObject jo = arra.getJSONObject(i);
				String param = jo.optString("_param_err_info");

				if (!"props".equals(param)) {
					continue;
				}

				String pr = jo.optString("props");

				sb.append(pr);
				sb.append(",");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		String noteString = sb.toString();
		return noteString;

	}

	/**
	 * A null list gives an empty set.
	 */
	public static Set<Long> collectIds(List<LocationRecord> points) {

		Set<Long> ids = new HashSet<Long>();
		if (points == null)
			return ids;

		int len = points.size();

		for (int i = 0; i < len; i++) {
			LocationRecord point = points.get(i);
			// The creation time serves as the record id, so records sharing a time collapse into
			// one entry.
			long id = point.getCreateTime();
			ids.add(id);
		}

		return ids;
	}
}
