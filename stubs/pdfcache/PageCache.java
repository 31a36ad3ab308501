// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package pdfcache;

public class PageCache {
    public Object thumbnails;
    public final Object lock = new Object();
    public Object parts;

    public void trim() {
        throw new UnsupportedOperationException();
    }
}
