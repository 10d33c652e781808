package cn.net.garnetec.pi;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * APK信息
 * 
 */
public final class ApkInfo {
	PackageRecord owner;
	final int versionCode;
	final String versionName;
	final FileRef fileInfo;

	private ApkInfo(PackageRecord owner, JSONObject json) {
		this.owner = owner;
		this.versionCode = json.optInt("");
		this.versionName = json.optString("ak_versionName");

		this.fileInfo = FileRef.parse(json.optString("ak_hfile"));
	}

	public static ApkInfo parse(PackageRecord owner, JSONObject json) {
		if (json != null) {
			try {
				return new ApkInfo(owner, json);
			} catch (Throwable ignored) {
			}
		}
		return null;
	}

	private String getFileName() {
		return this.fileInfo.buildName("");
	}

	final boolean isDownloaded() {
		File file = getFile();
		return file.exists() && file.length() == fileInfo.size;
	}

	/**
	 * Checks whether the file exists, has the expected size and the
	 * expected name.
	 */
	final boolean isFileMatch(File file) {
		return file.exists() && file.length() == fileInfo.size
				&& file.getName().equals(getFileName());
	}

	final File getFile() {
		return new File(AppContext.getSDHome(), "" + getFileName());
	}

	public final JSONObject toJson() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("", versionCode);
			json.put("", owner.appId);
			json.put("o_pkg_name", owner.packageName);
		} catch (JSONException e) {
			json = null;
		}
		return json;
	}
}
