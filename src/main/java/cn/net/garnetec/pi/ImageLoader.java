package cn.net.garnetec.pi;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import org.apache.http.HttpHost;

/**
 * 把网络图片加载到 ImageView
 */
final class ImageLoader {

	static void load(Activity activity, Context context, final ImageView view,
			String url, LoadOptions loadOptions, Object tag,
			ImageOptions options, int placeholderId, HttpHost proxy) {
		if (placeholderId != 0) {
			view.setImageResource(placeholderId);
		}
		RequestBuilder req = new RequestBuilder().url(url).setTag(tag)
				.setOptions(options).setPlaceholderId(placeholderId)
				.setCallback(new ImageCallback() {
					@Override
					public void onResult(HttpTask task) {
						byte[] body = task.getBody();
						if (task.isDone() && body != null) {
							view.setImageBitmap(BitmapFactory.decodeByteArray(
									body, 0, body.length));
						}
					}
				});
		if (proxy != null) {
			req.setProxy(proxy.getHostName(), proxy.getPort());
		}
		req.setContext(activity != null ? activity : context);
	}
}
