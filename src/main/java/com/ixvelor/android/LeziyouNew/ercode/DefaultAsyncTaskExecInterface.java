/*
 * Starts each AsyncTask on the shared thread-pool executor, so several tasks may run at the same
 * time.
 */
package com.ixvelor.android.LeziyouNew.ercode;

import android.os.AsyncTask;

final class DefaultAsyncTaskExecInterface implements AsyncTaskExecInterface {
  @Override
  public <T> void execute(AsyncTask<T,?,?> task, T... args) {
    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, args);
  }
}
