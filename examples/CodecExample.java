/*
 * Walks the argument one UTF-16 unit at a time, lets CodepointMapper.mapperFor choose the mapper
 * that owns each unit, and prints the unit's compact index next to the value expandCodepoint
 * rebuilds from it, so every line shows a round trip. A second pass does the same for whole code
 * points, limited to those SupplementaryCodec owns.
 */
import app.codec.CharCursor;
import app.codec.CodepointMapper;
import app.codec.SupplementaryCodec;

/**
 * Reads a text's UTF-16 units and maps each one to its compact index and back, then does the same
 * for the text's supplementary code points.
 */
public class CodecExample {
    public static void main(String[] args) {
        // Without an argument, args[0] would throw, so the example prints usage and returns.
        if (args.length == 0) {
            System.out.println("usage: java -ea -cp target/classes examples/CodecExample.java TEXT");
            return;
        }
        CharCursor cursor = new CharCursor(args[0]);
        while (cursor.hasNext()) {
            int unit = cursor.nextChar();
            CodepointMapper mapper = CodepointMapper.mapperFor(unit);
            int index = mapper.previousCodepoint(unit);
            System.out.printf("unit 0x%04X -> %s, isSingleByte %b, index %d, back 0x%04X%n", unit,
                    mapper.getClass().getSimpleName(), mapper.isSingleByte(unit), index,
                    mapper.expandCodepoint(index));
        }
        SupplementaryCodec supplementary = new SupplementaryCodec();
        // codePoints joins surrogate pairs, while the cursor above yields their two halves
        // separately; the filter uses isSingleByte as the ownership test.
        args[0].codePoints().filter(supplementary::isSingleByte).forEach(codePoint -> {
            int offset = supplementary.previousCodepoint(codePoint);
            System.out.printf("code point U+%X -> offset %d, back U+%X%n", codePoint, offset,
                    supplementary.expandCodepoint(offset));
        });
    }
}
