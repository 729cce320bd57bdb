// Stand-in for ML Kit's translate event message (obfuscated name): model info, load details, a
// download error, the native error code; b_2 lists the download errors.
package c.c.b.a.h.h;

public class i1 extends LiteMessage<i1> {
    public static final i1 zzl = new i1();
    public m1 modelInfo;
    public i0 loadDetails;
    public b_2 error;
    public int nativeErrorCode;

    public enum b_2 {
        NO_ERROR, METADATA_FILE_UNAVAILABLE, METADATA_ENTRY_NOT_FOUND,
        METADATA_JSON_INVALID, METADATA_HASH_NOT_FOUND, DOWNLOAD_MANAGER_SERVICE_MISSING,
        DOWNLOAD_MANAGER_HTTP_UNKNOWN_STATUS, DOWNLOAD_MANAGER_FILE_ERROR, DOWNLOAD_MANAGER_UNHANDLED_HTTP_CODE,
        DOWNLOAD_MANAGER_HTTP_DATA_ERROR, DOWNLOAD_MANAGER_TOO_MANY_REDIRECTS, DOWNLOAD_MANAGER_INSUFFICIENT_SPACE,
        DOWNLOAD_MANAGER_DEVICE_NOT_FOUND, DOWNLOAD_MANAGER_CANNOT_RESUME, DOWNLOAD_MANAGER_FILE_ALREADY_EXISTS,
        DOWNLOAD_MANAGER_UNKNOWN_ERROR, POST_DOWNLOAD_FILE_NOT_FOUND, POST_DOWNLOAD_MOVE_FILE_FAILED,
        POST_DOWNLOAD_UNZIP_FAILED, RAPID_RESPONSE_COULD_NOT_BE_WRITTEN, DRIVER_OBJECT_DEALLOCATED,
        DOWNLOAD_MANAGER_HTTP_BAD_REQUEST, DOWNLOAD_MANAGER_HTTP_UNAUTHORIZED, DOWNLOAD_MANAGER_HTTP_FORBIDDEN,
        DOWNLOAD_MANAGER_HTTP_NOT_FOUND, DOWNLOAD_MANAGER_HTTP_REQUEST_TIMEOUT, DOWNLOAD_MANAGER_HTTP_ABORTED,
        DOWNLOAD_MANAGER_HTTP_CANCELLED, DOWNLOAD_MANAGER_HTTP_INTERNAL_SERVICE_ERROR, DOWNLOAD_MANAGER_HTTP_UNIMPLEMENTED,
        DOWNLOAD_MANAGER_HTTP_SERVICE_UNAVAILABLE, DOWNLOAD_MANAGER_HTTP_DEADLINE_EXCEEDED, DOWNLOAD_MANAGER_HTTP_TOO_MANY_REQUESTS,
        DOWNLOAD_MANAGER_HTTP_NETWORK_AUTHENTICATION_REQUIRED
    }

    @Override
    public a_2 n() {
        return new a_2(this);
    }

    public static void q(i1 message, m1 modelInfo) {
        message.modelInfo = modelInfo;
    }

    public static void o(i1 message, i0 loadDetails) {
        message.loadDetails = loadDetails;
    }

    public static void p(i1 message, b_2 error) {
        message.error = error;
    }

    public static class a_2 extends Builder<i1> {
        a_2(i1 message) {
            super(message);
        }

        public void m(int nativeErrorCode) {
            edit().nativeErrorCode = nativeErrorCode;
        }
    }
}
