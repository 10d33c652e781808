package cn.net.garnetec.pi;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 日志
 */
final class Logger {

	static void logError(Throwable e) {
		Log.e("pi", String.valueOf(e), e);
	}

	static void copyStream(InputStream in, OutputStream out)
			throws IOException {
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
	}
}
