package cn.net.garnetec.pi;

/**
 * 图片加载选项
 */
final class ImageOptions {

}
