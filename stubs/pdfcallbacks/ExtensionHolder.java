// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package pdfcallbacks;

public class ExtensionHolder {
    public Object errorListener;
    public Object loadCompleteListener;
}
