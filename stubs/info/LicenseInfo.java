// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package info;

public class LicenseInfo {
    public String version;

    public static LicenseInfo getInstance() {
        throw new UnsupportedOperationException();
    }
}
