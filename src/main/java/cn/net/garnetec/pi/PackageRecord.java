package cn.net.garnetec.pi;

import org.json.JSONObject;

/**
 * 一个推荐应用
 */
final class PackageRecord {
	final int appId;
	final String packageName;
	final String name;
	final String iconUrl;
	final ApkInfo apk;

	PackageRecord(JSONObject json) {
		this.appId = json.optInt("o_app_id");
		this.packageName = json.optString("o_pkg_name");
		this.name = json.optString("o_name");
		this.iconUrl = json.optString("o_icon");
		this.apk = ApkInfo.parse(this, json.optJSONObject("o_apk"));
	}
}
