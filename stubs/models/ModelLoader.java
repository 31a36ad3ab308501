// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package models;

public class ModelLoader extends processing.ProcessorHolder {
    public Delegate delegate;

    public interface Delegate {
        void zzb();
    }
}
