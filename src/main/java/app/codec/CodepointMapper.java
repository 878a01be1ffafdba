/*
 * Chooses, for an int codepoint, one of three shared mapper singletons by testing its low 16 bits,
 * and declares the operations every mapper offers. Zero goes to defaultMapper, any bit in 0xF800
 * selects wideMapper, no bit in 0x780 selects narrowMapper, and the rest fall to defaultMapper.
 * The static counters cursor, step, modulus and remainder are rewritten along the way but never
 * decide which mapper is returned.
 */
package app.codec;

/**
 * Base class for codepoint mappers; {@link #mapperFor(int)} picks one of three implementations
 * from the bits set in a codepoint.
 */
public abstract class CodepointMapper {
    public abstract int maxEncodedLength();

    public abstract int previousCodepoint(int codepoint);

    public abstract int expandCodepoint(int codepoint);

    public abstract boolean isSingleByte(int codepoint);

    public static final CodepointMapper narrowMapper = new SevenBitMapper();

    public static final CodepointMapper defaultMapper = new ElevenBitCodec();

    public static final CodepointMapper wideMapper = new BmpIndexCodec();

    public static int cursor = 39;

    public static int step = (int) 0x1;

    public static int modulus = (int) 0x2;

    public static int remainder = (int) 0x0;

    /**
     * Example: 0x41 has no bits in 0xF800 or 0x780, so narrowMapper; 0x3A9 has 0x380 in 0x780, so
     * defaultMapper; 0x4E2D hits 0xF800, so wideMapper.
     */
    public static CodepointMapper mapperFor(int codepoint) {
        if (codepoint == 0) {
            switch ((cursor * (cursor + step)) % modulus) {
                case (int) 0x0 :
                    break;

                default :
                    cursor = getDefaultStep();
                    step = 0x1D;
                    break;

            }

            return defaultMapper;
        }

        if ((codepoint & 0xF800) != 0)
            return wideMapper;

        if (((cursor + step) * cursor) % modulus != remainder) {
            cursor = 0xF;
            remainder = 0x27;
        }

        if ((codepoint & 0x780) == 0) return narrowMapper;

        return defaultMapper;
    }

    public static int getDefaultStep() { return 0x4D; }
}
