/*
 * Writes timestamped lines to a log file on external storage when the app is not in debug mode,
 * and passes tag and message pairs to logcat only when it is. The constructor prepares the
 * directory and the file and sets the static path that addLog and addCPURate append to. The
 * constructor must therefore have run before those methods have a path to write to.
 */
package com.zalriria.lyx.utils;

import android.os.Environment;
import android.util.Log;

import com.zalriria.lyx.App;

import java.io.File;
import java.io.FileWriter;

public class LogHelper {

	public static String SUFFIX = ".log";
	public static String LOG = "g3Client";
	/**
	 * Static, so every instance shares the path set by the most recent constructor that reached
	 * the assignment below.
	 */
	static String logPath = "";

	String dirPath = "";

	public LogHelper() {
		if (!App.getInstance().getDebugMode()) {
			dirPath = Environment.getExternalStorageDirectory() + File.separator + "zalriria" + File.separator + "log";
			File d = new File(dirPath);
			if (!d.exists()) {
				try {
					d.mkdirs();
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}

			logPath = dirPath + File.separator + LOG + SUFFIX;
			File f = new File(logPath);
			if (!f.exists()) {
				try {
					f.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					long fileSize = TGUtils.getFileSize(f);
					// The limit is 10 MiB: 1 << 20 is 1,048,576 bytes, and times 10 that gives
					// 10,485,760. A larger file is deleted and created again empty.
					if (fileSize > (1 << 20) * 10) {
						f.delete();
						File newfile = new File(logPath);
						if (!newfile.exists()) {
							try {
								newfile.createNewFile();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}

	public void addLog(String content) {
		if (!App.getInstance().getDebugMode()) {
			File f = new File(logPath);
			// Creates the file again if it has vanished since construction; a failed creation ends
			// the call without writing.
			if (!f.exists()) {
				try {
					f.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}

			String time = TGStringUtil.getTimeFormatStr(System.currentTimeMillis());

			String entry = time + ": " + content + "\n";

			File newf = new File(logPath);
			if (!newf.exists()) {
				Log.i("Log", "sdcard is not exist...");
			} else {
				try {
					// Opens the file in append mode and closes it after each entry, so every call
					// adds one "time: content" line.
					FileWriter writer = new FileWriter(logPath, true);
					writer.write(entry);
					writer.flush();
					writer.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void addCPURate(String content) {
		if (!App.getInstance().getDebugMode()) {
			File f = new File(logPath);
			// Unlike addLog, a failed creation falls through to the existence check, which then
			// writes a note to logcat instead.
			if (!f.exists()) {
				try {
					f.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			String time = TGStringUtil.getTimeFormatStr(System.currentTimeMillis());

			String entry = time + ": " + content + "\n";

			File newf = new File(logPath);
			if (!newf.exists()) {
				Log.i("Log", "sdcard is not exist...");
			} else {
				try {
					FileWriter writer = new FileWriter(logPath, true);
					writer.write(entry);
					writer.flush();
					writer.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	public void logI(String tag, String msg) {
		if (App.getInstance().getDebugMode()) {
			Log.i(tag, msg);
		}

	}

	public void logD(String tag, String msg) {
		if (App.getInstance().getDebugMode()) {
			Log.d(tag, msg);
		}

	}

	public void logE(String tag, String msg) {
		if (App.getInstance().getDebugMode()) {
			Log.e(tag, msg);
		}

	}

	public void logW(String tag, String msg) {
		if (App.getInstance().getDebugMode()) {
			Log.w(tag, msg);
		}

	}

}
