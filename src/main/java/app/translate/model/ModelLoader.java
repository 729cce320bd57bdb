package app.translate.model;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.MlKitException;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a translate model with the help of a {@link ModelDownloader}.
 */
public final class ModelLoader {
  public static final GmsLogger logger =
      new GmsLogger("TranslateModelLoader", "");
  public final ModelDownloader modelDownloader;
  public final RetryBackoff backoff;
  /**
   * ModelDownloadFailureHandler clears this when a download finishes, whether it succeeded or
   * failed.
   */
  public Task<Void> loadTask;
  public CancellationToken cancellationToken;

  public ModelLoader(ModelDownloader modelDownloader, RetryBackoff backoff,
      LoaderHelper loader) {
    this.modelDownloader = modelDownloader;
    this.backoff = backoff;
  }

  /**
   * Makes sure that model files for this loader exist.
   *
   * @throws MlKitException if a model is not available on disk.
   */
  public final void checkModelFile() throws MlKitException {
    // INTERNAL is the same code that ModelDownloadFailureHandler uses when a download fails.
    if (!modelDownloader.modelFileExists()) {
      logger.d("TranslateModelLoader", "No existing model file");
      throw new MlKitException("No existing model file", MlKitException.INTERNAL);
    }
  }

  public static class LoaderState {
    public final RetryBackoff backoff;
    public final ModelDownloader.Config downloaderConfig;
    /**
     * This is a plain HashMap, so access from several threads needs outside locking.
     */
    public final Map<String, ModelLoader> loadersByModel = new HashMap<>();

    public LoaderState(RetryBackoff backoff, ModelDownloader.Config config) {
      this.backoff = backoff;
      this.downloaderConfig = config;
    }
  }

  /**
   * Holds the delay used for exponential backoff between download retries.
   */
  public static class RetryBackoff {
    /** The next delay to use when a retry is necessary. */
    public double delaySeconds;
  }
}
