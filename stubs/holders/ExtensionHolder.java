// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package holders;

public class ExtensionHolder {
    public Object context;
    public Object tableExtensions;
    public Object editorExtensions;
}
