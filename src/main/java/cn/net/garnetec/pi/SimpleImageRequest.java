package cn.net.garnetec.pi;

import android.app.Activity;
import android.view.View;

final class SimpleImageRequest extends ImageRequest {

	SimpleImageRequest(View view) {
		super(view);
	}

	SimpleImageRequest(Activity activity) {
		super(activity);
	}
}
