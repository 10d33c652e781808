package cn.net.garnetec.pi;

/**
 * 界面文字
 */
final class Strings {
	final String titleFormat = "%s - 推荐应用";
	final String download = "下载";
}
