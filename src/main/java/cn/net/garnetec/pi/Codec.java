package cn.net.garnetec.pi;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8 编码
 */
final class Codec {

	static byte[] encode(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
