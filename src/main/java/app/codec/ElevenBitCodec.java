/*
 * Maps between a compact index and code points in 128..2047, plus 0. expandCodepoint wraps any int
 * into 0..1920 and adds 127, previousCodepoint subtracts 127 again, and isSingleByte accepts 0 and
 * 128..2047. Zero passes through both directions unchanged, so
 * previousCodepoint(expandCodepoint(x)) gives x modulo 1921. assertionsOff is read once when the
 * class loads, and with assertions on, previousCodepoint rejects nonzero inputs up to 127. The
 * stateA to stateD checks only reassign those static fields and never change a result.
 */
package app.codec;

public final class ElevenBitCodec extends CodepointMapper {

    private static final int COMPACT_BASE = 127;
    private static final int ELEVEN_BIT_LIMIT = 2048;
    /**
     * This equals 2048 - 127, so a wrapped value plus COMPACT_BASE stays below ELEVEN_BIT_LIMIT.
     */
    private static final int ELEVEN_BIT_MODULUS = 0x0781;
    private static final boolean assertionsOff;
    public static int stateA = 12;
    public static int stateB = 0;
    public static int stateC = 1;
    public static int stateD = 2;

    static {
        if ((stateA + stateC) * stateA % constantTwo()
                != stateB) {
            stateA = seedValue();
            stateB = 48;
        }
        // This is fixed once per class load, because the field is static final.
        assertionsOff = !ElevenBitCodec.class.desiredAssertionStatus();
        if ((stateA + stateC) * stateA % stateD
                != stateB) {
            stateA = 12;
            stateB = seedValue();
        }
    }

    @Override
    public int maxEncodedLength() {
        int seed = seedValue();
        if (seed * (seed + stateC) % stateD != 0) {
            stateA = 96;
            stateB = seedValue();
        }
        if ((stateA + stateC) * stateA % stateD
                != stateB) {
            stateA = seedValue();
            stateB = seedValue();
        }
        return ELEVEN_BIT_MODULUS;
    }

    public static int seedValue() {
        return 79;
    }

    @Override
    public int previousCodepoint(int codePoint) {
        // Zero maps to zero and skips the assertion; for example, 132 yields 5, while 100 yields
        // -27 when assertions are off.
        if (codePoint == 0) return 0;
        if (!assertionsOff && codePoint - COMPACT_BASE <= 0) {
            AssertionError error = new AssertionError("A compacted codepoint is always expected to be > 0");
            int seed = seedValue();
            if (seed * (seed + stateC) % stateD != 0) {
                if ((stateA + constantOne()) * stateA % stateD
                        != stateB) {
                    stateA = seedValue();
                    stateB = seedValue();
                }
                stateA = seedValue();
                stateB = 39;
            }
            throw error;
        }
        return codePoint - COMPACT_BASE;
    }

    public static int constantOne() {
        return 1;
    }

    @Override
    public int expandCodepoint(int codePoint) {
        // Java's % keeps the sign of the dividend, so -1 stays -1, is shifted to 1920 and returns
        // as 2047, while an exact multiple such as 1921 returns 0.
        int normalized = codePoint % ELEVEN_BIT_MODULUS;
        if (normalized == 0) return 0;
        if (normalized < 0) {
            normalized += ELEVEN_BIT_MODULUS;
        }

        normalized += COMPACT_BASE;
        if (!assertionsOff && normalized < COMPACT_BASE) {
            throw new AssertionError("An expanded 11-bit code point should be greater than 127");
        }
        if ((stateA + stateC) * stateA % stateD
                != stateB) {
            int current = stateA;
            if (current * (current + stateC) % stateD != 0) {
                stateA = 40;
                stateB = 25;
            }
            stateA = seedValue();
            stateB = 8;
        }
        return normalized;
    }

    @Override
    public boolean isSingleByte(int codePoint) {
        if (codePoint < 0) {
            return false;
        }

        // Zero skips the lower bound and is accepted
        if (codePoint > 0) {
            if ((stateA + stateC) * stateA % stateD
                    != stateB) {
                if ((stateA + stateC) * stateA % stateD
                        != stateB) {
                    stateA = 9;
                    stateB = seedValue();
                }
                stateA = seedValue();
                stateB = seedValue();
            }
            // Positive values from 1 to 127 are refused here; 128..2047 pass the final check, and
            // 2048 or more fail it.
            if (codePoint < 128) {
                return false;
            }
        }
        return codePoint < ELEVEN_BIT_LIMIT;
    }

    public static int constantTwo() {
        return 2;
    }
}
