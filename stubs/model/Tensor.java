// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package model;

public class Tensor {
    public float[] data;

    public Tensor(int[] shape) {
    }
}
