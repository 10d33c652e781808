package cn.net.garnetec.pi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 一次 GET 请求：在后台线程执行，结果在主线程回调
 */
final class RequestBuilder implements Runnable {
	private String url;
	private Class type;
	private File targetFile;
	private ImageOptions options;
	private Object tag;
	private ImageCallback callback;
	private int placeholderId;
	private HttpHost proxy;
	private Context context;

	final RequestBuilder url(String url) {
		this.url = url;
		return this;
	}

	final RequestBuilder type(Class type) {
		this.type = type;
		return this;
	}

	final RequestBuilder targetFile(File targetFile) {
		this.targetFile = targetFile;
		return this;
	}

	final RequestBuilder setOptions(ImageOptions options) {
		this.options = options;
		return this;
	}

	final RequestBuilder setTag(Object tag) {
		this.tag = tag;
		return this;
	}

	final RequestBuilder setCallback(ImageCallback callback) {
		this.callback = callback;
		return this;
	}

	final RequestBuilder setPlaceholderId(int placeholderId) {
		this.placeholderId = placeholderId;
		return this;
	}

	final RequestBuilder setProxy(String host, int port) {
		this.proxy = new HttpHost(host, port);
		return this;
	}

	/**
	 * 绑定上下文并开始请求
	 */
	final void setContext(Context context) {
		this.context = context;
		new Thread(this).start();
	}

	@Override
	public final void run() {
		final HttpTask task = new HttpTask().setName(url);
		DefaultHttpClient client = new DefaultHttpClient();
		if (proxy != null) {
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					proxy);
		}
		task.setClient(client);
		try {
			HttpResponse response = client.execute(new HttpGet(url));
			InputStream in = response.getEntity().getContent();
			task.setStream(in);
			task.setStatusCode(response.getStatusLine().getStatusCode())
					.setHeaders(response.getAllHeaders())
					.setMessage(response.getStatusLine().getReasonPhrase());
			if (task.getStatusCode() != 200) {
				task.fail();
			} else if (type == File.class) {
				OutputStream out = new FileOutputStream(targetFile);
				try {
					Logger.copyStream(in, out);
				} finally {
					IoUtils.closeQuietly(out);
				}
				task.setFile(targetFile).complete();
			} else {
				task.setBody(IoUtils.readBytes(in)).complete();
			}
		} catch (IOException e) {
			task.setMessage(String.valueOf(e)).fail();
		}
		task.closeStream();
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.onResult(task);
				}
			});
		}
	}
}
