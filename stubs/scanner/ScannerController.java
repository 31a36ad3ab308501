// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package scanner;

public class ScannerController {
    public boolean previewActive;
    public boolean autoFocusEnabled;
    public boolean flashEnabled;
    public ScannerView scannerView;

    public void refresh() {
        throw new UnsupportedOperationException();
    }

    public interface ScannerView {
        void setPreviewSize(PreviewSize size);

        void setAutoFocusEnabled(boolean enabled);

        void setFlashEnabled(boolean enabled);
    }
}
