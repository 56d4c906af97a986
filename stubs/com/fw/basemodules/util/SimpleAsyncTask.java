// Stand-in for com.fw.basemodules.util.SimpleAsyncTask of the maker's base SDK: doInBackground runs on a worker
// thread between onPreExecute and onPostExecute, which run on the main thread.
package com.fw.basemodules.util;

import android.os.AsyncTask;

public abstract class SimpleAsyncTask {
    private AsyncTask<Void, Void, Object> task;

    protected abstract Object doInBackground();

    protected void onPreExecute() {
    }

    protected void onPostExecute(Object result) {
    }

    public void execute(Void... params) {
        task = new AsyncTask<Void, Void, Object>() {
            @Override
            protected void onPreExecute() {
                SimpleAsyncTask.this.onPreExecute();
            }

            @Override
            protected Object doInBackground(Void... params) {
                return SimpleAsyncTask.this.doInBackground();
            }

            @Override
            protected void onPostExecute(Object result) {
                SimpleAsyncTask.this.onPostExecute(result);
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    public void start(Void... params) {
        execute(params);
    }

    /** A cancelled task does not reach onPostExecute. */
    public void cancel() {
        if (task != null) {
            task.cancel(true);
        }
    }
}
