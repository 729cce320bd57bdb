/*
 * Checks that Decryptor.decrypt returns an empty string, rather than throwing, for whitespace-only
 * input and for ordinary text that is not cipher text.
 */
package app.db.setup;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecryptorTest {

    @Test
    public void blankOrForeignTextGivesEmptyText() {
        assertEquals("", Decryptor.decrypt("   "));
        assertEquals("", Decryptor.decrypt("plain words, not cipher text"));
    }
}
