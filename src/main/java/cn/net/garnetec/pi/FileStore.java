package cn.net.garnetec.pi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小文件读写
 */
final class FileStore {

	static long readLong(File file) {
		String text = readText(file);
		try {
			return text == null ? 0 : Long.parseLong(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static void writeLong(File file, long value) {
		writeText(file, String.valueOf(value));
	}

	static JSONObject readJson(File file) {
		String text = readText(file);
		try {
			return text == null ? null : new JSONObject(text);
		} catch (JSONException e) {
			return null;
		}
	}

	static void writeJson(File file, JSONObject json) {
		writeText(file, json.toString());
	}

	private static String readText(File file) {
		byte[] bytes = file.exists() ? IoUtils.readFileBytes(file) : null;
		return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
	}

	private static void writeText(File file, String text) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			out.write(Codec.encode(text));
		} catch (IOException e) {
			Logger.logError(e);
		} finally {
			IoUtils.closeQuietly(out);
		}
	}
}
