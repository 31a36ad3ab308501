// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package processing;

public class ProcessorHolder {
    public Object initialized;
}
