// Stand-in for ML Kit's model info event message (obfuscated name).
package c.c.b.a.h.h;

public class m1 extends LiteMessage<m1> {
    public final String modelName;

    public m1(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public Builder<m1> n() {
        return new Builder<>(this);
    }
}
