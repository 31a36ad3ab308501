// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.provider;

public interface InstanceProvider extends inject.InstanceProvider {
}
