// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package buttons;

public final class ButtonLogger {
    public static void log(String pathName, String buttonText, float[] features) {
        throw new UnsupportedOperationException();
    }
}
