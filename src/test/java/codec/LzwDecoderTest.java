/*
 * Round-trips data through a small LZW encoder written in the test and then LzwDecoder. The tests
 * cover widening codes, row-wise differencing through the predictor, and refusal of a stream that
 * does not start with the clear code.
 */
package codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import org.junit.Test;

public class LzwDecoderTest {

    /** TIFF LZW: clear code first, codes widen as the decoder's table reaches 511, 1023, 2047. */
    static byte[] encode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // bits[0] gathers codes as they are shifted in, and bits[1] counts the bits not yet
        // written. write keeps only the low byte, so bits that were already written never need
        // clearing.
        long[] bits = {0, 0}; // buffer, count
        Map<String, Integer> table = new HashMap<>();
        for (int i = 0; i < 256; i++) {
            table.put(String.valueOf((char) i), i);
        }
        // 256 and 257 are the clear and end codes, so new strings start at 258.
        int next = 258;
        int width = 9;
        emit(out, bits, 256, width);
        String w = "";
        for (byte b : data) {
            // Chars 0 to 255 map one-to-one to byte values, so strings can serve as keys for byte
            // sequences.
            String wc = w + (char) (b & 0xff);
            if (table.containsKey(wc)) {
                w = wc;
                continue;
            }
            emit(out, bits, table.get(w), width);
            table.put(wc, next++);
            // The width grows right after the entry that brings next to 512, 1024 or 2048, so the
            // very next code is already written wider.
            width = next == 512 ? 10 : next == 1024 ? 11 : next == 2048 ? 12 : width;
            w = String.valueOf((char) (b & 0xff));
        }
        emit(out, bits, table.get(w), width);
        emit(out, bits, 257, width);
        // Leftover bits are moved to the top of a final byte and padded with zeros.
        if (bits[1] > 0) {
            out.write((int) (bits[0] << (8 - bits[1])));
        }
        return out.toByteArray();
    }

    static void emit(ByteArrayOutputStream out, long[] bits, int code, int width) {
        bits[0] = (bits[0] << width) | code;
        bits[1] += width;
        while (bits[1] >= 8) {
            out.write((int) (bits[0] >> (bits[1] - 8)));
            bits[1] -= 8;
        }
    }

    @Test
    public void decodesDataWhoseCodesGrowPastNineBits() {
        // Random(7) makes the data repeatable. 6,000 bytes from six letters need far more than the
        // 254 codes left below 512, so the width grows past nine bits.
        byte[] data = new byte[6000];
        Random random = new Random(7);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ('a' + random.nextInt(6));
        }
        byte[] output = new byte[data.length];
        new LzwDecoder().decode(1, encode(data), output);
        assertArrayEquals(data, output);
    }

    @Test
    public void predictorTwoAddsEachPixelToTheOneBefore() {
        // two rows of three RGB pixels, written as differences from the pixel to the left
        byte[] deltas = {10, 20, 30, 1, 1, 1, 2, 2, 2, 5, 5, 5, 0, 0, 0, -1, -1, -1};
        LzwDecoder decoder = new LzwDecoder();
        decoder.predictor = 2;
        decoder.stride = 3;
        decoder.bytesPerPixel = 3;
        byte[] output = new byte[deltas.length];
        decoder.decode(2, encode(deltas), output);
        // Each row starts afresh. The first row runs 10, then 10 + 1 = 11, then 11 + 2 = 13. The
        // second stays at 5, then drops by 1 to 4, because the first pixel of a row is taken as it
        // is.
        assertArrayEquals(new byte[] {10, 20, 30, 11, 21, 31, 13, 23, 33, 5, 5, 5, 5, 5, 5, 4, 4, 4}, output);
    }

    @Test
    public void refusesOldStyleCodes() {
        // These bytes start with nine zero bits, code 0, instead of the 256 clear code that encode
        // writes first.
        assertThrows(UnsupportedOperationException.class,
                () -> new LzwDecoder().decode(1, new byte[] {0, 1, 2}, new byte[4]));
    }
}
