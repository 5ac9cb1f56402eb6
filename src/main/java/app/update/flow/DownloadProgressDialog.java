/*
 * Shows a horizontal percent dialog during a download: onStart creates and shows it, onProgress
 * updates it, and onError or onSuccess dismiss it. The later callbacks act only while the dialog
 * exists and is showing.
 */
package app.update.flow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.io.File;

import app.update.exception.UpdateException;
import app.updater.download.DownloadCallback;

/**
 * Shows a progress dialog while downloading.
 *
 */
 public class DownloadProgressDialog implements DownloadCallback {
	 public Context mContext;
	 public ProgressDialog mProgressDialog;

	 public DownloadProgressDialog(Context context) {
		 this.mContext = context;
	 }

	@Override
	public void onStart() {
		// Only an Activity that is not finishing gets a dialog; for any other Context,
		// mProgressDialog stays null.
		if (mContext instanceof Activity && !((Activity)mContext).isFinishing()) {
			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setMessage("下载中...");
			mProgressDialog.setIndeterminate(false);
			// Not cancelable, so the user cannot hide it mid-download; only onError or onSuccess
			// dismisses it.
			mProgressDialog.setCancelable(false);
			mProgressDialog.setMax(100);
			mProgressDialog.show();
		}
	}

	@Override
	public void onError(UpdateException ex) {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onProgress(long written, long total) {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			int progress;
			if (total > 0) {
				// Multiplying before dividing keeps the percent exact under integer division, so
				// 512 of 2048 gives 51200/2048 = 25; a total of zero or less shows 0.
				progress = (int) ((written * 100) /total);
			} else {
				progress = 0;
			}
			mProgressDialog.setProgress(progress);
		}
	}

	@Override
	public void onSuccess(File file) {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
