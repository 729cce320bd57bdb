/*
 * Gives keyed block writers a common place for three caches, of write methods, read methods and
 * classes, all keyed by String. The constructor keeps the maps it is given instead of creating its
 * own, so writers built over the same map instances see each other's entries. Subclasses provide
 * block opening and closing, child creation and key seeking.
 */
package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of keyed block writers over a Parcel. The three caches of reflected write and read methods
 * and of classes are shared by a writer and the children it creates.
 */
public abstract class ParcelWriterBase {
    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Class> classes;

    public ParcelWriterBase(ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods,
            ArrayMap<String, Class> classes) {
        this.writeMethods = writeMethods;
        this.readMethods = readMethods;
        this.classes = classes;
    }

    /** Opens the block stored under key, closing any block still open. */
    public abstract void beginBlock(int key);

    /** Closes the open block. */
    public abstract void endBlock();

    /** A writer over the rest of the same parcel. */
    public abstract ParcelWriterBase createChild();

    /** Moves the reader to the block stored under key; false when there is none. */
    public abstract boolean seekKey(int key);
}
