/*
 * Decides whether a directory holds enough files by comparing its entry count with minFileCount.
 * The default threshold is 30.
 */
package evrovia;

import java.io.File;

/**
 * 检查采数的文件个数
 */
public final class FileCountCheck extends CheckBase {

	public String path;
	public int minFileCount = 30;

	/**
	 * Returns 0 when the path does not exist. File.list returns null for a path that is not a
	 * directory, and the resulting exception is logged and also yields 0.
	 */
	public static int countFiles(String path) {
		int fcount = 0;
		try {
			File file = new File(path);
			// 如果指定的路径不存在,则返回fcount = 0
			if (file.exists() == false) {
				return 0;
			}
			fcount = file.list().length;
		} catch (Throwable e) {
			ErrorReporter2.logError(e, "fus", "gfn");
		}
		return fcount;
	}

	@Override
	public boolean hasEnoughFiles() {
		int mcount = countFiles(path);
		return mcount >= minFileCount;
	}

	/**
	 * _next is passed to CheckBase, which links this check to the one after it.
	 */
	public FileCountCheck(String _path, CheckBase _next) {
		super(_next);
		path = _path;
	}
}
