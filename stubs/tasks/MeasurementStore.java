// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package tasks;

public class MeasurementStore {
    public Object loadForApp(String appId) {
        throw new UnsupportedOperationException();
    }
}
