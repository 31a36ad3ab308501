// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package moduleinstall;

public class ServiceHolder extends client.ServiceClient {
}
