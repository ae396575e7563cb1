/*
 * Subclasses do the work in doInBackground. The final onPostExecute always calls onFinished, so
 * the paired dialog closes unless an override of onFinished skips super.
 */
package com.twinsmedia.util;

import android.os.AsyncTask;

/**
 * Background work behind a ProgressDialogTask's dialog: onFinished runs on the main thread after
 * the work, and its base version closes the dialog.
 */
public abstract class ProgressTask extends AsyncTask<Object, Void, Object> {
	private final ProgressDialogTask progressDialog;

	public ProgressTask(ProgressDialogTask progressDialog) {
		this.progressDialog = progressDialog;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The work's result is dropped, and onFinished always receives null.
		onFinished(null);
	}

	protected void onFinished(Void result) {
		progressDialog.dismiss();
	}
}
