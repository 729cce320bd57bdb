// Stand-in for ML Kit's event send task (obfuscated name): logs the built event.
package c.c.b.a.h.h;

public class f6 implements Runnable {
    public final e6 logger;
    public final g0.a_2 builder;
    public final s2 eventName;

    public f6(e6 logger, g0.a_2 builder, s2 eventName) {
        this.logger = logger;
        this.builder = builder;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        logger.a(builder.l(), eventName);
    }
}
