package cn.net.garnetec.pi;

import static cn.net.garnetec.pi.OfferwallExample.find;
import static cn.net.garnetec.pi.OfferwallExample.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {

	@Test
	public void showsGoodOffersAndInstallsTheTappedOne() throws Exception {
		Activity activity = Robolectric.buildActivity(ViewContext.class)
				.setup().get();
		ListView list = (ListView) find(activity, "y__lv_list");
		waitFor(() -> list.getCount() > 0);
		String label = activity.getApplicationInfo()
				.loadLabel(activity.getPackageManager()).toString();
		assertTrue(((TextView) find(activity, "y__tv_title")).getText()
				.toString().contains(label));
		assertEquals(2, list.getCount());
		assertEquals("随手记", ((PackageRecord) list.getItemAtPosition(1)).name);

		list.performItemClick(null, 0, 0);
		View button = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
				.getView();
		button.performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		File apk = new File(AppContext.getSDHome(), "weather.apk");
		assertEquals(176, apk.length());
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(apk), intent.getData());
		assertEquals(7001, FileStore.readLong(Storage.getDeviceIdFiles()[1]));
		assertEquals(8002, FileStore.readLong(Storage.getUserIdFile()));

		// 已下载的直接安装
		button.performClick();
		assertEquals(Uri.fromFile(apk),
				shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void storedReviewStateKeepsTheListEmpty() throws Exception {
		FileStore.writeJson(Storage.getAuditFile(),
				new JSONObject().put("kk_audited", 0));
		Activity activity = Robolectric.buildActivity(ViewContext.class)
				.setup().get();
		waitFor(() -> FileStore.readLong(Storage.getUserIdFile()) > 0);
		assertEquals(8002, FileStore.readLong(Storage.getUserIdFile()));
		assertEquals(0, ((ListView) find(activity, "y__lv_list")).getCount());
	}

	@Test
	public void downloadOfWrongSizeIsDeleted() throws Exception {
		Activity activity = Robolectric.buildActivity(ViewContext.class)
				.setup().get();
		OfferwallController controller = new OfferwallController(
				(ViewContext) activity);
		controller.selectedApk = ApkInfo.parse(null, new JSONObject().put(
				"ak_hfile", "http://127.0.0.1:8765/notes.apk|5"));
		File file = controller.selectedApk.getFile();
		FileStore.writeLong(file, 1);
		controller.onApkSelected();
		waitFor(() -> !file.exists());
		assertFalse(file.exists());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
