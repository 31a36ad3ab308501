// Working replacement for the colour picker library's paint holder (merged under this name): b is
// the Paint it builds.
package app.listeners;

public class O_2 {
    public Object b;
}
