/*
 * Receives the password prompt's outcome: a cancel, or the entered password.
 */
package app.editor.options;

public interface PasswordDialogCallback {
    void onCancel();
    void onPasswordEntered(String password, PasswordDialogFragment dialog);
}
