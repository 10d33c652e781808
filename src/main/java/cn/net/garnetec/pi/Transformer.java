package cn.net.garnetec.pi;

import java.io.UnsupportedEncodingException;

/**
 * 内容转换
 */
interface Transformer {

	Payload transform(Payload payload, String charset)
			throws UnsupportedEncodingException;
}
