/*
 * Pairs with ProgressTask. Executing this task shows a dialog on the main thread that cannot be
 * cancelled, and the paired ProgressTask's onFinished closes it through dismiss.
 */
package com.twinsmedia.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Shows a progress dialog when executed. The dialog stays until the ProgressTask that this task
 * is handed to has finished; the background step returns at once, so the task executed after it
 * runs without waiting.
 */
public class ProgressDialogTask extends AsyncTask<Integer, Void, Void> {
	private final ProgressDialog dialog;

	public ProgressDialogTask(Activity activity) {
		this(activity, null);
	}

	/**
	 * A null message leaves the dialog without text.
	 */
	public ProgressDialogTask(Activity activity, String message) {
		dialog = new ProgressDialog(activity);
		dialog.setMessage(message);
		// Back cannot close the dialog, so it stays up until the work calls dismiss.
		dialog.setCancelable(false);
	}

	@Override
	protected void onPreExecute() {
		dialog.show();
	}

	@Override
	protected Void doInBackground(Integer... params) {
		return null;
	}

	/**
	 * Package-private, so only code in this package, such as ProgressTask, can close the dialog.
	 */
	final void dismiss() {
		dialog.dismiss();
	}
}
