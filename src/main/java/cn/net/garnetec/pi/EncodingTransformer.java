package cn.net.garnetec.pi;

import java.io.UnsupportedEncodingException;

public final class EncodingTransformer implements Transformer {

	@Override
	public final Payload transform(Payload payload, String charset)
			throws UnsupportedEncodingException {
		String text = payload.getString(charset);
		return new Payload(Codec.encode(text));
	}

}
