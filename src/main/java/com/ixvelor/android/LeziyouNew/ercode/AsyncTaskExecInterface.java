/*
 * Lets an AsyncTask be started through an implementation instead of calling execute directly.
 */
package com.ixvelor.android.LeziyouNew.ercode;

import android.os.AsyncTask;

public interface AsyncTaskExecInterface {
  <T> void execute(AsyncTask<T,?,?> task, T... args);
}
