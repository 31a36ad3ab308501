// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package caching;

public class CacheContext {
    public android.content.Context context;
}
