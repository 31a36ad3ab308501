// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package viewmodels;

public class ViewModelLookup {
    public ViewModelLookup(androidx.lifecycle.ViewModelStore store, androidx.lifecycle.ViewModelProvider.Factory factory, creation.CreationExtras extras) {
    }

    public androidx.lifecycle.ViewModel getViewModel(kotlin.reflect.KClass kClass, String key) {
        throw new UnsupportedOperationException();
    }
}
