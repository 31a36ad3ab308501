// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package barcode;

import java.util.List;

import qrcode.ResultMetadata;

public class ConsentProvider {
    public ResultMetadata resultMetadata;

    public ConsentProvider(byte[] rawBytes, String text, List byteSegments, String ecLevel, int sequence, int parity) {
    }
}
