package app.translate.model;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.MlKitException;

/**
 * Runs after a download finishes. On failure it grows the backoff and throws. On success it resets
 * the backoff and checks that the file exists.
 */
public final class ModelDownloadFailureHandler implements Continuation<Void, Void> {
  public final ModelLoader loader;

  public ModelDownloadFailureHandler(ModelLoader loader) {
    this.loader = loader;
  }

  @Override
  public final Void then(Task<Void> modelDownloadTask) throws MlKitException {
    // This is cleared before anything can throw, so a new load can start after either outcome.
    loader.loadTask = null;
    Exception exception = modelDownloadTask.getException();
    if (exception != null) {
      // An error has occurred while downloading, apply exponential backoff.
      loader.backoff.delaySeconds =
          2 * Math.max(loader.backoff.delaySeconds, 0.5);
      // The base delay doubles from 1 to 2 to 4 and so on, capped at 60. Random jitter then adds
      // up to the same amount again, so a single delay stays below 120 s. The next doubling starts
      // from the jittered value, for example 4 becomes 6, then 12.
      if (loader.backoff.delaySeconds > 60.0) {
        loader.backoff.delaySeconds = 60.0;
      }
      // Use a random delay
      loader.backoff.delaySeconds += loader.backoff.delaySeconds * Math.random();
    }

    // A canceled download counts as a failure with a null cause (a successful Task<Void> has a null
    // result). Throwing skips the reset below, so the backoff keeps growing.
    if (exception != null || !modelDownloadTask.isSuccessful()) {
      throw new MlKitException(
          "Model not downloaded.",
          MlKitException.INTERNAL,
          exception);
    } else {
      // Reset backoff when successful.
      loader.backoff.delaySeconds = 0;
    }

    // Check that the model file exists.
    loader.checkModelFile();
    return null;
  }
}
