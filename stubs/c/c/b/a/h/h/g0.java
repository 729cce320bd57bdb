// Stand-in for ML Kit's log event message (obfuscated name): zzd its field bits, zzh
// whether it is a translate event, the translate event itself.
package c.c.b.a.h.h;

public class g0 extends LiteMessage<g0> {
    public static final g0 zzl = new g0();
    public int zzd;
    public boolean zzh;
    public i1 translateEvent;

    @Override
    public a_2 n() {
        return new a_2(this);
    }

    public static a_2 t() {
        return zzl.n();
    }

    public static void p(g0 message, i1 translateEvent) {
        message.translateEvent = translateEvent;
    }

    public static class a_2 extends Builder<g0> {
        a_2(g0 message) {
            super(message);
        }
    }
}
