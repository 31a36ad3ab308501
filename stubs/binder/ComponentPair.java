// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package binder;

public class ComponentPair {
    public Object clientConfig;
    public Object serverConfig;
}
