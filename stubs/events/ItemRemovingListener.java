// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package events;

public interface ItemRemovingListener {
    void onItemRemoving();
}
