// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package loader;

public interface LoaderFactory {
    default DataFetcher buildLoader(LoaderRegistry registry) {
        throw new UnsupportedOperationException();
    }

    default ModelLoader build(LoaderRegistry registry) {
        throw new UnsupportedOperationException();
    }
}
