/*
 * Pins the results of AppUtils's string, arithmetic and map helpers on small inputs. This includes
 * the message of the NullPointerException putCheckedString throws for a null first key, and the
 * initialized flag of a model from newInitializedModel.
 */
package app.util;

import static org.junit.Assert.*;

import java.util.LinkedHashMap;

import org.junit.Test;

public class AppUtilsTest {

    @Test
    public void helpersGiveTheStringsTheirCommentsDescribe() {
        StringBuilder builder = new StringBuilder("earlier ");
        // appendTwo appends to the builder it is given, so the builder's earlier contents lead the
        // result.
        assertEquals("earlier ab", AppUtils.appendTwo(builder, "a", "b"));
        assertEquals("abcd", AppUtils.concatFour(1, "a", "b", "c", "d"));
        assertEquals("x1y2", AppUtils.concatMixedFive(2, "x", 1, "y", 2));
        assertEquals(11, AppUtils.scaleAndOffset(7, 3, 2, 1));
        assertEquals(5, AppUtils.lengthWithOffset(null, 1));
        assertEquals("p7s", AppUtils.concatIntAndSuffix("p", 7, "s"));
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        c.c.b.a.h.a.j42 value = new c.c.b.a.h.a.j42();
        // Afterwards the map holds one entry, k2 mapped to the very same value object.
        AppUtils.putCheckedString("k1", "m1", value, "m2", map, "k2", value);
        assertSame(value, map.get("k2"));
        assertEquals(1, map.size());
        try {
            AppUtils.putCheckedString(null, "key1 is null", value, "m2", map, "k2", value);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("key1 is null", expected.getMessage());
        }
        assertTrue(AppUtils.newInitializedModel().initialized);
    }
}
