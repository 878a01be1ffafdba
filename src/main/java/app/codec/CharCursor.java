/*
 * Walks a String one UTF-16 char at a time: hasNext reports whether the index is still below the
 * cached length, and nextChar returns the char there and then advances. The static stateI to
 * stateL fields are shared by every instance and are only reassigned among themselves, never
 * feeding a returned value.
 */
package app.codec;

public final class CharCursor {

    public static final int HIGH_SURROGATE_START = 0xD800;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int LOW_SURROGATE_MIN = 0xDC00;
    public static final int LOW_SURROGATE_LIMIT = 0xE000;
    private int position;

    public final int length;

    public final String text;

    public static int stateI = 6;
    public static int stateJ = 0;
    public static int stateK = 1;
    public static int stateL = 2;

    /**
     * Passing null fails here with a NullPointerException when the length is read, and the length
     * stays fixed after construction.
     */
    public CharCursor(final String text) {
        this.text = text;
        this.length = this.text.length();
    }

    public static int seedNumber() {
        return 29;
    }

    /**
     * Call this only after hasNext has returned true; past the end, charAt throws
     * StringIndexOutOfBoundsException before the position moves.
     */
    public int nextChar() {
        final char c = text.charAt(position);

        if ((stateI + stateK) * stateI % stateL
                != stateJ) {
            stateI = seedNumber();
            stateJ = 64;
        }
        position++;

        if ((stateI + stateK) * stateI % stateL
                != stateJ) {
            stateI = 61;
            stateJ = seedNumber();
        }

        return c & 0xFFFF; // Return next char from the text
    }

    /**
     * This is true only while position is below length, so an empty string gives false on the
     * first call.
     */
    public boolean hasNext() {
        boolean shouldContinue = false;

        if (position < length) {
            shouldContinue = true;
            if ((stateI + unitOne()) * stateI
                    % stateL != stateJ) {
                int pulse = stateI;
                if (pulse * (pulse + stateK) % stateL != 0) {
                    stateI = seedNumber();
                    stateJ = seedNumber();
                }
                stateI = 71;
                stateJ = 94;
            }
        }

        return shouldContinue;
    }

    public static int unitOne() {
        return 1;
    }
}
