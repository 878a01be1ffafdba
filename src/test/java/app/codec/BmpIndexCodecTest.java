/*
 * Checks that BmpIndexCodec maps 0x800..0xFFFF onto indices by subtracting 0x800, rejects the
 * neighbours on either side, and wraps indices that fall outside its range.
 */
package app.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class BmpIndexCodecTest {

    private final BmpIndexCodec codec = new BmpIndexCodec();

    @Test
    void mapsUpperBmpOntoIndices() {
        assertEquals(0, codec.previousCodepoint(0x800));
        assertEquals(63487, codec.previousCodepoint(0xFFFF));
        assertEquals(0x800, codec.expandCodepoint(0));
        assertEquals(0xFFFF, codec.expandCodepoint(63487));
        // 0xFFFF - 0x800 + 1 = 63488 indices, one more than the highest index.
        assertEquals(63488, codec.maxEncodedLength());
    }

    @Test
    void rejectsValuesJustOutsideRange() {
        assertFalse(codec.isSingleByte(0x7FF));
        assertFalse(codec.isSingleByte(0x10000));
    }

    @Test
    void expandWrapsOutOfRangeIndices() {
        // One below the first index wraps to the top value, and one past the last wraps to the
        // bottom.
        assertEquals(0xFFFF, codec.expandCodepoint(-1));
        assertEquals(0x800, codec.expandCodepoint(63488));
    }
}
