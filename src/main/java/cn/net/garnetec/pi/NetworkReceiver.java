package cn.net.garnetec.pi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听网络状态变更，然后更新网络状态
 * 
 */
final class NetworkReceiver extends BroadcastReceiver {
	final AppContext app;

	NetworkReceiver(AppContext app) {
		this.app = app;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		AppContext.networkAvailable = NetworkUtil.isConnected(context);
	}
}
