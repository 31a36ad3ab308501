// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package loader;

public class UnitLoader extends ModelLoader {
    public static UnitLoader INSTANCE;
}
