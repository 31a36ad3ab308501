// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.dispatch2;

public interface ValueConsumer {
    void accept(Object value);
}
