// Stand-in for ML Kit's task executor (obfuscated name): c() runs work on one background thread.
package c.c.d.a.d;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f {
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(work -> {
        Thread thread = new Thread(work, "MLKitWorker");
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorService c() {
        return EXECUTOR;
    }
}
