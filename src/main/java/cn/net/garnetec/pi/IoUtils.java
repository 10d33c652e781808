package cn.net.garnetec.pi;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件IO工具类
 */
public final class IoUtils {

	/**
	 * 静默关闭
	 * 
	 * @param closeable
	 *            可关闭的
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Throwable ignored) {
			}
		}
	}

	/**
	 * 静默删除
	 * 
	 * @param file
	 *            文件
	 */
	public static void deleteQuietly(File file) {
		try {
			if (file.exists())
				file.delete();
		} catch (Throwable ignored) {
		}
	}

	public static byte[] readBytes(InputStream inputStream) {
		byte[] bytes = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			Logger.copyStream(inputStream, baos);
			bytes = baos.toByteArray();
		} catch (IOException e) {
			Logger.logError(e);
		} finally {
			IoUtils.closeQuietly(inputStream);
		}
		return bytes;
	}

	public static byte[] readFileBytes(File file) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			byte[] bytes = new byte[(int) file.length()];
			int amount = 0;
			if ((amount = fis.read(bytes)) != bytes.length) {
				throw new IOException("File cannot read " + bytes.length
						+ " bytes, ONLY " + amount + " bytes");
			} else {
				return bytes;
			}
		} catch (Throwable e) {
			Logger.logError(e);
		} finally {
			IoUtils.closeQuietly(fis);
		}
		return null;
	}
}
