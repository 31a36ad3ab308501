// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package measurement;

public class MeasurementFlags {
    public static Object SESSION_TIMEOUT;
}
