package cn.net.garnetec.pi;

import java.io.Closeable;
import java.io.File;
import java.util.Date;

import org.apache.http.Header;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Represent Http Task
 */
public class HttpTask {
	private Closeable stream;
	private int retryCount = 1;
	private int statusCode = 200;
	private HttpContext context;
	private byte[] body;
	private boolean done;
	private boolean cancelled;
	private boolean aborted;
	private DefaultHttpClient client;
	private String name;
	private String message = "";
	private Header[] headers;
	private File file;
	private Date date = new Date();
	private long startTime = System.currentTimeMillis();
	private long elapsed;
	private String mimeType;
	private boolean async;

	protected final HttpTask setName(String name) {
		this.name = name;
		return this;
	}

	protected final HttpTask setCancelled() {
		cancelled = true;
		return this;
	}

	protected final HttpTask setClient(DefaultHttpClient client) {
		this.client = client;
		return this;
	}

	protected final HttpTask setFile(File file) {
		this.file = file;
		return this;
	}

	protected final HttpTask setDate(Date date) {
		this.date = date;
		return this;
	}

	protected final HttpTask setRetryCount(int retryCount) {
		this.retryCount = retryCount;
		return this;
	}

	protected final HttpTask setBody(byte[] body) {
		this.body = body;
		return this;
	}

	protected final byte[] getBody() {
		return body;
	}

	protected final HttpTask setContext(HttpContext context) {
		this.context = context;
		return this;
	}

	protected final HttpTask setHeaders(Header[] headers) {
		this.headers = headers;
		return this;
	}

	protected final void setStream(Closeable stream) {
		this.stream = stream;
	}

	public final HttpTask complete() {
		elapsed = (System.currentTimeMillis() - startTime);
		done = true;
		cancelled = false;
		return this;
	}

	protected final HttpTask fail() {
		elapsed = (System.currentTimeMillis() - startTime);
		done = false;
		this.closeStream();
		return this;
	}

	protected final HttpTask setAsync(boolean async) {
		this.async = async;
		return this;
	}

	protected final HttpTask setMimeType(String mimeType) {
		this.mimeType = mimeType;
		return this;
	}

	protected final File getFile() {
		return file;
	}

	protected final boolean isDone() {
		return done;
	}

	protected final boolean isCancelled() {
		return cancelled;
	}

	public final String getMessage() {
		return message;
	}

	public final HttpTask setMessage(String message) {
		this.message = message;
		return this;
	}

	public final void closeStream() {
		IoUtils.closeQuietly(stream);
		stream = null;
	}

	public final int getStatusCode() {
		return statusCode;
	}

	public final String getHeader(String name) {
		if (headers != null) {
			for (Header header : headers) {
				if (name.equalsIgnoreCase(header.getName())) {
					return header.getValue();
				}
			}
		}
		return null;
	}

	public final HttpTask setStatusCode(int statusCode) {
		this.statusCode = statusCode;
		return this;
	}

	public final int getRetryCount() {
		return retryCount;
	}
}
