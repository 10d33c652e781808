package cn.net.garnetec.pi;

/**
 * 可加载图片的请求
 */
interface ImageLoadable {

}
