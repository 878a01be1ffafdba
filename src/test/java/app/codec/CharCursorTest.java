/*
 * Checks that CharCursor hands out exactly one UTF-16 unit per call, ends cleanly, and fails on
 * null text.
 */
package app.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CharCursorTest {

    @Test
    void readsUnitsInOrderThenStops() {
        CharCursor cursor = new CharCursor("Aé€😀");
        // The emoji lies outside the BMP, so it comes back as two surrogate units, 0xD83D then
        // 0xDE00.
        for (int unit : new int[] {0x41, 0xE9, 0x20AC, 0xD83D, 0xDE00}) {
            assertTrue(cursor.hasNext());
            assertEquals(unit, cursor.nextChar());
        }
        assertFalse(cursor.hasNext());
        // nextChar does not check hasNext itself, so reading past the end throws.
        assertThrows(StringIndexOutOfBoundsException.class, cursor::nextChar);
    }

    @Test
    void emptyTextHasNoNextAndNullTextFails() {
        assertFalse(new CharCursor("").hasNext());
        assertThrows(NullPointerException.class, () -> new CharCursor(null));
    }
}
