// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package ads;

public class AdConfig {
    public final Object lock = new Object();
    public boolean loading;
}
