package app.listeners;

/**
 * A holder that several listeners read: the component a menu listener belongs to, the screen
 * that hosts a list, and the file a task opens.
 */
public class ComponentHolder {
    public Object component;
    public Object host;
    public Object file;
}
