/*
 * DocumentClickListener calls onItemRemoving just before dropping a toggled document in mode 3.
 */
package app.documentlist;

public interface DocumentListCallback {

    void onItemRemoving();

    void onListChanged();
}
