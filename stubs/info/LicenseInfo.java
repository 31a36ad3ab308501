// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package info;

public class LicenseInfo {
    public String version;

    public static LicenseInfo getInstance() {
        throw new UnsupportedOperationException();
    }
}
