/*
 * Exercises the model pipeline behind text translation against the test app: update checks,
 * failure backoff, model file writing, the XML defaults parser and event logging. setUp builds a
 * fresh logger, ModelDownloader and ModelLoader for the en/pt model, wired as the translation
 * screen wires them. Each test then drives one piece directly. The helpers wait for an empty job
 * on the f.c() executor before reading task results or logged events.
 */
package app.translate.model;

import static com.bktranslate.englishtoportugesedictionary.Screens.app;
import static org.junit.Assert.*;

import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.SystemClock;
import android.util.Xml;

import c.c.b.a.h.h.e6;
import c.c.b.a.h.h.g0;
import c.c.b.a.h.h.gd;
import c.c.b.a.h.h.h7;
import c.c.b.a.h.h.i1;
import c.c.b.a.h.h.m1;
import c.c.b.a.h.h.r2;
import c.c.d.a.d.f;
import c.c.d.a.d.l;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.ModelInfoRetriever;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {
    e6 events;
    ModelDownloader downloader;
    ModelLoader loader;

    @Before
    public void setUp() {
        events = new e6();
        TranslateEventLogger logger = new TranslateEventLogger(events, new m1("en_pt"), new LoggerOptions());
        downloader = new ModelDownloader(app(), new RemoteModel("en", "pt"), new l(app()),
                new ModelInfoRetriever(new ModelFileWriter.XmlDefaultsParser(new h7(app()))), logger);
        loader = new ModelLoader(downloader, new ModelLoader.RetryBackoff(), new LoaderHelper());
    }

    /** Lets the ML Kit worker finish, then gives the task's result. */
    static <T> T await(Task<T> task) throws Exception {
        // get() blocks until the empty job has run; isSuccessful is asserted before getResult, so
        // a failed task fails the test here rather than throwing from getResult.
        f.c().submit(() -> { }).get();
        assertTrue(task.isSuccessful());
        return task.getResult();
    }

    i1 lastEvent() throws Exception {
        f.c().submit(() -> { }).get();
        g0 event = events.events.get(events.events.size() - 1);
        return event.translateEvent;
    }

    @Test
    public void updateCheckerDownloadsAMissingFileOrANewHashOnly() throws Exception {
        // One checker serves all four passes, so each pass sees the files and stored hash the
        // previous pass left.
        ModelUpdateChecker checker = new ModelUpdateChecker(loader, new DownloadConditions());
        await(checker.then(Tasks.forResult(null)));
        assertTrue(downloader.modelFileExists());
        assertEquals(i1.b_2.NO_ERROR, lastEvent().error);

        // The event count is remembered so the second pass, with file and hash unchanged, can be
        // shown to log nothing.
        int logged = events.events.size();
        await(checker.then(Tasks.forResult(null)));
        assertNull("same hash, file present: nothing to download", downloader.modelInfosToDownload);
        assertEquals(logged, events.events.size());

        // Overwriting the stored hash makes the served hash look new; commit writes synchronously,
        // so the next pass reads "old" and plans two downloads.
        downloader.sharedPrefs.i().edit().putString("current_model_hash_en_pt", "old").commit();
        await(checker.then(Tasks.forResult(null)));
        assertEquals(2, downloader.modelInfosToDownload.size());
        assertEquals(downloader.modelInfosToDownload.get(0).c,
                downloader.sharedPrefs.i().getString("current_model_hash_en_pt", null));

        // Deleting only the reverse-direction file must still bring about a download.
        new File(app().getFilesDir(), "pt_en").delete();
        await(checker.then(Tasks.forResult(null)));
        assertTrue(downloader.modelFileExists());
    }

    @Test
    public void failureHandlerBacksOffThenResetsAndChecksTheFile() throws Exception {
        ModelDownloadFailureHandler handler = new ModelDownloadFailureHandler(loader);
        Task<Void> failed = Tasks.forException(new RuntimeException("offline"));
        double previous = 0;
        for (int i = 0; i < 8; i++) {
            try {
                handler.then(failed);
                fail();
            } catch (MlKitException e) {
                assertEquals(13, e.getErrorCode());
            }
            // The delay must lie in [base, 2 × base], where base is double the previous delay, at
            // least 1 and at most 60. E.g. from 0 the base is 1 and the delay is 1 to 2; from 1.5
            // the base is 3 and the delay is 3 to 6.
            double base = Math.min(2 * Math.max(previous, 0.5), 60);
            assertTrue(loader.backoff.delaySeconds >= base && loader.backoff.delaySeconds <= 2 * base);
            previous = loader.backoff.delaySeconds;
        }
        assertTrue(previous <= 120);

        // A successful check resets the delay to 0 but still fails with 13 while no model file
        // exists.
        try {
            handler.then(Tasks.forResult(null));
            fail("no model file yet");
        } catch (MlKitException e) {
            assertEquals(13, e.getErrorCode());
            assertEquals(0, loader.backoff.delaySeconds, 0);
        }
        // With both direction files present, the handler returns null as a plain success.
        ModelFileWriter.writeModelFile(app().getFilesDir(), "en_pt", "aGkJb2k=");
        ModelFileWriter.writeModelFile(app().getFilesDir(), "pt_en", "b2kJaGk=");
        assertNull(handler.then(Tasks.forResult(null)));
    }

    @Test
    public void writerDecodesAndEmptyDataDeletes() throws Exception {
        File dir = app().getFilesDir();
        ModelFileWriter.writeModelFile(dir, "model", Base64.getEncoder().encodeToString("dog\tcão\n".getBytes("UTF-8")));
        assertEquals("dog\tcão\n", new String(Files.readAllBytes(new File(dir, "model").toPath()), "UTF-8"));
        ModelFileWriter.writeModelFile(dir, "model", "");
        assertFalse(new File(dir, "model").exists());
        try {
            // Invalid Base64 throws IllegalArgumentException; length 0 holds whether the file is
            // now empty or absent, since File.length reports 0 for a missing file.
            ModelFileWriter.writeModelFile(dir, "model", "not*base64");
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(0, new File(dir, "model").length());
        }
    }

    @Test
    public void defaultsParserSkipsIncompleteEntriesAndOverridesAreConsultedAlone() throws Exception {
        // Entries: a=1, b with no value, a value with no key, then a=2; only complete entries are
        // kept, and the later a wins.
        String xml = "<defaults><entry><key>a</key><value>1</value></entry><entry><key>b</key></entry>"
                + "<entry><value>3</value></entry><entry><key>a</key><value>2</value></entry></defaults>";
        Resources real = app().getResources();
        Resources resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public XmlResourceParser getXml(int id) {
                XmlPullParser parser = Xml.newPullParser();
                try {
                    parser.setInput(new StringReader(xml));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                // XmlResourceParser is an interface, so a dynamic proxy forwards each call by name
                // to the plain pull parser; close, which XmlPullParser lacks, is answered with
                // null.
                return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) -> method.getName().equals("close")
                                ? null : XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
            }
        };
        h7 holder = new h7(new ContextWrapper(app()) {
            @Override
            public Resources getResources() {
                return resources;
            }
        });
        ModelFileWriter.XmlDefaultsParser parser = new ModelFileWriter.XmlDefaultsParser(holder);
        assertEquals("2", parser.getValue("a"));
        assertNull(parser.getValue("b"));
        assertEquals(1, holder.h.size());
        // Once the holder's f is set, only f is consulted, so a, found in the XML before, now
        // reads null.
        holder.f = new gd<>();
        holder.f.put("c", "9");
        assertNull(parser.getValue("a"));
        assertEquals("9", parser.getValue("c"));
        assertEquals("stubs/modelserver",
                new ModelFileWriter.XmlDefaultsParser(new h7(app())).getValue("model_server_dir"));
    }

    @Test
    public void eventLoggerMapsStatusesAndRecordsALoadErrorsNativeCode() throws Exception {
        TranslateEventLogger logger = downloader.eventLogger;
        logger.logHttpStatus(404);
        assertEquals(i1.b_2.DOWNLOAD_MANAGER_HTTP_NOT_FOUND, lastEvent().error);
        logger.logHttpStatus(13);
        assertEquals(i1.b_2.DOWNLOAD_MANAGER_CANNOT_RESUME, lastEvent().error);
        logger.logHttpStatus(402);
        assertEquals(i1.b_2.DOWNLOAD_MANAGER_HTTP_UNKNOWN_STATUS, lastEvent().error);

        // The load error wraps a TranslateJni.c_2 built with 2, and that 2 must surface as the
        // event's nativeErrorCode.
        logger.logLoadEvent(SystemClock.elapsedRealtime(),
                new MlKitException("load failed", 13, new TranslateJni.c_2("bad model", 2)));
        i1 load = lastEvent();
        assertEquals(2, load.nativeErrorCode);
        assertEquals(r2.UNKNOWN_ERROR, load.loadDetails.errorType);
        assertEquals("en_pt", load.modelInfo.modelName);
        logger.logLoadEvent(SystemClock.elapsedRealtime(), null);
        assertEquals(r2.NO_ERROR, lastEvent().loadDetails.errorType);
        assertEquals(0, lastEvent().nativeErrorCode);
    }
}
