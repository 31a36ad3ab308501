// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.loader;

public class KeyedLoader extends DataFetcher {
    public KeyedLoader(int kind, LoaderState state) {
    }
}
