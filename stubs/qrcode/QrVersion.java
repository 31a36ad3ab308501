// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package qrcode;

import blocks.AlertDialogBuilder;

public class QrVersion {
    public int versionNumber;
    public int[] alignmentPatternCenters;
    public int totalCodewords;
    public AlertDialogBuilder[] ecBlocks;
}
