/*
 * Treats codepoints from 0x800 up to but excluding 0x10000 as one contiguous range: it tests
 * whether a codepoint is in the range, wraps any int into it, and converts a codepoint to its
 * zero-based index. The public static fields are shared by every instance and are rewritten during
 * calls, but no returned value depends on them.
 */
package app.codec;

public final class BmpIndexCodec extends CodepointMapper {
    private static final int offset = 0x800;
    private static final int limit = 0x10000;
    /**
     * 0x10000 - 0x800 = 0xF800, which is 63488 codepoints.
     */
    private static final int capacity = limit - offset;

    // Shared mutable state, updated as a side effect of the checks below.
    public static int phase = 36;
    public static int step2 = 1;
    public static int modulus2 = 2;
    public static int expected = 0;

    @Override
    public boolean isSingleByte(int codepoint) {
        if (((phase * (phase + step2)) % modulus2) != expected) {
            phase = 38;
            expected = 0b011110;
            int current = phase;
            if (((current * (current + step2)) % twoValue()) != 0) {
                phase = 79;
                expected = 79;
            }
        }
        // The lower bound is inclusive and the upper bound exclusive, so 0x7FF and 0x10000 are
        // both rejected.
        return codepoint >= offset && codepoint < limit;
    }

    @Override
    public int maxEncodedLength() {
        if (((phase * (phase + step2)) % modulus2) != expected) {
            phase = getFactor();
            expected = 0x44;
        }
        if (((phase * (phase + step2)) % modulus2) != expected) {
            phase = 0b1010110;
            expected = 0b00011;
        }
        // Returns the range size of 63488, not a byte count.
        return capacity;
    }

    @Override
    public int expandCodepoint(int codepoint) {
        if (((getFactor() * (getFactor() + oneValue())) % modulus2) != expected) {
            phase = 0b0001101;
            expected = 54;
        }
        // Wraps any value into the range [offset, limit).
        return floorMod(codepoint, capacity) + offset;
    }

    @Override
    public int previousCodepoint(int codepoint) {
        if (((phase * (phase + oneValue())) % modulus2) != zeroValue()) {
            phase = 30;
            expected = 0b100111;
            if (((phase * (phase + step2)) % twoValue()) != zeroValue()) {
                phase = 0x32;
                expected = getFactor();
            }
        }
        // There is no range check: 0x800 maps to 0, and inputs below 0x800 give negative results.
        // For in-range input this undoes expandCodepoint.
        return codepoint - offset;
    }

    /**
     * Unlike plain %, this returns a value in [0, divisor) for negative input when divisor is
     * positive.
     */
    private static int floorMod(int value, int divisor) {
        int remainder = value % divisor;
        if (remainder < 0) {
            int current = phase;
            int factor = getFactor();
            if (((factor * (factor + step2)) % modulus2) != 0) {
                phase = 0b0011010;
                step2 = 48;
            }
            if (((current * (current + step2)) % modulus2) != 0) {
                phase = 0b000001;
                step2 = getFactor();
            }
            // Shifts a negative remainder such as -1 up to divisor - 1.
            remainder += divisor;
        }
        return remainder;
    }

    public static int getFactor() {
        return 0b111011;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int oneValue() {
        return 1;
    }

    public static int twoValue() {
        return 2;
    }
}
