// Stand-in for ML Kit's protobuf-lite message base, behind its shrunk event messages. A
// builder edits c_4 in place; d says c_4 was handed out by l() and j() must copy it first.
package c.c.b.a.h.h;

public abstract class LiteMessage<M extends LiteMessage<M>> implements Cloneable {
    /** A builder that starts from this message. */
    public abstract Builder<M> n();

    @SuppressWarnings("unchecked")
    M copy() {
        try {
            return (M) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class Builder<M extends LiteMessage<M>> {
        public M c_4;
        public boolean d = true;

        public Builder(M message) {
            c_4 = message;
        }

        public void j() {
            c_4 = c_4.copy();
        }

        /** Copies c_4 first when it was handed out, so a built message never changes. */
        protected M edit() {
            if (d) {
                j();
                d = false;
            }
            return c_4;
        }

        public M l() {
            d = true;
            return c_4;
        }
    }
}
