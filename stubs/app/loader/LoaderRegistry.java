// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.loader;

public class LoaderRegistry {
    public Loader lookup(Class<?> modelClass, Class<?> dataClass) {
        throw new UnsupportedOperationException();
    }
}
