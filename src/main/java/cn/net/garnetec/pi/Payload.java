package cn.net.garnetec.pi;

import java.io.UnsupportedEncodingException;

/**
 * 字节内容
 */
final class Payload {
	private final byte[] bytes;

	Payload(byte[] bytes) {
		this.bytes = bytes;
	}

	String getString(String charset) throws UnsupportedEncodingException {
		return new String(bytes, charset);
	}
}
