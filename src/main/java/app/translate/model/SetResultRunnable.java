/*
 * Completes a TaskCompletionSource<Void> with a null result when run; setResult throws
 * IllegalStateException if that source was already completed.
 */
package app.translate.model;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetResultRunnable implements Runnable {
  public final TaskCompletionSource<Void> completionSource;

  public SetResultRunnable(TaskCompletionSource<Void> completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public final void run() {
    completionSource.setResult(null);
  }
}
