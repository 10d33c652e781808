package cn.net.garnetec.pi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 示例：扮演宿主应用，打开积分墙，点击第一个应用并下载安装。
 * 启动：mvn -B -ntp test -Dtest=OfferwallExample
 */
@RunWith(RobolectricTestRunner.class)
public class OfferwallExample {

	/** 宿主应用的 Application，在 robolectric.properties 中指定 */
	public static class HostApp extends AppComponent {
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static View find(Activity activity, String idName) {
		return activity.findViewById(activity.getResources().getIdentifier(
				idName, "id", activity.getPackageName()));
	}

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(ViewContext.class)
				.setup().get();
		ListView list = (ListView) find(activity, "y__lv_list");
		waitFor(() -> list.getCount() > 0);
		System.out.println("title: "
				+ ((TextView) find(activity, "y__tv_title")).getText());
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println("offer: "
					+ ((PackageRecord) list.getItemAtPosition(i)).name);
		}
		list.performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).getView().performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		File apk = new File(intent.getData().getPath());
		System.out.println("apk: " + apk.getName() + ", " + apk.length()
				+ " bytes");
		System.out.println("started: " + intent.getAction() + " "
				+ intent.getData() + " " + intent.getType());
	}
}
