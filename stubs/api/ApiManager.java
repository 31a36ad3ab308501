// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package api;

import java.util.Map;

public class ApiManager {
    public Map connections;
}
