// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.loader;

public class Loader extends DataFetcher {
}
