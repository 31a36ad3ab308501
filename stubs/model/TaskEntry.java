// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package model;

public class TaskEntry {
    public String useCase;
    public int versionId;
    public String ruleUri;
}
