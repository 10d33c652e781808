package cn.net.garnetec.pi;

import android.content.DialogInterface;
import android.view.View;

final class DialogClickListener implements View.OnClickListener {
	final OfferwallController owner;
	DialogInterface dialog;
	ApkInfo info;

	private DialogClickListener(OfferwallController owner,
			DialogInterface dialog, ApkInfo info) {
		this.owner = owner;
		this.dialog = dialog;
		this.info = info;
	}

	// The byte parameter only gives this constructor a distinct signature.
	DialogClickListener(OfferwallController owner, DialogInterface dialog,
			ApkInfo info, byte marker) {
		this(owner, dialog, info);
	}

	@Override
	public final void onClick(View v) {
		owner.selectedApk = info;
		dialog.dismiss();
		owner.onApkSelected();
	}
}
