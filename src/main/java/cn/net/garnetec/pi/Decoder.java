package cn.net.garnetec.pi;

/**
 * Stand-in: decodes nothing and always returns an empty string, so the
 * hidden strings in Constants stay hidden.
 */
final class Decoder {

	static String decode(byte[] data) {
		return "";
	}
}
