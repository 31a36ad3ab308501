// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.asn1;

public class EncodableObject {
    public PrimitiveValue getPrimitive() {
        throw new UnsupportedOperationException();
    }
}
