// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package loader;

public class LoaderRegistry {
    public DataFetcher getModelLoader(Class<?> modelClass, Class<?> dataClass) {
        throw new UnsupportedOperationException();
    }
}
