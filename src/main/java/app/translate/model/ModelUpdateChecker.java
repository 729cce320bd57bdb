/*
 * Runs after a preceding Task<Void> to decide whether the downloader must fetch its model again,
 * and starts that download when needed. It fetches the model infos and compares the first entry's
 * hash with the hash stored in shared preferences. It then stores either that list or null on the
 * downloader, and only a non-empty list leads to startDownload, called with a fresh completion
 * source and the given conditions.
 */
package app.translate.model;

import app.util.AppUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModel;

import java.util.List;

public final class ModelUpdateChecker implements Continuation<Void, Task<Void>> {
  public final ModelLoader loader;
  public final DownloadConditions modelOptions;

  public ModelUpdateChecker(ModelLoader loader, DownloadConditions modelOptions) {
    this.loader = loader;
    this.modelOptions = modelOptions;
  }

  @Override
  public final Task<Void> then(Task<Void> task) {
    // When the preceding task was canceled, no check is made and an already completed task is
    // returned.
    if (task.isCanceled()) {
      // A canceled predecessor ends the chain successfully without touching the downloader.
      return AppUtils.completedTask(null);
    }
    ModelDownloader downloader = loader.modelDownloader;
    List<c.c.d.a.d.i> modelInfos;
    try {
      modelInfos =
          downloader.modelInfoRetriever.fetchModelInfos(downloader.context, downloader.remoteModel);
      c.c.d.a.d.i latestInfo = modelInfos.get(0);
      boolean modelMissing = !downloader.modelFileExists();
      c.c.d.a.d.l sharedPrefs = downloader.sharedPrefs;
      RemoteModel remoteModel = downloader.remoteModel;
      // Removing the stored hash makes the read below return null, so a missing file is handled
      // like a changed hash.
      if (modelMissing) {
        // Forget the stored hash so that the model is downloaded again.
        synchronized (sharedPrefs) {
          sharedPrefs.i().edit()
              .remove(String.format("current_model_hash_%s", remoteModel.getUniqueModelNameForPersist()))
              .commit();
        }
      }
      String latestHash = latestInfo.c;
      String currentHash;
      synchronized (sharedPrefs) {
        currentHash = sharedPrefs.i()
            .getString(String.format("current_model_hash_%s", remoteModel.getUniqueModelNameForPersist()), null);
      }
      // equals returns false against a null stored hash, so a model with no recorded hash is
      // downloaded too.
      boolean hashChanged = !latestHash.equals(currentHash);
      if (!modelMissing && !hashChanged) {
        modelInfos = null;
      }
      // Assigned even when null, which clears any list left over from an earlier check.
      downloader.modelInfosToDownload = modelInfos;
    } catch (MlKitException e) {
      // Fetch errors become a failed task instead of an exception thrown from the continuation.
      return Tasks.forException(e);
    }
    if (modelInfos != null && !modelInfos.isEmpty()) {
      downloader.downloadTaskSource = new TaskCompletionSource<>();
      downloader.modelOptions = modelOptions;
      return downloader.startDownload();
    }
    ModelDownloader.logger.d("TranslateDLManager",
        "No model updates for model: " + downloader.remoteModel.getModelName());
    return AppUtils.completedTask(null);
  }
}
