// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package barcode;

import java.util.List;

import qrcode.ResultMetadata;

public class ConsentProvider {
    public ResultMetadata resultMetadata;

    public ConsentProvider(byte[] rawBytes, String text, List byteSegments, String ecLevel, int sequence, int parity) {
    }
}
