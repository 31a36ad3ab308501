// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package qrcode;

import java.util.EnumMap;
import java.util.List;

import barcode.CharacterSetECI;

/**
 * ALPHANUMERIC_CHARS is null and every method throws here; the library parser appends each decoded
 * segment to result.
 */
public final class DecodedBitStreamParser {
    public static char[] ALPHANUMERIC_CHARS;

    public static void decodeHanziSegment(Object bits, StringBuilder result, int count) {
        throw new UnsupportedOperationException();
    }

    public static void decodeKanjiSegment(Object bits, StringBuilder result, int count) {
        throw new UnsupportedOperationException();
    }

    public static void decodeByteSegment(Object bits, StringBuilder result, int count, CharacterSetECI eci, List byteSegments, EnumMap hints) {
        throw new UnsupportedOperationException();
    }

    public static void decodeAlphanumericSegment(Object bits, StringBuilder result, int count, boolean fc1InEffect) {
        throw new UnsupportedOperationException();
    }

    public static void decodeNumericSegment(Object bits, StringBuilder result, int count) {
        throw new UnsupportedOperationException();
    }
}
