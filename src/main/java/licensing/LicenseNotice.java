/*
 * Holds a notice decoded once at class load from an embedded Base64 string, which is gunzipped if
 * it starts with the GZIP header. checkNotice prints that notice only when the license info's
 * version string contains the AGPL marker. checkNotice counts calls against a threshold that
 * starts at 10000, drops to 5000 after the first print and to 1000 after every later one. The
 * counter resets each time the threshold is passed, whether or not anything prints.
 */
package licensing;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

import codec.Base64Tables;

import text.MessageFormatter;

import info.LicenseInfo;

public final class LicenseNotice {
    /**
     * Null when the Base64 scan met an invalid character; otherwise the decoded and possibly
     * decompressed bytes.
     */
    public static final byte[] decodedNotice;
    public int callCount;
    /**
     * Index 1 becomes the threshold after the first notice and index 2 after every later one.
     */
    public final int[] thresholds;
    public int nextThreshold;
    public int noticeCount;

    public LicenseNotice() {
        this.callCount = 0;
        this.noticeCount = 0;
        this.thresholds = new int[]{10000, 5000, 1000};
        this.nextThreshold = 10000;
    }

    public final void checkNotice() {
        int currentCount = this.callCount;
        boolean isAGPL;

        // The test uses the count from before the increment. With a threshold of 10000 it first
        // passes when the old count is 10001, which is the 10002nd call.
        this.callCount = currentCount + 1;
        if (currentCount > this.nextThreshold) {
            // indexOf greater than 0 means the marker must appear after the first character of the
            // version string.
            isAGPL = LicenseInfo.getInstance().version.indexOf(" (AGPL-version)") > 0;
            if (isAGPL) {
                this.noticeCount++;
                int newCount = this.noticeCount;
                if (newCount == 1) {
                    this.nextThreshold = this.thresholds[1];
                } else {
                    this.nextThreshold = this.thresholds[2];
                }
                System.out.println(new String(decodedNotice));
            }
            this.callCount = 0;
        }
    }

    static {
        // Decodes Base64 by hand. The input is read one byte at a time, whitespace is skipped, and
        // characters are gathered into groups of four; each group becomes one to three output
        // bytes.
        byte[] outputFinal;
        byte[] decoder;
        byte[] out;
        try {
            outputFinal = "DQoNCllvdSBhcmUgdXNpbmcgaVRleHQgdW5kZXIgdGhlIEFHUEwuDQoNCklmIHRoaXMgaXMgeW91ciBpbnRlbnRpb24sIHlvdSBoYXZlIHB1Ymxpc2hlZCB5b3VyIG93biBzb3VyY2UgY29kZSBhcyBBR1BMIHNvZnR3YXJlIHRvby4NClBsZWFzZSBsZXQgdXMga25vdyB3aGVyZSB0byBmaW5kIHlvdXIgc291cmNlIGNvZGUgYnkgc2VuZGluZyBhIG1haWwgdG8gYWdwbEBpdGV4dHBkZi5jb20NCldlJ2QgYmUgaG9ub3JlZCB0byBhZGQgaXQgdG8gb3VyIGxpc3Qgb2YgQUdQTCBwcm9qZWN0cyBidWlsdCBvbiB0b3Agb2YgaVRleHQgb3IgaVRleHRTaGFycA0KYW5kIHdlJ2xsIGV4cGxhaW4gaG93IHRvIHJlbW92ZSB0aGlzIG1lc3NhZ2UgZnJvbSB5b3VyIGVycm9yIGxvZ3MuDQoNCklmIHRoaXMgd2Fzbid0IHlvdXIgaW50ZW50aW9uLCB5b3UgYXJlIHByb2JhYmx5IHVzaW5nIGlUZXh0IGluIGEgbm9uLWZyZWUgZW52aXJvbm1lbnQuDQpJbiB0aGlzIGNhc2UsIHBsZWFzZSBjb250YWN0IHVzIGJ5IGZpbGxpbmcgb3V0IHRoaXMgZm9ybTogaHR0cDovL2l0ZXh0cGRmLmNvbS9zYWxlcw0KSWYgeW91IGFyZSBhIGN1c3RvbWVyLCB3ZSdsbCBleHBsYWluIGhvdyB0byBpbnN0YWxsIHlvdXIgbGljZW5zZSBrZXkgdG8gYXZvaWQgdGhpcyBtZXNzYWdlLg0KSWYgeW91J3JlIG5vdCBhIGN1c3RvbWVyLCB3ZSdsbCBleHBsYWluIHRoZSBiZW5lZml0cyBvZiBiZWNvbWluZyBhIGN1c3RvbWVyLg0KDQo=".getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            outputFinal = "DQoNCllvdSBhcmUgdXNpbmcgaVRleHQgdW5kZXIgdGhlIEFHUEwuDQoNCklmIHRoaXMgaXMgeW91ciBpbnRlbnRpb24sIHlvdSBoYXZlIHB1Ymxpc2hlZCB5b3VyIG93biBzb3VyY2UgY29kZSBhcyBBR1BMIHNvZnR3YXJlIHRvby4NClBsZWFzZSBsZXQgdXMga25vdyB3aGVyZSB0byBmaW5kIHlvdXIgc291cmNlIGNvZGUgYnkgc2VuZGluZyBhIG1haWwgdG8gYWdwbEBpdGV4dHBkZi5jb20NCldlJ2QgYmUgaG9ub3JlZCB0byBhZGQgaXQgdG8gb3VyIGxpc3Qgb2YgQUdQTCBwcm9qZWN0cyBidWlsdCBvbiB0b3Agb2YgaVRleHQgb3IgaVRleHRTaGFycA0KYW5kIHdlJ2xsIGV4cGxhaW4gaG93IHRvIHJlbW92ZSB0aGlzIG1lc3NhZ2UgZnJvbSB5b3VyIGVycm9yIGxvZ3MuDQoNCklmIHRoaXMgd2Fzbid0IHlvdXIgaW50ZW50aW9uLCB5b3UgYXJlIHByb2JhYmx5IHVzaW5nIGlUZXh0IGluIGEgbm9uLWZyZWUgZW52aXJvbm1lbnQuDQpJbiB0aGlzIGNhc2UsIHBsZWFzZSBjb250YWN0IHVzIGJ5IGZpbGxpbmcgb3V0IHRoaXMgZm9ybTogaHR0cDovL2l0ZXh0cGRmLmNvbS9zYWxlcw0KSWYgeW91IGFyZSBhIGN1c3RvbWVyLCB3ZSdsbCBleHBsYWluIGhvdyB0byBpbnN0YWxsIHlvdXIgbGljZW5zZSBrZXkgdG8gYXZvaWQgdGhpcyBtZXNzYWdlLg0KSWYgeW91J3JlIG5vdCBhIGN1c3RvbWVyLCB3ZSdsbCBleHBsYWluIHRoZSBiZW5lZml0cyBvZiBiZWNvbWluZyBhIGN1c3RvbWVyLg0KDQo=".getBytes();
        }
        // ibitWorkSpace is the input index, iCount is how many significant characters the current
        // group holds, and outPos is the next write position in out.
        byte[] ibytes = outputFinal;
        int ilen = ibytes.length;
        decoder = Base64Tables.decodeTable;
        // Three-quarters of the input length is an upper bound on the decoded size; the array is
        // trimmed to outPos afterwards.
        out = new byte[(ilen * 3) / 4];
        byte[] result = new byte[4];
        int iCount = 0;
        int ibitWorkSpace = 0;
        int outPos = 0;

        while (true) {
            if (ibitWorkSpace < ilen) {
                // Masking to 7 bits keeps the index into the decode table within 0 to 127.
                byte b = (byte) (ibytes[ibitWorkSpace] & Byte.MAX_VALUE);
                byte sbiDecode = decoder[b];

                // Table values below -5 mark an invalid character: an error is printed, the result
                // becomes null, and decoding stops.
                if (sbiDecode < -5) {
                    System.err.println(MessageFormatter.buildMessage(ibitWorkSpace, "Bad Base64 input character at ", ": ").append(ibytes[ibitWorkSpace]).append("(decimal)").toString());
                    outputFinal = null;
                    break;
                }
                // whitespace characters are skipped
                if (sbiDecode < -1) {
                    ibitWorkSpace++;
                    continue;
                }
                int nextCount = iCount + 1;
                result[iCount] = b;
                // Decoding waits until four significant characters have been gathered.
                if (nextCount <= 3) {
                    iCount = nextCount;
                    ibitWorkSpace++;
                    continue;
                }
                byte third = result[2];
                int decodedCount;
                // 61 is the '=' padding character. Padding in the third slot leaves 12 bits and
                // yields one byte; padding only in the fourth slot yields two bytes; otherwise the
                // four 6-bit values form 24 bits that split into three bytes.
                if (third == 61) {
                    int outBuff = ((decoder[result[0]] & 255) << 18) | ((decoder[result[1]] & 255) << 12);

                    out[outPos] = (byte) (outBuff >>> 16);
                    decodedCount = 1;
                } else {
                    byte fourth = result[3];

                    if (fourth == 61) {
                        int outBuff = (((decoder[result[0]] & 255) << 18) | ((decoder[result[1]] & 255) << 12)) | ((decoder[third] & 255) << 6);
                        out[outPos] = (byte) (outBuff >>> 16);
                        out[outPos + 1] = (byte) (outBuff >>> 8);
                        decodedCount = 2;
                    } else {
                        try {
                            int outBuff = ((((decoder[result[0]] & 255) << 18) | ((decoder[result[1]] & 255) << 12)) | ((decoder[third] & 255) << 6)) | (decoder[fourth] & 255);
                            out[outPos] = (byte) (outBuff >> 16);
                            out[outPos + 1] = (byte) (outBuff >> 8);
                            out[outPos + 2] = (byte) outBuff;
                            decodedCount = 3;
                        } catch (Exception e2) {
                            System.out.println((int) result[0] + ": " + decoder[result[0]]);
                            System.out.println((int) result[1] + ": " + decoder[result[1]]);
                            System.out.println((int) result[2] + ": " + decoder[result[2]]);
                            System.out.println((int) result[3] + ": " + decoder[result[3]]);
                            decodedCount = -1;
                        }
                    }
                }
                outPos += decodedCount;
                // b is the group's last character. If it is padding, the loop falls through to
                // trimming, so nothing after a padded group is decoded; the loop also reaches
                // trimming when the input runs out.
                if (b != 61) {
                    iCount = 0;
                    ibitWorkSpace++;
                    continue;
                }
            }
            // Keeps only the bytes actually written.
            byte[] out2 = new byte[outPos];
            System.arraycopy(out, 0, out2, 0, outPos);
            outputFinal = out2;
            break;
        }

        // At least four bytes are required before the two header bytes are read.
        boolean isValid = outputFinal != null && outputFinal.length >= 4;

        // 35615 is the GZIP magic number
        if (isValid && 35615 == (outputFinal[0] & 255 | (outputFinal[1] << 8) & 0xFF00)) {
            byte[] buf = new byte[2048];
            ByteArrayInputStream inStream = null;
            GZIPInputStream gzInStream = null;
            ByteArrayOutputStream downByteOutStream = null;

            try {
                downByteOutStream = new ByteArrayOutputStream();
                inStream = new ByteArrayInputStream(outputFinal);
                gzInStream = new GZIPInputStream(inStream);

                // count starts at 0, so the first write is empty; the loop ends when read returns
                // -1 at the end of the stream.
                for (int count = 0; count >= 0; count = gzInStream.read(buf)) {
                    downByteOutStream.write(buf, 0, count);
                }

                buf = downByteOutStream.toByteArray();
                outputFinal = buf;

            } catch (IOException e2) {
                // the data stays as it was decoded
            } finally {
                // Each stream is closed in its own try, so a stream that is null or fails to close
                // is ignored and the others are still closed.
                try {
                    downByteOutStream.close();
                } catch (Exception e2) {}

                try {
                    gzInStream.close();
                } catch (Exception e2) {}

                try {
                    inStream.close();
                } catch (Exception e2) {}
            }
        }

        decodedNotice = outputFinal;
    }
}
