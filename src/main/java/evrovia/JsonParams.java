/*
 * Wraps optional parsing of a JSON object text so that lookups never throw. Every failure reads as
 * an empty string.
 */
package evrovia;

import android.text.TextUtils;

import org.json.JSONObject;

public final class JsonParams {

	public static JsonParams create() {
		return new JsonParams();
	}

	public JSONObject json = null;

	/**
	 * Empty or malformed text leaves json unchanged, which is null on a fresh instance, and still
	 * returns this for chaining.
	 */
	public JsonParams parse(String jsonText) {
		
		if (TextUtils.isEmpty(jsonText)) {
			return this;
		}

		try {
			json = new JSONObject(jsonText);
		} catch (Throwable e) {
		}
		return this;
	}

	/**
	 * Returns "" for an empty key, when nothing was parsed, or when the key is absent.
	 */
	public String getString(String key) {

		if (TextUtils.isEmpty(key))
			return "";
		if (null == json)
			return "";

		String value = json.optString(key);
		return value;
	}
}
