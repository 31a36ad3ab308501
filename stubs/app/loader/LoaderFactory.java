// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.loader;

public interface LoaderFactory {
    default Loader buildLoader(LoaderRegistry registry) {
        throw new UnsupportedOperationException();
    }

    default DataFetcher build(LoaderRegistry registry) {
        throw new UnsupportedOperationException();
    }
}
