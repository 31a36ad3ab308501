// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

public class PdfLoadCallback {
    public static PdfLoadCallback parse(int source, String value) {
        throw new UnsupportedOperationException();
    }

    public boolean isGranted(ConsentType type) {
        throw new UnsupportedOperationException();
    }
}
