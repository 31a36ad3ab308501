// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package version;

public final class ApiVersion {
    public static int value;
}
