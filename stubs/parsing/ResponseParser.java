// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package parsing;

import responses.ConsentResponse;
import results.ConsentResult;
import storage.ConsentCache;

public class ResponseParser {
    public ResponseParser(ConsentCache cache, ConsentResponse response) {
    }

    public ConsentResult parse() throws consent.ConsentException {
        throw new UnsupportedOperationException();
    }
}
