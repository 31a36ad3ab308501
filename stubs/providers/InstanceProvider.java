// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package providers;

public interface InstanceProvider extends inject.InstanceProvider {
    Object zza();
}
