/*
 * Checks SupplementaryCodec, which owns code points 0x10000..0x10FFFF and turns each into an
 * offset by subtracting 0x10000, giving 0x100000 offsets in all.
 */
package app.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SupplementaryCodecTest {

    private final SupplementaryCodec codec = new SupplementaryCodec();

    @Test
    void mapsSupplementaryPlanesOntoOffsets() {
        assertEquals(0, codec.previousCodepoint(0x10000));
        assertEquals(0xFFFFF, codec.previousCodepoint(0x10FFFF));
        // 0x1F600 - 0x10000 = 0xF600, a mid-range value traced both ways.
        assertEquals(0xF600, codec.previousCodepoint(0x1F600));
        assertEquals(0x10000, codec.expandCodepoint(0));
        assertEquals(0x10FFFF, codec.expandCodepoint(0xFFFFF));
        assertEquals(0x1F600, codec.expandCodepoint(0xF600));
        assertEquals(0x100000, codec.maxEncodedLength());
    }

    @Test
    void ownsOnlySupplementaryRange() {
        assertTrue(codec.isSingleByte(0x1F600));
        // 0xFFFF and 0x110000 sit one step either side of the owned range.
        assertFalse(codec.isSingleByte(0xFFFF));
        assertFalse(codec.isSingleByte(0x110000));
    }

    @Test
    void expandWrapsOutOfRangeOffsets() {
        // -1 wraps to the last code point and 0x100000, one past the last offset, wraps to the
        // first.
        assertEquals(0x10FFFF, codec.expandCodepoint(-1));
        assertEquals(0x10000, codec.expandCodepoint(0x100000));
    }

    @Test
    void previousRejectsBmpValueWithAssertionsEnabled() {
        // 0xFFFF is just below the owned range; the guard is an assert, so the test needs
        // assertions enabled.
        assertThrows(AssertionError.class, () -> codec.previousCodepoint(0xFFFF));
    }
}
