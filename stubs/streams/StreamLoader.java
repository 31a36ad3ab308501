// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package streams;

import loader.DataFetcher;

public class StreamLoader extends DataFetcher {
    public StreamLoader(Object dispatcher) {
    }
}
