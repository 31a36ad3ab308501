// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package compat;

public class CompatActivity extends android.app.Activity {
    public androidx.lifecycle.ViewModelStore viewModelStore;
    public androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory;
    public creation.CreationExtras defaultViewModelCreationExtras;
}
