// Stand-in for the lock-pattern library's LoadingView: a task whose doInBackground runs on a worker thread and
// onPostExecute on the main thread; the given view is shown while it runs.
package haibison.android.lockpattern.util;

import android.os.AsyncTask;
import android.view.View;

public abstract class LoadingView extends AsyncTask<Void, Void, Object> {
    private final View progressView;

    public LoadingView(View progressView) {
        this.progressView = progressView;
    }

    /** Stops the task and hides the view. */
    public final void cancel() {
        cancel(true);
        progressView.setVisibility(View.GONE);
    }

    @Override
    protected final void onPreExecute() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(Object result) {
        progressView.setVisibility(View.GONE);
    }
}
