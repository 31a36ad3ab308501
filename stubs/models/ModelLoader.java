// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package models;

public class ModelLoader extends processing.ProcessorHolder {
    public Delegate delegate;

    public interface Delegate {
        void zzb();
    }
}
