// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package factory;

import config.ClientConfig;

public class ClientFactory {
    public ClientFactory(ClientConfig clientConfig, Object serverConfig) {
    }
}
