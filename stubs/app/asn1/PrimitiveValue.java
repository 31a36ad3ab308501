// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.asn1;

public class PrimitiveValue {
    public void encodeTo(Object out, boolean tagging) {
        throw new UnsupportedOperationException();
    }
}
