// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package loader;

public class LoaderRegistry {
    public DataFetcher getModelLoader(Class<?> modelClass, Class<?> dataClass) {
        throw new UnsupportedOperationException();
    }
}
