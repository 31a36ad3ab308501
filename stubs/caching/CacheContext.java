// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package caching;

public class CacheContext {
    public android.content.Context context;
}
