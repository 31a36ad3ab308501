// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package core;

public interface RequestCallback {
    void onResult(ApiResponse response);
}
