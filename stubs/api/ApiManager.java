// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package api;

import java.util.Map;

public class ApiManager {
    public Map connections;
}
