// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.modules;

public class ModuleComponent {
    public Object value;
}
