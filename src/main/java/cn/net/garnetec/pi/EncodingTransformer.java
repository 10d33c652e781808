package cn.net.garnetec.pi;

import java.io.UnsupportedEncodingException;

public final class EncodingTransformer implements Transformer {

	@Override
	public final Payload transform(Payload payload, String algorithm)
			throws UnsupportedEncodingException {
		String text = payload.getString(algorithm);
		return new Payload(Codec.encode(text));
	}

}
