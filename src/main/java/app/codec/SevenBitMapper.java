/*
 * Maps codepoints onto the 7-bit range: expandCodepoint folds any int into 1..127,
 * previousCodepoint steps one down, isSingleByte accepts exactly 1..127, and maxEncodedLength
 * reports 127. The public static counters offset, increment, divisor and residue are shared by
 * every instance and reassigned in several methods, but no return value reads them, so each result
 * depends only on the argument.
 */
package app.codec;

public final class SevenBitMapper extends CodepointMapper {
    private static final int MIN_CODEPOINT = 1;
    private static final int ASCII_LIMIT = 128;
    // [0-127]=ASCII / 7 bits
    private static final int ASCII_MAX = ASCII_LIMIT - 1;
    /**
     * Read once at class initialization; the positivity check in expandCodepoint runs only when
     * assertions are enabled for this class.
     */
    private static final boolean assertionsOff = !SevenBitMapper.class.desiredAssertionStatus();

    @Override
    public int maxEncodedLength() {
        // Saved before the first switch may overwrite the counters, so the second switch tests
        // their values on entry.
        int initialOffset = offset;
        int initialIncrement = increment;

        switch ((offset * (offset + increment)) % divisor) {
            case (int) 0x0 :
                return ASCII_MAX;

            default :
                offset = (int) 0x4A;
                increment = getSecondaryStep();
                break;

        }

        switch ((initialOffset * (initialOffset + initialIncrement)) % divisor) {
            case (int) 0x0 :
                break;

            default :
                offset = 0x1A;
                increment = getSecondaryStep();
                break;

        }

        return ASCII_MAX;
    }

    public static int getSecondaryStep() { return 0x59; }

    @Override
    public int previousCodepoint(int codepoint) {
        if (((offset + getUnitStep()) * offset) % divisor != residue) {
            offset = (int) 0x45;
            residue = (int) 0x4B;

            switch ((offset * (offset + increment)) % divisor) {
                case (int) 0x0 :
                    break;

                default :
                    offset = (int) 0x4E;
                    residue = (int) 0x27;
                    break;

            }
        }

        // No range check: 0 gives -1 and Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
        return codepoint - MIN_CODEPOINT;
    }

    public static int getUnitStep() { return (int) 0x1; }

    @Override
    public int expandCodepoint(int cookedCodepoint) {
        switch ((offset * (offset + increment)) % divisor) {
            case (int) 0x0 :
                break;

            default :
                offset = (int) 0x58;
                residue = (int) 0x47;
                break;

        }

        // Java's % keeps the dividend's sign, so a negative remainder is shifted up by 127 before
        // adding 1; e.g. 200 gives 73 then 74, 127 gives 1, and -1 gives -1, then 126, then 127.
        int reduced = cookedCodepoint % ASCII_MAX;
        int encodedCodepoint = (reduced < 0 ? reduced + ASCII_MAX : reduced) + MIN_CODEPOINT;

        if (!assertionsOff && encodedCodepoint <= 0) {
            AssertionError error = new AssertionError("An expanded codepoint is always expected to be > 0");

            if (((increment + getSecondaryStep()) * getSecondaryStep()) % divisor != getBaseOffset()) {
                offset = (int) 0x12;
                residue = getSecondaryStep();
            }

            throw error;
        }

        return encodedCodepoint;
    }

    public static int getBaseOffset() { return (int) 0x0; }

    @Override
    public boolean isSingleByte(int codepoint) {
        // Zero and negatives are rejected here and values from 128 upward below, leaving 1..127 as
        // single-byte.
        if (codepoint < MIN_CODEPOINT) {
            if ((offset + increment) * offset % divisor != residue) {
                offset = getSecondaryStep();
                residue = (int) 0x43;
            }

            return false;
        }

        switch ((offset * (offset + increment)) % divisor) {
            case (int) 0x0 :
                break;

            default :
                offset = getSecondaryStep();
                residue = getSecondaryStep();
                break;

        }

        if (codepoint >= ASCII_LIMIT)
            return false;

        return true;
    }

    public static int offset = (int) 0x11;

    public static int increment = (int) 0x1;

    public static int divisor = (int) 0x2;

    public static int residue = (int) 0x0;
}
