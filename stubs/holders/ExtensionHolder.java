// Working replacement for the rich-text editor library's holder through which its extensions
// reach each other.
package holders;

public class ExtensionHolder {
    public Object context;
    public Object tableExtensions;
    public Object editorExtensions;
}
