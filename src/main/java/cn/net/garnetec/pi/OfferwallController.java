package cn.net.garnetec.pi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.BaseAdapter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分墙：获取推荐应用，按审核状态显示，下载并安装
 */
final class OfferwallController {
	final ViewContext viewContext;
	final Strings strings = new Strings();
	final List records = new ArrayList();
	ApkInfo selectedApk;
	private OfferwallPage page;

	OfferwallController(ViewContext viewContext) {
		this.viewContext = viewContext;
	}

	void show() {
		page = new OfferwallPage(this, viewContext);
		page.show();
		String url;
		try {
			url = viewContext.getPackageManager().getApplicationInfo(
					viewContext.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("y__server");
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logError(e);
			return;
		}
		new RequestBuilder().url(url).setCallback(new ImageCallback() {
			@Override
			public void onResult(HttpTask task) {
				if (task.isDone()) {
					onOffers(task.getBody());
				}
			}
		}).setContext(viewContext);
	}

	private void onOffers(byte[] body) {
		try {
			JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
			AuditState local = AuditState.create();
			AuditState state = local.mergeWith(new AuditState(json));
			state.persist(local);
			if (state.isAudited()) {
				JSONArray offers = json.getJSONArray("kk_offers");
				for (int i = 0; i < offers.length(); i++) {
					PackageRecord record = new PackageRecord(
							offers.getJSONObject(i));
					if (record.apk != null) {
						records.add(record);
					}
				}
				((BaseAdapter) page.listView.getAdapter())
						.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			Logger.logError(e);
		}
	}

	void onApkSelected() {
		final ApkInfo apk = selectedApk;
		if (apk.isDownloaded()) {
			install(apk.getFile());
			return;
		}
		new SimpleImageRequest(viewContext).loadFile(apk.fileInfo.url,
				apk.getFile(), new RequestBuilder().setCallback(new ImageCallback() {
					@Override
					public void onResult(HttpTask task) {
						File file = apk.getFile();
						if (task.isDone() && apk.isFileMatch(file)) {
							install(file);
						} else {
							IoUtils.deleteQuietly(file);
						}
					}
				}));
	}

	private void install(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		viewContext.startActivity(intent);
	}
}
