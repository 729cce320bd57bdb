// Stand-in for ML Kit's remote translate model: its name for people, its unique name, reversed()
// that of the other direction, the source and target languages.
package com.google.mlkit.common.model;

public class RemoteModel {
    public final String source, target;

    public RemoteModel(String source, String target) {
        this.source = source;
        this.target = target;
    }

    public String getModelName() {
        return source + "-" + target;
    }

    public String getUniqueModelNameForPersist() {
        return source + "_" + target;
    }

    /** The unique name of the model of the other direction. */
    public String reversed() {
        return target + "_" + source;
    }
}
