// Stand-in for ML Kit's translator load details message (obfuscated name): duration and error type.
package c.c.b.a.h.h;

public class i0 extends LiteMessage<i0> {
    public static final i0 zzl = new i0();
    public long durationMs;
    public r2 errorType = r2.NO_ERROR;

    @Override
    public a_2 n() {
        return new a_2(this);
    }

    public static void o(i0 message, r2 errorType) {
        message.errorType = errorType;
    }

    public static class a_2 extends Builder<i0> {
        a_2(i0 message) {
            super(message);
        }

        public void m(long durationMs) {
            edit().durationMs = durationMs;
        }
    }
}
