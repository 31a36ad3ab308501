// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package safety;

public final class CrashShield {
    public static boolean isObjectCrashing(Object object) {
        throw new UnsupportedOperationException();
    }

    public static void handleThrowable(Object object, Throwable error) {
        throw new UnsupportedOperationException();
    }
}
