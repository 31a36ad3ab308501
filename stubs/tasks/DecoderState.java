// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

import qrcode.FormatInformation;
import qrcode.QrVersion;

public class DecoderState {
    public Object matrix;
    public QrVersion cachedVersion;
    public FormatInformation cachedFormat;
    public boolean mirror;
    public Object runningThread;

    public void drainQueue() {
        throw new UnsupportedOperationException();
    }

    public DecoderState(Object matrix, int kind) {
    }

    public QrVersion readVersion() {
        throw new UnsupportedOperationException();
    }

    public FormatInformation readFormatInformation() {
        throw new UnsupportedOperationException();
    }

    public void reset() {
        throw new UnsupportedOperationException();
    }
}
