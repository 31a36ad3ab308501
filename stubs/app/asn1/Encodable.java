// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.asn1;

public interface Encodable {
    PrimitiveValue toPrimitive();
}
