// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.loader;

public class FactoryLoader extends Loader {
    public FactoryLoader(FetcherSource source) {
    }

    public FactoryLoader(UriFetcherFactory factory) {
    }
}
