// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package results;

public class ConsentResult {
    public int consentStatus;
    public int requirementStatus;
    public Object formConfig;
}
