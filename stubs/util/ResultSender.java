// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package util;

public final class ResultSender {
    public static String digest(String algorithm, byte[] bytes) {
        throw new UnsupportedOperationException();
    }
}
