/*
 * A single action to run once permissions are granted, as MultiPermissionHandler does.
 */
package app.listeners;

public interface PermissionCallback {
    void run();
}
