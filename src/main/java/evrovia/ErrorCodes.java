/*
 * Sorts numeric service error codes into two fixed groups. Each predicate is a plain equality test
 * against its list, so any other value, including zero or a negative code, returns false.
 */
package evrovia;

public final class ErrorCodes {

	public static boolean isErrorCodeA(int err_no) {

		boolean result = (2017 == err_no)
				|| (20150 == err_no)
				|| (20050 == err_no)
				|| (20051 == err_no);

		return result;
	}

	public static boolean isErrorCodeB(int err_no) {
		return (3003 == err_no)
				|| (10000 == err_no)
				|| (20009 == err_no)
				|| (20052 == err_no)
				|| (20101 == err_no);
	}
}
