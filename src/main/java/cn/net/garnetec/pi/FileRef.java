package cn.net.garnetec.pi;

/**
 * 远程文件，文本格式 "地址|大小"
 */
final class FileRef {
	final String url;
	final long size;

	private FileRef(String url, long size) {
		this.url = url;
		this.size = size;
	}

	static FileRef parse(String text) {
		int i = text.lastIndexOf('|');
		return new FileRef(text.substring(0, i),
				Long.parseLong(text.substring(i + 1)));
	}

	String buildName(String suffix) {
		return url.substring(url.lastIndexOf('/') + 1) + suffix;
	}
}
