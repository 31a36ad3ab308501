// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package reedsolomon;

public class GenericGF extends b5.a_2 {
    public static GenericGF standardField;
}
