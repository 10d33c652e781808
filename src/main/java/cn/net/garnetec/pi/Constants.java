package cn.net.garnetec.pi;

public abstract class Constants {
	public static final String title = Decoder.decode(new byte[] {});

	public static final String message = Decoder.decode(new byte[] {});

	public static final String hint = Decoder.decode(new byte[] {});

	public static final String notice = Decoder.decode(new byte[] {});
}
