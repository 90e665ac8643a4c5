package com.tellenix.net.async;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A task that shows a progress dialog with a message while {@link #doWork} runs in the background,
 * then hands the result to {@link #onWorkFinished} on the main thread.
 */
public abstract class ProgressAsyncTask<P, Pr, R> extends InfiniteAsyncTask<P, Pr, R> {

    protected final Context mContext;
    private final CharSequence message;
    private ProgressDialog dialog;

    public ProgressAsyncTask(Context context, CharSequence message) {
        this.mContext = context;
        this.message = message;
    }

    protected R doWork(P... params) {
        return null;
    }

    protected void onWorkFinished(R result) {
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(mContext);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected R doInBackground(P... params) {
        return doWork(params);
    }

    @Override
    protected void onPostExecute(R result) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        onWorkFinished(result);
    }
}
