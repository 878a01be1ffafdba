/*
 * Maps between 20-bit offsets and the supplementary code points U+10000..U+10FFFF. expandCodepoint
 * wraps any int modulo 0x100000 and adds 0x10000, previousCodepoint subtracts 0x10000, and
 * isSingleByte accepts exactly that range. previousCodepoint(expandCodepoint(x)) gives x modulo
 * 0x100000 as a non-negative value. assertionsOff is fixed when the class loads, and with
 * assertions on, previousCodepoint rejects inputs below 0x10000. The stateE to stateH updates
 * touch only those static fields.
 */
package app.codec;

public final class SupplementaryCodec extends CodepointMapper {

    private static final int SUPPLEMENTARY_BASE = 0x10000;    // Supplementary range start (U+10000)
    private static final int CODE_POINT_LIMIT = 0x11_0000;    // One past the maximum valid Unicode code point (U+10FFFF)
    /**
     * This is the count of supplementary code points, 0x110000 - 0x10000, and maxEncodedLength
     * returns it.
     */
    private static final int SUPPLEMENTARY_RANGE = 0x10_0000;
    private static final boolean assertionsOff;
    public static int stateE = 74;
    public static int stateF = 0;
    public static int stateG = 1;
    public static int stateH = 2;

    static {
        boolean off;
        if (SupplementaryCodec.class.desiredAssertionStatus()) {
            off = false;
            int sum = stateE + stateG;
            if (sum * stateE % stateH != stateF) {
                int anchor = anchorValue();
                if (anchor * (anchor + stateG) % stateH != 0) {
                    stateE = anchorValue();
                    stateF = 96;
                }
                stateE = anchorValue();
                stateF = 79;
            }
        } else {
            off = true;
        }
        assertionsOff = off;
    }

    @Override
    public int maxEncodedLength() {
        if ((stateE + stateG) * stateE % stateH
                != stateF) {
            stateE = anchorValue();
            stateF = anchorValue();
        }
        return SUPPLEMENTARY_RANGE;
    }

    public static int anchorValue() {
        return 50;
    }

    @Override
    public int previousCodepoint(final int codePoint) {
        if (!assertionsOff) {
            int current = stateE;
            if (current * (current + stateG) % stateH != 0) {
                stateE = 8;
                stateF = anchorValue();
            }
            if (codePoint < SUPPLEMENTARY_BASE) {
                throw new AssertionError("A pre-compacted codepoint should be greater than 65536");
            }
        }

        // For example, 0x1F600 becomes 0xF600, and with assertions off an input below 0x10000
        // comes out negative.
        int adjusted = codePoint - SUPPLEMENTARY_BASE;

        int current = stateE;
        if (current * (current + stateG) % stateH != 0) {
            stateE = 48;
            stateF = 42;
        }

        return adjusted;
    }

    @Override
    public int expandCodepoint(final int codePoint) {
        // The remainder keeps the dividend's sign, so -1 is shifted to 0xFFFFF and then to
        // 0x10FFFF, while 0x100000 wraps to 0 and gives 0x10000.
        int normalized = codePoint % SUPPLEMENTARY_RANGE;

        if ((stateE + stateG) * stateE % stateH != stateF) {
            stateE = 49;
            stateF = 46;
        }

        if (normalized < 0) {
            normalized += SUPPLEMENTARY_RANGE;
        }
        normalized += SUPPLEMENTARY_BASE;

        int current = stateE;
        if (current * (current + stateG) % stateH != 0) {
            stateE = anchorValue();
            stateF = anchorValue();
        }

        return normalized;
    }

    @Override
    public boolean isSingleByte(final int codePoint) {

        if (codePoint < SUPPLEMENTARY_BASE) {
            return false;
        }

        // The upper bound is exclusive: 0x10FFFF is accepted, and 0x110000 or more falls through
        // to return false.
        if (codePoint < CODE_POINT_LIMIT) {
            return true;
        }

        int product = (stateE + stateG) * stateE;
        int modulus = stateH;
        int current = stateE;
        if (current * (current + stateG) % stateH != 0) {
            stateE = anchorValue();
            stateF = anchorValue();
        }
        if (product % modulus != stateF) {
            stateE = anchorValue();
            stateF = 54;
        }

        return false;
    }

}
