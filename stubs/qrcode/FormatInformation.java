// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package qrcode;

public class FormatInformation {
    public int errorCorrectionLevel;
    public int dataMask;
}
