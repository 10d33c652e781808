package cn.net.garnetec.pi;

import android.view.View;
import android.widget.TextView;

/**
 * 页面基类，按名字查找布局和控件
 */
abstract class BaseView {
	final ViewContext viewContext;

	BaseView(ViewContext viewContext) {
		this.viewContext = viewContext;
	}

	protected abstract String getLayoutName();

	protected abstract void bindViews();

	final void show() {
		viewContext.setContentView(getId("layout", getLayoutName()));
		bindViews();
	}

	final View findView(String idName) {
		return viewContext.findViewById(getId("id", idName));
	}

	final void setText(String idName, CharSequence text) {
		((TextView) findView(idName)).setText(text);
	}

	private int getId(String type, String name) {
		return viewContext.getResources().getIdentifier(name, type,
				viewContext.getPackageName());
	}
}
