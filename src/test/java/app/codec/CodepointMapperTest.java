/*
 * Checks that mapperFor hands back one of three shared mapper instances, and that across all
 * 16-bit units the chosen mapper owns the unit and expands its own index back to it.
 */
package app.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CodepointMapperTest {

    @Test
    void picksMapperByLowSixteenBits() {
        assertSame(CodepointMapper.narrowMapper, CodepointMapper.mapperFor(0x41));
        // 0 goes to defaultMapper, not narrowMapper, even though it sits below 0x41.
        assertSame(CodepointMapper.defaultMapper, CodepointMapper.mapperFor(0));
        assertSame(CodepointMapper.defaultMapper, CodepointMapper.mapperFor(0x7FF));
        assertSame(CodepointMapper.wideMapper, CodepointMapper.mapperFor(0x800));
    }

    @Test
    void pickedMapperOwnsAndRoundTripsEveryUnit() {
        // Covers all 65536 units; the hex string labels whichever unit fails.
        for (int c = 0; c <= 0xFFFF; c++) {
            CodepointMapper mapper = CodepointMapper.mapperFor(c);
            assertTrue(mapper.isSingleByte(c), Integer.toHexString(c));
            assertEquals(c, mapper.expandCodepoint(mapper.previousCodepoint(c)), Integer.toHexString(c));
        }
    }
}
