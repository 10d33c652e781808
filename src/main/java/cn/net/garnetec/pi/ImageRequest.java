package cn.net.garnetec.pi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.io.File;
import java.util.WeakHashMap;

import org.apache.http.HttpHost;

/**
 * 加载图片配置对象
 */
public abstract class ImageRequest implements ImageLoadable {
	private static final Class[] viewArgs;
	private static final Class[] charSequenceArgs;
	private static final Class[] intArgs;
	protected View target;
	protected ImageOptions options;
	protected Object tag;
	private ImageCallback listener;
	private int placeholderId = 0;
	private HttpHost proxy;
	Activity activity;
	private View view;
	private Context context;

	private static Class[] adapterViewArgs;
	private static Class[] absListViewArgs;
	private static Class[] intPairArgs;
	private static Class[] intPaintArgs;

	private static WeakHashMap dialogs = new WeakHashMap();

	public ImageRequest(View view) {
		this.view = view;
		this.target = view;
	}

	public ImageRequest(Activity activity) {
		this.activity = activity;
	}

	public ImageRequest(Context context) {
		this.context = context;
	}

	private Context getContext() {
		return activity != null ? activity : (view != null ? view.getContext()
				: context);
	}

	private ImageRequest load(String url, final LoadOptions loadOptions) {
		if (this.target instanceof ImageView) {
			ImageLoader.load(activity, getContext(), (ImageView) this.target,
					url, loadOptions, this.tag, this.options, this.placeholderId,
					this.proxy);
			reset();
		}
		return this;
	}

	private void reset() {
		this.options = null;
		this.tag = null;
		this.listener = null;
		this.placeholderId = 0;
		this.proxy = null;
	}

	public final ImageRequest loadFile(String url, File file, RequestBuilder req) {
		req.url(url).type(File.class).targetFile(file);
		return apply(req);
	}

	public final ImageRequest apply(RequestBuilder req) {
		if (this.options != null) {
			req.setOptions(this.options);
		}
		if (this.tag != null) {
			req.setTag(this.tag);
		}

		if (this.listener != null) {
			req.setCallback(this.listener);
		}

		req.setPlaceholderId(this.placeholderId);

		if (this.proxy != null) {
			req.setProxy(this.proxy.getHostName(), this.proxy.getPort());
		}

		if (this.activity != null) {
			req.setContext(this.activity);
		} else {
			req.setContext(getContext());
		}
		reset();
		return this;
	}

	public final ImageRequest load(final LoadOptions loadOptions) {
		return load(loadOptions.urls[0], loadOptions);
	}

	public final ImageRequest load(String url) {
		return load(url, null);
	}

	public final ImageRequest show(Dialog dialog) {
		try {
			if (dialog != null) {
				dialog.show();
				dialogs.put(dialog, null);
			}
		} catch (Exception ignored) {
		}
		return this;
	}

	public final ImageRequest dismiss(Dialog dialog) {
		try {
			if (dialog != null) {
				dialogs.remove(dialog);
				dialog.dismiss();
			}
		} catch (Exception ignored) {
		}
		return this;
	}

	static {
		viewArgs = new Class[] { View.class };
		adapterViewArgs = new Class[] { AdapterView.class, View.class,
				Integer.TYPE, Long.TYPE };
		absListViewArgs = new Class[] { AbsListView.class, Integer.TYPE };
		charSequenceArgs = new Class[] { CharSequence.class, Integer.TYPE,
				Integer.TYPE, Integer.TYPE };
		intPairArgs = new Class[] { Integer.TYPE, Integer.TYPE };
		intArgs = new Class[] { Integer.TYPE };
		intPaintArgs = new Class[] { Integer.TYPE, Paint.class };
	}
}
