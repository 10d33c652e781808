package cn.net.garnetec.pi;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审核状态
 */
public final class AuditState {
	public final int frees;
	public final long userId;
	public final long devId;
	public final int audited;
	public final boolean isValid;

	private AuditState() {
		// 同步设备ID
		this.devId = syncDeviceIds();
		this.userId = FileStore.readLong(Storage.getUserIdFile());
		JSONObject json = FileStore.readJson(Storage.getAuditFile());
		if (json != null) {
			frees = json.optInt("kk_frees", 0);
			audited = json.optInt("kk_audited", -1);
			isValid = userId > 0 && devId > 0 && audited != -1;
		} else {
			frees = 0;
			audited = 1;
			isValid = false;
		}
	}

	/**
	 * 合并
	 * 
	 * @param a
	 *            原始存储内容
	 * @param b
	 *            最新值
	 */
	private AuditState(AuditState a, AuditState b) {
		if (a.audited == 0) {// 如果一直是审核期间则一直审核期间
			this.audited = 0;
		} else {
			if (b.audited < 0) {
				this.audited = a.audited;
			} else {
				this.audited = b.audited;
			}
		}
		this.frees = b.frees;
		this.devId = (b.devId > 0 && a.devId <= 0) ? b.devId : a.devId;
		this.userId = (b.userId > 0 && a.userId <= 0) ? b.userId : a.userId;
		this.isValid = userId > 0 && devId > 0 && audited != -1;
	}

	AuditState(JSONObject json) {
		this.devId = json.optInt("kk_edev_id", 0);
		this.userId = json.optInt("kk_euser_id", 0);
		this.frees = json.optInt("kk_frees", 0);
		this.audited = json.optInt("kk_audited", -1);
		isValid = userId > 0 && devId > 0 && audited != -1;
	}

	static AuditState create() {
		return new AuditState();
	}

	private JSONObject toJson() {
		try {
			JSONObject json = new JSONObject();
			json.put("kk_frees", frees);
			json.put("kk_audited", audited);
			return json;
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 保证app内的所有的deviceId都是一致
	 * 
	 * @return 设备Id
	 */
	private static long syncDeviceIds() {
		File[] files = Storage.getDeviceIdFiles();
		long[] ids = new long[files.length];
		long deviceId = 0;
		for (int i = 0; i < files.length; i++) {
			File deviceIdFile = files[i];
			long notsync = FileStore.readLong(deviceIdFile);
			ids[i] = notsync;
			if (deviceId <= 0 && notsync > 0) {
				deviceId = notsync;
			}
		}
		for (int i = 0; i < ids.length; i++) {
			if (deviceId != ids[i]) {
				FileStore.writeLong(files[i], deviceId);
			}
		}
		return deviceId;
	}

	final AuditState mergeWith(AuditState other) {
		return new AuditState(this, other);
	}

	final void persist(AuditState target) {
		if (target.devId <= 0 && devId > 0) {
			File[] files = Storage.getDeviceIdFiles();
			for (File file : files) {
				FileStore.writeLong(file, devId);
			}
		}
		if (target.userId <= 0 && userId > 0) {
			FileStore.writeLong(Storage.getUserIdFile(), userId);
		}
		boolean same = frees == target.frees && audited == target.audited;
		if (!same)
			FileStore.writeJson(Storage.getAuditFile(), toJson());
	}

	/**
	 * 判定审核版本
	 * 
	 * @return 是否是审核版本
	 */
	public final boolean isAudited() {
		return audited > 0;
	}

}
