package cn.net.garnetec.pi;

import static cn.net.garnetec.pi.OfferwallExample.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
	final Activity activity = Robolectric.buildActivity(Activity.class)
			.setup().get();

	private HttpTask download(String name, File file) throws Exception {
		HttpTask[] result = new HttpTask[1];
		new SimpleImageRequest(activity).loadFile("http://127.0.0.1:8765/"
				+ name, file, new RequestBuilder().setCallback(task -> result[0] = task));
		waitFor(() -> result[0] != null);
		return result[0];
	}

	@Test
	public void loadsTheIconIntoTheView() throws Exception {
		ImageView view = new ImageView(activity);
		new SimpleImageRequest(view).load("http://127.0.0.1:8765/notes.png");
		waitFor(() -> view.getDrawable() != null);
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertEquals(48, bitmap.getWidth());
		assertEquals(48, bitmap.getHeight());
	}

	@Test
	public void downloadsAFile() throws Exception {
		File file = new File(activity.getFilesDir(), "notes.apk");
		HttpTask task = download("notes.apk", file);
		assertTrue(task.isDone());
		assertEquals(200, task.getStatusCode());
		assertEquals("174", task.getHeader("CONTENT-length"));
		assertEquals(174, file.length());

		File missing = new File(activity.getFilesDir(), "missing.apk");
		task = download("missing.apk", missing);
		assertFalse(task.isDone());
		assertEquals(404, task.getStatusCode());
		assertFalse(missing.exists());
	}

	@Test
	public void taskCancelAndDialogs() {
		HttpTask task = new HttpTask().setCancelled();
		assertTrue(task.isCancelled());
		assertFalse(task.complete().isCancelled());

		Dialog dialog = new Dialog(activity);
		SimpleImageRequest request = new SimpleImageRequest(activity);
		request.show(dialog);
		assertTrue(dialog.isShowing());
		request.dismiss(dialog);
		assertFalse(dialog.isShowing());
	}
}
