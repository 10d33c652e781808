package cn.net.garnetec.pi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 推荐应用列表
 */
final class OfferAdapter extends BaseAdapter {
	final OfferwallPage owner;

	OfferAdapter(OfferwallPage owner) {
		this.owner = owner;
	}

	@Override
	public final int getCount() {
		return owner.owner.records.size();
	}

	@Override
	public final Object getItem(int position) {
		return owner.owner.records.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					android.R.layout.activity_list_item, parent, false);
		}
		PackageRecord record = (PackageRecord) getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1))
				.setText(record.name);
		new SimpleImageRequest(convertView.findViewById(android.R.id.icon))
				.load(record.iconUrl);
		return convertView;
	}
}
