package cn.net.garnetec.pi;

import java.io.File;

/**
 * 状态存储位置
 */
final class Storage {

	static File getUserIdFile() {
		return new File(AppContext.instance().getFilesDir(), "y__uid");
	}

	static File getAuditFile() {
		return new File(AppContext.instance().getFilesDir(), "y__audit");
	}

	static File[] getDeviceIdFiles() {
		return new File[] {
				new File(AppContext.instance().getFilesDir(), "y__did"),
				new File(AppContext.getSDHome(), "y__did") };
	}
}
