/*
 * Builds the request parameters for uploading a batch of location points under service, terminal
 * and track ids. The report always declares itself encrypted, so fetch decrypts its response.
 */
package evrovia;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 轨迹上报类
 */
public final class TraceReport extends ReportBase {
	public List<LocationRecord> points = null;
	public long tid;
	public String trName;
	public long trid;
	public long sid;

	public TraceReport(long sid, long tid, long trid, String trName,
					   List<LocationRecord> loc) {
		this.points = loc;
		this.tid = tid;
		this.trid = trid;
		this.sid = sid;
		this.trName = trName;
	}

	@Override
	public Map getParams() {
		return buildParams();
	}

	/**
	 * trid is sent only when positive. trname is sent only when it is non-empty and trid is not
	 * positive, so trid=5 with trName "a" sends trid alone, while trid=0 with trName "a" sends
	 * trname.
	 */
	public HashMap<String, String> buildParams() {
		String vvl = LocationRecord.encodeList(this.points);
		return ParamBuilder.create().putLong("tid", this.tid).putLong("sid", this.sid)
				.putLongIf("trid", this.trid, this.trid > 0).putStringIf("trname", this.trName,
						!TextUtils.isEmpty(this.trName) && this.trid <= 0)
				.putString("points", vvl).build();
	}

	@Override
	public int getType() {
		return 301;
	}

	@Override
	public boolean isEncrypted() {
		return true;
	}
}
