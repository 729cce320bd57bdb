/*
 * Writes and locates keyed, length-prefixed blocks in an Android Parcel. Each block begins with an
 * int size and an int key. beginBlock reserves the size slot, and endBlock, which the next
 * beginBlock calls first, fills it in once the block's contents are written. seekKey walks the
 * same headers forward from readOffset, and createChild starts a nested writer at the current
 * position that shares the method and class caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import app.util.AppUtils;

import java.lang.reflect.Method;

public class ParcelWriter extends ParcelWriterBase {
    public final Parcel parcel;
    public final int startOffset;
    public final int endOffset;
    public final String indent;
    /**
     * Maps each key to the parcel position of its block's size slot, which endBlock reads back.
     */
    public final SparseIntArray positionsByKey;
    public int currentKey;
    /**
     * Key of the block that is still open; -1 means none, and then endBlock does nothing.
     */
    public int openKey;
    public int readOffset;

    @Override
    public void beginBlock(int key) {
        endBlock();
        openKey = key;
        int position = parcel.dataPosition();
        positionsByKey.put(key, position);
        // Placeholder size that endBlock overwrites later; the key follows it.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public void endBlock() {
        int key = openKey;

        if (key >= 0) {
            // Go back and write the size of the finished block in front of it
            int start = positionsByKey.get(key);
            int position = parcel.dataPosition();
            parcel.setDataPosition(start);
            // The size counts from the size slot itself: a block with four bytes of data that
            // starts at 100 ends at 112 and stores 12.
            parcel.writeInt(position - start);
            // Restoring the position lets writing continue after the finished block.
            parcel.setDataPosition(position);
        }
    }

    @Override
    public ParcelWriterBase createChild() {
        return new ParcelWriter(
            parcel,
            parcel.dataPosition(),
            readOffset == startOffset ? endOffset : readOffset,
            AppUtils.appendTwo(new StringBuilder(), indent, "  "),
            writeMethods,
            readMethods,
            classes);
    }

    @Override
    public boolean seekKey(int key) {
        while (true) {
            if (readOffset >= endOffset) {
                // At the end of the data, only a match with the last header read counts as found.
                return currentKey == key;
            }

            if (currentKey == key) {
                return true;
            }

            // Keys are compared as strings; stop once past the requested one
            if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }

            parcel.setDataPosition(readOffset);
            int size = parcel.readInt();
            currentKey = parcel.readInt();
            // readOffset jumps by the stored size, which lands on the next header because the size
            // includes both header ints.
            readOffset += size;
        }
    }

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelWriter(Parcel parcel, int readOffset, int maxOffset, String indent, ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods, ArrayMap<String, Class> classes) {
        super(writeMethods, readMethods, classes);

        this.positionsByKey = new SparseIntArray();
        this.currentKey = -1;
        this.openKey = -1;
        this.parcel = parcel;
        this.startOffset = readOffset;
        this.endOffset = maxOffset;
        this.readOffset = readOffset;
        this.indent = indent;
    }
}
