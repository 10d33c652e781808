package cn.net.garnetec.pi;

import android.widget.ListView;

/**
 * 积分墙页面
 * 
 */
final class OfferwallPage extends BaseView {
	final OfferwallController owner;

	protected OfferwallPage(OfferwallController owner, ViewContext viewContext) {
		super(viewContext);
		this.owner = owner;
	}

	@Override
	protected final String getLayoutName() {
		return "y__offerwall";
	}

	ListView listView;

	@Override
	protected final void bindViews() {
		AppContext appContext = AppContext.instance();
		setText("y__tv_title", String.format(owner.strings.titleFormat, appContext
				.getApplicationInfo().loadLabel(appContext.getPackageManager())));
		listView = (ListView) findView("y__lv_list");
		listView.setOnItemClickListener(new ItemClickHandler(this));
		listView.setAdapter(new OfferAdapter(this));
	}
}
