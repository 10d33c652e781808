package cn.net.garnetec.pi;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

/**
 * 点击推荐应用：弹出下载对话框
 */
final class ItemClickHandler implements AdapterView.OnItemClickListener {
	final OfferwallPage owner;

	ItemClickHandler(OfferwallPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		OfferwallController controller = owner.owner;
		PackageRecord record = (PackageRecord) controller.records.get(position);
		Button button = new Button(owner.viewContext);
		button.setText(controller.strings.download);
		AlertDialog dialog = new AlertDialog.Builder(owner.viewContext)
				.setTitle(record.name).setView(button).create();
		button.setOnClickListener(new DialogClickListener(controller, dialog,
				record.apk, (byte) 0));
		dialog.show();
	}
}
