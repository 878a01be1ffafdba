/*
 * Checks ElevenBitCodec, which owns 0 plus 128..2047 and packs them into indices 0..1920: 0 stays
 * at 0 and 128 upward shifts down by 127.
 */
package app.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ElevenBitCodecTest {

    private final ElevenBitCodec codec = new ElevenBitCodec();

    @Test
    void mapsZeroAndTwoByteRangeOntoIndices() {
        assertEquals(0, codec.previousCodepoint(0));
        assertEquals(1, codec.previousCodepoint(128));
        // 2047 - 127 = 1920, and with the extra slot for 0 there are 1921 indices.
        assertEquals(1920, codec.previousCodepoint(2047));
        assertEquals(0, codec.expandCodepoint(0));
        assertEquals(128, codec.expandCodepoint(1));
        assertEquals(2047, codec.expandCodepoint(1920));
        assertEquals(1921, codec.maxEncodedLength());
    }

    @Test
    void ownsZeroButNotOtherValuesOutsideRange() {
        assertTrue(codec.isSingleByte(0));
        // 127 lies in the gap 1..127 that the codec leaves out.
        assertFalse(codec.isSingleByte(127));
        assertFalse(codec.isSingleByte(-1));
        assertFalse(codec.isSingleByte(2048));
    }

    @Test
    void expandWrapsOutOfRangeIndices() {
        // 1921, one past the last index, wraps to 0, and -1 wraps to 2047.
        assertEquals(0, codec.expandCodepoint(1921));
        assertEquals(2047, codec.expandCodepoint(-1));
    }

    @Test
    void previousRejectsSevenBitValueWithAssertionsEnabled() {
        // 100 is in the unowned gap; the check is an assert, so it fires only when the JVM runs
        // with -ea.
        assertThrows(AssertionError.class, () -> codec.previousCodepoint(100));
    }
}
