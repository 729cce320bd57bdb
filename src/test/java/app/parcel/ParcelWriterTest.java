/*
 * Writes keyed blocks 1 and 3 into a Parcel, rewinds it, and checks that seekKey(3) leaves the
 * reader right before block 3's string. A second reader, built from the first one's method and
 * class tables, must not find key 2, which was never written. A child from createChild must indent
 * by two spaces.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {

    @Test
    public void blocksAreFoundByKeyAndAMissingKeyIsNot() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        writer.beginBlock(1);
        parcel.writeString("one");
        writer.beginBlock(3);
        parcel.writeString("three");
        writer.endBlock();

        parcel.setDataPosition(0);
        ParcelWriter reader = new ParcelWriter(parcel);
        assertTrue(reader.seekKey(3));
        assertEquals("three", parcel.readString());
        assertFalse(new ParcelWriter(parcel, 0, parcel.dataSize(), "", reader.writeMethods, reader.readMethods,
                reader.classes).seekKey(2));
        assertEquals("  ", ((ParcelWriter) reader.createChild()).indent);
        parcel.recycle();
    }
}
