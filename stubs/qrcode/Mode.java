// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package qrcode;

import qrcode.QrVersion;

public enum Mode {
    TERMINATOR, NUMERIC, ALPHANUMERIC, STRUCTURED_APPEND, BYTE, ECI, KANJI, FNC1_FIRST_POSITION,
    FNC1_SECOND_POSITION, HANZI;

    public int getCharacterCountBits(QrVersion version) {
        throw new UnsupportedOperationException();
    }
}
