// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package api;

import service.ServiceClient;

public class ApiClient extends ServiceClient {
}
