// Stand-in for the lock-pattern library's background-work base (obfuscated a.j): b() runs on a worker thread,
// a(result) on the main thread; the given view is shown while it runs.
package haibison.android.lockpattern.a;

import android.os.AsyncTask;
import android.view.View;

public abstract class j extends AsyncTask<Void, Void, Object> {
    private final View progressView;

    public j(View progressView) {
        this.progressView = progressView;
    }

    protected abstract Object b();

    protected void a(Object result) {
        progressView.setVisibility(View.GONE);
    }

    public final void b(Void... params) {
        execute(params);
    }

    public final void d() {
        cancel(true);
        progressView.setVisibility(View.GONE);
    }

    @Override
    protected final void onPreExecute() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    protected final Object doInBackground(Void... params) {
        return b();
    }

    @Override
    protected final void onPostExecute(Object result) {
        a(result);
    }
}
