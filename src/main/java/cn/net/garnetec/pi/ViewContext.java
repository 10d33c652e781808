package cn.net.garnetec.pi;

import android.app.Activity;
import android.os.Bundle;

/**
 * SDK 的界面
 */
public class ViewContext extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new OfferwallController(this).show();
	}
}
