/*
 * Builds analytics events about translate model downloads and loads, and hands them to an executor
 * for sending. Each event starts as an i1 builder filled with the stored model info. It then
 * receives either an i0 value or an error code, and sendEvent wraps it in a g0 message.
 * logHttpStatus and logServiceMissing report download outcomes, while logLoadEvent reports load
 * time and failure. Every public log method ends in one sendEvent call, which returns before the
 * event is actually sent.
 */
package app.translate.model;

import android.os.SystemClock;

import c.c.b.a.h.h.e6;
import c.c.b.a.h.h.f6;
import c.c.b.a.h.h.g0;
import c.c.b.a.h.h.i0;
import c.c.b.a.h.h.i1;
import c.c.b.a.h.h.m1;
import c.c.b.a.h.h.r2;
import c.c.b.a.h.h.s2;
import c.c.d.a.d.f;

import com.google.mlkit.nl.translate.internal.TranslateJni;

public final class TranslateEventLogger {
  public static class EventLoggerConfig {
    public final e6 logger;

    public EventLoggerConfig(e6 logger) {
      this.logger = logger;
    }
  }

  public final e6 logger;
  public final m1 modelInfo;

  public TranslateEventLogger(
      e6 logger, m1 modelInfo, LoggerOptions options) {
    this.logger = logger;
    this.modelInfo = modelInfo;
  }

  /**
   * Creates a new log event builder with model info.
   *
   * @param type The load details.
   * @return The event builder.
   */
  public final i1.a_2 newEventBuilder(i0 type) {
    i1.a_2 builder = (i1.a_2) i1.zzl.n();
    // Copy the message before it is changed.
    if (builder.d) {
      builder.j();
      builder.d = false;
    }
    // The model info is set first, so every event from this builder carries it; the i0 value is
    // stored afterwards through i1.o.
    i1.q(builder.c_4, modelInfo);
    if (builder.d) {
      builder.j();
      builder.d = false;
    }
    i1.o(builder.c_4, type);
    return builder;
  }

  public final void logHttpStatus(int httpStatus) {
    i1.b_2 error = null;
    switch (httpStatus) {
        // 0 - 20 ErrorCodes
      case 0:
        error = i1.b_2.NO_ERROR;
        break;
      case 1:
        error = i1.b_2.METADATA_FILE_UNAVAILABLE;
        break;
      case 2:
        error = i1.b_2.METADATA_ENTRY_NOT_FOUND;
        break;
      case 3:
        error = i1.b_2.METADATA_JSON_INVALID;
        break;
      case 4:
        error = i1.b_2.METADATA_HASH_NOT_FOUND;
        break;
      case 5:
        error = i1.b_2.DOWNLOAD_MANAGER_SERVICE_MISSING;
        break;
      case 6:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_UNKNOWN_STATUS;
        break;
      case 7:
        error = i1.b_2.DOWNLOAD_MANAGER_FILE_ERROR;
        break;
      case 8:
        error = i1.b_2.DOWNLOAD_MANAGER_UNHANDLED_HTTP_CODE;
        break;
      case 9:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_DATA_ERROR;
        break;
      case 10:
        error = i1.b_2.DOWNLOAD_MANAGER_TOO_MANY_REDIRECTS;
        break;
      case 11:
        error = i1.b_2.DOWNLOAD_MANAGER_INSUFFICIENT_SPACE;
        break;
      case 12:
        error = i1.b_2.DOWNLOAD_MANAGER_DEVICE_NOT_FOUND;
        break;
      case 13:
        error = i1.b_2.DOWNLOAD_MANAGER_CANNOT_RESUME;
        break;
      case 14:
        error = i1.b_2.DOWNLOAD_MANAGER_FILE_ALREADY_EXISTS;
        break;
      case 15:
        error = i1.b_2.DOWNLOAD_MANAGER_UNKNOWN_ERROR;
        break;
      case 16:
        error = i1.b_2.POST_DOWNLOAD_FILE_NOT_FOUND;
        break;
      case 17:
        error = i1.b_2.POST_DOWNLOAD_MOVE_FILE_FAILED;
        break;
      case 18:
        error = i1.b_2.POST_DOWNLOAD_UNZIP_FAILED;
        break;
      case 19:
        error = i1.b_2.RAPID_RESPONSE_COULD_NOT_BE_WRITTEN;
        break;
      case 20:
        error = i1.b_2.DRIVER_OBJECT_DEALLOCATED;
        break;

        // 400 - 511 HTTP Status Codes
      case 400:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_BAD_REQUEST;
        break;
      case 401:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_UNAUTHORIZED;
        break;
      case 403:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_FORBIDDEN;
        break;
      case 404:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_NOT_FOUND;
        break;
      case 408:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_REQUEST_TIMEOUT;
        break;
      case 409:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_ABORTED;
        break;
      case 499:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_CANCELLED;
        break;
      case 500:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_INTERNAL_SERVICE_ERROR;
        break;
      case 501:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_UNIMPLEMENTED;
        break;
      case 503:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_SERVICE_UNAVAILABLE;
        break;
      case 504:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_DEADLINE_EXCEEDED;
        break;
      case 429:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_TOO_MANY_REQUESTS;
        break;
      case 511:
        error = i1.b_2.DOWNLOAD_MANAGER_HTTP_NETWORK_AUTHENTICATION_REQUIRED;
        break;
      // Unlisted codes, such as 21, 402 or 502, leave error null.
      default:
    }
    // A null error is reported as DOWNLOAD_MANAGER_HTTP_UNKNOWN_STATUS, the same value code 6 maps
    // to, so every call sends exactly one download event.
    if (error != null) {
      logEventWithError(error, s2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
    } else {
      logEventWithError(
          i1.b_2.DOWNLOAD_MANAGER_HTTP_UNKNOWN_STATUS,
          s2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
    }
  }

  public final void logLoadEvent(long loadStartTime, Exception loadError) {
    // loadStartTime must come from SystemClock.elapsedRealtime, because the duration is measured
    // on that clock in milliseconds; for example, a start of 10000 read at 10250 records 250.
    long duration = SystemClock.elapsedRealtime() - loadStartTime;
    i0.a_2 nativeBuilder = (i0.a_2) i0.zzl.n();
    nativeBuilder.m(duration);
    // Any failure is recorded here only as UNKNOWN_ERROR; a native detail is added below when one
    // is available. A null loadError yields an event holding only the duration.
    if (loadError != null) {
      if (nativeBuilder.d) {
        nativeBuilder.j();
        nativeBuilder.d = false;
      }
      i0.o(nativeBuilder.c_4, r2.UNKNOWN_ERROR);
    }

    i1.a_2 builder = newEventBuilder((i0) nativeBuilder.l());

    // Only the direct cause is inspected; a TranslateJni.c_2 nested deeper, or passed as loadError
    // itself, adds nothing.
    if (loadError != null && loadError.getCause() instanceof TranslateJni.c_2) {
      TranslateJni.c_2 nativeError =
          (TranslateJni.c_2) loadError.getCause();
      builder.m(nativeError.b);
    }

    // Log model translate load event.
    sendEvent(builder, s2.ON_DEVICE_TRANSLATOR_LOAD);
  }

  public final void sendEvent(i1.a_2 builder, s2 eventName) {
    g0.a_2 logEventBuilder = g0.t();
    if (logEventBuilder.d) {
      logEventBuilder.j();
      logEventBuilder.d = false;
    }
    g0 logEvent = (g0) logEventBuilder.c_4;
    // Bit 4 of zzd and zzh are written straight onto the builder's message after the copy check
    // above, before the i1 event is embedded.
    logEvent.zzd |= 4;
    logEvent.zzh = true;
    if (logEventBuilder.d) {
      logEventBuilder.j();
      logEventBuilder.d = false;
    }
    g0.p((g0) logEventBuilder.c_4, (i1) builder.l());
    // Sending runs on the executor from f.c(), so this method returns before the event is logged
    // and a failure there does not reach the caller.
    f.c().execute(new f6(logger, logEventBuilder, eventName));
  }

  /**
   * Starts like newEventBuilder but records an error code through i1.p instead of an i0 value.
   */
  public final void logEventWithError(i1.b_2 error, s2 eventName) {
    i1.a_2 builder = (i1.a_2) i1.zzl.n();
    if (builder.d) {
      builder.j();
      builder.d = false;
    }
    i1.q(builder.c_4, modelInfo);
    if (builder.d) {
      builder.j();
      builder.d = false;
    }
    i1.p(builder.c_4, error);
    sendEvent(builder, eventName);
  }

  /**
   * Sends the same event as logHttpStatus(5).
   */
  public final void logServiceMissing() {
    logEventWithError(
        i1.b_2.DOWNLOAD_MANAGER_SERVICE_MISSING, s2.ON_DEVICE_TRANSLATOR_DOWNLOAD);
  }
}
