/*
 * Turns the model file list chosen by ModelUpdateChecker into files in the app's files folder.
 * Callers must assign modelInfosToDownload and downloadTaskSource before startDownload, which
 * takes a snapshot of both, does the reading and writing off the calling thread, stores the new
 * hash under a key built from the model's persist name and reports through the task it returns.
 * modelFileExists counts a pair as present only when the files of both directions exist.
 */
package app.translate.model;

import android.content.Context;

import c.c.d.a.d.f;
import c.c.d.a.d.i;
import c.c.d.a.d.l;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.ModelInfoRetriever;
import com.google.mlkit.common.model.RemoteModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Downloads the files of a translate model pair (one per direction) into the app's files folder and
 * remembers the hash of what it downloaded.
 */
public final class ModelDownloader {
  public static final GmsLogger logger = new GmsLogger("TranslateDLManager", "");

  /** The settings shared by the downloaders of a LoaderState; none are needed yet. */
  public static class Config {
  }

  public final Context context;
  public final RemoteModel remoteModel;
  public final l sharedPrefs;
  public final ModelInfoRetriever modelInfoRetriever;
  public final TranslateEventLogger eventLogger;
  /** Set by ModelUpdateChecker: the files to download, or null when nothing changed. */
  public List<i> modelInfosToDownload;
  public TaskCompletionSource<Void> downloadTaskSource;
  public DownloadConditions modelOptions;

  public ModelDownloader(Context context, RemoteModel remoteModel, l sharedPrefs,
      ModelInfoRetriever modelInfoRetriever, TranslateEventLogger eventLogger) {
    this.context = context;
    this.remoteModel = remoteModel;
    this.sharedPrefs = sharedPrefs;
    this.modelInfoRetriever = modelInfoRetriever;
    this.eventLogger = eventLogger;
  }

  /** The downloaded file of one direction, named SOURCE_TARGET. */
  public File modelFile(String name) {
    return new File(context.getFilesDir(), name);
  }

  /**
   * Both directions are needed: one file uses the model's persist name and the other the name from
   * remoteModel.reversed().
   */
  public boolean modelFileExists() {
    return modelFile(remoteModel.getUniqueModelNameForPersist()).exists()
        && modelFile(remoteModel.reversed()).exists();
  }

  /**
   * Writes each file of modelInfosToDownload on the ML Kit worker, stores the new hash, and completes
   * downloadTaskSource; the outcome is logged.
   */
  public Task<Void> startDownload() {
    // The fields are copied into locals before the work is queued, so reassigning them while it
    // runs does not change this run.
    List<i> infos = modelInfosToDownload;
    TaskCompletionSource<Void> source = downloadTaskSource;
    f.c().execute(() -> {
      try {
        // Files are written one after another; if any read or write throws, the catch fails the
        // task and no hash is stored, while files already written stay on disk.
        for (i info : infos) {
          String data = new String(Files.readAllBytes(Paths.get(info.b)), StandardCharsets.UTF_8);
          ModelFileWriter.writeModelFile(context.getFilesDir(), info.a, data);
        }
        // The hash is taken from the first entry only; an empty list throws there and so ends in
        // the failure branch. The write is done while holding the lock on sharedPrefs, and commit
        // writes synchronously before the task completes.
        synchronized (sharedPrefs) {
          sharedPrefs.i().edit()
              .putString(String.format("current_model_hash_%s",
                  remoteModel.getUniqueModelNameForPersist()), infos.get(0).c)
              .commit();
        }
        // Status 0 is logged on success and 16 on any failure.
        eventLogger.logHttpStatus(0);
        new SetResultRunnable(source).run();
      } catch (Exception e) {
        eventLogger.logHttpStatus(16);
        source.setException(new MlKitException("Model not downloaded.", MlKitException.INTERNAL, e));
      }
    });
    // The task is returned at once, before the worker has finished.
    return source.getTask();
  }
}
