package cn.net.garnetec.pi;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.io.File;

/**
 * 应用上下文：保存实例，监听网络状态
 */
abstract class AppContext extends Application {
	static boolean networkAvailable;
	private static AppContext instance;

	static AppContext instance() {
		return instance;
	}

	static File getSDHome() {
		return instance.getExternalFilesDir(null);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		networkAvailable = NetworkUtil.isConnected(this);
		registerReceiver(new NetworkReceiver(this), new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
	}
}
