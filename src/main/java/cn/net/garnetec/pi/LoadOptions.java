package cn.net.garnetec.pi;

/**
 * 加载地址
 */
final class LoadOptions {
	final String[] urls;

	LoadOptions(String... urls) {
		this.urls = urls;
	}
}
