// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.docviewer;

public enum CacheType {
    JSON(".json"), ZIP(".zip"), GZIP(".gz");

    public final String extension;

    CacheType(String extension) {
        this.extension = extension;
    }
}
