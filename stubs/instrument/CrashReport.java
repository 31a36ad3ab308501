// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package instrument;

public class CrashReport {
    public String metadata;
    public String content;
    public String filename;

    public CrashReport(String path) {
    }
}
