/*
 * Shows a non-cancelable progress dialog from onPreExecute until onPostExecute or onCancelled
 * dismisses it; subclasses supply doInBackground and start the work through startWork.
 */
package com.tellenix.contract.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * A task that shows a loading dialog with a message while it works.
 */
public abstract class LoadingAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    private final ProgressDialog dialog;

    public LoadingAsyncTask(Context context, CharSequence message) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
    }

    @SafeVarargs
    public final void startWork(Params... params) {
        // Uses the shared thread pool, so several such tasks may run at once rather than one after
        // another.
        executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }

    @Override
    protected void onPreExecute() {
        dialog.show();
    }

    @Override
    protected void onPostExecute(Result result) {
        // Overrides must call super, or the dialog stays up.
        dialog.dismiss();
    }

    @Override
    protected void onCancelled() {
        dialog.dismiss();
    }
}
