// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package qrcode;

import blocks.AlertDialogBuilder;

public class QrVersion {
    public int versionNumber;
    public int[] alignmentPatternCenters;
    public int totalCodewords;
    public AlertDialogBuilder[] ecBlocks;
}
