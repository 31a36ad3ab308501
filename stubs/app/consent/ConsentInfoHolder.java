// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.consent;

public class ConsentInfoHolder {
    public ConsentInfoHolder(Object handler, ConsentInfo info) {
    }
}
