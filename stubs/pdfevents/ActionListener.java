// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package pdfevents;

public interface ActionListener {
    void onError(Throwable error);
}
