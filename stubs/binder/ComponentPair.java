// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package binder;

public class ComponentPair {
    public Object clientConfig;
    public Object serverConfig;
}
