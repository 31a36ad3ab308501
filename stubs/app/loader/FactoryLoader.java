// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package app.loader;

public class FactoryLoader extends Loader {
    public FactoryLoader(FetcherSource source) {
    }

    public FactoryLoader(UriFetcherFactory factory) {
    }
}
