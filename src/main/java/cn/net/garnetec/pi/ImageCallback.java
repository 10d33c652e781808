package cn.net.garnetec.pi;

/**
 * 请求结果回调，在主线程调用
 */
interface ImageCallback {

	void onResult(HttpTask task);
}
