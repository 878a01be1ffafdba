/*
 * Checks SevenBitMapper, which owns 1..127 and stores each value as value minus one, giving
 * indices 0..126.
 */
package app.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class SevenBitMapperTest {

    private final SevenBitMapper mapper = new SevenBitMapper();

    @Test
    void mapsOneToOneHundredTwentySevenOntoIndices() {
        assertEquals(0, mapper.previousCodepoint(1));
        assertEquals(126, mapper.previousCodepoint(127));
        assertEquals(1, mapper.expandCodepoint(0));
        assertEquals(127, mapper.expandCodepoint(126));
        // 127 values, 1 through 127, hence 127 indices.
        assertEquals(127, mapper.maxEncodedLength());
    }

    @Test
    void rejectsZeroAndValuesAboveRange() {
        assertFalse(mapper.isSingleByte(0));
        assertFalse(mapper.isSingleByte(128));
    }

    @Test
    void expandFoldsAnyIntIntoRange() {
        // 127, one past the last index, folds to 1, and -1 folds to 127.
        assertEquals(1, mapper.expandCodepoint(127));
        assertEquals(127, mapper.expandCodepoint(-1));
    }
}
